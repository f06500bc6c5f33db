/*
 * Edits a feed post's text. It pre-fills the editor from the "feedText" extra, offers @-mention
 * suggestions from MentionSuggestionAdapter, and tracks which known users are mentioned as the
 * text changes. Taps on the background, close and update controls, and keyboard visibility
 * changes, go to listener classes that each receive this activity. The activity's public fields,
 * such as token, feedId, parentId, apiService and selectedUsers, are open to those classes.
 * showMessageDialog gives them a non-cancelable message box.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.CharPolicy;
import com.talsalin.beentrance.Model.User;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import app.listeners.CursorVisibilityListener;
import app.listeners.EditFeedClickListener;
import app.listeners.EditFeedCloseListener;
import app.listeners.EditFeedDismissListener;
import app.listeners.MentionSuggestionHandler;
import app.listeners.ShowKeyboardClickListener;
import app.core.common.mentions.MentionSuggestionAdapter;
import app.network.api.ApiService;

import java.util.HashSet;
import java.util.Set;

public class EditFeedActivity extends AppCompatActivity
{

    //UI Widgets
    @BindView(R.id.overallLayout)
    public RelativeLayout overallLayout;

    @BindView(R.id.back)
    public ImageView closeButton;

    @BindView(R.id.updateButton)
    public Button updateButton;

    @BindView(R.id.newFeedText)
    public EditText newFeedEditText;

    public SharedPreferences preferences;
    public String token;
    public String feedText;
    public int feedId;
    public String parentId;
    public ApiService apiService;
    public ProgressDialog progressDialog;
    /**
     * Candidate users for mentions; selectedUsers is the subset whose handle currently appears in
     * the text.
     */
    public Set<User> users = new HashSet<>();

    public Set<User> selectedUsers = new HashSet<>();

    @Override
    @SuppressWarnings ("deprecation")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_feed);

        preferences=getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // Falls back to an empty string when no token has been saved.
        token=preferences.getString("tokenKey","");

        apiService=RetrofitClient.getClient(EditFeedActivity.this).create(ApiService.class);

        // Must run before newFeedEditText is handed to the autocomplete builder below; until then
        // the field is null.
        ButterKnife.bind(this,getWindow().getDecorView());

        // Typing '@' opens the suggestion popup. The adapter supplies users, and
        // MentionSuggestionHandler is the callback for a picked suggestion.
        CharPolicy mentionsAdder=new CharPolicy('@');
        MentionSuggestionAdapter mentionsDataProvider=new MentionSuggestionAdapter(EditFeedActivity.this, preferences);
        MentionSuggestionHandler mentionSuggestionHandler=new MentionSuggestionHandler(EditFeedActivity.this);
        Autocomplete.SimpleBuilder<User> builder = Autocomplete.on(newFeedEditText);
        // Popup elevation 6 with a white background.
        builder.with(6.0F);
        builder.with(new ColorDrawable(Color.WHITE));
        builder.with(mentionsAdder);
        builder.with(mentionsDataProvider);
        builder.with(mentionSuggestionHandler);

        builder.build();
        newFeedEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        feedText = getIntent().getStringExtra("feedText");
        // -1 marks a missing feedId; parentId is null when absent.
        feedId = getIntent().getIntExtra("feedId", -1);
        parentId=getIntent().getStringExtra("parentId");

        if(feedText!=null)
        {
            newFeedEditText.setText(feedText);
            // Puts the cursor after the last character; for example, a 12-character text puts it
            // at index 12.
            newFeedEditText.setSelection(feedText.length());
        }
        else
        {
            newFeedEditText.setSelection(0);
        }

        overallLayout.setOnClickListener(new ShowKeyboardClickListener(this));

        closeButton.setOnClickListener(new EditFeedCloseListener(this));
        updateButton.setOnClickListener(new EditFeedClickListener(this));

        newFeedEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String fullComment=s.toString();

                // Each edit recomputes membership. For a user named "Big Cat" the handle is
                // "@big_cat", and the user is added if that substring occurs and removed
                // otherwise. Matching is case-sensitive against the raw text and works by
                // substring, so "@Big_Cat" does not match while "@big_cat2" does. With an empty
                // users set, selectedUsers is left as it is.
                if(!users.isEmpty())
                {
                    for(User user:users)
                    {
                        if(fullComment.contains(new StringBuilder().append("@").append(user.getUsername().replaceAll(" ", "_").toLowerCase()).toString()))
                        {
                            selectedUsers.add(user);
                        }
                        else
                        {
                            selectedUsers.remove(user);
                        }
                    }
                }
            }
        });


        // Keyboard show and hide events for this activity go to CursorVisibilityListener.
        KeyboardVisibilityEvent.setEventListener(EditFeedActivity.this,new CursorVisibilityListener(this));

    }

    public static final int DEFAULT_ID = 0;

    public static void showMessageDialog(EditFeedActivity context, String message)
    {
        // With setCancelable(false), back presses and outside taps do not close the dialog, so the
        // Close button, wired to the shared EditFeedDismissListener.INSTANCE, is the way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);
        EditFeedDismissListener listener=EditFeedDismissListener.INSTANCE;
        builder.setPositiveButton("Close", listener);
        builder.create().show();
    }
}
