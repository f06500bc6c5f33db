/*
 * Edits a share message with @-mention autocomplete on the text field. A text watcher recomputes,
 * on every edit, which users from the users set are named in the text and keeps them in
 * mentionedUsers. Close and send clicks go to listeners built with this dialog, and each onStart
 * resets the text to a fixed prompt.
 */
package com.talsalin.beentrance.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.User;
import com.talsalin.beentrance.R;

import app.listeners.QuizDetailsFragment;
import app.dialogs.MentionTokenizerListener;
import app.dialogs.ShareDismissListener;
import app.dialogs.ShareSendListener;
import app.core.common.mentions.MentionSuggestionAdapter;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.CharPolicy;

import java.util.HashSet;
import java.util.Set;

public class ShareDialog extends Dialog {

    @BindView(R.id.close)
    public Button closeButton;

    @BindView(R.id.shareText)
    public EditText shareText;

    @BindView(R.id.shareButton)
    public Button shareButton;

    public Set<User> users = new HashSet<>();
    /**
     * Subset of users whose handle appears in the current text, updated after each edit.
     */
    public Set<User> mentionedUsers = new HashSet<>();
    public int endIndex,startIndex;
    public Context context;
    public final QuizDetailsFragment.QuizDetailsListener listener;
    public SharedPreferences preferences;

    public ShareDialog(Context context, QuizDetailsFragment.QuizDetailsListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        // Loaded before the suggestion adapter is made, since the adapter takes these preferences.
        preferences = getContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        ButterKnife.bind(this,getWindow().getDecorView());

        ColorDrawable cd = new ColorDrawable(Color.WHITE);

        // Typing '@' starts a mention query in the autocomplete popup.
        CharPolicy myTokenizer = new CharPolicy('@');

        MentionSuggestionAdapter suggestionsAdapter = new MentionSuggestionAdapter(context, preferences);

        MentionTokenizerListener mentionListener = new MentionTokenizerListener(this);

        // Set up @-mention suggestions on the share text
        Autocomplete.SimpleBuilder<User> builder = Autocomplete.<User>on(this.shareText);

        // Popup elevation 6, with the white drawable as its background.
        builder.with(6f);
        builder.with(cd);
        builder.with(myTokenizer);
        builder.with(suggestionsAdapter);
        builder.with(mentionListener);
        builder.build();

        shareText.requestFocus();

        closeButton.setOnClickListener(new ShareDismissListener(this));

        shareButton.setOnClickListener(new ShareSendListener(this));

        shareText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String message = editable.toString();
                // With no candidate users the loop is skipped and mentionedUsers is left as it
                // was.
                if(!users.isEmpty()){
                    for(User user : users){
                        // A handle is the username with spaces turned to underscores, then
                        // lowercased, e.g. "Test User" gives "@test_user".
                        String username = "@" + user.getUsername().replaceAll(" ","_").toLowerCase();
                        // Plain substring test, so a handle also counts when it sits inside a
                        // longer word in the text.
                        if(message.contains(username)){
                            mentionedUsers.add(user);
                        }
                        else{
                            mentionedUsers.remove(user);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts, so earlier text is replaced; the change fires
        // afterTextChanged, which recomputes mentionedUsers against the prompt.
        shareText.setText("Hi,I need help with this question ");
        // Puts the cursor after the prompt so typing appends to it.
        shareText.setSelection(shareText.getText().length());
    }
}
