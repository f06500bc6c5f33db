/*
 * Shows the user's notification list in a fragment: onCreateView binds the views, reads the saved
 * bearer token and wires an empty adapter, then onResume triggers the first loadNotifications
 * call. loadNotifications fetches the list over Retrofit, turns each NotificationData into a
 * NotificationListItem and swaps the adapter's list, while its failure paths choose between the
 * empty, no-connection and log-in-again states. The loaded flag is shared by onResume,
 * reloadIfLoaded and the load callback, and the host activity gets badge counts through the
 * SelectListener kept from onAttach until onDetach.
 */
package com.talsalin.beentrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talsalin.beentrance.Adapter.NotificationRecyclerAdapter;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.NotificationData;
import com.talsalin.beentrance.Model.NotificationInternalData;
import com.talsalin.beentrance.Model.NotificationListItem;
import com.talsalin.beentrance.Model.NotificationListResponse;

import app.listeners.NotificationWalkthroughListener;
import app.listeners.ReturnToTopScrollListener;
import app.listeners.ScrollToTopClickListener;
import app.network.api.ApiService;
import app.callbacks.AdapterListener;
import app.callbacks.SelectListener;
import app.network.errors.DeviceInUseException;
import http.RetrofitClient;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AdapterListener because the adapter built in onCreateView receives this fragment as
 * its listener.
 */
public class NotificationFragment extends Fragment implements AdapterListener {

    public ApiService apiService;
    /**
     * Read once in onCreateView from the MyPrefs tokenKey entry and prefixed with Bearer on every
     * API call; a later change to the stored value is not seen until the view is created again.
     */
    public String token;
    /**
     * Set only after a successful load; it keeps onResume from fetching again each time and lets
     * reloadIfLoaded skip fetching before the first load.
     */
    public boolean loaded = false;
    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is only usable while the
     * fragment is attached.
     */
    public SelectListener callback;
    public SharedPreferences prefs;

    /**
     * Its notifications list is replaced wholesale by each successful load; the failure paths read
     * it to tell whether rows are already on screen.
     */
    public NotificationRecyclerAdapter notificationAdapter;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.emptyNotificationLayout)
    public LinearLayout emptyNotificationLayout;
    @BindView(R.id.notificationSwipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.notificationRecyclerView)
    public RecyclerView notificationRecyclerView;
    @BindView(R.id.noConnectionLayout)
    public LinearLayout noConnectionLayout;
    @BindView(R.id.return_to_top)
    public LinearLayout returnToTop;
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout shimmerFrameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // Must run before anything below, since every listener and adapter setup uses the
        // @BindView fields it fills.
        ButterKnife.bind(this, view);
        prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = prefs.getString("tokenKey", "");

        apiService = RetrofitClient.getClient(getContext()).create(ApiService.class);

        //Pull to refresh
        swipeRefreshLayout.setOnRefreshListener(this::loadNotifications);

        //Button back to top events
        returnToTop.setOnClickListener(new ScrollToTopClickListener(this));


        //Enable smooth scrolling
        nestedScrollView.setSmoothScrollingEnabled(true);

        // Starts empty so the list can render before the first response; loadNotifications later
        // replaces the adapter's list rather than appending to this one.
        ArrayList<NotificationListItem> notificationListItemArrayList = new ArrayList<>();
        notificationAdapter = new NotificationRecyclerAdapter(view.getContext(),
                notificationListItemArrayList, this);
        // Orientation 1 is vertical and reverseLayout is false, so rows appear top to bottom in
        // the order the server returns them.
        layoutManager = new LinearLayoutManager(getContext(), 1, false);
        notificationRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration
                = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        notificationRecyclerView.addItemDecoration(dividerItemDecoration);
        // The RecyclerView sits inside the NestedScrollView, so turning off its own nested
        // scrolling lets the outer view drive scrolling and the scroll listener attached to it
        // below.
        notificationRecyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) notificationRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        notificationRecyclerView.setAdapter(notificationAdapter);

        nestedScrollView.setOnScrollChangeListener(new ReturnToTopScrollListener(this));


        return view;
    }

    @Override
    public void onResume() {
        // Only when isAdded() holds is the badge reset to zero and a first load started; later calls
        // with loaded set do not fetch again.
        if(isAdded()){
            callback.onNotificationCountChanged(0);
            if(!loaded){
                loadNotifications();
            }
        }
        super.onResume();
    }

    /**
     * Forwards a badge count to the host only when the result is RESULT_OK, the request code is
     * 5401 and the count is above zero; a count of 3 is passed on, while 0 or a missing extra
     * changes nothing. The notificationCount extra is the same key that
     * NotificationRequestActivity.onBackPressed puts on its result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if( resultCode== Activity.RESULT_OK){
            int notificationCount= data.getIntExtra("notificationCount", 0);
            if(notificationCount > 0){
                if (requestCode== 5401){
                    callback.onNotificationCountChanged(notificationCount);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Stops the shimmer animation while the fragment is not visible; the next
        // loadNotifications call starts it again.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference after detaching keeps the fragment from holding on to an
        // activity that is gone.
        callback = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement SelectListener fails at once with a
        // RuntimeException rather than later at the first callback.
        if(context instanceof SelectListener){
            callback= (SelectListener) context;
        }else{
            throw new RuntimeException(context.toString()
                    + " must implement NotificationFragmentCallback");
        }
    }

    /**
     * Asks the server to clear notifications first, then reloads only if the HTTP call and its
     * success flag both succeed and a first load has already happened; any failure, including a
     * transport error, is ignored and the list stays as it is.
     */
    public void reloadIfLoaded() {
        apiService.clearNotifications("Bearer " + token)
                .enqueue(new Callback<BasicResponse>() {
                    @Override
                    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                        if(response.isSuccessful()){
                            if(response.body().isSuccess()){
                                if(loaded){
                                    loadNotifications();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BasicResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Loads notifications from the API
     */
    public final void loadNotifications() {
        //Loads shimmer effect
        shimmerFrameLayout.startShimmer();

        //Call API
        apiService.getNotifications("Bearer " + token)
                .enqueue(new Callback<NotificationListResponse>() {

                    //Initialize notification list (will be populated with notifications)
                    public final ArrayList<NotificationListItem> listItems = new ArrayList<>();
                    // A new callback is created for each request, so listItems starts empty on
                    // every load and rows never pile up across refreshes.
                    @Override
                    public void onResponse(Call<NotificationListResponse> call,
                                  Response<NotificationListResponse> response) {
                        // Only an HTTP success whose body reports success fills the list; the
                        // other three paths (success flag false, an exception while reading, a
                        // non-2xx status) end the spinner and shimmer and hide the overlays only
                        // when rows are already shown.
                        if (response.isSuccessful()) {
                            // Catches a null body or a null data list among others, which then
                            // take the same path as a failed response.
                            try {
                                if (response.body().isSuccess()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    shimmerFrameLayout.stopShimmer();
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                    List<NotificationData> list  = response.body().getData();
                                    // Set before the list is checked, so an empty result also
                                    // counts as loaded and onResume will not fetch again.
                                    loaded = true;
                                    //Check if list is empty
                                    if (list.isEmpty()) {
                                        // Assigning the still-empty listItems clears any rows left
                                        // from an earlier load before the empty layout is shown.
                                        notificationAdapter.notifications = listItems;
                                        notificationAdapter.notifyDataSetChanged();
                                        emptyNotificationLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        //Iterate through list of notifications and add to
                                        //listItems array
                                        for (NotificationData notification : list) {
                                            NotificationListItem notificationListItem = new NotificationListItem();
                                            notificationListItem.setId(notification.getId());
                                            notificationListItem.setCreatedAt(notification.getCreatedAt());
                                            notificationListItem.setReadAt(notification.getReadAt());
                                            notificationListItem.setFormattedDate(notification.getFormattedDate());
                                            NotificationInternalData internalData = notification.getData();
                                            // Entries with no inner data are skipped, so a
                                            // response of five notifications where one lacks data
                                            // yields four rows.
                                            if(internalData!=null){
                                                notificationListItem.setMessage(internalData.getMessage());
                                                notificationListItem.setFeedData(internalData.getFeed());
                                                notificationListItem.setType(internalData.getType());
                                                notificationListItem.setByUserData(internalData.getBy());
                                                notificationListItem.setOfUserData(internalData.getOf());
                                                listItems.add(notificationListItem);
                                            }
                                        }

                                        //Update notification recycler view
                                        notificationAdapter.notifications = listItems;
                                        notificationAdapter.notifyDataSetChanged();

                                        emptyNotificationLayout.setVisibility(View.GONE);
                                    }
                                    // A successful response hides the no-connection layout whether
                                    // or not the list was empty.
                                    noConnectionLayout.setVisibility(View.GONE);
                                } else {
                                    swipeRefreshLayout.setRefreshing(false);
                                    shimmerFrameLayout.stopShimmer();
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                    // With nothing on screen the method stops here, leaving the
                                    // empty and no-connection layouts in whatever state they
                                    // already had.
                                    if(notificationAdapter.notifications==null
                                            || notificationAdapter.notifications.isEmpty()){
                                        return;
                                    }
                                    emptyNotificationLayout.setVisibility(View.GONE);
                                    noConnectionLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                swipeRefreshLayout.setRefreshing(false);
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                if(notificationAdapter.notifications==null
                                        || notificationAdapter.notifications.isEmpty()){
                                    return;
                                }
                                emptyNotificationLayout.setVisibility(View.GONE);
                                noConnectionLayout.setVisibility(View.GONE);
                            }

                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            if(notificationAdapter.notifications==null
                                    || notificationAdapter.notifications.isEmpty()){
                                return;
                            }
                            emptyNotificationLayout.setVisibility(View.GONE);
                            noConnectionLayout.setVisibility(View.GONE);
                        }

                    }

                    // Transport failures are handled in order: rows already shown win and only the
                    // overlays are hidden; otherwise an unknown host shows the no-connection
                    // layout, a DeviceInUseException asks the user to log in again, and any other
                    // error shows the empty layout.
                    @Override
                    public void onFailure(Call<NotificationListResponse> call,
                                  Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if(notificationAdapter.notifications!=null
                                && !notificationAdapter.notifications.isEmpty()){
                            emptyNotificationLayout.setVisibility(View.GONE);
                            noConnectionLayout.setVisibility(View.GONE);
                        }
                        else if(t instanceof UnknownHostException){
                            // The earlier branch already handled a non-empty list, so this guard
                            // returns only when the adapter's list is null; an empty list goes on
                            // to show the no-connection layout.
                            if(notificationAdapter.notifications==null
                                    || !notificationAdapter.notifications.isEmpty()){
                                return;
                            }
                            noConnectionLayout.setVisibility(View.VISIBLE);
                            emptyNotificationLayout.setVisibility(View.GONE);
                        } else if(t instanceof DeviceInUseException){
                            // Without a context the fragment is detached and no dialog can be
                            // built, so the log-in prompt is dropped.
                            if (getContext() == null) {
                                return;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
                            builder.setMessage("Your account has been logged in from another device. Please Login Again.");
                            // The dialog cannot be dismissed by back or an outside tap, so the
                            // Login button is the only way out.
                            builder.setCancelable(false);
                            builder.setPositiveButton("Login",
                                    new NotificationWalkthroughListener(NotificationFragment.this));
                            builder.create().show();
                        }
                        else{
                            // Same reasoning as the unknown-host guard: reached with an empty
                            // list, the empty layout is shown instead of the no-connection one.
                            if(notificationAdapter.notifications==null
                                    || !notificationAdapter.notifications.isEmpty()){
                                return;
                            }
                            emptyNotificationLayout.setVisibility(View.VISIBLE);
                            noConnectionLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
