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

import h.b.a;

public class MockTestReviewQuestionRecyclerAdapter$MockTestReviewQuestionRecyclerViewHolder_ViewBinding implements Unbinder {

    /**
     * Each lookup requires the id to exist in the layout with the given type. The quoted field
     * name is used only in the error for a failed lookup.
     */
    public MockTestReviewQuestionRecyclerAdapter$MockTestReviewQuestionRecyclerViewHolder_ViewBinding(MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder target, View view) {
        // looked up but not kept by the holder
        ProgressBar questionProgressBar = a.b(view, R.id.questionProgressBar, "field 'questionProgressBar'", ProgressBar.class);
        LinearLayout questionLayout = a.b(view, R.id.questionLayout, "field 'questionLayout'", LinearLayout.class);
        target.extraOption = a.b(view, R.id.extraOption, "field 'extraOption'", RelativeLayout.class);
        target.questionNumber = a.b(view, R.id.questionNumber, "field 'questionNumber'", TextView.class);
        target.question = a.b(view, R.id.question, "field 'question'", KatexTestView.class);
        target.questionImage = a.b(view, R.id.questionImage, "field 'questionImage'", ImageView.class);
        LinearLayout optionLayout = a.b(view, R.id.optionsLayout, "field 'optionLayout'", LinearLayout.class);
        target.optionALayout = a.b(view, R.id.optionA, "field 'optionALayout'", LinearLayout.class);
        target.optionBLayout = a.b(view, R.id.optionB, "field 'optionBLayout'", LinearLayout.class);
        target.optionCLayout = a.b(view, R.id.optionC, "field 'optionCLayout'", LinearLayout.class);
        target.optionDLayout = a.b(view, R.id.optionD, "field 'optionDLayout'", LinearLayout.class);
        target.optionARadio = a.b(view, R.id.optionARadio, "field 'optionARadio'", RadioButton.class);
        target.optionBRadio = a.b(view, R.id.optionBRadio, "field 'optionBRadio'", RadioButton.class);
        target.optionCRadio = a.b(view, R.id.optionCRadio, "field 'optionCRadio'", RadioButton.class);
        target.optionDRadio = a.b(view, R.id.optionDRadio, "field 'optionDRadio'", RadioButton.class);
        target.optionAText = a.b(view, R.id.optionAText, "field 'optionAText'", KatexTestView.class);
        target.optionBText = a.b(view, R.id.optionBText, "field 'optionBText'", KatexTestView.class);
        target.optionCText = a.b(view, R.id.optionCText, "field 'optionCText'", KatexTestView.class);
        target.optionDText = a.b(view, R.id.optionDText, "field 'optionDText'", KatexTestView.class);
        target.optionAImage = a.b(view, R.id.optionAImage, "field 'optionAImage'", ImageView.class);
        target.optionBImage = a.b(view, R.id.optionBImage, "field 'optionBImage'", ImageView.class);
        target.optionCImage = a.b(view, R.id.optionCImage, "field 'optionCImage'", ImageView.class);
        target.optionDImage = a.b(view, R.id.optionDImage, "field 'optionDImage'", ImageView.class);
    }

    /**
     * Nothing is cleared on unbind; the holder keeps its view references.
     */
    @Override
    public void unbind() {

    }
}
