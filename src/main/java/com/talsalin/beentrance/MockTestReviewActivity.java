/*
 * Shows a finished mock test for review. The questions and a question-to-option map arrive as
 * Intent extras and go straight to MockTestReviewQuestionRecyclerAdapter, which also gets this
 * activity as its ViewListener. Back is handled by CloseReviewClickListener. showImageViewer opens
 * a single image in a zoomable viewer loaded through GlideImageLoader.
 */
package com.talsalin.beentrance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stfalcon.imageviewer.StfalconImageViewer;
import com.talsalin.beentrance.ActionSheet.MockTestOptionsActionSheetFragment;
import com.talsalin.beentrance.Adapter.MockTestReviewQuestionRecyclerAdapter;
import com.talsalin.beentrance.Model.MockTestQuestionData;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.GlideImageLoader;
import app.listeners.CloseReviewClickListener;
import app.callbacks.ViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockTestReviewActivity extends AppCompatActivity implements ViewListener {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.mockTestReviewQuestionRecyclerView)
    public RecyclerView mockTestQuestionRecyclerView;
    @BindView(R.id.testtitle)
    public TextView testTitle;

    public MockTestReviewQuestionRecyclerAdapter questionAdapter;

    public String title;
    public List<MockTestQuestionData> questions;
    public MockTestOptionsActionSheetFragment optionsSheet;
    /**
     * Question id string → option id; the empty initial map is replaced by the extra, so it
     * becomes null when the extra is absent.
     */
    public Map<String, Integer> questionOptionMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test_review);
        // Must run before testTitle and the list are used below.
        ButterKnife.bind(this, getWindow().getDecorView());
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        testTitle.setText(title);
        intent.getIntExtra("setId", -1);
        questions = (List<MockTestQuestionData>) intent.getSerializableExtra("questions");
        // Unchecked cast: the extra has to hold a Serializable map of this shape.
        questionOptionMap = (Map<String, Integer>) intent.getSerializableExtra("questionOptionMap");

        back.setOnClickListener(new CloseReviewClickListener(this));


        mockTestQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mockTestQuestionRecyclerView.setHasFixedSize(true);
        // Keeps up to 120 scrolled-off rows bound, so they are not rebound when they scroll back
        // into view.
        mockTestQuestionRecyclerView.setItemViewCacheSize(120);
        mockTestQuestionRecyclerView.setDrawingCacheEnabled(true);

        mockTestQuestionRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        questionAdapter = new MockTestReviewQuestionRecyclerAdapter(this, questions, questionOptionMap, this);
        mockTestQuestionRecyclerView.setAdapter(questionAdapter);

    }

    /**
     * Wraps the url in a one-element list, since the viewer takes a list of images;
     * swipe-to-dismiss and zoom are both enabled.
     */
    public void showImageViewer(String url) {

        GlideImageLoader imageLoader = new GlideImageLoader(this);

        String[] list = {url};

        ArrayList images = new ArrayList<>(Arrays.asList(list));
        // the viewer is only shown when there is an image to display
        new StfalconImageViewer.Builder<>(this, images, imageLoader)
                .allowSwipeToDismiss(true)
                .allowZooming(true)
                .show();

    }

}
