/*
 * Runs the intro walkthrough screen. On creation it signs the user out of Facebook or Google
 * according to the stored login type, then wipes all saved preferences. It then binds views and
 * sets up a ViewPager whose page changes swap the Lottie animation above it. Finally it hands the
 * sign-up and login buttons to listeners that get this activity.
 */
package com.talsalin.beentrance.Walkthrough;

import java.util.Set;
import java.util.Objects;
import java.util.Map;
import java.util.HashSet;
import java.util.HashMap;
import java.util.ArrayList;
import android.accounts.Account;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.talsalin.beentrance.R;

import i.o.a.gestures.SwipeTouchListener;
import i.o.a.walkthrough.LoginClickListener;
import i.o.a.walkthrough.SignUpClickListener;
import i.o.a.walkthrough.TaskCompleteListener;
import i.o.a.walkthrough.WalkthroughPagerAdapter;

public class WalkthroughActivity extends AppCompatActivity {
  public static final int unsetValue;

  public SharedPreferences prefs;
  public GoogleSignInClient signInClient;

  @BindView(R.id.animationView)
  public LottieAnimationView animationView;
  @BindView(R.id.myViewPager)
  public ViewPager myViewPager;
  @BindView(R.id.animationLayout)
  public LinearLayout animationLayout;
  @BindView(R.id.create_account_button)
  public LoadingButton createAccountButton;
  @BindView(R.id.login_button)
  public TextView loginButton;

  public WalkthroughPagerAdapter pagerAdapter;

  static {
    unsetValue = 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_walkthrough);

    // Configure Google Sign In
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
    // The client is created first because the Google branch below signs out through it.
    signInClient = GoogleSignIn.getClient(this, gso);


    // Get reference to SharedPreferences
    prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
    //Signout google and facebook using this string
    String loginStatus = prefs.getString("logintype", null);
    // No stored type means no social sign-out; any value other than facebook or google is ignored
    // too.
    if(loginStatus!=null) {
      if (loginStatus.equals("facebook")) {
        LoginManager.getInstance().logOut();

      } else if (loginStatus.equals("google")) {
        // Sign-out runs asynchronously and may finish after the preferences are cleared; passing
        // the activity scopes the listener to its lifecycle.
        signInClient.signOut().addOnCompleteListener(this, TaskCompleteListener.INSTANCE);
      }
    }
    // Remove data from SharedPreferences regardless of login type
    SharedPreferences.Editor editor = prefs.edit();
    // Clearing must come after logintype is read, or the sign-out choice would be lost; commit
    // writes synchronously, so the data is gone before the screen is shown.
    editor.clear();
    editor.commit();

    // Binding follows setContentView so the walkthrough layout's views exist.
    ButterKnife.bind(this, getWindow().getDecorView());

    loginButton.setEnabled(true);
    createAccountButton.setEnabled(true);

    pagerAdapter =new WalkthroughPagerAdapter(getSupportFragmentManager());
    myViewPager.setAdapter(pagerAdapter);
    // Page 0's animation is set here because the page listener is added only below, and setting
    // item 0 on a fresh pager does not report a page change.
    animationView.setAnimation(R.raw.books);
    animationView.playAnimation();
    myViewPager.setCurrentItem(0);

    // An empty anonymous subclass, so SwipeTouchListener's own behaviour applies unchanged.
    animationLayout.setOnTouchListener(new SwipeTouchListener(this) {});

    myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Pages 0 to 3 each map to one animation; any other position leaves the current one
        // playing.
        switch (position) {
          case 0:
            animationView.setAnimation(R.raw.books);
            animationView.playAnimation();
            break;
          case 1:
            animationView.setAnimation(R.raw.quiz);
            animationView.playAnimation();
            break;
          case 2:
            animationView.setAnimation(R.raw.discussion);
            animationView.playAnimation();
            break;
          case 3:
            animationView.setAnimation(R.raw.progress);
            animationView.playAnimation();
            break;
        }

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    createAccountButton.setOnClickListener(new SignUpClickListener(this));

    loginButton.setOnClickListener(new LoginClickListener(this));

  }

  @Override
  public void onResume() {
    // Runs each time the screen returns to the front, so both buttons respond again.
    loginButton.setEnabled(true);
    createAccountButton.setClickable(true);
    super.onResume();
  }
}
