package com.talsalin.beentrance;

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

import androidx.appcompat.app.AlertController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.User;

import g.b.c.g_2;
import g.b.c.h_2;

import app.listeners.CursorVisibilityListener;
import app.listeners.EditFeedClickListener;
import app.listeners.EditFeedCloseListener;
import app.listeners.EditFeedDismissListener;
import app.listeners.MentionSuggestionHandler;
import app.listeners.ShowKeyboardClickListener;
import app.ui.listeners.mentions.MentionsDataProvider;
import app.network.api.ApiService;

import java.util.HashSet;
import java.util.Set;

public class EditFeedActivity extends h_2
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
    public Set<User> users = new HashSet<>();

    public Set<User> selectedUsers = new HashSet<>();

    @Override
    @SuppressWarnings ("deprecation")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_feed);

        preferences=getSharedPreferences("MyPrefs", MODE_PRIVATE);

        token=preferences.getString("tokenKey","");

        apiService=i.m.a.d.a.F(EditFeedActivity.this).b(ApiService.class);

        ButterKnife.bind(this,getWindow().getDecorView());

        i.t.a.h_2 mentionsAdder=new i.t.a.h_2('@');
        MentionsDataProvider mentionsDataProvider=new MentionsDataProvider(EditFeedActivity.this, preferences);
        MentionSuggestionHandler mentionSuggestionHandler=new MentionSuggestionHandler(EditFeedActivity.this);
        i.t.a.c.a builder = i.t.a.c.c(newFeedEditText);
        builder.f = 6.0F;
        builder.e = new ColorDrawable(Color.WHITE);
        builder.c = mentionsAdder;
        builder.b = mentionsDataProvider;
        builder.d = mentionSuggestionHandler;

        builder.a();
        newFeedEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        feedText = getIntent().getStringExtra("feedText");
        feedId = getIntent().getIntExtra("feedId", -1);
        parentId=getIntent().getStringExtra("parentId");

        if(feedText!=null)
        {
            newFeedEditText.setText(feedText);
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


        i.z.a.a.I(EditFeedActivity.this,new CursorVisibilityListener(this));

    }

    public static final int DEFAULT_ID = 0;

    public static void showMessageDialog(EditFeedActivity context, String message)
    {
        g_2.a builder = new g_2.a(context, R.style.AlertDialogStyle);
        builder.a.f = message;
        builder.a.k = false;
        EditFeedDismissListener listener=EditFeedDismissListener.INSTANCE;
        final AlertController.b params = builder.a;
        params.g = "Close";
        params.h = listener;
        builder.create().show();
    }
}
