package app.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.beentrance.Model.BriviDexData;

/**
 * Callback fired with the view that was clicked for the terms.
 */
public interface TermsListener {
    void clickedTerms(View view);

    void usePromoCode(String code, LoadingButton button, TextView terms, EditText field);

    void verifyCouponCode(String code, LoadingButton button, TextView terms, EditText field);

    /** A package row of the BriviDex sheet was tapped: the host starts its payment. */
    void onPackageSelected(BriviDexData data);
}
