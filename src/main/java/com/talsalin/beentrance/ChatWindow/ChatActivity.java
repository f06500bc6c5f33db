/*
 * Runs a one-to-one chat screen. It reads the stored token and the chat key from the launching
 * intent, then fetches the conversation through Retrofit and shows it in a RecyclerView nested
 * inside a NestedScrollView. The request callbacks switch between loading, empty and offline
 * states by toggling the shimmer, the empty layout and the no-connection layout. Clicks, touches,
 * refresh, keyboard and scroll events are handled by separate listener classes, and each of them
 * is given this activity. For that reason the views and state those listeners act on are public
 * fields. The activity also opens links for ChatHost callers.
 */
package com.talsalin.beentrance.ChatWindow;

import http.RetrofitClient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.talsalin.beentrance.Model.ChatMessage;
import com.talsalin.beentrance.Model.ChatMessagesListResponse;
import com.talsalin.beentrance.R;
import com.talsalin.beentrance.WebViewActivity;

import app.chat.ui.ChatFocusClickListener;
import app.chat.ui.ChatHost;
import app.chat.ui.ChatImageLoader;
import app.chat.ui.ChatTextTouchListener;
import app.chat.ui.ClearImageClickListener;
import app.chat.ui.CloseActivityClickListener;
import app.chat.ui.DialogCancelListener;
import app.chat.ui.HideKeyboardTouchListener;
import app.chat.ui.ImagePickClickListener;
import app.chat.ui.KeyboardVisibilityListener;
import app.chat.ui.ReturnToTopScrollListener;
import app.chat.ui.RestartWalkthroughDialogListener;
import app.chat.ui.ScrollToBottomFromAdapterRunnable;
import app.chat.ui.SendMessageClickListener;
import app.chat.ui.SwipeRefreshListener;
import app.network.api.ApiService;
import app.network.errors.DeviceInUseException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends AppCompatActivity implements ChatHost {

  @BindView(R.id.back) public ImageView backImage;
  @BindView(R.id.username) public TextView usernameTextView;
  @BindView(R.id.chatRecyclerView) public RecyclerView chatRecyclerView;
  @BindView(R.id.swiperefresh) public SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.emptyChatLayout) public LinearLayout emptyChatLayout;
  @BindView(R.id.noConnectionLayout) public LinearLayout noInternetConnection;
  @BindView(R.id.nestedScrollView) public NestedScrollView nestedScrollView;
  @BindView(R.id.chatText) public EditText chatText;
  @BindView(R.id.chatImageSelection) public ImageButton chatImageSelectionButton;
  @BindView(R.id.send) public ImageButton chatSendButton;
  @BindView(R.id.imageSelectedLayout) public LinearLayout imageSelectedLayout;
  @BindView(R.id.selectedImage) public ImageView selectedImageView;
  @BindView(R.id.removeImage) public FloatingActionButton removeImageButton;
  @BindView(R.id.imageUploadProgress) public ProgressBar imageUploadingProgress;
  @BindView(R.id.return_to_top) public LinearLayout returnToTop;
  @BindView(R.id.shimmer_view_container) public ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Read once in onCreate from shared preferences; loadMessages sends it as a Bearer credential on
   * every fetch.
   */
  public String token;
  /**
   * Identifies the conversation to fetch; it comes from the intent's "key" extra and is null when
   * that extra is absent.
   */
  public String chatKey;
  public ChatRecyclerAdapter chatAdapter;
  public ApiService apiService;
  public File selectedImageFile = null;
  public SharedPreferences preferences;

  public static final int DEFAULT_FLAG = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat);

    preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    token = preferences.getString("tokenKey", "");
    apiService = RetrofitClient.getClient(this).create(ApiService.class);

    // Must follow setContentView: the binding searches the decor view, and any required id missing
    // from the inflated layout throws here.
    ButterKnife.bind(this, getWindow().getDecorView());

    String username = getIntent().getStringExtra("username");
    int mentorId = getIntent().getIntExtra("userId", -1);
    chatKey = getIntent().getStringExtra("key");

    usernameTextView.setText(username);
    backImage.setOnClickListener(new CloseActivityClickListener(this));

    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

    removeImageButton.setOnClickListener(new ClearImageClickListener(this));

    // The screen opens with no attachment preview and no upload spinner.
    imageSelectedLayout.setVisibility(View.GONE);
    imageUploadingProgress.setVisibility(View.GONE);

    // Initialization of the ChatRecyclerView
    chatAdapter = new ChatRecyclerAdapter(this, this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
    chatRecyclerView.setLayoutManager(layoutManager);
    // The list sits inside the NestedScrollView, so the outer view does the scrolling, and that is
    // the view ReturnToTopScrollListener watches.
    chatRecyclerView.setNestedScrollingEnabled(false);
    ((SimpleItemAnimator) chatRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    // The adapter's names and avatar are set before setAdapter so the first bind already has them;
    // if no profile image is stored, avatarUrl stays null.
    chatAdapter.mentorName = username;
    chatAdapter.userName = preferences.getString("userName", "");
    chatAdapter.avatarUrl = preferences.getString("profileImage", null);
    chatRecyclerView.setAdapter(chatAdapter);
    chatRecyclerView.setOnTouchListener(new HideKeyboardTouchListener(this));

    // The request is queued before the keyboard and input listeners are attached; its callback
    // arrives later on the main thread, after onCreate has returned.
    loadMessages();
    net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(
        this, new KeyboardVisibilityListener(this));

    chatText.setOnTouchListener(new ChatTextTouchListener(this));
    chatImageSelectionButton.setOnClickListener(new ImagePickClickListener(this));
    chatSendButton.setOnClickListener(new SendMessageClickListener(this));
    returnToTop.setOnClickListener(new ChatFocusClickListener(this));

    nestedScrollView.setOnScrollChangeListener(new ReturnToTopScrollListener(this));
  }

  /**
   * Opens a zoomable, swipe-to-dismiss viewer for one image: the URL is wrapped as a one-element
   * list and ChatImageLoader loads it into the viewer page.
   */
  public void showImageViewer(String imageUrl) {
    final String[] urls = {
        imageUrl,
    };

    ChatImageLoader imageLoader = new ChatImageLoader(this);

    ArrayList imageList = new ArrayList<>(Arrays.asList(urls));
    new StfalconImageViewer.Builder<>(this, imageList, imageLoader)
        .allowZooming(true)
        .allowSwipeToDismiss(true)
        .show();
  }

  @Override
  public void openWebView(String url) {
    if (!url.startsWith("https://") && !url.startsWith("http://")) {
      url = "https://" + url;
    }

    Intent webViewIntent = new Intent(this, WebViewActivity.class);
    webViewIntent.putExtra("url", url);
    startActivity(webViewIntent);
  }

  @Override
  public void onPause() {
    // Shimmer animation stops while the screen is paused and starts again in onResume.
    shimmerFrameLayout.stopShimmer();
    super.onPause();
  }

  @Override
  public void onResume() {
    shimmerFrameLayout.startShimmer();
    super.onResume();
  }

  /**
   * The dialog cannot be cancelled, so back or an outside tap does not close it; only the Close
   * button does, through the shared DialogCancelListener instance.
   */
  public static void showAlertDialog(ChatActivity chatActivity, String message) {
    AlertDialog.Builder builder =
        new AlertDialog.Builder(chatActivity, R.style.AlertDialogStyle);
    builder.setMessage(message);
    builder.setCancelable(false);
    builder.setPositiveButton("Close", DialogCancelListener.instance);

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  public final void hideKeyboard(View view) {
    InputMethodManager inputManager =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with SHOW_FORCED.
    inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }

  /**
   * Starts the shimmer and fetches the conversation for chatKey. Every callback path then stops
   * the refresh spinner and the shimmer and hides the shimmer view.
   */
  public final void loadMessages() {
    shimmerFrameLayout.startShimmer();
    String tokenAuth = "Bearer " + token;
    Call<ChatMessagesListResponse> call = apiService.getChatMessages(tokenAuth, chatKey);
    call.enqueue(
        new Callback<ChatMessagesListResponse>() {
          @Override
          public void onResponse(
              Call<ChatMessagesListResponse> call, Response<ChatMessagesListResponse> response) {
            // A failed HTTP status or a body reporting failure stops the loading indicators and
            // shows the offline view when nothing is cached.
            if (response.isSuccessful() && response.body().isSuccess()) {
              swipeRefreshLayout.setRefreshing(false);
              shimmerFrameLayout.stopShimmer();
              shimmerFrameLayout.setVisibility(View.GONE);
              noInternetConnection.setVisibility(View.GONE);
              List<ChatMessage> messages = response.body().getData();
              // An empty result does not clear the adapter; only the empty layout is made visible.
              if (!messages.isEmpty()) {
                emptyChatLayout.setVisibility(View.GONE);
                // The whole list is replaced, not merged, so notifyDataSetChanged redraws every
                // row.
                chatAdapter.messages = messages;
                chatAdapter.notifyDataSetChanged();
                // The scroll to the newest message waits 800 ms so that it runs after the
                // RecyclerView has laid out the new rows. The no-argument Handler uses the current
                // thread's looper, which here is the main one.
                new Handler()
                    .postDelayed(new ScrollToBottomFromAdapterRunnable(ChatActivity.this), 800);
              } else {
                emptyChatLayout.setVisibility(View.VISIBLE);
              }
            } else {
              swipeRefreshLayout.setRefreshing(false);
              shimmerFrameLayout.stopShimmer();
              shimmerFrameLayout.setVisibility(View.GONE);
              if (chatAdapter != null && chatAdapter.messages.isEmpty()) {
                emptyChatLayout.setVisibility(View.GONE);
                noInternetConnection.setVisibility(View.VISIBLE);
              }
            }
          }

          @Override
          public void onFailure(Call<ChatMessagesListResponse> call, Throwable t) {
            swipeRefreshLayout.setRefreshing(false);
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            // When messages are already shown, a failed fetch leaves them visible and hides both
            // the empty view and the offline view.
            if (chatAdapter != null && !chatAdapter.messages.isEmpty()) {
              emptyChatLayout.setVisibility(View.GONE);
              noInternetConnection.setVisibility(View.GONE);
            }
            // For this exception the user is told, per the dialog text, that the account was used
            // on another device, and is sent to log in rather than shown the offline view.
            if (t instanceof DeviceInUseException) {
              showLoginDialog(
                  ChatActivity.this,
                  "Your account has been logged in from another device. Please Login Again.");
            } else {
              if (chatAdapter != null && chatAdapter.messages.isEmpty()) {
                emptyChatLayout.setVisibility(View.GONE);
                noInternetConnection.setVisibility(View.VISIBLE);
              }
            }
          }
        });
  }

  /**
   * Works like showAlertDialog, but its only button passes the activity to
   * RestartWalkthroughDialogListener, and the dialog cannot be dismissed any other way.
   */
  public static void showLoginDialog(ChatActivity chatActivity, String message) {
    AlertDialog.Builder builder =
        new AlertDialog.Builder(chatActivity, R.style.AlertDialogStyle);
    builder.setMessage(message);
    builder.setCancelable(false);
    builder.setPositiveButton("Login", new RestartWalkthroughDialogListener(chatActivity));

    AlertDialog dialog = builder.create();
    dialog.show();
  }
}
