/*
 * Shows one subject's chapters and videos, all taken from the intent that opened the screen.
 * onCreate reads the stored token, builds the API service and binds the views. It then fills an
 * expandable list of chapters grouped by category and a plain list of video titles, and wires
 * listeners that receive this activity. When a screen started with request code 1032 returns
 * RESULT_OK with subscribed set, onActivityResult shows a spinner and requests the chapters again
 * for the same subjectId and token.
 */
package com.talsalin.beentrance.Notes;

import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.ChapterListData;
import com.talsalin.beentrance.Model.VideoData;
import com.talsalin.beentrance.R;

import app.ui.listeners.ChapterListAdapter;
import app.callbacks.HolderListener;
import app.callbacks.ScreenListener;
import app.network.api.ApiService;
import i.o.notes.ui.BackPressListener;
import i.o.notes.ui.ChapterListCallback;
import i.o.notes.ui.ChildClickListener;
import i.o.notes.ui.NotesGroupExpandListener;
import i.o.notes.ui.VideoClickListener;
import app.util.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class NotesActivityDetail extends AppCompatActivity implements HolderListener, ScreenListener {
    public static final int unsetValue;
    public int selectedGroup = -1;
    public int subjectId = -1;
    public SharedPreferences prefs;
    public String token;
    public ProgressDialog progressDialog;
    public ApiService apiService;
    public LinearLayout footerLayout;
    public TreeMap<String, List<ChapterListData>> chaptersByCategory;
    public List<ChapterListData> chapters;
    public ChapterListAdapter chapterAdapter;
    public List<VideoData> videos;
    public ListView videoListView;

    @BindView(R.id.expandableListView)
    public ExpandableListView expandableListView;
    @BindView(R.id.details_subject_text)
    public TextView subjectText;
    @BindView(R.id.backChapter)
    public ImageView backChapter;

    static {
        unsetValue = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_detail);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // An empty string is the default when no token is stored, which makes the header sent on
        // reload just "Bearer ".
        token = prefs.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(this).create(ApiService.class);

        // Binding must follow setContentView, since the bound views exist only once the layout is
        // inflated; subjectText and backChapter are used just below.
        ButterKnife.bind(this, getWindow().getDecorView());

        Intent intent = getIntent();
        // Falls back to -1 when the extra is missing; the value is kept for the chapter reload in
        // onActivityResult.
        subjectId = intent.getIntExtra("subjectId", -1);
        String subject = intent.getStringExtra("subjectText");
        subjectText.setText(subject);
        backChapter.setOnClickListener(new BackPressListener(this));

        // Fetch the chapter list from the extras passed to us via the intent
        Bundle bundle = intent.getExtras();
        List<ChapterListData> chapterList =
                (List<ChapterListData>) bundle.getSerializable("chapters");

        chaptersByCategory = new TreeMap<>();
        chapters = new ArrayList<>();

        // The adapter starts with the empty map and list so the expandable list has an adapter
        // before any data arrives; the real data is swapped in below.
        chapterAdapter = new ChapterListAdapter(this, chapters, chaptersByCategory, this);

        // setting list adapter
        expandableListView.setAdapter(chapterAdapter);

        expandableListView.setOnGroupExpandListener(new NotesGroupExpandListener(this));

        // Uses one shared static listener instance rather than a new one per activity.
        expandableListView.setOnChildClickListener(ChildClickListener.instance);

        // Set the data based on the extras passed to us
        if (!chapterList.isEmpty()) {
            // Now add them sorted by category
            TreeMap<String, List<ChapterListData>> chaptersByCategory = new TreeMap<>();
            // Keys are category names, so the map iterates in sorted order; if two chapters share
            // a category, put keeps only the later one's topics, e.g. two "Physics" entries leave
            // only the second's list.
            for (ChapterListData data : chapterList) {
                chaptersByCategory.put(data.getCategoryName(), data.getTopics());
            }
            // The adapter's map and list are replaced directly, then notifyDataSetChanged makes
            // the list redraw from them; with an empty chapterList this block is skipped and the
            // adapter keeps its empty data.
            chapterAdapter.chaptersByCategory = chaptersByCategory;
            chapterAdapter.chapters = chapterList;
            chapterAdapter.notifyDataSetChanged();
        }

        // The subject's videos, listed by title; a tap plays the video.
        videos = (List<VideoData>) bundle.getSerializable("videos");
        videoListView = findViewById(R.id.videoListView);
        // Titles are added in the same order as videos, so a clicked row's position is also that
        // video's index in videos.
        List<String> videoTitles = new ArrayList<>();
        for (VideoData video : videos) {
            videoTitles.add(video.getTitle());
        }
        videoListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videoTitles));
        videoListView.setOnItemClickListener(new VideoClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both checks must pass; any other request code or result only reaches the superclass
        // call.
        if (resultCode == RESULT_OK && requestCode == 1032) {
            boolean subscribed = intent.getBooleanExtra("subscribed", false);
            if (subscribed) {
                progressDialog = new ProgressDialog(this,
                        R.style.AlertDialogStyle);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setTitle("Please Wait");
                progressDialog.setMessage("Reloading Chapters...");
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                // The reply goes to ChapterListCallback, which is given this activity.
                apiService.getChapters(Strings.builder("Bearer ").append(token).toString(), subjectId).enqueue(new ChapterListCallback(this));
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onResume() {
        // footerLayout is not assigned in this class, so it stays null until set from outside and
        // the check skips it.
        if (footerLayout != null) {
            footerLayout.setEnabled(true);
        }
        super.onResume();
    }
}
