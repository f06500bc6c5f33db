/*
 * Fragment that lists the user's pending follow requests above a paged list of suggested users,
 * both fetched through ApiService with a bearer token from the "MyPrefs" preferences. onResume
 * starts the shimmer animation and refreshes both lists. The suggested list then grows one page at
 * a time when the EndlessScrollListener on the outer scroll view calls loadMore. The scroll
 * listener, the network callbacks and setPaginationState all share currentPage, totalPages,
 * isLoading and isLastPage. Follow and cancel-request actions show a spinner, call the API and
 * reload the requested list, while a search replaces the suggestions and closing or clearing it
 * reloads both lists.
 */
package app.listeners;

import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.talsalin.beentrance.ActionSheet.CancelRequestActionSheetFragment;
import com.talsalin.beentrance.Adapter.FriendsPaginationAdapter;
import com.talsalin.beentrance.Adapter.FriendsRecyclerAdapter;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FriendsListItem;
import com.talsalin.beentrance.Model.NewUserData;
import com.talsalin.beentrance.Model.NewUserResponse;
import com.talsalin.beentrance.Model.RequestedListData;
import com.talsalin.beentrance.Model.RequestedListResponse;
import com.talsalin.beentrance.Model.UserData;
import com.talsalin.beentrance.R;

import app.network.api.ApiService;
import app.callbacks.PositionListener;
import app.callbacks.ProgressListener;
import app.network.errors.DeviceInUseException;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import scroll.EndlessScrollListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapters and the cancel-request sheet receive this fragment as their listener and call its
 * onFollowClicked, onCancelRequestClicked and onCancelRequestConfirmed; those handlers use
 * apiService and getContext, which need onCreateView to have run and the fragment to be attached.
 */
public class FriendsFollowFragment extends Fragment implements PositionListener, ProgressListener {

    public SharedPreferences prefs;
    /**
     * Read once per onCreateView; a missing key gives an empty string, which is still sent after
     * "Bearer " in every request header.
     */
    public String token;

    public LinearLayout requestedListLayout,suggestedListLayout,noConnectionLayout,emptyListLayout;
    public RecyclerView suggestedRecyclerView;
    public RecyclerView requestedRecyclerView;
    public FriendsRecyclerAdapter requestedAdapter;
    public FriendsPaginationAdapter suggestedAdapter;
    /**
     * Snapshots of what was last loaded. refreshRequestedList and refreshSuggestedList treat a
     * non-empty snapshot as already loaded and only post a delayed task, so refreshAll empties
     * both to force a fresh request.
     */
    public ArrayList<FriendsListItem> requestedItems = new ArrayList<>();
    public ArrayList<FriendsListItem> suggestedItems = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerView;
    public ProgressDialog progressDialog;

    public SimpleSearchView searchView;
    public NestedScrollView scrollView;

    /**
     * Paging state for the suggested list. loadMore sets isLoading and advances currentPage, and
     * the response or failure for that page clears isLoading again. totalPages is taken only from
     * page 1's metadata, and isLastPage is set once currentPage reaches it or an empty later page
     * arrives.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public int totalPages = 1;
    public int currentPage = 1;

    public ImageButton searchButton;

    public ApiService apiService;

    public static final int NO_ACTION = 0;

    /**
     * Set from the host in onAttach and set to null in onDetach, so anything calling it, such as
     * FriendsFollowClickListener, must run while the fragment is attached.
     */
    public OnFragmentInteractionListener listener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the interface; any other context fails at attach time
        // with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    public FriendsFollowFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_friends_follow, container, false);


        prefs = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = prefs.getString("tokenKey", "");


        // A new ApiService is built each time the view is created, and every request method below
        // uses it, so none of them may run before this line.
        apiService = RetrofitClient.getClient(getContext()).create(ApiService.class);
        searchView = view.findViewById(R.id.searchView);
        searchButton = view.findViewById(R.id.search);

        requestedListLayout = view.findViewById(R.id.friendsRequestedListLayout);
        requestedRecyclerView = view.findViewById(R.id.friendsRequestedRecyclerView);

        suggestedListLayout = view.findViewById(R.id.friendsSuggestedListLayout);
        suggestedRecyclerView = view.findViewById(R.id.friendsSuggestedRecyclerView);

        scrollView = view.findViewById(R.id.nestedScrollView);

        emptyListLayout = view.findViewById(R.id.emptyListLayout);
        noConnectionLayout = view.findViewById(R.id.noConnectionLayout);

        shimmerView = view.findViewById(R.id.shimmer_view_container);

        swipeRefresh = view.findViewById(R.id.swiperefresh);

        // Pull-to-refresh is delegated to FeedRefreshListener, which receives this fragment.
        swipeRefresh.setOnRefreshListener(new FeedRefreshListener(this));

        ImageButton backButton = view.findViewById(R.id.friendsList);

        // The button's click reaches the host through FriendsFollowClickListener.
        backButton.setOnClickListener(new FriendsFollowClickListener(this));


        ArrayList<FriendsListItem> friends = new ArrayList<>();
        // The suggested adapter starts empty and is filled by loadSuggestedList or searchUsers;
        // its list is what setPaginationState stores as suggestedItems.
        suggestedAdapter = new FriendsPaginationAdapter(this.getContext(),friends,this);
        // This manager is also handed to the EndlessScrollListener set on the scroll view below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());

        suggestedRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the rows scroll with the outer NestedScrollView, which is why
        // paging listens to scrollView and not to this RecyclerView.
        suggestedRecyclerView.setNestedScrollingEnabled(false);

        // With no item animator, adds, removes and clears redraw at once without animation.
        suggestedRecyclerView.setItemAnimator(null);

        suggestedRecyclerView.setAdapter(suggestedAdapter);

        ArrayList<FriendsListItem> requested = new ArrayList<>();
        requestedAdapter = new FriendsRecyclerAdapter(this.getContext(),requested,this);
        // reverseLayout is true, so the first requested item is laid out at the bottom and later
        // items stack above it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext(),LinearLayoutManager.VERTICAL,true);

        requestedRecyclerView.setLayoutManager(linearLayoutManager);
        requestedRecyclerView.setNestedScrollingEnabled(false);

        requestedRecyclerView.setAdapter(requestedAdapter);


        // Each loadMore marks a load in progress, advances currentPage by one and requests that
        // page; loadSuggestedList's callbacks clear isLoading again and, on failure, step
        // currentPage back.
        scrollView.setOnScrollChangeListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isLastPage;
            }

            @Override
            public boolean isLastPage() {
                return isLoading;
            }

            @Override
            public void loadMore() {

                isLoading = true;
                currentPage += 1;

                loadSuggestedList(currentPage);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.showSearch();
            }
        });


        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query replaces the suggestions with the users it matches. Only
                // clearing the query restores the full lists.
                suggestedAdapter.clear();
                // Results arrive asynchronously, and searchUsers clears the adapter again when
                // they do.
                searchUsers(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextCleared() {
                // refreshAll empties both snapshots, so both lists are requested again instead of
                // taking the delayed path.
                refreshAll();
                return false;
            }
        });

        KeyboardVisibilityEvent.setEventListener(getActivity(),NoOpBooleanListener.instance);

        searchView.setOnSearchViewListener(new SimpleSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {
                searchButton.setVisibility(View.VISIBLE);
                // Closing the search reloads both lists in the same way that clearing the query
                // does.
                refreshAll();
            }

            @Override
            public void onSearchViewShownAnimation() {

            }

            @Override
            public void onSearchViewClosedAnimation() {

            }
        });



        return view;
    }

    @Override
    public void onUserClicked(int userId, String name) {

    }

    /**
     * Opens the cancel-request action sheet. The sheet reports back through onCancelRequestConfirmed,
     * because this fragment is its position listener.
     */
    @Override
    public void onCancelRequestClicked(int userId, String name, String imageUrl) {
        CancelRequestActionSheetFragment cancelRequestActionSheetFragment = new CancelRequestActionSheetFragment();
        cancelRequestActionSheetFragment.context = getContext();
        cancelRequestActionSheetFragment.listener = this;
        cancelRequestActionSheetFragment.userId = userId;
        cancelRequestActionSheetFragment.userName = name;
        cancelRequestActionSheetFragment.avatarUrl = imageUrl;
        cancelRequestActionSheetFragment.show(getActivity().getSupportFragmentManager(),cancelRequestActionSheetFragment.getTag());

    }

    @Override
    public void onUnfollowClicked(int userId, String name, String imageUrl) {

    }

    /**
     * Sends a follow request for userId while a spinner dialog is shown. When the body reports
     * success, it reloads the requested list, removes the user from the suggestions by id and
     * re-syncs suggestedItems with the adapter's list, passing the other paging fields back
     * unchanged.
     */
    @Override
    public void onFollowClicked(final int userId) {
        progressDialog = new ProgressDialog(getContext(), R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Sending Follow Request...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        // The id travels as the string value of "user_id"; for example, 42 becomes "42".
        map.put("user_id", userId + "");

        apiService.followUser("Bearer " + token,map)
                .enqueue(new Callback<BasicResponse>() {
                    @Override
                    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                        if(response.isSuccessful()){

                            if(response.body().isSuccess()){


                                loadRequestedList();


                                suggestedAdapter.removeItem(userId);

                                // Only suggestedItems actually changes here, and keeping it
                                // non-empty makes a later refreshSuggestedList take its delayed
                                // path instead of reloading.
                                setPaginationState(suggestedAdapter.getList(), isLoading, isLastPage, totalPages, currentPage);

                            }
                        }
                        // Dismissed for every response, so an HTTP error or a body that reports
                        // failure closes the spinner without a message.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<BasicResponse> call, Throwable t) {

                        progressDialog.dismiss();

                        // DeviceInUseException asks the user to log in again; any other failure is
                        // shown as a connection problem.
                        if(t instanceof DeviceInUseException){
                            showLoginDialog(FriendsFollowFragment.this,"Your account has been logged in from another device. Please Login Again.");
                        }
                        else
                            showErrorDialog(FriendsFollowFragment.this,"Please check your internet connection and try again.");
                    }
                });
    }

    /**
     * Called when the cancel-request sheet is confirmed. It follows onFollowClicked but only
     * reloads the requested list on success and leaves the suggestions alone.
     */
    @Override
    public void onCancelRequestConfirmed(final int userId) {

        progressDialog = new ProgressDialog(getContext(), R.style.AlertDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Cancelling...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId + "");

        apiService.cancelFollowRequest("Bearer " + token,map)
                .enqueue(new Callback<BasicResponse>() {
                    @Override
                    public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
                        if(response.isSuccessful()){

                            if(response.body().isSuccess()){

                                loadRequestedList();

                            }

                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<BasicResponse> call, Throwable t) {

                        progressDialog.dismiss();

                        if(t instanceof DeviceInUseException){
                            showLoginDialog(FriendsFollowFragment.this,"Your account has been logged in from another device. Please Login Again.");
                        }
                        else
                            showErrorDialog(FriendsFollowFragment.this,"Please check your internet connection and try again.");

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with startShimmer in onResume and refreshAll, so the animation is stopped while
        // the fragment is paused.
        shimmerView.stopShimmer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAdded skips the work when the fragment is not attached; otherwise both lists are
        // refreshed on every resume, the first one included.
        if(isAdded()){
            shimmerView.startShimmer();
            refreshRequestedList();
            refreshSuggestedList();
        }
    }


    /**
     * Fetches the whole requested list in one call and turns each entry into a FriendsListItem
     * with flags false, true, false. A non-empty result hides the shimmer and both empty-state
     * layouts, shows the requested section, and replaces the adapter's items and requestedItems.
     * An empty result only hides the section, leaving the adapter and requestedItems as they were.
     */
    public final void loadRequestedList(){

        apiService.getRequestedList("Bearer " + token)
                .enqueue(new Callback<RequestedListResponse>() {
                    @Override
                    public void onResponse(Call<RequestedListResponse> call, Response<RequestedListResponse> response) {
                        if(response.isSuccessful()){

                            // An HTTP error or a body that reports failure changes nothing here.
                            if(response.body().isSuccess()){

                                ArrayList<FriendsListItem> list = new ArrayList<>();
                                List<RequestedListData> currentList = response.body().getData();

                                for(RequestedListData user: currentList){
                                    list.add(new FriendsListItem(user.getId(),user.getProfileImage(),user.getName(),false,true,false));
                                }
                                if(!currentList.isEmpty()){
                                    shimmerView.stopShimmer();
                                    shimmerView.setVisibility(View.GONE);

                                    emptyListLayout.setVisibility(View.GONE);
                                    noConnectionLayout.setVisibility(View.GONE);

                                    requestedListLayout.setVisibility(View.VISIBLE);

                                    requestedAdapter.setItems(list);

                                    requestedItems = list;
                                }
                                else {
                                    requestedListLayout.setVisibility(View.GONE);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<RequestedListResponse> call, Throwable t) {

                        // Any transport failure just hides the requested section, with no dialog.
                        requestedListLayout.setVisibility(View.GONE);

                    }
                });
    }

    /**
     * Requests one page of suggested users and appends them to the adapter without clearing it, so
     * page-1 loads rely on refreshSuggestedList clearing first. For example, with three pages,
     * page 1 sets totalPages to 3 and calls startLoading because 1 < 3. Page 2 clears isLoading,
     * calls endLoading and then startLoading again. Page 3 calls endLoading and sets isLastPage
     * because 3 is not below 3.
     */
    public final void loadSuggestedList(int page){

        apiService.browseUsers("Bearer " + token,page)
                .enqueue(new Callback<NewUserResponse>() {
                    @Override
                    public void onResponse(Call<NewUserResponse> call, Response<NewUserResponse> response) {
                        // Any exception while reading the body, such as absent metadata, lands in
                        // the catch below. That catch stops the spinners and, when suggestions are
                        // already listed, hides the empty and no-connection layouts.
                        try{
                            if(response.isSuccessful()){

                                if(response.body().isSuccess()){

                                    swipeRefresh.setRefreshing(false);

                                    shimmerView.stopShimmer();
                                    shimmerView.setVisibility(View.GONE);

                                    ArrayList<FriendsListItem> list = new ArrayList<>();

                                    NewUserData newUserData = response.body().getData();
                                    List<UserData> currentList = newUserData.getUsers();

                                    for(UserData user: currentList){
                                        FriendsListItem item = new FriendsListItem(user.getId(),user.getProfileImageUrl(),user.getName(),false);
                                        list.add(item);
                                        // Each user is appended to the adapter as it is read.
                                        suggestedAdapter.add(item);
                                    }

                                    if(!currentList.isEmpty()){

                                        // currentPage follows the server's metadata, not the page
                                        // argument.
                                        currentPage = newUserData.getMetaData().getCurrentPage();


                                        // Only page 1 sets totalPages; later pages clear isLoading
                                        // and end the loading row that the previous response
                                        // started.
                                        if(currentPage==1){

                                            totalPages = newUserData.getMetaData().getTotalPages();

                                        }
                                        else {
                                            isLoading = false;
                                            suggestedAdapter.endLoading();
                                        }
                                        // While pages remain, the adapter's startLoading is
                                        // called; otherwise this page is marked as the last.
                                        if (currentPage < totalPages){

                                            suggestedAdapter.startLoading();
                                        }

                                        else {
                                            isLastPage = true;
                                        }

                                        // Writes the flags and counters back to themselves and
                                        // points suggestedItems at the adapter's list.
                                        setPaginationState(suggestedAdapter.getList(),isLoading, isLastPage, totalPages, currentPage);

                                        emptyListLayout.setVisibility(View.GONE);
                                        noConnectionLayout.setVisibility(View.GONE);
                                        suggestedListLayout.setVisibility(View.VISIBLE);

                                    }
                                    else if(page > 1){
                                        isLoading = false;
                                        isLastPage = true;
                                        suggestedAdapter.endLoading();
                                    }
                                    else{
                                        // For an empty first page, the empty-state layout appears
                                        // only when there are no requested items either, and the
                                        // suggested section is hidden.
                                        if(!requestedItems.isEmpty()){
                                            emptyListLayout.setVisibility(View.GONE);
                                        }
                                        else {
                                            emptyListLayout.setVisibility(View.VISIBLE);
                                        }

                                        shimmerView.stopShimmer();
                                        shimmerView.setVisibility(View.GONE);

                                        noConnectionLayout.setVisibility(View.GONE);

                                        suggestedListLayout.setVisibility(View.GONE);
                                    }

                                }

                                else {
                                    swipeRefresh.setRefreshing(false);

                                    shimmerView.stopShimmer();
                                    shimmerView.setVisibility(View.GONE);

                                    // When nothing is listed, the layouts are left as they are;
                                    // otherwise the overlays are hidden so the existing
                                    // suggestions stay visible.
                                    if(suggestedAdapter==null || suggestedAdapter.getList().isEmpty())
                                        return;
                                    emptyListLayout.setVisibility(View.GONE);
                                    noConnectionLayout.setVisibility(View.GONE);
                                }

                            }
                            else {
                                swipeRefresh.setRefreshing(false);

                                shimmerView.stopShimmer();
                                shimmerView.setVisibility(View.GONE);

                                // An HTTP error status gets the same handling as a body that
                                // reports failure.
                                if(suggestedAdapter==null || suggestedAdapter.getList().isEmpty())
                                    return;
                                emptyListLayout.setVisibility(View.GONE);
                                noConnectionLayout.setVisibility(View.GONE);
                            }

                        }
                        catch (Exception e){

                            swipeRefresh.setRefreshing(false);

                            shimmerView.stopShimmer();
                            shimmerView.setVisibility(View.GONE);

                            if(suggestedAdapter==null || suggestedAdapter.getList().isEmpty())
                                return;
                            emptyListLayout.setVisibility(View.GONE);
                            noConnectionLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<NewUserResponse> call, Throwable t) {

                        swipeRefresh.setRefreshing(false);

                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);

                        // A failed later page undoes loadMore: isLoading is cleared and
                        // currentPage steps back, so if page 3 fails, currentPage returns to 2 and
                        // the next loadMore asks for page 3 again.
                        if(page > 1){
                            isLoading = false;
                            currentPage = page - 1;
                            suggestedAdapter.endLoading();
                        }

                        // Existing suggestions stay on screen with the overlays hidden, and no
                        // dialog is shown, not even for DeviceInUseException.
                        if(suggestedAdapter!=null && !suggestedAdapter.getList().isEmpty()){
                            emptyListLayout.setVisibility(View.GONE);
                            noConnectionLayout.setVisibility(View.GONE);
                            return;
                        }

                        // From here the adapter is empty, or null, which returns early.
                        // UnknownHostException shows the no-connection layout. Other failures show
                        // the empty layout, except DeviceInUseException, which opens the login
                        // dialog and leaves the layouts untouched.
                        if(t instanceof UnknownHostException){
                            if(suggestedAdapter==null || !suggestedAdapter.getList().isEmpty())
                                return;
                            noConnectionLayout.setVisibility(View.VISIBLE);
                            emptyListLayout.setVisibility(View.GONE);
                            suggestedListLayout.setVisibility(View.GONE);
                        }
                        else{
                            if(t instanceof DeviceInUseException){
                                showLoginDialog(FriendsFollowFragment.this,"Your account has been logged in from another device. Please Login Again.");
                            }

                            else{
                                if(suggestedAdapter==null || !suggestedAdapter.getList().isEmpty())
                                    return;
                                emptyListLayout.setVisibility(View.VISIBLE);
                                noConnectionLayout.setVisibility(View.GONE);
                                suggestedListLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Runs a search and fills the adapter with the matches. Paging fields are not reset; only
     * suggestedItems is pointed at the results. An empty result leaves the adapter cleared with no
     * empty-state layout, and failures other than DeviceInUseException only stop the spinners.
     */
    public final void searchUsers(String query){

        apiService.searchUsers("Bearer " + token,query)
                .enqueue(new Callback<NewUserResponse>() {
                    @Override
                    public void onResponse(Call<NewUserResponse> call, Response<NewUserResponse> response) {
                        try{
                            if(response.isSuccessful()){

                                if(response.body().isSuccess()){

                                    // Cleared again when the results arrive, so the adapter holds
                                    // only this search's matches.
                                    suggestedAdapter.clear();

                                    swipeRefresh.setRefreshing(false);

                                    shimmerView.stopShimmer();
                                    shimmerView.setVisibility(View.GONE);

                                    ArrayList<FriendsListItem> list = new ArrayList<>();

                                    List<UserData> currentList = response.body().getData().getUsers();

                                    for(UserData user: currentList){
                                        FriendsListItem item = new FriendsListItem(user.getId(),user.getProfileImageUrl(),user.getName(),false);
                                        list.add(item);
                                        suggestedAdapter.add(item);
                                    }

                                    if(!currentList.isEmpty()){

                                        setPaginationState(suggestedAdapter.getList(),isLoading, isLastPage, totalPages, currentPage);
                                    }

                                }

                                else {
                                    swipeRefresh.setRefreshing(false);

                                    shimmerView.stopShimmer();
                                    shimmerView.setVisibility(View.GONE);
                                }

                            }
                            else {
                                swipeRefresh.setRefreshing(false);

                                shimmerView.stopShimmer();
                                shimmerView.setVisibility(View.GONE);
                            }

                        }
                        catch (Exception e){

                            swipeRefresh.setRefreshing(false);

                            shimmerView.stopShimmer();
                            shimmerView.setVisibility(View.GONE);


                        }
                    }

                    @Override
                    public void onFailure(Call<NewUserResponse> call, Throwable t) {

                        swipeRefresh.setRefreshing(false);

                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);


                        if(t instanceof DeviceInUseException){
                            showLoginDialog(FriendsFollowFragment.this,"Your account has been logged in from another device. Please Login Again.");
                        }

                    }
                });
    }

    /**
     * Emptying both snapshots first sends refreshRequestedList and refreshSuggestedList down their
     * reload branches.
     */
    public final void refreshAll(){

        requestedItems = new ArrayList<>();
        suggestedItems = new ArrayList<>();

        shimmerView.startShimmer();

        refreshRequestedList();

        refreshSuggestedList();

    }

    /**
     * With a non-empty snapshot, it posts FriendsRefreshRunnable after 500 ms on a Handler for the
     * current thread's looper instead of calling the server. Otherwise it makes sure an adapter
     * exists and loads the list.
     */
    public final void refreshRequestedList(){

        if(!requestedItems.isEmpty()){

            new Handler().postDelayed(new FriendsRefreshRunnable(this),500);

        }
        else {

            if(requestedAdapter==null){
                requestedAdapter = new FriendsRecyclerAdapter(getContext(),requestedItems,this);
            }

            loadRequestedList();
        }
    }

    /**
     * Works like refreshRequestedList but posts FriendsRefreshTask; the reload branch resets
     * paging, empties the adapter and requests page 1.
     */
    public final void refreshSuggestedList(){

        if(!suggestedItems.isEmpty()){

            new Handler().postDelayed(new FriendsRefreshTask(this),500);

        }
        else {
            // Reset so that the scroll listener counts from page 1 again.
            isLoading = false;
            isLastPage = false;
            currentPage = 1;

            if(suggestedAdapter==null){
                suggestedAdapter = new FriendsPaginationAdapter(getContext(),suggestedItems,this);
            }
            else{
                suggestedAdapter.clear();
            }

            loadSuggestedList(1);
        }

    }

    /**
     * Overwrites all five paging fields at once. Every caller passes the current flags and
     * counters, so in practice it only replaces suggestedItems with the given list.
     */
    public void setPaginationState(ArrayList<FriendsListItem> list, boolean isLoading, boolean isLastPage, int totalPages, int currentPage){
        this.suggestedItems = list;
        this.isLoading = isLoading;
        this.isLastPage = isLastPage;
        this.totalPages = totalPages;
        this.currentPage = currentPage;
    }

    /**
     * Host contract checked in onAttach; FriendsFollowClickListener calls onFriendsListOpened.
     */
    public interface OnFragmentInteractionListener {
        void onFriendsListClosed();
        void onFriendsListOpened();
    }

    /**
     * Returns without showing anything when the fragment has no context. The dialog is not
     * cancelable, and its Login button is handled by WalkthroughDialogListener.
     */
    public static void showLoginDialog(FriendsFollowFragment fragment,String msg){
        if(fragment.getContext()==null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogStyle);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Login", new WalkthroughDialogListener(fragment));
        builder.create().show();
    }

    /**
     * Uses the same context check; the Close button uses the shared NoOpDialogCancelListener
     * instance.
     */
    public static void showErrorDialog(FriendsFollowFragment fragment, String s){
        if(fragment.getContext()==null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogStyle);
        builder.setMessage(s)
                .setCancelable(false)
                .setPositiveButton("Close",NoOpDialogCancelListener.instance);
        builder.create().show();
    }


}
