/*
 * Lists incoming follow requests and lets the user accept or reject them over ApiService.
 * onCreateView reads the token from the "MyPrefs" preferences and builds the API client, the views
 * and an empty adapter. onResume then fetches once through loadFriendsRequests, guarded by
 * requestsLoaded, which fills the adapter and switches between the shimmer, empty and
 * no-connection layouts. Row actions call onRequestRejected or onRequestAccepted, which show a
 * ProgressDialog, post the request id and remove the row locally on success. Failures open a
 * re-login dialog for DeviceInUseException or a connection dialog otherwise, and the host context
 * must implement OnFriendsRequestListener.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.SelectionListener;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talsalin.beentrance.Adapter.FriendsRequestAdapter;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FollowRequestData;
import com.talsalin.beentrance.Model.FollowRequestResponse;
import com.talsalin.beentrance.Model.FriendsRequestItem;
import com.talsalin.beentrance.R;

import http.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows incoming follow requests. Row actions arrive through SelectionListener, which rejects or
 * accepts a request.
 */
public class FriendsRequestFragment extends Fragment implements SelectionListener {



    /**
     * Host activity, cast in onAttach and cleared in onDetach, so it is null whenever the fragment
     * is detached.
     */
    public OnFriendsRequestListener listener;
    /**
     * Created in onCreateView; every network method here depends on it, so none may run before the
     * view exists.
     */
    public ApiService friendsApi;
    /**
     * Its public requests list is swapped on each load and shrunk by removeRequest after accept or
     * reject; whether that list is empty decides the empty and no-connection layout states.
     */
    public FriendsRequestAdapter adapter;
    public LinearLayout emptyRequestLayout, noConnectionLayout;
    /**
     * Recreated by each accept or reject call; that call's callbacks dismiss whatever instance
     * this field holds when they run.
     */
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    /**
     * Read once in onCreateView and sent as "Bearer " + token on every request.
     */
    public String token;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Set after a successful load, reject or accept. While true, onResume skips reloading, so the list
     * fetches once unless this is cleared.
     */
    public boolean requestsLoaded = false;
    /**
     * Loading placeholder: started at each load, then stopped and hidden by every load outcome
     * except a non-2xx response.
     */
    public ShimmerFrameLayout shimmerView;


    public interface OnFriendsRequestListener {
        void onFriendsListOpened();
    }



    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        shimmerView.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Fetches only when isAdded() holds and nothing has loaded yet.
        if(isAdded() && !requestsLoaded){
            loadFriendsRequests();
        }
        super.onResume();
    }

    /**
     * Fetches the pending requests asynchronously; all UI changes happen in the Retrofit
     * callbacks, which on Android run on the main thread, so this returns before any row appears.
     */
    public final void loadFriendsRequests() {

        shimmerView.startShimmer();

        Call<FollowRequestResponse> call = friendsApi.getFollowRequests("Bearer " + token);

        call.enqueue(new Callback<FollowRequestResponse>() {
            @Override
            public void onResponse(Call<FollowRequestResponse> call, Response<FollowRequestResponse> response) {

                // A non-2xx response skips every branch below, leaving the shimmer running and the
                // refresh spinner as it was.
                if (response.isSuccessful()) {
                    // Any exception while reading the result, such as a null body or data list,
                    // lands in the catch, which resets the loading UI the same way as a false
                    // success flag.
                    try {
                        FollowRequestResponse friendsResponse = response.body();

                        if (friendsResponse.isSuccess()) {

                            // Marked loaded first, so later onResume calls do not fetch again even
                            // when the result is empty.
                            requestsLoaded = true;
                            swipeRefresh.setRefreshing(false);
                            shimmerView.stopShimmer();
                            shimmerView.setVisibility(View.GONE);


                            List<FollowRequestData> friends =  friendsResponse.getData();

                            // Each FollowRequestData becomes a FriendsRequestItem of id, image and
                            // name, in server order.
                            final ArrayList<FriendsRequestItem> requests = new ArrayList<>();

                            for (FollowRequestData friendData : friends) {

                                int id = friendData.getId();
                                String profileImage = friendData.getProfileImage();
                                String name = friendData.getName();

                                requests.add(new FriendsRequestItem(id, profileImage, name));

                            }


                            // For an empty result the adapter's list is left as it was and only
                            // the empty layout is shown; for a non-empty one the list reference is
                            // replaced and every row is redrawn.
                            if(!friends.isEmpty()){
                                adapter.requests = requests;
                                // notify the adapter's observers that its data changed
                                adapter.notifyDataSetChanged();
                                emptyRequestLayout.setVisibility(View.GONE);
                            }else {
                                emptyRequestLayout.setVisibility(View.VISIBLE);
                            }

                            // A successful load shows the server was reached, so the no-connection
                            // view is hidden in both cases.
                            noConnectionLayout.setVisibility(View.GONE);

                        } else {
                            // Server reported failure: stop the loading UI and hide the empty
                            // layout only when rows already exist; with no rows it keeps its
                            // current visibility.
                            swipeRefresh.setRefreshing(false);
                            shimmerView.stopShimmer();
                            shimmerView.setVisibility(View.GONE);
                            noConnectionLayout.setVisibility(View.GONE);
                            if(adapter != null && !adapter.requests.isEmpty()){
                                emptyRequestLayout.setVisibility(View.GONE);
                            }                        }
                    } catch (Exception e) {
                        swipeRefresh.setRefreshing(false);
                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);
                        noConnectionLayout.setVisibility(View.GONE);
                        if(adapter != null && !adapter.requests.isEmpty()){
                            emptyRequestLayout.setVisibility(View.GONE);
                        }                    }
                }
            }

            @Override
            public void onFailure(Call<FollowRequestResponse> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                if(adapter != null && !adapter.requests.isEmpty()){
                    emptyRequestLayout.setVisibility(View.GONE);
                }
                else if (t instanceof UnknownHostException) {
                    if(adapter != null && adapter.requests.isEmpty()){
                        emptyRequestLayout.setVisibility(View.GONE);
                        noConnectionLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }else if( t instanceof DeviceInUseException ){
                    showLoginErrorDialog(FriendsRequestFragment.this, "Your account has been logged in from another device. Please Login Again.");
                    return;
                }else if(adapter != null && adapter.requests.isEmpty()){
                    emptyRequestLayout.setVisibility(View.VISIBLE);
                }else {
                    return;
                }
                // Reached only from the rows-exist and empty-list branches; the other branches
                // return before this.
                noConnectionLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Rejects the request. A blocking spinner stays up until either
     * callback runs.
     */
    @Override
    public void onRequestRejected(int requestId) {

        // The spinner is built on getContext() and shown before the call is queued; both callbacks
        // dismiss it.
        progressDialog = new ProgressDialog(getContext(), R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Rejecting Request...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // The id travels as the "request_id" entry of a string map, so request 42 is sent as "42".
        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", String.valueOf(requestId));

        Call<BasicResponse> call = friendsApi.rejectFollowRequest("Bearer " + token, params);

        call.enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {

                if (response.isSuccessful()) {
                    // On success the row is removed locally instead of reloading, requestsLoaded
                    // stops onResume from refetching, and the empty layout appears once the last
                    // row goes; a false flag or non-2xx status changes only the dialog.
                    if (response.body().isSuccess()) {
                        requestsLoaded = true;
                        swipeRefresh.setRefreshing(false);
                        adapter.removeRequest(requestId);

                        if(adapter.requests.isEmpty())
                            emptyRequestLayout.setVisibility(View.VISIBLE);
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {

                // Dismisses first, then picks the message by error type: DeviceInUseException asks
                // for login, everything else reports a connection problem.
                progressDialog.dismiss();
                if (t instanceof DeviceInUseException)
                    showLoginErrorDialog(FriendsRequestFragment.this, "Your account has been logged in from another device. Please Login Again.");
                else
                    showConnectionErrorDialog(FriendsRequestFragment.this, "Please check your internet connection and try again.");
            }
        });
    }

    /**
     * Static so callbacks can pass the fragment; returns silently when it has no context,
     * otherwise shows a non-cancelable alert whose only button, Close, uses
     * FriendsDismissListener.
     */
    public static void showConnectionErrorDialog(FriendsRequestFragment fragment, String msg) {
        if (fragment.getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogStyle);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Close", FriendsDismissListener.INSTANCE);
        builder.create().show();
    }


    /**
     * Accepts the request. Unlike reject, it does not touch the swipe
     * spinner.
     */
    @Override
    public void onRequestAccepted(int requestId) {

        progressDialog = new ProgressDialog(getContext(), R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Accepting Request...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("request_id", String.valueOf(requestId));
        Call<BasicResponse> call = friendsApi.acceptFollowRequest("Bearer " + token, params);

        call.enqueue(new Callback<BasicResponse>() {
            @Override
            public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {

                if (response.isSuccessful()) {
                    // Success handling matches rejection: mark loaded, remove the row locally,
                    // show the empty layout when none remain.
                    if (response.body().isSuccess()){
                        requestsLoaded = true;
                        adapter.removeRequest(requestId);
                        if(adapter.requests.isEmpty())
                            emptyRequestLayout.setVisibility(View.VISIBLE);
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BasicResponse> call, Throwable t) {

                progressDialog.dismiss();
                if (t instanceof DeviceInUseException)
                    showLoginErrorDialog(FriendsRequestFragment.this, "Your account has been logged in from another device. Please Login Again.");
                else
                    showConnectionErrorDialog(FriendsRequestFragment.this, "Please check your internet connection and try again.");
            }
        });
    }

    /**
     * Same context guard as the connection dialog; this alert also cannot be cancelled, and its
     * Login button is handled by WalkthroughRedirectFragmentListener with this fragment.
     */
    public static void showLoginErrorDialog(FriendsRequestFragment fragment, String msg) {
        if (fragment.getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogStyle);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Login", new WalkthroughRedirectFragmentListener(fragment));
        builder.create().show();
    }



    /**
     * Captures the host as the listener, failing fast with a RuntimeException when the context
     * does not implement OnFriendsRequestListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFriendsRequestListener) {
            listener = (OnFriendsRequestListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up everything the load and the row actions use; it runs before onResume, so the fields
     * are ready when the first fetch starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_friends_request, container, false);

        // The token is read here, so a token changed later is used only after the view is
        // recreated.
        prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = prefs.getString("tokenKey", "");
        friendsApi = RetrofitClient.getClient(getContext()).create(ApiService.class);

        emptyRequestLayout = view.findViewById(R.id.emptyRequestLayout);
        noConnectionLayout = view.findViewById(R.id.noConnectionLayout);
        shimmerView = view.findViewById(R.id.shimmer_view_container);

        swipeRefresh = view.findViewById(R.id.swiperefresh);
        // Pull-to-refresh goes to FriendsRefreshListener and the header button to
        // FragmentClickListener, each given this fragment.
        swipeRefresh.setOnRefreshListener(new FriendsRefreshListener(this));


        ImageButton friendsListButton = view.findViewById(R.id.friendsList);
        friendsListButton.setOnClickListener(new FragmentClickListener(this));


        RecyclerView rvFeed = view.findViewById(R.id.friendsRecyclerView);
        ArrayList<FriendsRequestItem> requests = new ArrayList<>();

        // The adapter starts empty and is given this fragment, which implements SelectionListener;
        // loads later replace its list.
        adapter = new FriendsRequestAdapter(view.getContext(), requests, this);
        rvFeed.setAdapter(adapter);

        // reverseLayout is true, so items stack from the bottom: the first request sits at the
        // bottom of the list.
        rvFeed.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, true));
        rvFeed.setNestedScrollingEnabled(false);

        return view;
    }


}
