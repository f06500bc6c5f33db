/*
 * Looks up the walkthrough layout's views by ID and stores five of them in WalkthroughActivity's
 * fields. Each lookup throws if the view is absent or not of the expected type, quoting the field
 * name. unbind is empty, so the fields are never cleared.
 */
package com.talsalin.beentrance.Walkthrough;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.beentrance.R;
import com.rd.PageIndicatorView;

public class WalkthroughActivity_ViewBinding implements Unbinder {

  public WalkthroughActivity_ViewBinding(WalkthroughActivity walkthroughActivity, View view) {

    walkthroughActivity.myViewPager = Utils.findRequiredViewAsType(view, R.id.myViewPager,
        "field 'myViewPager'", ViewPager.class);
    // The page indicator goes only into a local and is not kept, but the lookup still makes
    // binding fail at once if that view is missing or is not a PageIndicatorView.
    PageIndicatorView pageIndicatorView = Utils.findRequiredViewAsType(view, R.id.pageIndicatorView,
        "field 'pageIndicatorView'", PageIndicatorView.class);
    walkthroughActivity.createAccountButton = Utils.findRequiredViewAsType(view, R.id.create_account_button,
        "field 'createAccountButton'", LoadingButton.class);
    walkthroughActivity.loginButton = Utils.findRequiredViewAsType(view, R.id.login_button,
        "field 'loginButton'", TextView.class);
    walkthroughActivity.animationLayout = Utils.findRequiredViewAsType(view, R.id.animationLayout,
        "field 'animationLayout'", LinearLayout.class);
    walkthroughActivity.animationView = Utils.findRequiredViewAsType(view, R.id.animationView,
        "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
