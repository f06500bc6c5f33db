/*
 * Looks up the views of one mock-test review question row by their resource ids and assigns them
 * to the matching fields of a
 * MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder. Each lookup goes
 * through ButterKnife's Utils.findRequiredViewAsType, which fails with an exception naming the
 * quoted field if the view is absent or has the wrong type. So every id used here must exist in
 * the inflated row layout, even for views the holder never keeps.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.MathView.KatexTestView;
import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

/**
 * Binder object whose constructor does all the work; keeping it only matters for calling unbind.
 */
public class MockTestReviewQuestionRecyclerAdapter$MockTestReviewQuestionRecyclerViewHolder_ViewBinding implements Unbinder {

    /**
     * Wires the question header, the question body and image, and the four option rows (layout,
     * radio, formula text, image per option) into target in one pass over view.
     */
    public MockTestReviewQuestionRecyclerAdapter$MockTestReviewQuestionRecyclerViewHolder_ViewBinding(MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder target, View view) {
        // looked up but not kept by the holder
        ProgressBar questionProgressBar = Utils.findRequiredViewAsType(view, R.id.questionProgressBar, "field 'questionProgressBar'", ProgressBar.class);
        // Like the progress bar above, the question layout and the options layout below are only
        // checked to exist and are then dropped, since the holder has no fields for them.
        LinearLayout questionLayout = Utils.findRequiredViewAsType(view, R.id.questionLayout, "field 'questionLayout'", LinearLayout.class);
        target.extraOption = Utils.findRequiredViewAsType(view, R.id.extraOption, "field 'extraOption'", RelativeLayout.class);
        target.questionNumber = Utils.findRequiredViewAsType(view, R.id.questionNumber, "field 'questionNumber'", TextView.class);
        target.question = Utils.findRequiredViewAsType(view, R.id.question, "field 'question'", KatexTestView.class);
        target.questionImage = Utils.findRequiredViewAsType(view, R.id.questionImage, "field 'questionImage'", ImageView.class);
        LinearLayout optionLayout = Utils.findRequiredViewAsType(view, R.id.optionsLayout, "field 'optionLayout'", LinearLayout.class);
        target.optionALayout = Utils.findRequiredViewAsType(view, R.id.optionA, "field 'optionALayout'", LinearLayout.class);
        target.optionBLayout = Utils.findRequiredViewAsType(view, R.id.optionB, "field 'optionBLayout'", LinearLayout.class);
        target.optionCLayout = Utils.findRequiredViewAsType(view, R.id.optionC, "field 'optionCLayout'", LinearLayout.class);
        target.optionDLayout = Utils.findRequiredViewAsType(view, R.id.optionD, "field 'optionDLayout'", LinearLayout.class);
        target.optionARadio = Utils.findRequiredViewAsType(view, R.id.optionARadio, "field 'optionARadio'", RadioButton.class);
        target.optionBRadio = Utils.findRequiredViewAsType(view, R.id.optionBRadio, "field 'optionBRadio'", RadioButton.class);
        target.optionCRadio = Utils.findRequiredViewAsType(view, R.id.optionCRadio, "field 'optionCRadio'", RadioButton.class);
        target.optionDRadio = Utils.findRequiredViewAsType(view, R.id.optionDRadio, "field 'optionDRadio'", RadioButton.class);
        target.optionAText = Utils.findRequiredViewAsType(view, R.id.optionAText, "field 'optionAText'", KatexTestView.class);
        target.optionBText = Utils.findRequiredViewAsType(view, R.id.optionBText, "field 'optionBText'", KatexTestView.class);
        target.optionCText = Utils.findRequiredViewAsType(view, R.id.optionCText, "field 'optionCText'", KatexTestView.class);
        target.optionDText = Utils.findRequiredViewAsType(view, R.id.optionDText, "field 'optionDText'", KatexTestView.class);
        target.optionAImage = Utils.findRequiredViewAsType(view, R.id.optionAImage, "field 'optionAImage'", ImageView.class);
        target.optionBImage = Utils.findRequiredViewAsType(view, R.id.optionBImage, "field 'optionBImage'", ImageView.class);
        target.optionCImage = Utils.findRequiredViewAsType(view, R.id.optionCImage, "field 'optionCImage'", ImageView.class);
        target.optionDImage = Utils.findRequiredViewAsType(view, R.id.optionDImage, "field 'optionDImage'", ImageView.class);
    }

    /**
     * Does nothing, so the holder's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {

    }
}
