/*
 * Runs the app's five-tab main screen. A bottom navigation bar drives a view pager holding the
 * home, feed, community, notification and settings fragments, and the activity is the callback
 * target those fragments report to. onCreate sends users without a stored login flag to the
 * walkthrough, checks Google Play services, asks for a push token and creates the notification
 * channel. It then builds the tabs and fragments and calls fetchUserInfo. fetchUserInfo and logout
 * call the backend through Retrofit with the stored token and write the results to the shared
 * "MyPrefs" preferences, which the fragments also read.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.bumptech.glide.Glide;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Dialog.AppCloseDialog;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FeedItem;
import com.talsalin.beentrance.Model.UserData;
import com.talsalin.beentrance.Model.UserInfoData;
import com.talsalin.beentrance.Model.UserInfoResponse;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

import app.listeners.ExitDialogListener;
import app.listeners.FeedContainerFragment;
import app.listeners.FeedFragment;
import app.listeners.FeedFragment2;
import app.listeners.FriendsRootFragment;
import app.listeners.FriendsFollowFragment;
import app.listeners.FriendsFragment;
import app.listeners.FriendsRequestFragment;
import app.listeners.MainDialogCancelClickListener;
import app.listeners.MainImageLoader;
import app.listeners.MainTabSelectedListener;
import app.listeners.PushTokenListener;
import app.listeners.RestartWalkthroughListener;
import app.listeners.SettingsFragment;
import app.ui.listeners.NotesPagerAdapter;
import app.network.api.ApiService;
import app.callbacks.QuizActionListener;
import app.callbacks.SelectListener;
import app.callbacks.SimpleListener;
import app.callbacks.ToggleListener;
import app.network.errors.DeviceInUseException;
import feed.FeedType;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each implemented interface is a callback channel from a hosted fragment or sheet. Most handlers
 * reach into the fragment fields below and act only when those fields and their inner views are
 * non-null.
 */
public class MainActivity extends AppCompatActivity implements
        FeedContainerFragment.FragmentInteractionListener,
        FeedFragment2.FeedListener,
        FeedFragment.FeedCallbacks,
        FriendsRootFragment.FriendsInteractionListener,
        FriendsFragment.FragmentInteractionListener,
        FriendsFollowFragment.OnFragmentInteractionListener,
        FriendsRequestFragment.OnFriendsRequestListener,
        QuizActionListener,
        SettingsFragment.SettingsListener,
        SimpleListener,
        SelectListener,
        ToggleListener{

    /**
     * Assigned by ButterKnife.bind in onCreate through MainActivity_ViewBinding, and null until
     * then.
     */
    @BindView(R.id.view_pager)
    public AHBottomNavigationViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    public AHBottomNavigation navigationButtom;

    /**
     * Created on each back press from the home tab and kept so onDestroy can dismiss it if it is
     * still showing.
     */
    public AppCloseDialog appCloseDialog;
    /**
     * Opened at the top of onCreate; every method that reads the token, flags or profile image
     * depends on it being set.
     */
    public SharedPreferences prefs;

    /**
     * Created in onCreate and placed in the pager as pages 0 to 4 (home, feed, community,
     * notification, settings); callbacks reach into their views directly.
     */
    public HomeFragment homeFragment ;
     public FeedContainerFragment feedFragment ;
     public FriendsRootFragment communityFragment ;
     public NotificationFragment notificationFragment ;
     public SettingsFragment profileFragment;
     public NotesPagerAdapter pagerAdapter ;
     public ProgressDialog progressDialog;
    /**
     * The item order matches the fragment list handed to the pager, so a tab index equals its
     * pager page.
     */
    public final ArrayList<AHBottomNavigationItem> tabItems = new ArrayList<>();

    /**
     * Loaded from "enrolled" in onCreate and onResume; fetchUserInfo compares it with the server's
     * subscription flag before overwriting it, so a change from true to false shows the
     * ended-subscription alert.
     */
    public boolean enrolled = false;
    /**
     * Latest unread count, taken from a broadcast, a fragment callback or the server; above zero
     * it is shown as the badge on tab index 3.
     */
    public int notificationCount = 0;
    /**
     * Tab indexes kept by MainTabSelectedListener: spareCounter2 is the selected tab and
     * spareCounter1 the one selected before it.
     */
    public int spareCounter1, spareCounter2;

    /**
     * Registered in onStart and unregistered in onStop, so it only handles local broadcasts while
     * the activity is visible.
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Fetch Data from received Intent !
                notificationCount = intent.getIntExtra("notificationCount", 0);

                if(notificationCount > 0){
                    // Index 3 is the notification tab; string concatenation turns the count into
                    // badge text.
                    navigationButtom.setNotification(""+notificationCount, 3);
                }
                intent.getStringExtra("notificationTitle");
                intent.getStringExtra("notificationMessage");

                // only the notification tab is refreshed right away
                if(currentFragment instanceof HomeFragment){

                }else if(currentFragment instanceof FeedContainerFragment){

                }else if(currentFragment instanceof FriendsRootFragment){

                }else if(currentFragment instanceof NotificationFragment){
                    // When the notification tab is visible, the badge is cleared at once and the
                    // fragment is asked to reload, because the user is already viewing the list.
                    navigationButtom.setNotification("", 3);
                    notificationFragment.reloadIfLoaded();
                }
            } catch (Exception e) {
                // Any exception is only printed, so a malformed broadcast cannot crash the
                // activity.
                e.printStackTrace();
            }
        }
    };

    /**
     * The fragment of the visible tab; set to home in onCreate and read by the receiver, onResume
     * and onBackPressed to choose their behavior.
     */
    public Fragment currentFragment;

    public final static int ZERO = 0;

    @Override
    public void onStart() {
        super.onStart();
        // The receiver only gets broadcasts sent with exactly this action string.
        IntentFilter intentFilter = new IntentFilter("431520");
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, intentFilter);
    }

    @Override
    public void onStop(){
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }



    @Override
    public void onEditRequested(String feedText, int feedId,String parentId) {

        // Opens the editor for an existing feed entry; the result returns to onActivityResult
        // under the same request code, where the returned feedId reloads that single item.
        Intent intent = new Intent(MainActivity.this, EditFeedActivity.class);
        intent.putExtra("feedText", feedText);
        intent.putExtra("feedId", feedId);
        intent.putExtra("parentId",parentId);
        // request code checked in onActivityResult
        startActivityForResult(intent, 10329);
    }



    @Override
    public void onNotificationCountChanged(int count) {
        // Stored as well as shown, so later reads see it; zero or a negative count clears the
        // badge with an empty string.
        notificationCount = count;
        if(count > 0){
            navigationButtom.setNotification(""+count, 3);

        }else {
            navigationButtom.setNotification("", 3);
        }
    }

    @Override
    public void onFriendsListOpened() {
        // Moves the community pager to page 1; the null checks cover a fragment whose view has not
        // been created yet.
        if(communityFragment != null && communityFragment.viewPager != null){
            communityFragment.viewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void onFriendsListClosed() {
        // Goes back to the home tab, index 0.
        navigationButtom.setCurrentItem(0);
    }

    public void hideKeyboardOnDialogClose(View view){

    }



    @Override
    public void onDestroy(){
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        if(appCloseDialog != null && appCloseDialog.isShowing()) {
            appCloseDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onMentorAsked(int feedId) {
        // Reloads that feed item in the user-feed page so it reflects the request.
        if(feedFragment != null && feedFragment.userFragment != null){
            feedFragment.userFragment.loadFeedItem(feedId);
        }
    }

    @Override
    public void onSavedFeedRemoved(int feedId) {

    }

    @Override
    public void onFeedDeleted(int feedId) {
        if(feedFragment != null && feedFragment.userFragment != null){
            // Removes the item, then toggles the empty placeholder: deleting the only item leaves
            // an empty list, so emptyFeedLayout becomes visible. The no-connection view is hidden
            // in either case.
            feedFragment.userFragment.adapter.removeFeedItem(feedId);
            List<FeedItem> feedList = feedFragment.userFragment.adapter.feedItems;
            if(feedList == null
                    || feedList.isEmpty()){

                feedFragment.userFragment.emptyFeedLayout.setVisibility(View.VISIBLE);

            }else {
                feedFragment.userFragment.emptyFeedLayout.setVisibility(View.GONE);
            }

            feedFragment.userFragment.noConnectionLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onFeedAdded(FeedItem feedItem) {
        if(feedFragment.userFragment != null &&
                feedFragment.userFragment.adapter != null){

            // Both placeholders are hidden because the list is about to have content.
            feedFragment.userFragment.emptyFeedLayout.setVisibility(View.GONE);
            feedFragment.userFragment.noConnectionLayout.setVisibility(View.GONE);

            // insert at the top of the list
            feedFragment.userFragment.adapter.feedItems.add(0, feedItem);
            // Inserting at index 0 and notifying only that position puts the new entry at the top
            // and lets the adapter animate just that row.
            feedFragment.userFragment.adapter.notifyItemInserted(0);
        }
    }

    @Override
    public void onFeedUpdated(int feedId) {

    }

    @Override
    public void onFeedSaved(int feedId) {

        if(feedFragment != null && feedFragment.feedFragment != null){
            // Refetches in the main feed page (feedFragment.feedFragment), not in the user-feed
            // page.
            feedFragment.feedFragment.fetchFeed(feedId);

        }

    }

    @Override
    public void showMyFeedPage() {
        if(feedFragment != null && feedFragment.viewPager != null) {
            // Page 0 of the feed pager is the user's own feed.
            feedFragment.viewPager.setCurrentItem(0, true);
        }
    }

    @Override
    public void showCommunityFirstPage() {
        if(communityFragment != null && communityFragment.viewPager != null){
            communityFragment.viewPager.setCurrentItem(0, true);
        }
    }

    @Override
    public void showCommunityThirdPage() {
        if(communityFragment != null && communityFragment.viewPager != null){
            // Page 2 of the community pager is the page whose requestsFragment onBackPressed
            // handles.
            communityFragment.viewPager.setCurrentItem(2, true);
        }
    }

    @Override
    public void showMainFeedPage() {
        if(feedFragment != null && feedFragment.viewPager != null){
            // Page 1 of the feed pager is the main feed.
            feedFragment.viewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void showFeedOptions(int feedId, String feedText, FeedType feedType, Boolean hasQuestion, Boolean saved, int questionId) {
        // Options depend on the feed type. MYFEED gives Delete, Ask Mentor and Edit; ALLFEED gives
        // Report and Save for later; any other type gives Report and Remove from saved feeds.
        // "Solution" is appended last in each case when hasQuestion is true.
        ActionSheetFragment actionSheetFragment = new ActionSheetFragment();
        ArrayList<String> processedList = new ArrayList<>();
        actionSheetFragment.context = this;
        if (feedType.equals(FeedType.MYFEED)) {
            processedList.add("Delete");
            processedList.add("Ask Mentor");
            processedList.add("Edit");
            if(hasQuestion){
                processedList.add("Solution");
            }
        }else {
            boolean isTopFeed = feedType.equals(FeedType.ALLFEED);
            processedList.add("Report");
            if(isTopFeed) {
                processedList.add("Save for later");
                if(hasQuestion){
                    processedList.add("Solution");
                }
            }else {
                processedList.add("Remove from saved feeds");
                if(hasQuestion){
                    processedList.add("Solution");
                }
            }
        }
        // The sheet reports the chosen option back through listener (this activity) along with
        // feedId, text, saved state and questionId.
        actionSheetFragment.items = processedList;
        actionSheetFragment.feedId = feedId;
        actionSheetFragment.listener = this;
        actionSheetFragment.saved = saved;
        actionSheetFragment.feedText = feedText;
        actionSheetFragment.questionId = questionId;
        actionSheetFragment.show(getSupportFragmentManager(), actionSheetFragment.getTag());
    }

    @Override
    public void onImageClicked(String imageUrl) {
        // A one-element list makes the viewer show only this image; MainImageLoader does the
        // loading.
        String[] images = { imageUrl };

        new StfalconImageViewer.Builder<>(MainActivity.this, new ArrayList<String>(Arrays.asList(images)), new MainImageLoader(this))
                .allowZooming(true)
                .allowSwipeToDismiss(true)
                .show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        // Opened before anything else, because the login check and user name below come from it.
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);



        // "graphLoaded" is reset to false on every creation of this activity.
        prefs.edit().putBoolean("graphLoaded",false).commit();
        boolean loginCheck = prefs.getBoolean("loginCheck", false);
        enrolled = prefs.getBoolean("enrolled", false);
        // Without the login flag the walkthrough is started and this activity is finished.
        if(!loginCheck) {
            Intent intent = new Intent(this, WalkthroughActivity.class);
            startActivity(intent);
            finish();
        }

        // This holds the stored user name, and it is passed to the home
        // and feed tabs.
        String userName = prefs.getString("userName", "");






        // Binds viewPager and navigationButtom through MainActivity_ViewBinding; it must run
        // before the navigation setup below, which uses both.
        ButterKnife.bind(this, getWindow().getDecorView());


        // check that Google Play services are usable on this device
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        boolean isGMSAvailable = false;
        if (result != 0) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(result)) {
                // The isFinishing guard keeps the dialog off an activity that is closing, for
                // example after the walkthrough redirect above.
                if(!isFinishing()) {
                    GoogleApiAvailability.getInstance().getErrorDialog(this, result, 12014).show();
                }

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
                builder.setMessage("This device is not supported.");
                builder.setCancelable(false);
                builder.setPositiveButton("Close", new ExitDialogListener(this));

                Dialog alert = builder.create();
                if (!isFinishing()) {
                    alert.show();
                }
                isGMSAvailable = false;

            }
        } else {
            isGMSAvailable = true;
        }

        if(isGMSAvailable){
            // A token is requested only when none is stored yet; PushTokenListener receives the
            // result.
            String pushToken = prefs.getString("device_token", null);

            if(pushToken == null) {
                Task<InstanceIdResult> tokenTask = FirebaseInstanceId.getInstance().getInstanceId();
                tokenTask.addOnCompleteListener(new PushTokenListener(this));
            }

            // Notification channels exist only from Android 8.0 (API 26). Creating a channel with
            // an existing id again only updates its name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                CharSequence name = getString(R.string.channel_name);
                String description = getString(R.string.channel_description);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel("IOE_CHANNELID_101", name, importance);
                mChannel.setDescription(description);
                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(NotificationManager.class);
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }



        // Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.tab_1, R.drawable.ic_home_selected, R.color.black);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.tab_2, R.drawable.ic_feeds_unselected, R.color.black);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.tab_3, R.drawable.ic_friends_unselected, R.color.black);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.tab_4, R.drawable.ic_notification_unselected, R.color.black);
        AHBottomNavigationItem item5 = new AHBottomNavigationItem(R.string.tab_5, R.drawable.ic_settings_unselected, R.color.black);

        // Add items
        tabItems.add(item1);
        tabItems.add(item2);
        tabItems.add(item3);
        tabItems.add(item4);
        tabItems.add(item5);


        // hand the items to the bottom navigation and rebuild its views
        navigationButtom.addItems(tabItems);
        navigationButtom.setAccentColor(ContextCompat.getColor(this, R.color.iOSBlue));
        navigationButtom.setTranslucentNavigationEnabled(true);
        navigationButtom.setForegroundGravity(Gravity.CENTER);
        navigationButtom.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // MainTabSelectedListener handles tab changes and keeps spareCounter1 and spareCounter2.
        navigationButtom.setOnTabSelectedListener(new MainTabSelectedListener(this));


        // Home and feed get the stored user name; community and notification get empty bundles;
        // settings gets the stored profile image URL (null if none) and a host reference.
        homeFragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("userName", userName);
        homeFragment.setArguments(args);

        feedFragment = new FeedContainerFragment();
        Bundle feedArgs = new Bundle();
        feedArgs.putString("userName", userName);
        feedFragment.setArguments(feedArgs);




        communityFragment = new FriendsRootFragment();
        Bundle communityArgs = new Bundle();
        communityFragment.setArguments(communityArgs);

        notificationFragment = new NotificationFragment();
        Bundle notificationArgs = new Bundle();
        notificationFragment.setArguments(notificationArgs);


        String imageUrl = prefs.getString("profileImage", null);


        profileFragment = new SettingsFragment();
        Bundle profileArgs = new Bundle();
        profileArgs.putString("profileImageUrl", imageUrl);
        profileFragment.setArguments(profileArgs);
        profileFragment.host = this;




        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(feedFragment);
        fragments.add(communityFragment);
        fragments.add(notificationFragment);
        fragments.add(profileFragment);



        pagerAdapter = new NotesPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 keeps all pages alive, so the fragment views that callbacks touch stay
        // available across tab switches.
        viewPager.setOffscreenPageLimit(5);



        // Home is page 0, so it is the starting current fragment.
        currentFragment = homeFragment;

        // Runs on every creation; its response updates preferences, the home and feed images and
        // the badge.
        fetchUserInfo();




    }

    @Override
    public void onProfileImageUpdated() {
        // Running fetchUserInfo again re-stores the profile image URL and reloads the images.
        fetchUserInfo();
    }

    @Override
    public void onSubscribeRequested() {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        startActivity(intent);
    }


    public final void fetchUserInfo(){
        // With no stored token this is "", and the request is sent with just "Bearer ".
        String tokenKey = prefs.getString("tokenKey", "");


        ApiService apiService = RetrofitClient.getClient(MainActivity.this).create(ApiService.class);
        // enqueue runs the request asynchronously; on Android, Retrofit delivers the callback on
        // the main thread, which is why views are updated directly inside it.
        apiService.getUserInfo("Bearer " + tokenKey).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().isSuccess()){
                        UserInfoData data = response.body().getData();

                        if(data != null){

                            String profileImage = data.getProfile_image();
                            String collegeName = data.getCollege();
                            String phoneNumber = data.getPhone();

                            // When the server has no image, a generated avatar URL is built from
                            // the user's name with a fixed background color and size 128, so the
                            // stored "profileImage" is not null after this.
                            if (profileImage == null) {
                                StringBuilder stringBuilder = new StringBuilder("https://ui-avatars.com/api/?name=")
                                        .append(data.getName()).append("&rounded=true&background=").append("49BEE0").append("&color=fff&size=128");
                                profileImage = stringBuilder.toString();
                            }


                            // The alert appears only on a change from subscribed, as stored
                            // locally, to unsubscribed on the server.
                            if(enrolled && !data.isIs_subscribed()) {
                                showAlertDialog(MainActivity.this, "Your subscription has ended.");
                            }

                            enrolled =  data.isIs_subscribed();

                            // All fields are written in one synchronous commit, before the
                            // fragments read "profileImage" back below.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("collegeName", collegeName);
                            editor.putString("phoneNumber", phoneNumber);
                            editor.putString("profileImage", profileImage);
                            editor.putInt("userId", data.getId());
                            editor.putString("logintype", data.getType());
                            editor.putBoolean("enrolled",data.isIs_subscribed());
                            editor.putString("subscriptionExpiryDate", data.getExpiration_date());
                            editor.putBoolean("promoCode", data.isPromocode());

                             editor.commit();

                            if(profileImage != null) {

                                if (homeFragment != null) {

                                    // The home fragment may not have its preferences yet; opening
                                    // the same "MyPrefs" file lets it read the value just
                                    // committed.
                                    if (homeFragment.sharedPreferences == null) {
                                        homeFragment.sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                                    }
                                    String profileUrl = homeFragment.sharedPreferences.getString("profileImage", null);

                                    if (profileUrl != null) {
                                        try {
                                            // Glide errors are ignored, for example when the
                                            // target image view does not exist yet.
                                            Glide.with(MainActivity.this).load(profileUrl).into(homeFragment.profileImage);

                                        } catch (Exception ignored) {

                                        }

                                    }
                                }

                                //update data in feed fragment
                                if (feedFragment != null) {
                                    if (feedFragment.feedFragment != null) {
                                        FeedFragment feedFragment1 = feedFragment.feedFragment;
                                        String feedProfileUrl = feedFragment1.prefs.getString("profileImage", null);

                                        if (feedProfileUrl != null) {
                                            try {
                                                Glide.with(MainActivity.this).load(feedProfileUrl).into(feedFragment1.topImage);
                                            } catch (Exception ignored) {

                                            }
                                        }
                                    }
                                    if (feedFragment.userFragment != null) {
                                        FeedFragment2 feedFragment21 = feedFragment.userFragment;
                                        String feedProfileUrl = feedFragment21.prefs.getString("profileImage", null);
                                        //update feeds in fragment

                                        if (feedFragment21.adapter != null) {

                                            // Each item in the user-feed list gets the profile
                                            // image URL just stored, and the adapter is asked to
                                            // redraw it.
                                            for(FeedItem feedItem: feedFragment21.adapter.feedItems){

                                                UserData userData = feedItem.getUserData();
                                                userData.setProfileImageUrl(feedProfileUrl);
                                                feedItem.setUserData(userData);

                                                feedFragment21.adapter.updateFeedItem(feedItem);

                                            }
                                        }

                                    }
                                }
                            }




                            boolean enrolled2 = enrolled;

                            notificationCount = data.getNotification_count();
                            // Checking getItemsCount ensures the tabs exist before a badge is set
                            // on index 3.
                            if(notificationCount > 0 && navigationButtom.getItemsCount() > 0){

                                    navigationButtom.setNotification(""+notificationCount, 3);


                            }


                        }


                    }
                }

            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();


        // The login flag and enrolled are read again on every resume, so changes made by other
        // screens take effect here.
        boolean loginCheck = prefs.getBoolean("loginCheck", false);
        enrolled = prefs.getBoolean("enrolled", false);
        if(!loginCheck) {
            Intent intent = new Intent(this, WalkthroughActivity.class);
            startActivity(intent);
            finish();
        }


        // Home sections refresh only while home is the current tab. Each refresh is guarded on its
        // view existing, and subjects load only until subjectsLoaded is true.
        if(homeFragment != null && currentFragment instanceof HomeFragment){
            homeFragment.refreshAdsIfEmpty(true);

            if(homeFragment.radarChart != null){
                homeFragment.loadHomeAnalytics();
            }

            if(homeFragment.notesRecyclerView != null && !homeFragment.subjectsLoaded){
                homeFragment.loadSubjects();
            }

            if(homeFragment.recentNotesRelativeLayout != null){
                homeFragment.loadRecentNotes();
            }
        }



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Canceled or failed results are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // returned from EditFeedActivity
                case 10329: {
                    boolean isUpdated = data.getBooleanExtra("updatedFeed", false);
                    // The default of -1 marks a missing id, and then nothing is reloaded.
                    int feedId = data.getIntExtra("feedId", -1);
                    if(isUpdated && feedId != -1){

                        if (feedFragment != null
                                ) {

                            if (feedFragment.userFragment != null) {
                                feedFragment.userFragment.loadFeedItem(feedId);
                            }
                        }
                    }


                    break;
                }



            }
        }
        // super runs last, so fragments that started activities still receive their results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {


        // Back handling: home shows the exit dialog. Community on page 2 closes an open search, or
        // else calls onFriendsListClosed through the requests fragment's listener. Community on
        // any other page calls it through interactionListener. Every other tab jumps to home.
        if(currentFragment != null){
            if(currentFragment instanceof HomeFragment){

                // A new dialog is built on each press, and the field lets onDestroy dismiss it.
                appCloseDialog = new AppCloseDialog(this, this);
                appCloseDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                if(!isFinishing()) {
                    appCloseDialog.show();
                }
                return;
            }
            else if(currentFragment instanceof FriendsRootFragment){
                FriendsRootFragment communityContainerFragment =
                        (FriendsRootFragment) currentFragment;
                if(communityContainerFragment.viewPager != null && communityContainerFragment.viewPager.getCurrentItem() == 2) {

                    if (communityContainerFragment.requestsFragment != null) {
                        SimpleSearchView searchView = communityContainerFragment.requestsFragment.searchView;
                        if (searchView.isSearchOpen()) {
                            searchView.closeSearch(true);
                        } else {

                            communityContainerFragment.requestsFragment.listener.onFriendsListClosed();

                        }
                        return;
                    }
                }

                communityContainerFragment.interactionListener.onFriendsListClosed();

                return;

            }

        }

        navigationButtom.setCurrentItem(0);
    }

    /**
     * Shows a non-cancelable message with a single Close button; nothing is shown if the activity
     * is finishing.
     */
    public static void showAlertDialog(MainActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Close", MainDialogCancelClickListener.INSTANCE);


        Dialog alert = builder.create();
        if (!activity.isFinishing()) {
            alert.show();
        }
    }

    /**
     * Sends cancel as the device token to the register endpoint and, on success, stores it locally
     * as "device_token". With restartWalkthrough true, a spinner is shown and a successful call
     * finishes all activities and opens the walkthrough; with false, only the token is updated.
     */
    public final void logout(String cancel, boolean restartWalkthrough){
        String tokenKey = prefs.getString("tokenKey", "");

        ApiService apiService = RetrofitClient.getClient(MainActivity.this).create(ApiService.class);

        if(restartWalkthrough) {
            progressDialog = new ProgressDialog(MainActivity.this, R.style.AlertDialogStyle);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Logging out...");
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        HashMap<String, String> deviceTokenMap = new HashMap<>();
        deviceTokenMap.put("device_token", cancel);

        apiService.registerDeviceToken("Bearer "+ tokenKey, deviceTokenMap).enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if(response.isSuccessful()){
                    // progressDialog is only created when restartWalkthrough is true, hence the
                    // null and showing checks before dismissing.
                    if(progressDialog != null &&
                            progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    if(response.body().isSuccess()){


                        prefs.edit().putString("device_token", cancel).commit();


                        if(restartWalkthrough){
                            Intent intent = new Intent(MainActivity.this, WalkthroughActivity.class);
                            // finishAffinity closes this task's activities, so pressing back from
                            // the walkthrough does not return here.
                            finishAffinity();
                            startActivity(intent);
                        }

                    }


                } else {
                    if(progressDialog != null &&
                            progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    showAlertDialog(MainActivity.this, "Something went wrong !");
                }

            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                if(progressDialog != null &&
                        progressDialog.isShowing()){
                    progressDialog.dismiss();
                }


                // A DeviceInUseException gets a non-cancelable alert whose Login button goes
                // through RestartWalkthroughListener; any other failure gets the generic alert.
                if(t instanceof DeviceInUseException){
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle);
                    builder.setMessage("Your account has been logged in from another device. Please Login Again.");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Login", new RestartWalkthroughListener(MainActivity.this));


                    Dialog alert = builder.create();
                    if (!isFinishing()) {
                        alert.show();
                    }
                }else {
                    showAlertDialog(MainActivity.this, "Something went wrong !");
                }

            }
        });
    }
}
