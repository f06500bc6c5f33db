/*
 * Shows a message with yes and no buttons from the confirm_dialog layout. The text passed to the
 * constructor appears once the dialog is created. Yes gets a ConfirmReportListener and no a
 * ConfirmDismissListener, each given this dialog, and the ConfirmListener stays in a public field
 * those listeners can read through the dialog.
 */
package com.talsalin.beentrance.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.R;

import app.callbacks.ConfirmListener;
import app.dialogs.ConfirmDismissListener;
import app.dialogs.ConfirmReportListener;

public class ConfirmDialog extends Dialog{
    @BindView(R.id.confirmText)
    public TextView confirmText;
    @BindView(R.id.yes)
    public Button yesButton;
    @BindView(R.id.close)
    public Button noButton;
    public ConfirmListener listener;
    public String message;

    public ConfirmDialog(Context context, String message, ConfirmListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.confirm_dialog);
        ButterKnife.bind(this, getWindow().getDecorView());

        // message is read here in onCreate, so changing the field after the dialog is created does
        // not update the shown text.
        confirmText.setText(message);
        yesButton.setOnClickListener(new ConfirmReportListener(this));
        noButton.setOnClickListener(new ConfirmDismissListener(this));
    }
}
