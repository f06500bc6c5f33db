/*
 * Runs the subscription flow under Robolectric against billing and API servers that the test
 * drives through BillingStandIn and StandInServer. The helpers run in order: subscriptionScreen
 * starts the activity, pinScreen picks the monthly package and walks the payment SDK's screens
 * from its number prompt to its confirmation screen, and pinAndCode enters the PIN and the
 * one-time code the billing server issued. pinScreen also wraps the SDK's result listener so each
 * result code is recorded. Each test then checks the app's views, its stored "enrolled" flag and
 * the server's view of the account.
 */
package com.talsalin.beentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import com.talsalin.beentrance.Model.UserInfoData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.payment.PaymentResultListener;
import brividex.ui.fragment.ConfirmationFragment;
import brividex.ui.fragment.MsisdnPromptFragment;
import brividex.ui.fragment.OtpFragment;
import brividex.ui.fragment.TryAgainFragment;
import standin.BillingStandIn;
import standin.StandInServer;

public class SubscriptionTest extends JobTest {

    private static final String WALLET = "9800000001"; // a wallet of the seed, PIN 1234

    /** The subscription screen as its callers start it (no extras), for the logged-in account. */
    private static ActivityController<SubscriptionActivity> subscriptionScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class);
        // setup drives the activity through create, start, postCreate, resume and visible, so its
        // views exist on return; tests keep the controller to pause and resume the activity later.
        return Robolectric.buildActivity(SubscriptionActivity.class, intent).setup();
    }

    /** The payment screen's fragment of this type, once shown (other than the previous one). */
    private static <T extends Fragment> T shown(BriviDexActivity payment, Class<T> type, Fragment previous) throws Exception {
        // Polls because fragment transactions commit later on the main thread; the fragment must
        // be of the wanted type, differ from previous and already have a view. Every caller here
        // passes null, so any shown instance of the type matches.
        waitFor(() -> {
            Fragment shown = payment.getSupportFragmentManager().findFragmentById(R.id.briviDexFragmentContainer);
            return type.isInstance(shown) && shown != previous && shown.getView() != null;
        });
        // Looked up again after the wait, since the polling lambda can only return a boolean.
        return type.cast(payment.getSupportFragmentManager().findFragmentById(R.id.briviDexFragmentContainer));
    }

    /** The monthly package, then the SDK's screens to its PIN screen with the wallet's number; results gets the app's result codes. */
    private static BriviDexActivity pinScreen(SubscriptionActivity subscription, List<Integer> results) throws Exception {
        subscription.subscribeButton.performClick();
        waitFor(() -> subscription.briviDexSheet != null && subscription.briviDexSheet.getView() != null);
        RecyclerView packages = subscription.briviDexSheet.briviDexPackageRecyclerView;
        // The rows are laid out only after the sheet's view exists, so position 0 needs its own
        // wait.
        waitFor(() -> packages.findViewHolderForAdapterPosition(0) != null);
        BriviDexPkgViewHolder monthly = (BriviDexPkgViewHolder) packages.findViewHolderForAdapterPosition(0);
        // Position 0 must be the monthly package; the confirmation screen later shows its price,
        // Rs. 100.
        assertEquals("Monthly", monthly.packageName.getText().toString());
        // The SDK's splash pulses its logo without end: its frames run only as the test's clock goes on.
        ShadowChoreographer.setPaused(true);
        monthly.packageItemLayout.performClick();

        BriviDexActivity payment = openNext(subscription, BriviDexActivity.class);
        // The app's own listener is kept and wrapped, so results records every code the SDK
        // reports while the app still receives the result and reacts as usual.
        PaymentResultListener app = payment.listener;
        payment.listener = new PaymentResultListener() {
            @Override
            public void onPaymentResult(int code, String result, String transactionId, String msisdn, String amount, String referenceId) {
                results.add(code);
                app.onPaymentResult(code, result, transactionId, msisdn, amount, referenceId);
            }
        };
        MsisdnPromptFragment number = shown(payment, MsisdnPromptFragment.class, null);
        number.msisdnField.setText(WALLET);
        number.submitButton.performClick();
        ConfirmationFragment confirmation = shown(payment, ConfirmationFragment.class, null);
        // The confirmation screen echoes the package price and the wallet number typed on the
        // previous screen.
        assertEquals("Rs. 100", confirmation.amountView.getText().toString());
        assertEquals(WALLET, confirmation.mobileView.getText().toString());
        return payment;
    }

    /** The PIN, then the one-time code the billing server printed. */
    private static void pinAndCode(BriviDexActivity payment, String pin) throws Exception {
        // Expects the confirmation screen that pinScreen leaves showing; it can also follow a
        // refused PIN, since that refusal keeps the same screen up.
        ConfirmationFragment confirmation = shown(payment, ConfirmationFragment.class, null);
        confirmation.pinField.setText(pin);
        confirmation.submitButton.performClick();
        OtpFragment otp = shown(payment, OtpFragment.class, null);
        // Read only after the PIN is sent, because the billing server issues the code in reply to
        // it; the first test asserts there is none before a valid PIN.
        otp.otpField.setText(BillingStandIn.lastOtp(WALLET));
        otp.submitButton.performClick();
    }

    @Test
    public void aPackagePaidThroughTheSdkIsRefusedAndGrantsNothing() throws Exception {
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(account);
        ActivityController<SubscriptionActivity> controller = subscriptionScreen();
        SubscriptionActivity subscription = controller.get();
        List<Integer> results = new ArrayList<>();
        BriviDexActivity payment = pinScreen(subscription, results);

        ConfirmationFragment confirmation = shown(payment, ConfirmationFragment.class, null);
        // A three-digit PIN is refused inside the app with a toast, and the null code on the next
        // check shows no request reached the billing server.
        confirmation.pinField.setText("123");
        confirmation.submitButton.performClick();
        assertEquals("Pin must be of four digit length.", ShadowToast.getTextOfLatestToast());
        assertNull(BillingStandIn.lastOtp(WALLET));
        // Unlike the next test, this one never calls acceptPayments(true), and the billing server
        // turns the payment down after the code is entered.
        pinAndCode(payment, "1234");

        TryAgainFragment refused = shown(payment, TryAgainFragment.class, null);
        assertEquals("Payment refused: this billing stand-in takes no payments.", refused.messageView.getText().toString());
        // Cancelling the try-again screen closes the SDK and delivers exactly one result, 101,
        // where the confirmed payment in the next test gives 100.
        refused.cancelView.performClick();

        assertTrue(payment.isFinishing());
        assertEquals(Collections.singletonList(101), results);
        // Pausing and resuming replays the subscription screen's return from the payment screen,
        // and idling the looper runs whatever that posted.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // The screen has stopped waiting, still offers the subscription and the server still has
        // the account unsubscribed, so the refusal granted nothing.
        assertFalse(subscription.awaitingPayment);
        assertEquals(View.VISIBLE, subscription.collegeSubscriptionLayout.getVisibility());
        assertEquals(View.GONE, subscription.subscribedLayout.getVisibility());
        assertFalse(api().getUserInfo("Bearer " + account.getToken()).execute().body().getData().isIs_subscribed());
    }

    @Test
    public void aPaymentTheBillingServerConfirmsSubscribesTheAccount() throws Exception {
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(account);
        // The only setup that differs from the refusal test: the billing server is told to take
        // payments.
        BillingStandIn.acceptPayments(true);
        ActivityController<SubscriptionActivity> controller = subscriptionScreen();
        SubscriptionActivity subscription = controller.get();
        List<Integer> results = new ArrayList<>();
        BriviDexActivity payment = pinScreen(subscription, results);
        pinAndCode(payment, "1234");

        // The SDK asks for the payment's confirmation 5 s after the billing server took it.
        waitFor(() -> payment.progressDialog != null && payment.progressDialog.message.equals("Confirming Payment Request..."));
        // Moves the paused looper clock ahead the full 5 s instead of waiting in real time, so the
        // delayed confirmation runs at once.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(payment::isFinishing);
        assertEquals(Collections.singletonList(100), results);
        controller.pause().resume();

        // Awaited rather than checked directly, since the subscribed view updates only after the
        // resume.
        waitFor(() -> subscription.subscribedLayout.getVisibility() == View.VISIBLE);
        UserInfoData user = api().getUserInfo("Bearer " + account.getToken()).execute().body().getData();
        assertTrue(user.isIs_subscribed());
        // The expiry shown must equal the expiration date the server itself reports for the
        // account.
        assertEquals(user.getExpiration_date(), subscription.expiryDateText.getText().toString());
        assertEquals(View.GONE, subscription.collegeSubscriptionLayout.getVisibility());
        // The same "enrolled" preference that the main screen reads in the last test.
        assertTrue(subscription.preferences.getBoolean("enrolled", false));
    }

    @Test
    public void couponAndPromoCodesRefusedByTheServerAreShownAsInvalid() throws Exception {
        AuthData account = verifiedAccount("Asha Rai", "asha@example.com", "secret12");
        loggedIn(account);
        SubscriptionActivity subscription = subscriptionScreen().get();

        // The coupon and promo-code buttons both open the coupon sheet, and each must reject the
        // same code with the same toast.
        for (View opener : new View[] {subscription.couponButton, subscription.promoCodeButton}) {
            opener.performClick();
            // Idling lets the sheet's fragment transaction run, so bottomSheet is set and its
            // views exist.
            ShadowLooper.idleMainLooper();
            CouponPaymentActionSheetFragment sheet = subscription.bottomSheet;
            sheet.couponNumber.setText("FREE2020");
            sheet.confirmPayment.performClick();
            // The wait holds until the code field is enabled again and a toast has appeared, which
            // marks the server's answer as handled.
            waitFor(() -> sheet.couponNumber.isEnabled() && ShadowToast.getLatestToast() != null);
            assertEquals("Invalid Coupon Code", ShadowToast.getTextOfLatestToast());
            // Cleared so the second pass cannot succeed on the first pass's toast.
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
        // Enrols the account on the server with 30 as the period before any screen opens; the
        // expiry the server then reports becomes the expected text.
        StandInServer.enrol("asha@example.com", 30);
        String expiry = api().getUserInfo("Bearer " + account.getToken()).execute().body().getData().getExpiration_date();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the main screen has stored the enrolled state and built the profile fragment
        // whose list is read next.
        waitFor(() -> main.prefs.getBoolean("enrolled", false) && main.profileFragment.getView() != null);
        // Item 4 of the bottom navigation is expected to show the profile fragment and its drawer
        // list.
        main.navigationButtom.setCurrentItem(4);
        ListView settings = main.profileFragment.getView().findViewById(R.id.drawer_list);
        // getChildAt(1) is the second laid-out row, which matches adapter position 1 only while
        // the list is unscrolled.
        View item = settings.getChildAt(1);
        assertEquals("Subscription", ((TextView) item.findViewById(R.id.drawer_list_text)).getText().toString());
        settings.performItemClick(item, 1, settings.getItemIdAtPosition(1));

        SubscriptionActivity subscription = openNext(main, SubscriptionActivity.class);
        assertEquals(View.VISIBLE, subscription.subscribedLayout.getVisibility());
        assertEquals(View.GONE, subscription.collegeSubscriptionLayout.getVisibility());
        assertEquals(expiry, subscription.expiryDateText.getText().toString());
    }
}
