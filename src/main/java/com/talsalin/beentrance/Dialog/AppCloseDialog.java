/*
 * Shows a yes/no dialog built from the close_app_dialog layout, wiring the yes button to an
 * AppCloseExitListener and the no button to an AppCloseDismissListener, each handed this dialog.
 * The SimpleListener given at construction is kept in a public field, which those listeners can
 * read through the dialog they hold.
 */
package com.talsalin.beentrance.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.R;

import app.callbacks.SimpleListener;
import app.dialogs.AppCloseDismissListener;
import app.dialogs.AppCloseExitListener;

public class AppCloseDialog extends Dialog {
    @BindView(R.id.close)
    public Button noButton;
    @BindView(R.id.yes)
    public Button yesButton;
    public SimpleListener closeListener;

    public AppCloseDialog(Context context, SimpleListener closeListener) {
        super(context);
        this.closeListener = closeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.close_app_dialog);
        // Binding searches the decor view, so it has to follow setContentView or the required
        // buttons would not be found.
        ButterKnife.bind(this, getWindow().getDecorView());
        yesButton.setOnClickListener(new AppCloseExitListener(this));
        noButton.setOnClickListener(new AppCloseDismissListener(this));
    }
}
