/*
 * Handles taps on the main bottom navigation bar. For the chosen tab it records the tab in
 * MainActivity and loads that tab's data where needed. While the FEEDGUIDE or FRIENDGUIDE
 * preference is not yet true, it also shows a TapTargetView guide on the feed or friends tab. It
 * then swaps the bar icons, turning the previous tab's icon to its unselected drawable and the new
 * tab's to its selected drawable, and moves the main ViewPager to that page. spareCounter1 and
 * spareCounter2 hold the previous and current tab index between calls, so the icon swap stays
 * correct only if every tab change goes through this method.
 */
package app.listeners;

import java.util.Collections;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.talsalin.beentrance.MainActivity;
import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.util.Objects;

public final class MainTabSelectedListener implements AHBottomNavigation.OnTabSelectedListener {
    public final MainActivity mainActivity;

    public MainTabSelectedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onTabSelected(int position, boolean wasSelected) {
        MainActivity mainActivity = this.mainActivity;
        // currentFragment is set before any case runs, including positions that fall through to
        // default.
        mainActivity.currentFragment = mainActivity.pagerAdapter.fragments.get(position);
        switch (position) {

            // Each case first moves the old current tab into spareCounter1 and then stores the new
            // one in spareCounter2. Example: going from tab 1 to tab 0 leaves spareCounter1 = 1
            // and spareCounter2 = 0.
            case 0:
                mainActivity.spareCounter1 = mainActivity.spareCounter2;
                mainActivity.spareCounter2 = 0;
                mainActivity.homeFragment.refreshAdsIfEmpty(false);
                // Each home section loads only if its view exists and its loaded flag is still
                // false, so returning to the tab does not refetch data already shown.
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
                    // The guide appears every time this tab is chosen while the FEEDGUIDE
                    // preference is false; nothing here sets that preference to true.
                    if (!mainActivity.prefs.getBoolean("FEEDGUIDE", false)) {
                        FeedFragment feedFragment = feedContainerFragment.feedFragment;
                        // Unlike the loading step further down, this path needs feedFragment to be
                        // non-null and throws NullPointerException if it is not.
                        Objects.requireNonNull(feedFragment);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        feedFragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int heightPixels = displayMetrics.heightPixels;
                        int widthPixels = displayMetrics.widthPixels;
                        Drawable drawable = feedFragment.getActivity().getDrawable(R.drawable.ic_right_arrow_play);
                        // The target area for the closing step is twice the arrow icon's intrinsic
                        // size, with its top-left corner at the screen centre. Example: a 24 by 24
                        // icon on a 1080 by 1920 screen gives the rectangle from (540, 960) to
                        // (588, 1008).
                        Rect rect = new Rect(0, 0, drawable.getIntrinsicWidth() * 2, drawable.getIntrinsicHeight() * 2);
                        rect.offset(widthPixels / 2, heightPixels / 2);
                        TapTargetSequence guideSequence = new TapTargetSequence(feedFragment.getActivity());
                        // Tapping outside a target's outer circle counts as cancelling the
                        // sequence.
                        guideSequence.considerOuterCircleCanceled(true);
                        TapTarget[] targets = new TapTarget[2];
                        ImageView imageView = feedFragment.savedFeedButton;
                        // Step titles and descriptions are literal English strings rather than
                        // string resources.
                        TapTarget savedFeedTarget = TapTarget.forView(imageView, "See Saved Feeds", "Click to view saved feeds.");
                        savedFeedTarget.drawShadow(true);
                        savedFeedTarget.titleTextColor(R.color.md_white);
                        savedFeedTarget.descriptionTextColor(R.color.md_white);
                        savedFeedTarget.outerCircleColor(R.color.iOSBlue);
                        savedFeedTarget.targetCircleColor(R.color.md_white);
                        targets[0] = savedFeedTarget;
                        TapTarget congratsTarget = TapTarget.forBounds(rect, "Congratulations", "You have completed steps here. Follow friends to view their feeds.");
                        // Only the closing step and the my-feeds step are marked cancelable here;
                        // the saved feeds step keeps the library default.
                        congratsTarget.cancelable(true);
                        congratsTarget.drawShadow(true);
                        congratsTarget.titleTextColor(R.color.md_white);
                        congratsTarget.descriptionTextColor(R.color.md_white);
                        congratsTarget.outerCircleColor(R.color.iOSBlue);
                        congratsTarget.targetCircleColor(R.color.md_white);
                        congratsTarget.icon(drawable);
                        targets[1] = congratsTarget;
                        // The sequence holds two steps: the saved feeds button, then the centred
                        // closing message. The my-feeds step built below is separate and is shown
                        // first.
                        guideSequence.targets(targets);
                        guideSequence.listener(new FeedGuideListener(feedFragment));
                        FragmentActivity activity = feedFragment.getActivity();
                        CircularImageView myFeedsImage = feedFragment.topImage;
                        TapTarget myFeedsTarget = TapTarget.forView(myFeedsImage, "See and Add Feeds", "Click or Swipe to Left to see your feeds and add new one.");
                        myFeedsTarget.cancelable(true);
                        myFeedsTarget.drawShadow(true);
                        myFeedsTarget.titleTextColor(R.color.md_white);
                        myFeedsTarget.descriptionTextColor(R.color.md_white);
                        myFeedsTarget.outerCircleColor(R.color.iOSBlue);
                        myFeedsTarget.targetCircleColor(R.color.md_white);
                        // tintTarget(false) keeps the profile image in its own colours inside the
                        // highlight circle.
                        myFeedsTarget.tintTarget(false);
                        // The first step is shown on its own. The prepared sequence is handed to
                        // ProgressListenerAdapter together with the fragment and is not started in
                        // this method.
                        TapTargetView.showFor(activity, myFeedsTarget, new ProgressListenerAdapter(feedFragment, guideSequence));
                    }
                    // The inner pager is moved to page 1 with animation, but only when it is
                    // showing another page.
                    ViewPager viewPager = feedContainerFragment.viewPager;
                    if (viewPager != null && viewPager.getCurrentItem() != 1) {
                        feedContainerFragment.viewPager.setCurrentItem(1, true);
                    }
                    FeedFragment feedFragment2 = feedContainerFragment.feedFragment;
                    if (feedFragment2 != null) {
                        // If the feed is not loaded yet, paging restarts: page 1, last-page flag
                        // cleared, adapter emptied, then page 1 requested.
                        if (!feedFragment2.feedLoaded) {
                            feedFragment2.currentPage = 1;
                            feedFragment2.isLastPage = false;
                            feedFragment2.adapter.clear();
                            feedFragment2.loadFeeds(feedFragment2.currentPage);
                        }
                        // 33 is View.FOCUS_UP, so fullScroll jumps to the top, and the smooth
                        // scroll then settles at (0, 0).
                        feedFragment2.scrollView.fullScroll(33);
                        feedFragment2.scrollView.smoothScrollTo(0, 0);
                    }
                }
                // If the container fragment is null, the feed tab does nothing beyond the counter
                // and icon updates.
                break;
            case 2:
                mainActivity.spareCounter1 = mainActivity.spareCounter2;
                mainActivity.spareCounter2 = 2;
                FriendsRootFragment communityFragment = mainActivity.communityFragment;
                if (communityFragment != null) {
                    // Uses the same guide pattern as the feed tab. It is gated by FRIENDGUIDE and
                    // built from the followers fragment's friend request and follow buttons.
                    if (!mainActivity.prefs.getBoolean("FRIENDGUIDE", false)) {
                        FriendsFragment followersFragment = communityFragment.followersFragment;
                        // Requires followersFragment while the guide is due, whereas the block
                        // below checks it for null instead.
                        Objects.requireNonNull(followersFragment);
                        DisplayMetrics displayMetrics2 = new DisplayMetrics();
                        followersFragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                        int heightPixels2 = displayMetrics2.heightPixels;
                        int widthPixels2 = displayMetrics2.widthPixels;
                        Drawable drawable2 = followersFragment.getActivity().getDrawable(R.drawable.ic_right_arrow_play);
                        Rect rect2 = new Rect(0, 0, drawable2.getIntrinsicWidth() * 2, drawable2.getIntrinsicHeight() * 2);
                        rect2.offset(widthPixels2 / 2, heightPixels2 / 2);
                        TapTargetSequence friendGuideSequence = new TapTargetSequence(followersFragment.getActivity());
                        friendGuideSequence.considerOuterCircleCanceled(true);
                        TapTarget[] friendTargets = new TapTarget[2];
                        ImageButton imageButton = followersFragment.followFriendsButton;
                        TapTarget addFriendsTarget = TapTarget.forView(imageButton, "Add Friends", "Click or Swipe to Right to add friends.");
                        addFriendsTarget.drawShadow(true);
                        addFriendsTarget.titleTextColor(R.color.md_white);
                        addFriendsTarget.descriptionTextColor(R.color.md_white);
                        addFriendsTarget.outerCircleColor(R.color.iOSBlue);
                        addFriendsTarget.targetCircleColor(R.color.md_white);
                        friendTargets[0] = addFriendsTarget;
                        TapTarget friendCongratsTarget = TapTarget.forBounds(rect2, "Congratulations", "You have completed steps here. Add Friends by Swiping to Right.");
                        friendCongratsTarget.cancelable(true);
                        friendCongratsTarget.drawShadow(true);
                        friendCongratsTarget.titleTextColor(R.color.md_white);
                        friendCongratsTarget.descriptionTextColor(R.color.md_white);
                        friendCongratsTarget.outerCircleColor(R.color.iOSBlue);
                        friendCongratsTarget.targetCircleColor(R.color.md_white);
                        friendCongratsTarget.icon(drawable2);
                        friendTargets[1] = friendCongratsTarget;
                        friendGuideSequence.targets(friendTargets);
                        friendGuideSequence.listener(new FriendGuideDialogListener(followersFragment));
                        FragmentActivity friendsActivity = followersFragment.getActivity();
                        ImageButton imageButton2 = followersFragment.friendRequestsButton;
                        TapTarget friendRequestsTarget = TapTarget.forView(imageButton2, "See Friend Requests", "Click or Swipe to Left to see friend requests.");
                        friendRequestsTarget.cancelable(true);
                        friendRequestsTarget.drawShadow(true);
                        friendRequestsTarget.titleTextColor(R.color.md_white);
                        friendRequestsTarget.descriptionTextColor(R.color.md_white);
                        friendRequestsTarget.outerCircleColor(R.color.iOSBlue);
                        friendRequestsTarget.targetCircleColor(R.color.md_white);
                        friendRequestsTarget.tintTarget(false);
                        // As on the feed tab, the friend requests step runs first and the two-step
                        // sequence goes to ProgressListenerAdapter without being started.
                        TapTargetView.showFor(friendsActivity, friendRequestsTarget, new ProgressListenerAdapter(followersFragment, friendGuideSequence));
                    }
                    ViewPager viewPager2 = communityFragment.viewPager;
                    if (viewPager2 != null && viewPager2.getCurrentItem() != 1) {
                        communityFragment.viewPager.setCurrentItem(1, true);
                    }
                    FriendsFragment friendsFragment = communityFragment.followersFragment;
                    if (friendsFragment != null) {
                        friendsFragment.nestedScrollView.fullScroll(33);
                        friendsFragment.nestedScrollView.smoothScrollTo(0, 0);
                        // Mentors are reloaded on every visit to this tab. The feed, by contrast,
                        // loads only when it has not loaded yet.
                        friendsFragment.loadMentors();
                        // This break leaves the switch just as the outer one would.
                        break;
                    }
                }
                break;
            case 3:
                mainActivity.spareCounter1 = mainActivity.spareCounter2;
                mainActivity.spareCounter2 = 3;
                // Notifications are reloaded only when the count is above zero.
                if (mainActivity.notificationCount > 0) {
                    mainActivity.notificationFragment.reloadIfLoaded();
                }
                break;
             case 4:
                // The settings tab only updates the counters.
                mainActivity.spareCounter1 = mainActivity.spareCounter2;
                mainActivity.spareCounter2 = 4;
                break;
            // Any other position changes no counter, so the icon swap below repeats the last
            // recorded pair.
            default:
        }
        int previousTab = mainActivity.spareCounter1;
        // Resets the icon of the tab that was selected before. A tab chosen twice in a row is set
        // to unselected here and back to selected by the next switch.
        switch (previousTab) {
            case 0:
                mainActivity.navigationButtom.getItem(previousTab).setDrawable(R.drawable.ic_home_unselected);
                break;
            case 1:
                mainActivity.navigationButtom.getItem(previousTab).setDrawable(R.drawable.ic_feeds_unselected);
                break;
            case 2:
                mainActivity.navigationButtom.getItem(previousTab).setDrawable(R.drawable.ic_friends_unselected);
                break;
            case 3:
                mainActivity.navigationButtom.getItem(previousTab).setDrawable(R.drawable.ic_notification_unselected);
                break;
            case 4:
                mainActivity.navigationButtom.getItem(previousTab).setDrawable(R.drawable.ic_settings_unselected);
                break;
        }
        // Marks the newly recorded tab with its selected icon.
        int selectedTab = mainActivity.spareCounter2;
        switch (selectedTab) {
            case 0:
                mainActivity.navigationButtom.getItem(selectedTab).setDrawable(R.drawable.ic_home_selected);
                break;
            case 1:
                mainActivity.navigationButtom.getItem(selectedTab).setDrawable(R.drawable.ic_feed_selected);
                break;
            case 2:
                mainActivity.navigationButtom.getItem(selectedTab).setDrawable(R.drawable.ic_friend_selected);
                break;
            case 3:
                mainActivity.navigationButtom.getItem(selectedTab).setDrawable(R.drawable.ic_notification_selected);
                break;
            case 4:
                mainActivity.navigationButtom.getItem(selectedTab).setDrawable(R.drawable.ic_setting_selected);
                break;
        }
        // Jumps the main pager to the tab's page without animation.
        mainActivity.viewPager.setCurrentItem(position, false);
        // Returning true tells AHBottomNavigation that the selection has been handled.
        return true;
    }
}
