/*
 * Shows the subscribe layout with one enroll button whose click goes to SubscribeDismissListener,
 * built with this dialog; the ConfirmListener from the constructor stays in a public field that
 * holders of the dialog can read.
 */
package com.talsalin.beentrance.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.R;

import app.callbacks.ConfirmListener;
import app.dialogs.SubscribeDismissListener;

public class SubscribeDialog extends Dialog {
    @BindView(R.id.enrollNow)
    public Button enrollNow;

    public ConfirmListener listener;

    public SubscribeDialog(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_dialog);
        // Binds after setContentView, since enrollNow exists only in the inflated layout and is
        // used by the next statement.
        ButterKnife.bind(this,getWindow().getDecorView());

        /* OnClickListener for enroll now button*/
        enrollNow.setOnClickListener(new SubscribeDismissListener(this));
    }
}
