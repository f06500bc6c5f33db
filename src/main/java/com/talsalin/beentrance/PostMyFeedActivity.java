/*
 * Lets the user write a feed post with an optional image and an optional tagged mentor. Typing '@'
 * opens an autocomplete of users, and a text watcher keeps taggedUsers in step with the mentions
 * still in the text. Most clicks go to listener classes that take this activity, so those
 * listeners share its public fields: the views, users, taggedUsers, mentorId, imageFile, token and
 * apiService. The enrolled flag is read from "MyPrefs" in onCreate and read again in onResume.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalin.beentrance.Model.FeedItem;
import com.talsalin.beentrance.Model.User;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.CharPolicy;

import app.callbacks.ConfirmListener;
import app.callbacks.TextListener;
import app.listeners.FeedCursorVisibilityListener;
import app.listeners.MentionSelectionHandler;
import app.listeners.PostClearMentorClickListener;
import app.listeners.PostFeedClickListener;
import app.listeners.PostFeedDialogCancelClickListener;
import app.listeners.PostFeedFinishListener;
import app.listeners.PostFeedFocusClickListener;
import app.listeners.PostRemoveImageClickListener;
import app.listeners.ImagePickerClickListener;
import app.listeners.SubscribeClickListener;
import app.core.common.mentions.MentionSuggestionAdapter;
import app.network.api.ApiService;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class PostMyFeedActivity extends AppCompatActivity implements TextListener, ConfirmListener {
    @BindView(R.id.overallLayout)
    public RelativeLayout overallLayout;
    @BindView(R.id.mentorSelection)
    public ImageButton mentorSelection;
    @BindView(R.id.imageSelection)
    public ImageButton imageSelection;
    @BindView(R.id.selectedImage)
    public ImageView selectedImage;
    @BindView(R.id.removeImage)
    public FloatingActionButton removeImage;
    @BindView(R.id.imageUploadProgress)
    public ProgressBar imageUploadProgress;
    @BindView(R.id.feedText)
    public EditText feedText;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.postFeed)
    public TextView saveFeed;
    @BindView(R.id.imageSelectedLayout)
    public LinearLayout imageSelectedLayout;
    @BindView(R.id.mentorLayout)
    public LinearLayout mentorLayout;
    @BindView(R.id.taggedMentor)
    public TextView taggedMentor;
    @BindView(R.id.removeTag)
    public FloatingActionButton removeTag;
    /**
     * Decodes images and GIFs in ARGB_8888 and turns off hardware bitmaps, so the decoded pixels
     * stay in ordinary memory.
     */
    public RequestOptions requestOptions;
    public ProgressDialog progressDialog;
    public ApiService apiService;
    public SharedPreferences prefs;
    public static final int NO_FLAG = 0;
    /**
     * The users the text watcher checks against; while it is empty, the watcher returns without
     * changing taggedUsers.
     */
    public Set<User> users = new HashSet<>();
    public Set<User> taggedUsers = new HashSet<>();
    public String token;
    /**
     * Stays null until a mentor is chosen through onMentorSelected.
     */
    public String mentorId = null;
    /**
     * Read from prefs in onCreate and again in each onResume.
     */
    public boolean enrolled = false;
    public File imageFile = null;
    public boolean feedPosted = false;
    public FeedItem postedFeed = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_my_feed);
        ButterKnife.bind(this, getWindow().getDecorView());
        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Falls back to an empty string when no token is stored.
        token = prefs.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(this).create(ApiService.class);
        enrolled = prefs.getBoolean("enrolled", false);

        requestOptions = new RequestOptions();
        // set returns the same options object, so the chained calls all change requestOptions.
        requestOptions.set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);

        feedText.requestFocus();
        back.setOnClickListener(new PostFeedFinishListener(this));

        mentorSelection.setOnClickListener(new SubscribeClickListener(this));

        ColorDrawable background = new ColorDrawable(Color.WHITE);
        CharPolicy trigger = new CharPolicy('@');
        MentionSuggestionAdapter adapter = new MentionSuggestionAdapter(this, prefs);
        MentionSelectionHandler handler = new MentionSelectionHandler(this);
        // Builds the mention popup on feedText: elevation 6, white background, opened by '@'.
        // Suggestions come from MentionSuggestionAdapter, and MentionSelectionHandler handles a
        // picked user.
        Autocomplete.SimpleBuilder<User> builder = Autocomplete.on(feedText);
        builder.with(6.0F);
        builder.with(background);
        builder.with(trigger);
        builder.with(adapter);
        builder.with(handler);
        builder.build();

        overallLayout.setOnClickListener(new PostFeedFocusClickListener(this));
        removeImage.setOnClickListener(new PostRemoveImageClickListener(this));
        removeTag.setOnClickListener(new PostClearMentorClickListener(this));

        // Both start hidden; only the image listeners can show them again.
        imageSelectedLayout.setVisibility(View.GONE);
        imageUploadProgress.setVisibility(View.GONE);

        //Image selection
        imageSelection.setOnClickListener(new ImagePickerClickListener(this));

        saveFeed.setOnClickListener(new PostFeedClickListener(this));

        feedText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole text is scanned again on every change, not just the edited range.
                String text = editable.toString();
                if (users.isEmpty()) {
                    return;
                }
                for (User user : users) {
                    // The mention is the username in lower case with spaces changed to
                    // underscores: a user named "Study Group" stays tagged while "@study_group"
                    // appears. The text is not lowercased, so "@Study_Group" would untag them, and
                    // contains also matches longer tokens such as "@study_group2".
                    if (!text.contains("@" + user.getUsername().replaceAll(" ", "_").toLowerCase())) {
                        taggedUsers.remove(user);
                    } else {
                        taggedUsers.add(user);
                    }
                }
            }
        });

        // Keyboard show and hide events go to FeedCursorVisibilityListener for as long as this
        // activity is alive.
        KeyboardVisibilityEvent.setEventListener(this, new FeedCursorVisibilityListener(this));


    }

    @Override
    public void onMentorSelected(String username, String userId) {
        mentorLayout.setVisibility(View.VISIBLE);
        mentorId = userId;
        taggedMentor.setText(username);
    }

    @Override
    public void onConfirmed() {
        // Opens the subscription screen once the user confirms.
        startActivity(new Intent(this, SubscriptionActivity.class));
    }

    /**
     * Static, so listeners can call it with the activity. The dialog cannot be cancelled and has
     * only one "Close" button.
     */
    public static void showErrorDialog(PostMyFeedActivity context, String errorContent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setMessage(errorContent);
        builder.setCancelable(false);
        builder.setPositiveButton("Close", PostFeedDialogCancelClickListener.INSTANCE);
        builder.create().show();
    }

    @Override
    public void onResume() {
        // Reloads prefs if needed, then re-reads enrolled, so a value written while another screen
        // was in front is seen on return.
        if (prefs == null) {
            prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        }
        enrolled = prefs.getBoolean("enrolled", false);
        super.onResume();
    }
}
