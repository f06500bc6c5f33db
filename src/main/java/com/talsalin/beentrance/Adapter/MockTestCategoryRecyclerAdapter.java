/*
 * Lists mock test sets, each row showing name, university with year, and duration.
 * onBindViewHolder fills the three texts and puts a MockTestCategoryClickListener, built from
 * holder and set, on the row. That listener reaches the adapter's RowListener through the holder's
 * adapter reference. getItemCount treats a null list as empty.
 */
package com.talsalin.beentrance.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.MockTestCategoryData;
import com.talsalin.beentrance.R;

import app.ui.listeners.MockTestCategoryClickListener;
import app.callbacks.RowListener;

import java.util.List;

/**
 * The mock test sets; a tap on a row starts the test or offers a subscription
 * (MockTestCategoryClickListener).
 */
public class MockTestCategoryRecyclerAdapter extends RecyclerView.Adapter<MockTestCategoryRecyclerAdapter.MockTestCategoryRecyclerViewHolder> {
    public final Context context;
    /**
     * Public and not final, so it can be swapped out; after a swap the adapter must be notified.
     */
    public List<MockTestCategoryData> categories;
    /**
     * Used by MockTestCategoryClickListener through holder.adapter.
     */
    public final RowListener listener;

    public MockTestCategoryRecyclerAdapter(Context context, List<MockTestCategoryData> categories, RowListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    public class MockTestCategoryRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click listener, which gets only the holder, reach this adapter's listener.
         */
        public final MockTestCategoryRecyclerAdapter adapter = MockTestCategoryRecyclerAdapter.this;
        @BindView(R.id.mockCategoryItemLayout)
        public RelativeLayout mockCategoryItemLayout;
        @BindView(R.id.mockTestName)
        public TextView mockTestName;
        @BindView(R.id.mockTestUniversity)
        public TextView mockTestUniversity;
        @BindView(R.id.mockTestTime)
        public TextView mockTestTime;

        public MockTestCategoryRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public MockTestCategoryRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mock_test_category_item, parent, false);
        return new MockTestCategoryRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MockTestCategoryRecyclerViewHolder holder, int position) {
        MockTestCategoryData category = this.categories.get(position);
        holder.mockTestName.setText(category.getName());
        // A missing university shows as an empty string instead of "null".
        String university = category.getUniversity() == null ? "" : category.getUniversity();
        // The year follows the university after one space: "X" with year 2019 shows "X 2019", no
        // year shows "X", and no university with a year shows " 2019".
        holder.mockTestUniversity.setText(category.getYear() == null ? university : university + " " + category.getYear());
        // The duration is shown in minutes, so 120 reads "120 min".
        holder.mockTestTime.setText(category.getTime() + " min");
        // A new listener per bind captures this row's set, so recycled holders act on the right
        // set.
        holder.mockCategoryItemLayout.setOnClickListener(new MockTestCategoryClickListener(holder, category));
    }

    @Override
    public int getItemCount() {
        return this.categories == null ? 0 : categories.size();
    }
}
