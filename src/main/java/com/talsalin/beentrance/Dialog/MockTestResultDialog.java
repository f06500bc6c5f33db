/*
 * Shows a mock test score with four text values and three buttons, each wired to its own listener
 * that is built with this dialog. The value strings must be set before the dialog is first
 * created, because onCreate copies them into the text views only once.
 */
package com.talsalin.beentrance.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.beentrance.R;

import app.callbacks.ItemListener;
import app.dialogs.MockTestRetryListener;
import app.dialogs.MockTestReviewListener;
import app.dialogs.MockTestSaveListener;

public class MockTestResultDialog extends Dialog{

    @BindView(R.id.percent)
    public TextView percentText;

    @BindView(R.id.correctAnswerText)
    public TextView correctAnswerText;

    @BindView(R.id.attemptedQuestionText)
    public TextView attemptedQuestionText;

    @BindView(R.id.totalQuestionText)
    public TextView totalQuestionText;

    @BindView(R.id.review)
    public LoadingButton reviewButton;

    @BindView(R.id.retakeTest)
    public LoadingButton retakeButton;

    @BindView(R.id.cancel)
    public LoadingButton cancelButton;

    /**
     * The default "0" appears for any value the caller leaves unset; changing a field after
     * creation does not refresh the view.
     */
    public String percentValue = "0";
    public String correctAnswerValue = "0";
    public String attemptedQuestionValue = "0";
    public String totalQuestionValue = "0";

    /**
     * Set once by the constructor and never changed afterwards.
     */
    public final ItemListener listener;


    public MockTestResultDialog(Context context,ItemListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the window's default background is
        // replaced by a transparent one, leaving only the layout's own background visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mocktest_result_dialog);
        ButterKnife.bind(this, getWindow().getDecorView());

        percentText.setText(percentValue);
        correctAnswerText.setText(correctAnswerValue);
        attemptedQuestionText.setText(attemptedQuestionValue);
        totalQuestionText.setText(totalQuestionValue);


        /* OnClickListener for cancel button*/
        cancelButton.setOnClickListener(new MockTestSaveListener(this));

        /* OnClickListener for review button*/
        reviewButton.setOnClickListener((new MockTestReviewListener(this)));

        /* OnClickListener for retake button*/
        retakeButton.setOnClickListener((new MockTestRetryListener(this)));
    }


}
