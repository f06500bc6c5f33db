/*
 * Lists the mock test categories passed in the "categories" extra in a pull-to-refresh list. The
 * activity hands itself to the adapter as its row callback and to MockTestRefreshListener for
 * refresh. As a ConfirmListener it opens the subscription screen, and showMessageDialog shows a
 * message that the user can close only with its single button.
 */
package com.talsalin.beentrance;

import http.RetrofitClient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Adapter.MockTestCategoryRecyclerAdapter;
import com.talsalin.beentrance.Model.MockTestCategoryData;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FinishClickListener;
import app.listeners.MockTestRefreshListener;
import app.listeners.MockTestExitListener;
import app.callbacks.RowListener;
import app.callbacks.ConfirmListener;
import app.network.api.ApiService;

import java.util.List;
import java.util.Objects;

public class MockTestCategoryActivity extends AppCompatActivity implements RowListener, ConfirmListener {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.mockTestCategoriesRecyclerView)
    public RecyclerView mockTestCategoriesRecyclerView;
    @BindView(R.id.swiperefresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    public MockTestCategoryRecyclerAdapter categoryAdapter;

    public List<MockTestCategoryData> categories;
    public boolean refreshing = false;
    public String token;
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test_category);
        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        token = prefs.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(this).create(ApiService.class);
        // Must run before back, the list and the refresh layout are used below.
        ButterKnife.bind(this, getWindow().getDecorView());

        back.setOnClickListener(new FinishClickListener(this));

        categories = (List<MockTestCategoryData>) getIntent().getSerializableExtra("categories");

        mockTestCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size skips re-measuring the list on adapter changes, the cache keeps 20
        // scrolled-off rows bound, and nested scrolling is switched off for this list.
        mockTestCategoriesRecyclerView.setHasFixedSize(true);
        mockTestCategoriesRecyclerView.setItemViewCacheSize(20);
        mockTestCategoriesRecyclerView.setDrawingCacheEnabled(true);
        mockTestCategoriesRecyclerView.setNestedScrollingEnabled(false);
        mockTestCategoriesRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The list from the extra goes to the adapter as is, with this activity as its callback
        // target.
        categoryAdapter = new MockTestCategoryRecyclerAdapter(this, categories, this);
        mockTestCategoriesRecyclerView.setAdapter(categoryAdapter);

        swipeRefreshLayout.setOnRefreshListener(new MockTestRefreshListener(this));

    }

    /**
     * Static, so the activity is passed in; requireNonNull fails with a NullPointerException
     * before any dialog is built.
     */
    public static void showMessageDialog(MockTestCategoryActivity mockTestCategoryActivity, String text) {
        Objects.requireNonNull(mockTestCategoryActivity);

        AlertDialog.Builder builder = new AlertDialog.Builder(mockTestCategoryActivity, R.style.AlertDialogStyle);
        builder.setMessage(text);
        // Back and outside taps do not close the dialog; only the Close button does, through
        // MockTestExitListener.
        builder.setCancelable(false);

        builder.setPositiveButton("Close", new MockTestExitListener(mockTestCategoryActivity));
        final AlertDialog alert = builder.create();

        alert.show();
    }

    @Override
    public void onConfirmed() {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Each return to the foreground puts refreshing back to false.
        refreshing = false;
        super.onResume();
    }

}
