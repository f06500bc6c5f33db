/*
 * Lists pending follow requests and lets the user accept or reject each one, then hands a
 * notification count back to the caller when leaving. onCreate binds the views, wires the adapter
 * and calls loadRequests, which fills the adapter from getFollowRequests; the adapter reports
 * choices through the SelectionListener methods, which post the id, show a shared progress dialog
 * and remove the row on success. A local broadcast receiver, registered only between onStart and
 * onStop, records the latest positive count, and onBackPressed returns it as RESULT_OK.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Adapter.FriendsRequestAdapter;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FollowRequestData;
import com.talsalin.beentrance.Model.FollowRequestResponse;
import com.talsalin.beentrance.Model.FriendsRequestItem;

import app.listeners.DialogCancelListener;
import app.listeners.NotificationRestartClickListener;
import app.listeners.NotificationResultClickListener;
import app.network.api.ApiService;
import app.callbacks.SelectionListener;
import app.network.errors.DeviceInUseException;
import http.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationRequestActivity extends AppCompatActivity implements SelectionListener {
    /**
     * Last positive count delivered by notificationReceiver and returned by onBackPressed; stays 0
     * if no broadcast arrives while the activity is started.
     */
    public int notificationCount =  0;
    public SharedPreferences prefs;
    public String token;
    public ApiService apiService;
    public FriendsRequestAdapter requestAdapter;
    /**
     * Default for a missing extra; since only counts above zero are stored, a broadcast without
     * the extra changes nothing.
     */
    public static final int INITIAL_COUNT = 0;
    @BindView(R.id.back)
    public ImageView backImage;
    @BindView(R.id.requestRecyclerView)
    public RecyclerView requestRecyclerView;
    @BindView(R.id.emptyRequestLayout)
    public LinearLayout emptyRequestLayout;
    @BindView(R.id.noConnectionLayout)
    public LinearLayout noConnectionLayout;
    @BindView(R.id.notificationSwipeRefresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced on every accept or reject; the callbacks dismiss whichever dialog this field holds
     * when they run.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_request);
        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = prefs.getString("tokenKey", "");

        apiService = RetrofitClient.getClient(this).create(ApiService.class);


        // Binding against the decor view needs setContentView to have run first, and must come
        // before the listener and adapter setup that use the bound fields.
        ButterKnife.bind(this,getWindow().getDecorView());
        backImage.setOnClickListener(new NotificationResultClickListener(this));
        // Pull to refresh reuses loadRequests, which turns the indicator on itself, and every one
        // of its callback paths turns it off.
        swipeRefreshLayout.setOnRefreshListener(this::loadRequests);

        ArrayList<FriendsRequestItem> requestArrays = new ArrayList<>();
        // The activity is passed as the SelectionListener, which is how the adapter reaches
        // onRequestAccepted and onRequestRejected.
        requestAdapter = new FriendsRequestAdapter(this, requestArrays, this);
        requestRecyclerView.setAdapter(requestAdapter);
        loadRequests();
        // Orientation 1 is vertical and reverseLayout is true, so the first item of the list is
        // drawn at the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, true);
        requestRecyclerView.setLayoutManager(layoutManager);
        requestRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onRequestRejected(int position){
        // The int received is used both as the request_id sent to the server and as the argument
        // to removeRequest; for example 42 posts request_id "42" and passes 42 to removeRequest.
        int requestId  = position;
        progressDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Rejecting Request...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // Appending an empty string turns the int into its decimal text for the form map.
        params.put("request_id", requestId + "");
        apiService.rejectFollowRequest("Bearer " + token, params)
                .enqueue(new Callback<BasicResponse>() {
                    @Override
                    public void onResponse(Call<BasicResponse> call,
                                  Response<BasicResponse> response) {
                        if(response.isSuccessful()){
                            // Only a successful HTTP status with a success flag removes the row;
                            // any other response just closes the progress dialog and leaves the
                            // list unchanged.
                            if(response.body().isSuccess()){
                                swipeRefreshLayout.setRefreshing(false);
                                requestAdapter.removeRequest(requestId);
                                // The empty layout appears once the last request has been handled.
                                if(requestAdapter.requests.isEmpty()){
                                    emptyRequestLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Dismissed on every response path, after any list update.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<BasicResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // A DeviceInUseException leads to the log-in prompt; every other transport
                        // failure is reported as a connection problem.
                        if(t instanceof DeviceInUseException){
                            showLoginDialog(NotificationRequestActivity.this,
                                    "Your account has been logged in from another device. Please Login Again.");
                        }
                        else{
                            showErrorDialog(NotificationRequestActivity.this,
                                    "Please check your internet connection and try again."
                            );
                        }
                    }
                });
    }

    @Override
    public void onRequestAccepted(int position){
        int requestId  = position;
        progressDialog = new ProgressDialog(this, R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Accepting Request...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", requestId + "");
        apiService.acceptFollowRequest("Bearer " + token, params)
                .enqueue(new Callback<BasicResponse>() {
                    @Override
                    public void onResponse(Call<BasicResponse> call,
                                  Response<BasicResponse> response) {
                        if(response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                requestAdapter.removeRequest(requestId);
                                if(requestAdapter.requests.isEmpty()){
                                    emptyRequestLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<BasicResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        if(t instanceof DeviceInUseException){
                            showLoginDialog(NotificationRequestActivity.this,
                                    "Your account has been logged in from another device. Please Login Again.");
                        }
                        else{
                            showErrorDialog(NotificationRequestActivity.this,
                                    "Please check your internet connection and try again."
                            );
                        }
                    }
                });
    }


    /**
     * Records counts only while registered, between onStart and onStop; counts of zero or below
     * are ignored, and any exception while reading the extra is swallowed.
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try{
                int count = intent.getIntExtra("notificationCount", INITIAL_COUNT);
                if(count > 0){
                    notificationCount = count;
                }
            }catch (Exception e){}

        }
    };

    /**
     * Returns the recorded count as RESULT_OK under notificationCount and finishes;
     * NotificationFragment.onActivityResult reads the same key and forwards only counts above
     * zero.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("notificationCount", notificationCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app with
        // the same action string reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("431520"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in the matching onStop keeps each register paired with one unregister
        // across restarts.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }


    /**
     * Each entry from getFollowRequests becomes a FriendsRequestItem of id, profile image and
     * name; a non-empty result replaces the adapter's list and hides both overlays.
     */
    public final void loadRequests() {
        swipeRefreshLayout.setRefreshing(true);
        apiService.getFollowRequests("Bearer " + token)
                .enqueue(new Callback<FollowRequestResponse>() {
                    @Override
                    public void onResponse(Call<FollowRequestResponse> call, Response<FollowRequestResponse> response) {
                        if(response.isSuccessful()){
                            try{
                                if(response.body().isSuccess()){
                                    swipeRefreshLayout.setRefreshing(false);
                                    List<FollowRequestData> list = response.body().getData();
                                    ArrayList<FriendsRequestItem> requestArrays=
                                            new ArrayList<>();
                                    for(FollowRequestData requestData: list ){
                                        requestArrays.add(
                                                new FriendsRequestItem(requestData.getId(),
                                                        requestData.getProfileImage(),
                                                        requestData.getName()
                                                )
                                        );
                                    }
                                    // An empty result shows the empty layout and returns before
                                    // the adapter is touched, so rows from an earlier load stay in
                                    // the adapter and the no-connection layout keeps its state.
                                    if(list.isEmpty()){
                                        emptyRequestLayout.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                    else{
                                        requestAdapter.requests= requestArrays;
                                        requestAdapter.notifyDataSetChanged();
                                        emptyRequestLayout.setVisibility(View.GONE);
                                    }
                                    noConnectionLayout.setVisibility(View.GONE);
                                }else{
                                    swipeRefreshLayout.setRefreshing(false);
                                    // Here the body reported failure; as in the catch and non-2xx
                                    // paths below, the overlays are hidden only when rows are
                                    // already shown, and are otherwise left as they were.
                                    if(requestAdapter==null || requestAdapter.requests.isEmpty()){
                                        return;
                                    }else {
                                        emptyRequestLayout.setVisibility(View.GONE);
                                        noConnectionLayout.setVisibility(View.GONE);
                                    }
                                }
                            }catch(Exception e){
                                swipeRefreshLayout.setRefreshing(false);
                                if(requestAdapter==null || requestAdapter.requests.isEmpty()){
                                    return;
                                }else {
                                    emptyRequestLayout.setVisibility(View.GONE);
                                    noConnectionLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                        else{
                            swipeRefreshLayout.setRefreshing(false);
                            if(requestAdapter==null || requestAdapter.requests.isEmpty()){
                                return;
                            }else {
                                emptyRequestLayout.setVisibility(View.GONE);
                                noConnectionLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FollowRequestResponse> call, Throwable t) {
                        // Hides both overlays if rows are shown, then either asks for a fresh
                        // log-in on DeviceInUseException or, with no rows, shows the no-connection
                        // layout; for example a timeout on an empty list ends with the
                        // no-connection layout visible.
                        swipeRefreshLayout.setRefreshing(false);
                        if(requestAdapter==null ||  requestAdapter.requests.isEmpty()){

                        }
                        else{
                            emptyRequestLayout.setVisibility(View.GONE);
                            noConnectionLayout.setVisibility(View.GONE);
                        }
                        if(t instanceof DeviceInUseException){
                            showLoginDialog(NotificationRequestActivity.this,
                                    "Your account has been logged in from another device. Please Login Again.");
                        }
                        else{
                            if(requestAdapter!=null && requestAdapter.requests.isEmpty()){
                                noConnectionLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }
    /**
     * Shows a dialog asking the user to log in again
     */
    public static void showLoginDialog(final NotificationRequestActivity context, String title) {
        // Showing a dialog for a finishing or destroyed activity fails because its window is gone,
        // so the prompt is skipped in that case.
        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setMessage(title);
        // Not cancelable, so the user must press Login, whose handler receives this activity.
        builder.setCancelable(false);
        builder.setPositiveButton("Login",
                new NotificationRestartClickListener(context)
        );
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows dialog to the user when internet connection is not available
     */
    public static void showErrorDialog(final NotificationRequestActivity context, String title) {
        // Same lifecycle guard as in showLoginDialog.
        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setMessage(title);
        builder.setCancelable(false);
        // Close uses the shared DialogCancelListener instance rather than a new listener per
        // dialog.
        builder.setPositiveButton("Close",
                DialogCancelListener.instance);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
