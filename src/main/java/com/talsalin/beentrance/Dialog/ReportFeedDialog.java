/*
 * Lists report reasons from the string array resource report and hands row clicks to
 * ReportFeedItemClickListener, built with this dialog so it can reach feedId and listener.
 */
package com.talsalin.beentrance.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.R;

import app.callbacks.BaseListener;
import app.dialogs.ReportFeedItemClickListener;

public class ReportFeedDialog extends Dialog {

    @BindView(R.id.reportListView)
    public ListView reportListView;

    public final BaseListener listener;
    public Context context;
    /**
     * Id of the feed item being reported, set by the constructor.
     */
    public int feedId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_feed_dialog);
        ButterKnife.bind(this,getWindow().getDecorView());

        // Read from the stored context at creation, so the list follows the current resource
        // configuration.
        String[] reportList = context.getResources().getStringArray(R.array.report);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, reportList);
        reportListView.setAdapter(adapter);

        reportListView.setOnItemClickListener(new ReportFeedItemClickListener(this));

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stores the context because onCreate needs it for resources and the adapter.
     */
    public ReportFeedDialog(Context context, int feedId, String action, BaseListener listener) {
        super(context);
        this.context = context;
        this.feedId = feedId;
        this.listener = listener;
    }
}
