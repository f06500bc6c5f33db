/*
 * Shows a list of action labels as RecyclerView rows, one row per string in items, all of one view
 * type. Binding gives each row its label, red text for the labels "Report", "Delete" and "Remove",
 * and a click listener built from the holder and the label. When hideSaveForLater is set, the
 * "Save for later" row has its text view disabled. The listener, feed id and parent id sit in
 * public fields, and each holder carries a reference to its adapter, so the click listener built
 * from the holder can reach them.
 */
package com.talsalin.beentrance.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.R;

import app.callbacks.BaseListener;
import app.ui.listeners.ActionSheetClickListener;

import java.util.ArrayList;

public class ActionSheetRecyclerAdapter extends RecyclerView.Adapter {

    public final BaseListener listener;
    public ArrayList<String> items;
    public final String parentId;
    public int feedId;
    public final boolean hideSaveForLater;

    public class ActionSheetViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only a row holder, such as its click listener, reach this adapter's
         * listener and ids.
         */
        public final ActionSheetRecyclerAdapter adapter = ActionSheetRecyclerAdapter.this;

        @BindView(R.id.text)
        public TextView textView;
        @BindView(R.id.actionSheetItemLayout)
        public LinearLayout linearLayout;

        public ActionSheetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            final Context context = itemView.getContext();
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it change what binding
     * and getItemCount see once a notify call is made.
     */
    public ActionSheetRecyclerAdapter(
            Context context,
            ArrayList<String> items,
            int feedId,
            String parentId,
            boolean hideSaveForLater,
            BaseListener baseListener


    ) {
        this.items = items;
        this.feedId = feedId;
        this.parentId = parentId;
        this.listener = baseListener;
        this.hideSaveForLater = hideSaveForLater;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row layout params from the list.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_action_sheets_item, parent, false);
        return new ActionSheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ActionSheetViewHolder actionSheetViewHolder = (ActionSheetViewHolder) holder;
        final String text = items.get(position);
        actionSheetViewHolder.textView.setText(text);

        // Matches are exact and case-sensitive, so "delete" would stay in the default color.
        if ("Report".equals(text) || "Delete".equals(text) || "Remove".equals(text)) {
            actionSheetViewHolder.textView.setTextColor(Color.RED);
        }

        // A new listener is made on every bind, so it carries the label now shown by this reused
        // holder rather than an earlier one.
        actionSheetViewHolder.linearLayout.setOnClickListener(
                new ActionSheetClickListener(actionSheetViewHolder, text));

        // Reads back the text set above, so this is a match on the label itself; only the text
        // view's enabled state changes.
        if (this.hideSaveForLater && "Save for later".equals(actionSheetViewHolder.textView.getText().toString())) {
            actionSheetViewHolder.textView.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
