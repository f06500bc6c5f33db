/*
 * Shows the friends screen: a fixed list of four subject mentors plus the user's followers and
 * followings, loaded from the API with the stored bearer token. onCreateView wires the views and
 * adapters and calls loadMentors, and onResume repeats that call. loadMentors does nothing beyond
 * starting the shimmer until the FRIENDGUIDE preference is set; after that it fills the mentors
 * and calls loadFollowers and loadFollowing. Follow, unfollow and cancel-request actions show a
 * progress dialog and send a request; on success they update the adapter or clear the cached lists
 * and reload, and on failure they show a re-login or close dialog. The host activity must
 * implement FragmentInteractionListener.
 */
package app.listeners;

import http.RetrofitClient;

import app.util.Strings;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ConfirmListener;
import app.callbacks.IndexListener;
import app.callbacks.FragmentListener;
import app.callbacks.PositionListener;
import app.callbacks.ProgressListener;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talsalin.beentrance.ActionSheet.CancelRequestActionSheetFragment;
import com.talsalin.beentrance.ActionSheet.UnfollowActionSheetFragment;
import com.talsalin.beentrance.Adapter.FriendsRecyclerAdapter;
import com.talsalin.beentrance.Adapter.MentorRecyclerAdapter;
import com.talsalin.beentrance.FeedView;
import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FriendsListItem;
import com.talsalin.beentrance.R;
import com.talsalin.beentrance.SubscriptionActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements several callback interfaces so the adapters and action sheets, which all receive this
 * fragment, can report clicks and confirmations straight back to it.
 */
public class FriendsFragment extends Fragment implements ProgressListener, IndexListener, PositionListener, FragmentListener, ConfirmListener {

    public static final int NO_FLAGS = 0;
    /**
     * Set from the host in onAttach and cleared in onDetach, so it is null whenever the fragment
     * is detached.
     */
    public FragmentInteractionListener callback;
    public LinearLayout mentorsLayout;
    public LinearLayout followersLayout;
    public LinearLayout followingLayout;
    public ShimmerFrameLayout shimmerView;
    /**
     * Opened from the "MyPrefs" file; this fragment reads the token, the enrolled flag and the
     * FRIENDGUIDE flag from it.
     */
    public SharedPreferences prefs;
    public NestedScrollView nestedScrollView;
    public ImageButton friendRequestsButton;
    public ImageButton followFriendsButton;
    public RecyclerView mentorsRecyclerView;
    public RecyclerView friendsFollowerRecyclerView;
    public RecyclerView friendsFollowingRecyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ApiService apiService;
    public String authToken;
    public FriendsRecyclerAdapter followerAdapter;
    public FriendsRecyclerAdapter followingAdapter;
    public MentorRecyclerAdapter mentorAdapter;
    public ProgressDialog progressDialog;
    /**
     * Cached follower and following rows. While a list is non-empty, loadFollowers or
     * loadFollowing schedules a refresh instead of calling the API, so any code that needs fresh
     * data replaces the list with an empty one first.
     */
    public ArrayList<FriendsListItem> followerItems = new ArrayList<>();
    public ArrayList<FriendsListItem> followingItems = new ArrayList<>();
    public boolean enrolled = false;

    public FriendsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends_list, container, false);

        // prefs and apiService must be set before loadMentors at the end of this method, because
        // loadMentors reads prefs and, through loadFollowers and loadFollowing, calls the API.
        prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        authToken = prefs.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(getContext()).create(ApiService.class);
        enrolled = prefs.getBoolean("enrolled", false);
        mentorsLayout = view.findViewById(R.id.mentorsListLayout);
        followersLayout = view.findViewById(R.id.friendsFollowerListLayout);
        followingLayout = view.findViewById(R.id.friendsFollowingListLayout);
        shimmerView = view.findViewById(R.id.shimmer_view_container);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        nestedScrollView.setSmoothScrollingEnabled(true);
        nestedScrollView.setOnTouchListener(new FragmentKeyboardHideTouchListener(this));
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new FeedRefreshListener2(this));

        friendRequestsButton = view.findViewById(R.id.friendRequests);
        friendRequestsButton.setOnClickListener(new PrimaryActionClickListener(this));
        followFriendsButton = view.findViewById(R.id.followFriends);
        followFriendsButton.setOnClickListener(new ContentClickListener(this));

        //set up mentors list
        mentorsRecyclerView = (RecyclerView) view.findViewById(R.id.mentorsRecyclerView);
        // Each adapter receives this fragment, so row clicks come back to the listener methods
        // below.
        mentorAdapter = new MentorRecyclerAdapter(view.getContext(), this);
        mentorsRecyclerView.setAdapter(mentorAdapter);
        //set up followers list
        friendsFollowerRecyclerView = (RecyclerView) view.findViewById(R.id.friendsFollowerRecyclerView);
        // This adapter starts with its own new empty list, not with followerItems.
        ArrayList<FriendsListItem> followers = new ArrayList<>();
        followerAdapter = new FriendsRecyclerAdapter(view.getContext(), followers, this);
        friendsFollowerRecyclerView.setAdapter(followerAdapter);
        //set up following list
        friendsFollowingRecyclerView = (RecyclerView) view.findViewById(R.id.friendsFollowingRecyclerView);
        ArrayList<FriendsListItem> items = new ArrayList<>();
        followingAdapter = new FriendsRecyclerAdapter(view.getContext(), items, this);
        friendsFollowingRecyclerView.setAdapter(followingAdapter);

        // The third argument true reverses the layout, so item 0 is drawn at the bottom of each
        // vertical list.
        RecyclerView.LayoutManager mentorsLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, true);
        mentorsRecyclerView.setLayoutManager(mentorsLayoutManager);
        // Nested scrolling is off, so the outer NestedScrollView scrolls the whole page as one.
        mentorsRecyclerView.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager friendsLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, true);
        friendsFollowerRecyclerView.setLayoutManager(friendsLayoutManager);
        friendsFollowerRecyclerView.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager followLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, true);
        friendsFollowingRecyclerView.setLayoutManager(followLayoutManager);
        friendsFollowingRecyclerView.setNestedScrollingEnabled(false);

        loadMentors();

        return view;
    }

    @Override
    public void onResume() {

        // prefs is normally set in onCreateView; this guard covers a null field before the reads
        // below.
        if (this.prefs == null) {
            this.prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        }
        // Read again on each resume, so a change saved while the fragment was in the background is
        // picked up.
        enrolled = prefs.getBoolean("enrolled", false);

        // Reloads only while the fragment is attached, because loadMentors reaches the context
        // through getContext().
        if (isAdded()) {
            loadMentors();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops the shimmer that loadMentors starts, so it does not keep running while the
        // fragment is paused.
        shimmerView.stopShimmer();
        super.onPause();
    }

    public final void loadMentors() {
        // The shimmer starts on every call. It stops right below once the guide has been seen;
        // otherwise it keeps running until onPause.
        shimmerView.startShimmer();
        //if user has seen the friends guideline
        if (prefs.getBoolean("FRIENDGUIDE", false)) {
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
            mentorsLayout.setVisibility(View.VISIBLE);
        }
        else {
            // Before the guide is finished, nothing is loaded and the mentors layout stays hidden;
            // FriendGuideDialogListener sets FRIENDGUIDE and then calls this method again.
            return;
        }

        // The four mentors are fixed in code as display-name and key pairs, and each call replaces
        // the adapter's list with them.
        ArrayList<FriendsListItem> mentors = new ArrayList<>();
        mentors.add(new FriendsListItem("Physics", "physics"));
        mentors.add(new FriendsListItem("Chemistry", "chemistry"));
        mentors.add(new FriendsListItem("English", "english"));
        mentors.add(new FriendsListItem("Mathematics", "math"));

        mentorAdapter.mentors = mentors;
        mentorAdapter.notifyDataSetChanged();

        // The two loads are started one after the other but run independently, so their replies
        // may arrive in either order.
        loadFollowers();
        loadFollowing();
    }

    public final void loadFollowers() {
        // Example: after a first fetch has filled followerItems, a later call posts
        // RefreshFriendsTask to run 500 ms later on the calling thread's looper instead of
        // fetching again; with an empty list, the API is called.
        if (!followerItems.isEmpty()) {
            new Handler().postDelayed(new RefreshFriendsTask(this), 500);
        } else {
            // The adapter is only rebuilt, around followerItems, when it is null; normally
            // onCreateView has already created it.
            if (followerAdapter == null)
                this.followerAdapter = new FriendsRecyclerAdapter(this.getContext(), followerItems, this);
            this.apiService.getFollowers("Bearer " + authToken).enqueue(new FriendsFollowersCallback(this));
        }
    }

    public final void loadFollowing() {
        if (!followingItems.isEmpty()) {
            new Handler().postDelayed(new FriendsListRefreshTask(this), 500);
        } else {
            if (followingAdapter == null)
                this.followingAdapter = new FriendsRecyclerAdapter(this.getContext(), followingItems, this);
            // The following list comes from getFollowings, and its reply is handled by
            // FollowersCallback.
            this.apiService.getFollowings("Bearer " + authToken).enqueue(new FollowersCallback(this));
        }
    }

    public void openMentorProfile(String name, String key) {
        Intent profileIntent = new Intent(getContext(), MentorActivity.class);
        profileIntent.putExtra("mentorName", name);
        profileIntent.putExtra("key", key);
        startActivity(profileIntent);
    }

    @Override
    public void onFollowClicked(int position) {
        // The dialog is kept in the field so the response callbacks can dismiss it; each action
        // replaces it with a new one.
        progressDialog = new ProgressDialog(getContext(), R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Sending Follow Request...");
        progressDialog.setIndeterminate(true);
        // The map returned here gets the value for "user_id" from Strings.putInt and is passed to
        // followUser with the bearer token.
        HashMap<String, String> headers = Strings.showAndNewMap(progressDialog);
        Strings.putInt(position, "", headers, "user_id");
        Call<BasicResponse> apiCall = apiService.followUser("Bearer " + authToken, headers);
        apiCall.enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                // isSuccessful is checked first, so body() is read only for a 2xx reply. On
                // success, only the tapped row is marked as requested and nothing is reloaded.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    followerAdapter.markRequested(position);
                }
                // The dialog is dismissed whether or not the server accepted the follow.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                progressDialog.dismiss();
                // A DeviceInUseException leads to a login prompt; any other failure is treated as
                // a connection problem.
                if (t instanceof DeviceInUseException) {
                    FriendsFragment.showLoginDialog(FriendsFragment.this, "Your account has been logged in from another device. Please Login Again.");
                } else {
                    FriendsFragment.showCloseDialog(FriendsFragment.this, "Please check your internet connection and try again.");
                }
            }
        });
    }

    @Override
    public void onUserClicked(int position, String query) {
        Intent feedIntent = new Intent(getContext(), FeedView.class);
        // The clicked position is passed as the "userId" extra, and the query as "username".
        feedIntent.putExtra("userId", position);
        feedIntent.putExtra("username", query);
        startActivity(feedIntent);
    }

    @Override
    public void onUnfollowClicked(int userId, String name, String imageUrl) {
        // The sheet gets this fragment as its listener, whose onUnfollowConfirmed sends the
        // unfollow for the same userId.
        UnfollowActionSheetFragment bottomSheetDialog = new UnfollowActionSheetFragment();
        bottomSheetDialog.context = getContext();
        bottomSheetDialog.listener = this;
        bottomSheetDialog.userId = userId;
        bottomSheetDialog.userName = name;
        bottomSheetDialog.avatarUrl = imageUrl;
        // getActivity() must be non-null here, so this works only while the fragment is attached.
        bottomSheetDialog.show(getActivity().getSupportFragmentManager(), bottomSheetDialog.getTag());
    }

    @Override
    public void onCancelRequestClicked(int userId, String name, String imageUrl) {
        // Same pattern as the unfollow sheet, except that a confirmation leads to
        // onCancelRequestConfirmed.
        CancelRequestActionSheetFragment bottomSheetDialog = new CancelRequestActionSheetFragment();
        bottomSheetDialog.context = getContext();
        bottomSheetDialog.listener = this;
        bottomSheetDialog.userId = userId;
        bottomSheetDialog.userName = name;
        bottomSheetDialog.avatarUrl = imageUrl;
        bottomSheetDialog.show(getActivity().getSupportFragmentManager(), bottomSheetDialog.getTag());
    }

    @Override
    public void onUnfollowConfirmed(int userId) {
        progressDialog = new ProgressDialog(getContext(), R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Unfollowing Friend...");
        progressDialog.setIndeterminate(true);
        HashMap<String, String> headers = Strings.showAndNewMap(progressDialog);
        Strings.putInt(userId, "", headers, "user_id");
        Call<BasicResponse> apiCall = apiService.unfollowUser("Bearer " + authToken, headers);
        apiCall.enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // Both caches are replaced with empty lists, so loadFollowers and
                    // loadFollowing fetch from the API instead of taking the delayed-refresh
                    // branch.
                    followerItems = new ArrayList<>();
                    followingItems = new ArrayList<>();
                    loadFollowers();
                    loadFollowing();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (t instanceof DeviceInUseException) {
                    FriendsFragment.showLoginDialog(FriendsFragment.this, "Your account has been logged in from another device. Please Login Again.");
                } else {
                    FriendsFragment.showCloseDialog(FriendsFragment.this, "Please check your internet connection and try again.");
                }
            }
        });
    }

    @Override
    public void onCancelRequestConfirmed(int userId) {
        progressDialog = new ProgressDialog(getContext(), R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Cancelling...");
        progressDialog.setIndeterminate(true);
        HashMap<String, String> headers = Strings.showAndNewMap(progressDialog);
        Strings.putInt(userId, "", headers, "user_id");
        Call<BasicResponse> apiCall = apiService.cancelFollowRequest("Bearer " + authToken, headers);
        apiCall.enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // Only the follower cache is cleared, so only loadFollowers fetches again; the
                    // following list is left as it is.
                    followerItems = new ArrayList<>();
                    loadFollowers();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (t instanceof DeviceInUseException) {
                    FriendsFragment.showLoginDialog(FriendsFragment.this, "Your account has been logged in from another device. Please Login Again.");
                } else {
                    FriendsFragment.showCloseDialog(FriendsFragment.this, "Please check your internet connection and try again.");
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FragmentInteractionListener throws here, so the fragment
        // cannot be attached to it.
        if (context instanceof FragmentInteractionListener) {
            this.callback = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached host activity.
        this.callback = null;
    }

    @Override
    public void onConfirmed() {
        // Opens the subscription screen when a confirmation is reported to this fragment.
        startActivity(new Intent(getContext(), SubscriptionActivity.class));
    }

    /**
     * Navigation hooks the host activity must provide; attaching to a host without them fails in
     * onAttach.
     */
    public interface FragmentInteractionListener {
        void showCommunityThirdPage();

        void showCommunityFirstPage();
    }

    /**
     * Returns at once when the fragment has no context, so a reply that arrives after detach shows
     * nothing. The dialog cannot be cancelled, so the only way out is the Login button, which
     * WalkthroughRedirectListener handles.
     */
    public static void showLoginDialog(FriendsFragment fragment, String s) {
        if (fragment.getContext() == null) return;
        AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogStyle);
        alert.setMessage(s);
        alert.setCancelable(false);
        alert.setPositiveButton("Login", new WalkthroughRedirectListener(fragment));
        alert.create().show();
    }

    /**
     * Uses the same detach guard; the non-cancelable dialog closes only through its Close button,
     * which cancels it.
     */
    public static void showCloseDialog(FriendsFragment fragment, String s) {
        if (fragment.getContext() == null) return;
        AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogStyle);
        alert.setMessage(s);
        alert.setCancelable(false);
        alert.setPositiveButton("Close", DialogCancelClickListener.INSTANCE);
        alert.create().show();
    }
}
