/*
 * Confirms deletion of one feed item. A click on the delete button picks a request by the action
 * string, shows a spinner progress dialog stored on the action sheet fragment, and enqueues the
 * request with a callback that receives that fragment and the feed id. Either button click
 * dismisses this dialog, and the request keeps running after it closes.
 */
package com.talsalin.beentrance.Dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.R;

import i.o.a.actionsheet.BasicActionCallback;
import i.o.a.actionsheet.BasicRemoveCallback;
import app.callbacks.BaseListener;

import java.util.HashMap;

public class DeleteDialog extends Dialog {

    @BindView(R.id.close)
    public Button closeButton;

    @BindView(R.id.deleteButton)
    public Button deleteButton;

    /**
     * Declared as BaseListener, yet both delete branches cast it to ActionSheetFragment, so any
     * other implementation throws ClassCastException on the delete click.
     */
    public final BaseListener actionSheet;
    public int feedId;
    /**
     * Compared by exact string equality against the two case labels; switching on a null String
     * throws NullPointerException.
     */
    public String action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_feed_dialog);
        // Binding must follow setContentView, because the button ids exist only in the inflated
        // layout.
        ButterKnife.bind(this,getWindow().getDecorView());

        closeButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        deleteButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An action that matches neither label sends no request, and the click then only
                // dismisses.
                switch (action) {
                    case "Remove from saved feeds": {
                        ActionSheetFragment fragment = (ActionSheetFragment) actionSheet;
                        // The progress dialog is kept on the fragment rather than here, so it
                        // stays reachable after this dialog dismisses.
                        fragment.progressDialog = new ProgressDialog(fragment.context, R.style.AlertDialogStyle);
                        fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        fragment.progressDialog.setTitle("Please Wait");
                        fragment.progressDialog.setMessage("Removing...");
                        fragment.progressDialog.setIndeterminate(true);
                        fragment.progressDialog.show();
                        HashMap<String, String> map = new HashMap<>();
                        // The id is sent as its decimal text, e.g. feedId 42 becomes "42".
                        map.put("feed_id", feedId + "");
                        fragment.apiService.deleteSavedFeeds("Bearer " + fragment.token, map)
                                .enqueue(new BasicRemoveCallback(fragment, feedId));
                        break;
                    }
                    case "Delete": {
                        ActionSheetFragment fragment = (ActionSheetFragment) actionSheet;
                        fragment.progressDialog = new ProgressDialog(fragment.context, R.style.AlertDialogStyle);
                        fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        fragment.progressDialog.setTitle("Please Wait");
                        fragment.progressDialog.setMessage("Deleting...");
                        fragment.progressDialog.setIndeterminate(true);
                        fragment.progressDialog.show();
                        // This endpoint takes the int id directly instead of a form map.
                        fragment.apiService.deleteFeed("Bearer " + fragment.token, feedId)
                                .enqueue(new BasicActionCallback(fragment, feedId));
                        break;
                    }
                }
                // Runs right after enqueue, before any response arrives; the callback was given
                // the fragment, not this dialog.
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public DeleteDialog(Context context, int feedId, String action, BaseListener actionSheet) {
        super(context);
        this.feedId = feedId;
        this.action = action;
        this.actionSheet = actionSheet;
    }
}
