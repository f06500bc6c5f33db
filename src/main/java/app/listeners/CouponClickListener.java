/*
 * Click handler on the subscription screen that opens the coupon payment bottom sheet in
 * coupon-code mode, with the activity set as the sheet's listener.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.CouponPaymentActionSheetFragment;
import com.talsalin.beentrance.SubscriptionActivity;

public final class CouponClickListener implements View.OnClickListener {
   public final SubscriptionActivity activity;

   public CouponClickListener(SubscriptionActivity act) {
      this.activity = act;
   }

   @Override
   public final void onClick(View v) {
      SubscriptionActivity activity = this.activity;
      CouponPaymentActionSheetFragment fragment = new CouponPaymentActionSheetFragment();
      // The sheet is stored on the activity before show, so the tag passed below is read from this
      // same sheet.
      activity.bottomSheet = fragment;
      fragment.useCouponCode = true;
      fragment.activityListener = activity;
      fragment.show(activity.getSupportFragmentManager(), activity.bottomSheet.getTag());
   }
}
