package app.listeners;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.talsalin.beentrance.MainActivity;
import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import i.k.a.c;
import i.k.a.d;
import i.k.a.e;
import i.k.a.g_2;

import java.util.Collections;
import java.util.Objects;

/**
 * Bottom-navigation handler. spareCounter2 holds the tab being selected and spareCounter1 holds
 * the one before it. Both drive the icon swap further down.
 */
public final class MainTabSelectedListener implements AHBottomNavigation.OnTabSelectedListener {
    public final MainActivity mainActivity;

    public MainTabSelectedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onTabSelected(int position, boolean wasSelected) {
        MainActivity mainActivity = this.mainActivity;
        // The current fragment is taken by position from the pager adapter, so tab order must
        // match the adapter's fragment order.
        mainActivity.currentFragment = mainActivity.pagerAdapter.fragments.get(position);
        switch (position) {

            case 0:
                // Each case first moves the old current tab into spareCounter1, then stores its
                // own index, so that the unselected icon goes back on the right tab.
                mainActivity.spareCounter1 = mainActivity.spareCounter2;
                mainActivity.spareCounter2 = 0;
                mainActivity.homeFragment.refreshAdsIfEmpty(false);
                // Each home section loads only when its view exists and it has not loaded yet.
                // Reselecting the tab therefore does not fetch the data again.
                if (mainActivity.homeFragment.radarChart != null && !mainActivity.homeFragment.analyticsLoaded) {
                    mainActivity.homeFragment.loadHomeAnalytics();
                }
                if (mainActivity.homeFragment.notesRecyclerView != null && !mainActivity.homeFragment.subjectsLoaded) {
                    mainActivity.homeFragment.loadSubjects();
                }
                if (mainActivity.homeFragment.recentNotesRelativeLayout != null && !mainActivity.homeFragment.recentNotesLoaded) {
                    mainActivity.homeFragment.loadRecentNotes();
                }
                break;
            case 1:
                mainActivity.spareCounter1 = mainActivity.spareCounter2;
                mainActivity.spareCounter2 = 1;
                FeedContainerFragment feedContainerFragment = mainActivity.feedFragment;
                if (feedContainerFragment != null) {
                    // The feed guide shows while the FEEDGUIDE preference is unset or false. This
                    // listener never sets the flag.
                    if (!mainActivity.prefs.getBoolean("FEEDGUIDE", false)) {
                        FeedFragment feedFragment = feedContainerFragment.feedFragment;
                        // Once the guide is due, the inner feed fragment must exist, so this
                        // throws instead of continuing with null.
                        Objects.requireNonNull(feedFragment);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        feedFragment.o().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int heightPixels = displayMetrics.heightPixels;
                        int widthPixels = displayMetrics.widthPixels;
                        Drawable drawable = feedFragment.o().getDrawable(R.drawable.ic_right_arrow_play);
                        // The closing target is twice the arrow icon's size and is offset to the
                        // screen centre. For example, on a 1080x1920 screen its top-left corner
                        // lands at 540,960.
                        Rect rect = new Rect(0, 0, drawable.getIntrinsicWidth() * 2, drawable.getIntrinsicHeight() * 2);
                        rect.offset(widthPixels / 2, heightPixels / 2);
                        d guideSequence = new d(feedFragment.o());
                        guideSequence.e_3 = true;
                        c[] targets = new c[2];
                        ImageView imageView = feedFragment.savedFeedButton;
                        c savedFeedTarget = new g_2(imageView, "See Saved Feeds", "Click to view saved feeds.");
                        savedFeedTarget.p = true;
                        savedFeedTarget.j = R.color.md_white;
                        savedFeedTarget.k = R.color.md_white;
                        savedFeedTarget.g_3 = R.color.iOSBlue;
                        savedFeedTarget.h = R.color.md_white;
                        targets[0] = savedFeedTarget;
                        c congratsTarget = new c("Congratulations", "You have completed steps here. Follow friends to view their feeds.");
                        congratsTarget.e = rect;
                        congratsTarget.q = true;
                        congratsTarget.p = true;
                        congratsTarget.j = R.color.md_white;
                        congratsTarget.k = R.color.md_white;
                        congratsTarget.g_3 = R.color.iOSBlue;
                        congratsTarget.h = R.color.md_white;
                        congratsTarget.c(drawable);
                        targets[1] = congratsTarget;
                        // The saved-feeds step comes first and the congratulations step second.
                        // Both queue on the sequence that runs after the first target.
                        Collections.addAll(guideSequence.b, targets);
                        guideSequence.d = new FeedGuideListener(feedFragment);
                        g.l.a.e activity = feedFragment.o();
                        CircularImageView myFeedsImage = feedFragment.myFeedsImage;
                        c myFeedsTarget = new g_2(myFeedsImage, "See and Add Feeds", "Click or Swipe to Left to see your feeds and add new one.");
                        myFeedsTarget.q = true;
                        myFeedsTarget.p = true;
                        myFeedsTarget.j = R.color.md_white;
                        myFeedsTarget.k = R.color.md_white;
                        myFeedsTarget.g_3 = R.color.iOSBlue;
                        myFeedsTarget.h = R.color.md_white;
                        myFeedsTarget.r = false;
                        // The my-feeds target is shown on its own. Its listener receives the
                        // queued sequence so the guide can carry on after this step.
                        e.g(activity, myFeedsTarget, new FeedGuideProgressListener(feedFragment, guideSequence));
                    }
                    ViewPager viewPager = feedContainerFragment.viewPager;
                    // Inner page 1 is forced, animated, only when another page is showing. This
                    // avoids a redundant page change.
                    if (viewPager != null && viewPager.getCurrentItem() != 1) {
                        feedContainerFragment.viewPager.setCurrentItem(1, true);
                    }
                    FeedFragment feedFragment2 = feedContainerFragment.feedFragment;
                    if (feedFragment2 != null) {
                        // When the feed has not loaded, paging restarts from page 1, the adapter
                        // is cleared, and the first page is fetched.
                        if (!feedFragment2.feedLoaded) {
                            feedFragment2.currentPage = 1;
                            feedFragment2.isLastPage = false;
                            feedFragment2.adapter.l();
                            feedFragment2.loadFeeds(feedFragment2.currentPage);
                        }
                        // The scroll view is moved back to its top-left corner each time the tab
                        // is selected.
                        feedFragment2.scrollView.q(33);
                        feedFragment2.scrollView.C(0, 0);
                    }
                }
                break;
            case 2:
                mainActivity.spareCounter1 = mainActivity.spareCounter2;
                mainActivity.spareCounter2 = 2;
                CommunityFragment communityFragment = mainActivity.communityFragment;
                if (communityFragment != null) {
                    // This mirrors the feed guide, gated here by FRIENDGUIDE. The first step is
                    // the friend-requests target, and the add-friends and congratulations steps
                    // are queued.
                    if (!mainActivity.prefs.getBoolean("FRIENDGUIDE", false)) {
                        FriendsFragment followersFragment = communityFragment.followersFragment;
                        // Once the guide is due, the followers fragment must exist, or this
                        // throws.
                        Objects.requireNonNull(followersFragment);
                        DisplayMetrics displayMetrics2 = new DisplayMetrics();
                        followersFragment.o().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                        int heightPixels2 = displayMetrics2.heightPixels;
                        int widthPixels2 = displayMetrics2.widthPixels;
                        Drawable drawable2 = followersFragment.o().getDrawable(R.drawable.ic_right_arrow_play);
                        Rect rect2 = new Rect(0, 0, drawable2.getIntrinsicWidth() * 2, drawable2.getIntrinsicHeight() * 2);
                        // The closing target is twice the icon's size, placed at the screen
                        // centre.
                        rect2.offset(widthPixels2 / 2, heightPixels2 / 2);
                        d friendGuideSequence = new d(followersFragment.o());
                        friendGuideSequence.e_3 = true;
                        c[] friendTargets = new c[2];
                        ImageButton imageButton = followersFragment.followFriendsButton;
                        c addFriendsTarget = new g_2(imageButton, "Add Friends", "Click or Swipe to Right to add friends.");
                        addFriendsTarget.p = true;
                        addFriendsTarget.j = R.color.md_white;
                        addFriendsTarget.k = R.color.md_white;
                        addFriendsTarget.g_3 = R.color.iOSBlue;
                        addFriendsTarget.h = R.color.md_white;
                        friendTargets[0] = addFriendsTarget;
                        c friendCongratsTarget = new c("Congratulations", "You have completed steps here. Add Friends by Swiping to Right.");
                        friendCongratsTarget.e = rect2;
                        friendCongratsTarget.q = true;
                        friendCongratsTarget.p = true;
                        friendCongratsTarget.j = R.color.md_white;
                        friendCongratsTarget.k = R.color.md_white;
                        friendCongratsTarget.g_3 = R.color.iOSBlue;
                        friendCongratsTarget.h = R.color.md_white;
                        friendCongratsTarget.c(drawable2);
                        friendTargets[1] = friendCongratsTarget;
                        Collections.addAll(friendGuideSequence.b, friendTargets);
                        friendGuideSequence.d = new FriendGuideDialogListener(followersFragment);
                        g.l.a.e friendsActivity = followersFragment.o();
                        ImageButton imageButton2 = followersFragment.friendRequestsButton;
                        c friendRequestsTarget = new g_2(imageButton2, "See Friend Requests", "Click or Swipe to Left to see friend requests.");
                        friendRequestsTarget.q = true;
                        friendRequestsTarget.p = true;
                        friendRequestsTarget.j = R.color.md_white;
                        friendRequestsTarget.k = R.color.md_white;
                        friendRequestsTarget.g_3 = R.color.iOSBlue;
                        friendRequestsTarget.h = R.color.md_white;
                        friendRequestsTarget.r = false;
                        e.g(friendsActivity, friendRequestsTarget, new ProgressListenerAdapter(followersFragment, friendGuideSequence));
                    }
                    ViewPager viewPager2 = communityFragment.viewPager;
                    // Inner page 1 is forced, animated, only when another page is showing.
                    if (viewPager2 != null && viewPager2.getCurrentItem() != 1) {
                        communityFragment.viewPager.setCurrentItem(1, true);
                    }
                    FriendsFragment friendsFragment = communityFragment.followersFragment;
                    if (friendsFragment != null) {
                        friendsFragment.nestedScrollView.q(33);
                        friendsFragment.nestedScrollView.C(0, 0);
                        // Mentors reload every time this tab is selected, unlike the feed, which
                        // loads only once.
                        friendsFragment.loadMentors();
                        break;
                    }
                }
                break;
            case 3:
                mainActivity.spareCounter1 = mainActivity.spareCounter2;
                mainActivity.spareCounter2 = 3;
                // Notifications refresh only when the count is positive.
                if (mainActivity.notificationCount > 0) {
                    mainActivity.notificationFragment.refreshNotifications();
                }
                break;
             case 4:
                mainActivity.spareCounter1 = mainActivity.spareCounter2;
                mainActivity.spareCounter2 = 4;
                break;
            default:
        }
        // The previous tab gets its unselected icon. On the first selection this is whatever
        // spareCounter1 held before.
        int previousTab = mainActivity.spareCounter1;
        switch (previousTab) {
            case 0:
                mainActivity.navigationButtom.b(previousTab).c(R.drawable.ic_home_unselected);
                break;
            case 1:
                mainActivity.navigationButtom.b(previousTab).c(R.drawable.ic_feeds_unselected);
                break;
            case 2:
                mainActivity.navigationButtom.b(previousTab).c(R.drawable.ic_friends_unselected);
                break;
            case 3:
                mainActivity.navigationButtom.b(previousTab).c(R.drawable.ic_notification_unselected);
                break;
            case 4:
                mainActivity.navigationButtom.b(previousTab).c(R.drawable.ic_settings_unselected);
                break;
        }
        // The newly selected tab gets its selected icon. Any index outside 0 to 4 leaves both
        // icons unchanged.
        int selectedTab = mainActivity.spareCounter2;
        switch (selectedTab) {
            case 0:
                mainActivity.navigationButtom.b(selectedTab).c(R.drawable.ic_home_selected);
                break;
            case 1:
                mainActivity.navigationButtom.b(selectedTab).c(R.drawable.ic_feed_selected);
                break;
            case 2:
                mainActivity.navigationButtom.b(selectedTab).c(R.drawable.ic_friend_selected);
                break;
            case 3:
                mainActivity.navigationButtom.b(selectedTab).c(R.drawable.ic_notification_selected);
                break;
            case 4:
                mainActivity.navigationButtom.b(selectedTab).c(R.drawable.ic_setting_selected);
                break;
        }
        // The main pager switches without animation, after all tab-specific work is done.
        mainActivity.viewPager.setCurrentItem(position, false);
        // Returning true accepts the selection.
        return true;
    }
}
