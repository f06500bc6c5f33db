/*
 * Lists the users the current account follows, fetched from the API, and lets the user unfollow,
 * follow, or open a user's feed from that list. Row actions arrive through the two listener
 * interfaces the activity implements. Follow and unfollow each show a blocking progress dialog
 * while their request runs, and a successful unfollow clears and reloads the whole list.
 * loadFollowers is the single loader, also driven by pull-to-refresh, and it sets the empty and
 * no-connection layouts from the adapter's friends list. A notification count received by local
 * broadcast while the activity is started is handed back to the caller on back press.
 */
package com.talsalin.beentrance;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.ActionSheet.UnfollowActionSheetFragment;
import com.talsalin.beentrance.Adapter.FriendsRecyclerAdapter;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FollowersData;
import com.talsalin.beentrance.Model.FollowersResponse;
import com.talsalin.beentrance.Model.FriendsListItem;

import app.listeners.FollowingDoneClickListener;
import app.listeners.NotificationCancelListener;
import app.listeners.NotificationWalkthroughListener2;
import app.network.api.ApiService;
import app.callbacks.IndexListener;
import app.callbacks.ProgressListener;
import app.network.errors.DeviceInUseException;
import http.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class NotificationFollowingActivity extends AppCompatActivity implements ProgressListener, IndexListener  {

    public static final int DEFAULT_COUNT = 0;
    public SharedPreferences preferences;
    public String token;
    public ApiService apiService;
    /**
     * Shared by follow and unfollow; each call replaces it, and the callback dismisses whichever
     * dialog the field holds when the answer comes.
     */
    public ProgressDialog progressDialog;
    public FriendsRecyclerAdapter friendsAdapter;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.notificationSwipeRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.followingRecyclerView)
    public RecyclerView followingRecyclerView;
    @BindView(R.id.noConnectionLayout)
    public LinearLayout noConnectionLayout;
    @BindView(R.id.emptyFollowingLayout)
    public LinearLayout emptyFollowingLayout;
    @BindView(R.id.back)
    public ImageView backImage;
    /**
     * Last positive count received by notificationReceiver; it is returned to the caller in
     * onBackPressed.
     */
    public int notificationCount=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_following);

        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = preferences.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(this).create(ApiService.class);

        ButterKnife.bind(this,getWindow().getDecorView());

        backImage.setOnClickListener(new FollowingDoneClickListener(this));

        nestedScrollView.setSmoothScrollingEnabled(true);


        // refresh layout
        swipeRefreshLayout.setOnRefreshListener(this::loadFollowers);

        // The adapter starts empty; loadFollowers later swaps in a new list through its friends
        // field.
        final ArrayList<FriendsListItem> list = new ArrayList<>();

        friendsAdapter = new FriendsRecyclerAdapter(this, list, this);
        followingRecyclerView.setAdapter(friendsAdapter);

        // The request is asynchronous, so its callback runs after onCreate returns, and the layout
        // manager below is already set when the list arrives.
        loadFollowers();


        // reverseLayout is true, so item 0 is placed at the bottom and later items stack above it.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        followingRecyclerView.setLayoutManager(layoutManager);
        // Scrolling is left to the enclosing NestedScrollView.
        followingRecyclerView.setNestedScrollingEnabled(false);



    }

    /**
     * Opens the unfollow action sheet for the tapped row, with this activity set as its listener
     * and context.
     */
    @Override
    public void onUnfollowClicked(int userId, String name, String imageUrl) {
        UnfollowActionSheetFragment fragment = new UnfollowActionSheetFragment();
        fragment.listener = this;
        fragment.context = this;
        fragment.userId = userId;
        fragment.userName = name;
        fragment.avatarUrl = imageUrl;
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }


    /**
     * Sends the unfollow request for userId behind a progress dialog. A success answer clears the
     * adapter and reloads, while a non-success answer only closes the dialog and leaves the list
     * as it was.
     */
    @Override
    public void onUnfollowConfirmed(final int userId) {
        progressDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Unfollowing Friend...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        // The id goes into the map as a string, so 42 becomes "42".
        map.put("user_id", userId + "");

        Call<BasicResponse> call = apiService.unfollowUser("Bearer "+token, map);
        call.enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // A fresh list, so an empty answer does not leave the unfollowed row in place.
                    friendsAdapter.setItems(new ArrayList<>());
                    loadFollowers();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                progressDialog.dismiss();
                // A DeviceInUseException failure leads to the login dialog with the message below;
                // any other failure gets the generic connection message.
                if (t instanceof DeviceInUseException) {
                    showLoginDialog(NotificationFollowingActivity.this, "Your account has been logged in from another device. Please Login Again.");
                } else {
                    showCloseDialog(NotificationFollowingActivity.this, "Please check your internet connection and try again.");
                }
            }
        });
    }

    /**
     * Opens the feed screen for the tapped user, passing the id and name as extras.
     */
    @Override
    public void onUserClicked(int userId, String name) {
        Intent intent = new Intent(this, FeedView.class);
        intent.putExtra("userId", userId);
        intent.putExtra("username", name);
        startActivity(intent);



    }


    /**
     * Hands notificationCount back under "notificationCount" with result code -1, which is
     * Activity.RESULT_OK, then finishes without calling the superclass.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("notificationCount",notificationCount);
        setResult(-1,returnIntent);

        finish();
    }


    /**
     * Keeps only positive counts, so a zero or missing extra leaves the last value in place; any
     * exception while reading the extra is swallowed.
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int count = intent.getIntExtra("notificationCount",0);
                if(count>0)
                {
                    notificationCount = count;
                }
            }
            catch (Exception e)
            {
            }
        }
    };

    /**
     * Registered here and unregistered in onStop, so counts arrive only while the activity is
     * started; the filter matches only broadcasts whose action is exactly that string.
     */
    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("431520"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }


    /**
     * userId is used as the id of the user to follow; the row is marked requested only when the
     * server reports success.
     */
    @Override
    public void onFollowClicked(final int userId) {
        progressDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Sending Follow Request...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId + "");

        Call<BasicResponse> call = apiService.followUser("Bearer "+token, map);
        call.enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        emptyFollowingLayout.setVisibility(View.GONE);
                        noConnectionLayout.setVisibility(View.GONE);
                        friendsAdapter.markRequested(userId);
                    }
                }
                // The dialog is dismissed on every response, whatever its status.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (t instanceof DeviceInUseException) {
                    showLoginDialog(NotificationFollowingActivity.this, "Your account has been logged in from another device. Please Login Again.");
                } else {
                    showCloseDialog(NotificationFollowingActivity.this, "Please check your internet connection and try again.");
                }
            }
        });

    }

    /**
     * Cancelling a pending request does nothing on this screen.
     */
    @Override
    public void onCancelRequestClicked(int userId, String name, String imageUrl) {}


    /**
     * Both dialog helpers return early once the activity is finishing or destroyed, because
     * network callbacks can arrive after that and showing a dialog on a dead window throws. The
     * login dialog cannot be cancelled, so its button is the only way out.
     */
    public static void showLoginDialog(NotificationFollowingActivity context, String title){
        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setMessage(title).setCancelable(false)
                .setPositiveButton("Login", new NotificationWalkthroughListener2(context));
        builder.create().show();
    }

    /**
     * Same guard as showLoginDialog; the single Close button uses a shared
     * NotificationCancelListener instance.
     */
    public static void showCloseDialog(NotificationFollowingActivity context, String title){
        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setMessage(title).setCancelable(false)
                .setPositiveButton("Close", NotificationCancelListener.instance);
        builder.create().show();
    }



    /**
     * Fetches the followed users and rebuilds the list, and every outcome stops the refresh
     * spinner. Success replaces the adapter's friends with a new list and shows the empty layout
     * when the server returns none. A success flag of false clears the list. Any exception while
     * reading the body, such as a missing body or data, is caught and only stops the spinner.
     */
    public final void loadFollowers() {
        swipeRefreshLayout.setRefreshing(true);


        Call<FollowersResponse> call=apiService.getFollowings("Bearer "+token);
        call.enqueue(new Callback<FollowersResponse>() {
            @Override
            public void onResponse(Call<FollowersResponse> call, Response<FollowersResponse> response) {
                if(response.isSuccessful()){
                    try{
                        if(response.body().isSuccess()){
                            final ArrayList<FriendsListItem> list=new ArrayList<>();
                            swipeRefreshLayout.setRefreshing(false);
                            final List<FollowersData> data=response.body().getData();
                            // Each server entry maps to one row; the last constructor argument is
                            // always false here.
                            if(!data.isEmpty()){
                                for(final FollowersData object: data){
                                    final FriendsListItem item=new FriendsListItem(object.getId(),object.getProfileImage(),object.getName(),object.isFollowing(),object.isRequested(),false);
                                    list.add(item);
                                }

                                // The field is assigned directly and the adapter is told to redraw
                                // everything, rather than going through setItems.
                                friendsAdapter.friends = list;
                                friendsAdapter.notifyDataSetChanged();
                                emptyFollowingLayout.setVisibility(View.GONE);

                            }
                            else{
                                emptyFollowingLayout.setVisibility(View.VISIBLE);
                            }
                            noConnectionLayout.setVisibility(View.GONE);
                        }
                        else{
                            final ArrayList<FriendsListItem> list=new ArrayList<>();
                            swipeRefreshLayout.setRefreshing(false);
                            friendsAdapter.friends = list;
                            friendsAdapter.notifyDataSetChanged();
                            if (friendsAdapter != null && !friendsAdapter.friends.isEmpty()) {
                                emptyFollowingLayout.setVisibility(View.GONE);
                                noConnectionLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    catch (Exception e){
                        swipeRefreshLayout.setRefreshing(false);

                        if (friendsAdapter != null && !friendsAdapter.friends.isEmpty()) {
                            emptyFollowingLayout.setVisibility(View.GONE);
                            noConnectionLayout.setVisibility(View.GONE);
                        }
                    }
                }
                else{
                    swipeRefreshLayout.setRefreshing(false);

                    if (friendsAdapter != null && !friendsAdapter.friends.isEmpty()) {
                        emptyFollowingLayout.setVisibility(View.GONE);
                        noConnectionLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<FollowersResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);

                if (friendsAdapter != null && !friendsAdapter.friends.isEmpty()) {
                    emptyFollowingLayout.setVisibility(View.GONE);
                    noConnectionLayout.setVisibility(View.GONE);
                }

                if (t instanceof DeviceInUseException) {
                    showLoginDialog(NotificationFollowingActivity.this, "Your account has been logged in from another device. Please Login Again.");
                } else {
                    if (friendsAdapter != null && friendsAdapter.friends.isEmpty()) {
                        noConnectionLayout.setVisibility(View.VISIBLE);
                        emptyFollowingLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

}
