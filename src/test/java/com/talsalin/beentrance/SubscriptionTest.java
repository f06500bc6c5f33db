package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.swifttechnology.imepaysdk.presentation.view.activity.BriviDexActivity;
import com.talsalin.beentrance.ActionSheet.CouponPaymentActionSheetFragment;
import com.talsalin.beentrance.Adapter.BriviDexPkgRecyclerAdapter.BriviDexPkgViewHolder;
import com.talsalin.beentrance.Model.AuthData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.payment.PaymentResultListener;
import brividex.ui.fragment.TryAgainFragment;
import standin.StandInServer;

public class SubscriptionTest extends JobTest {

    private static final ProxySelector DIRECT = ProxySelector.getDefault();

    @After
    public void restoreProxies() {
        ProxySelector.setDefault(DIRECT);
    }

    /** The billing server is not rebuilt: the payment SDK's requests go to a closed local port, never out. */
    private static void billingServerUnreachable() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return uri.getHost().endsWith("brividex.com.np")
                        ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", 9)))
                        : DIRECT.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** The subscription screen as its callers start it (no extras), for the logged-in account. */
    private static ActivityController<SubscriptionActivity> subscriptionScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class);
        return Robolectric.buildActivity(SubscriptionActivity.class, intent).setup();
    }

    /** The try-again screen the payment screens show next (a new one after the previous). */
    private static TryAgainFragment tryAgainShown(BriviDexActivity payment, TryAgainFragment previous) throws Exception {
        waitFor(() -> {
            Fragment shown = payment.getSupportFragmentManager().findFragmentById(R.id.briviDexFragmentContainer);
            return shown instanceof TryAgainFragment && shown != previous && shown.getView() != null;
        });
        return (TryAgainFragment) payment.getSupportFragmentManager().findFragmentById(R.id.briviDexFragmentContainer);
    }

    @Test
    public void aPackagePaidThroughTheSdkFailsOnItsOwnPathAndGrantsNothing() throws Exception {
        billingServerUnreachable();
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(account);
        ActivityController<SubscriptionActivity> controller = subscriptionScreen();
        SubscriptionActivity subscription = controller.get();
        subscription.subscribeButton.performClick();

        waitFor(() -> subscription.briviDexSheet != null && subscription.briviDexSheet.getView() != null);
        RecyclerView packages = subscription.briviDexSheet.briviDexPackageRecyclerView;
        assertEquals(3, packages.getAdapter().getItemCount());
        waitFor(() -> packages.findViewHolderForAdapterPosition(0) != null);
        BriviDexPkgViewHolder monthly = (BriviDexPkgViewHolder) packages.findViewHolderForAdapterPosition(0);
        assertEquals("Monthly", monthly.packageName.getText().toString());
        assertEquals("1 Month", monthly.packagePeriod.getText().toString());
        assertEquals("Rs. 100", monthly.packagePrice.getText().toString());
        // The SDK's splash pulses its logo without end: its frames run only as the test's clock goes on.
        ShadowChoreographer.setPaused(true);
        monthly.packageItemLayout.performClick();

        BriviDexActivity payment = openNext(subscription, BriviDexActivity.class);
        assertEquals("100", payment.paymentDetails.amount);
        assertEquals("PKG-1M", payment.paymentDetails.referenceId);
        List<Integer> results = new ArrayList<>();
        PaymentResultListener app = payment.listener;
        payment.listener = new PaymentResultListener() {
            @Override
            public void onPaymentResult(int code, String result, String transactionId, String msisdn, String amount, String referenceId) {
                results.add(code);
                app.onPaymentResult(code, result, transactionId, msisdn, amount, referenceId);
            }
        };
        TryAgainFragment failed = tryAgainShown(payment, null);
        assertEquals("Connection could not be established. (ErrorCode: x101).", failed.messageView.getText().toString());
        failed.retryButton.performClick();
        TryAgainFragment again = tryAgainShown(payment, failed);
        assertEquals("Connection could not be established. (ErrorCode: x101).", again.messageView.getText().toString());
        again.cancelView.performClick();

        assertTrue(payment.isFinishing());
        assertEquals(Collections.singletonList(BriviDexActivity.RESULT_NOT_PAID), results);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(subscription.awaitingPayment);
        assertEquals(View.VISIBLE, subscription.collegeSubscriptionLayout.getVisibility());
        assertEquals(View.GONE, subscription.subscribedLayout.getVisibility());
        assertFalse(api().getUserInfo("Bearer " + account.getToken()).execute().body().getData().isIs_subscribed());
    }

    @Test
    public void couponAndPromoCodesRefusedByTheServerAreShownAsInvalid() throws Exception {
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(account);
        SubscriptionActivity subscription = subscriptionScreen().get();

        for (View opener : new View[] {subscription.couponButton, subscription.promoCodeButton}) {
            opener.performClick();
            ShadowLooper.idleMainLooper();
            CouponPaymentActionSheetFragment sheet = subscription.bottomSheet;
            sheet.couponNumber.setText("FREE2020");
            sheet.confirmPayment.performClick();
            waitFor(() -> sheet.couponNumber.isEnabled() && ShadowToast.getLatestToast() != null);
            assertEquals("Invalid Coupon Code", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            sheet.dismiss();
        }
        assertFalse(subscription.subscribed);
        assertFalse(subscription.preferences.getBoolean("enrolled", false));
        assertFalse(api().getUserInfo("Bearer " + account.getToken()).execute().body().getData().isIs_subscribed());
    }

    @Test
    public void anEnrolledAccountSeesItsSubscriptionAndExpiry() throws Exception {
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(account);
        StandInServer.enrol("asha@example.com", 30);
        String expiry = api().getUserInfo("Bearer " + account.getToken()).execute().body().getData().getExpiration_date();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.prefs.getBoolean("enrolled", false) && main.profileFragment.getView() != null);
        main.navigationButtom.setCurrentItem(4);
        ListView settings = main.profileFragment.getView().findViewById(R.id.drawer_list);
        View item = settings.getChildAt(1);
        assertEquals("Subscription", ((TextView) item.findViewById(R.id.drawer_list_text)).getText().toString());
        settings.performItemClick(item, 1, settings.getItemIdAtPosition(1));

        SubscriptionActivity subscription = openNext(main, SubscriptionActivity.class);
        assertEquals(View.VISIBLE, subscription.subscribedLayout.getVisibility());
        assertEquals(View.GONE, subscription.collegeSubscriptionLayout.getVisibility());
        assertEquals(expiry, subscription.expiryDateText.getText().toString());
    }
}
