/*
 * Click listener that passes a tap on the BriviDex sheet's terms view to the fragment's listener
 * through clickedTerms, along with the tapped view.
 */
package i.o.a.actionsheet;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.BriviDexActionSheetFragment;

public final class BriviDexTermsClickListener implements View.OnClickListener {
    public final BriviDexActionSheetFragment fragment;

    public BriviDexTermsClickListener(BriviDexActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.listener.clickedTerms(view);
    }
}
