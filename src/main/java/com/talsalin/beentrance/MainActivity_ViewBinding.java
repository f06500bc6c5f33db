/*
 * Assigns MainActivity's view pager and bottom navigation from views found by id under the given
 * root view; the lookup fails if either view is missing or has another type. unbind does nothing.
 */
package com.talsalin.beentrance;

import android.view.View;

import butterknife.Unbinder;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AHBottomNavigationViewPager.class);
    target.navigationButtom = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'navigationButtom'", AHBottomNavigation.class);
  }

  @Override
  public void unbind() {
  }
}
