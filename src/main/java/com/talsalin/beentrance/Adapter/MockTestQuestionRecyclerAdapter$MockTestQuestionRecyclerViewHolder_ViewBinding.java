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

import java.util.Objects;

/**
 * Binds the holder's views by id when the row is created. Each a.b call takes the view id, a field
 * description and the expected class.
 */
public class MockTestQuestionRecyclerAdapter$MockTestQuestionRecyclerViewHolder_ViewBinding implements Unbinder {
   public MockTestQuestionRecyclerAdapter$MockTestQuestionRecyclerViewHolder_ViewBinding(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder holder, View view) {
      // The progress bar, question layout and options layout are looked up but not stored. The
      // holder has no fields for them.
      ProgressBar questionProgressBar = a.b(view, R.id.questionProgressBar, "field 'questionProgressBar'", ProgressBar.class);
      // Stops with a NullPointerException on a null holder before any field is assigned. The
      // lookup before it still runs first.
      Objects.requireNonNull(holder);
      LinearLayout questionLayout = a.b(view, R.id.questionLayout, "field 'questionLayout'", LinearLayout.class);
      holder.extraOption = a.b(view, R.id.extraOption, "field 'extraOption'", RelativeLayout.class);
      holder.questionNumber = a.b(view, R.id.questionNumber, "field 'questionNumber'", TextView.class);
      holder.question = a.b(view, R.id.question, "field 'question'", KatexTestView.class);
      holder.questionImage = a.b(view, R.id.questionImage, "field 'questionImage'", ImageView.class);
      LinearLayout optionLayout = a.b(view, R.id.optionsLayout, "field 'optionLayout'", LinearLayout.class);
      holder.optionALayout = a.b(view, R.id.optionA, "field 'optionALayout'", LinearLayout.class);
      holder.optionBLayout = a.b(view, R.id.optionB, "field 'optionBLayout'", LinearLayout.class);
      holder.optionCLayout = a.b(view, R.id.optionC, "field 'optionCLayout'", LinearLayout.class);
      holder.optionDLayout = a.b(view, R.id.optionD, "field 'optionDLayout'", LinearLayout.class);
      holder.optionARadio = a.b(view, R.id.optionARadio, "field 'optionARadio'", RadioButton.class);
      holder.optionBRadio = a.b(view, R.id.optionBRadio, "field 'optionBRadio'", RadioButton.class);
      holder.optionCRadio = a.b(view, R.id.optionCRadio, "field 'optionCRadio'", RadioButton.class);
      holder.optionDRadio = a.b(view, R.id.optionDRadio, "field 'optionDRadio'", RadioButton.class);
      holder.optionAText = a.b(view, R.id.optionAText, "field 'optionAText'", KatexTestView.class);
      holder.optionBText = a.b(view, R.id.optionBText, "field 'optionBText'", KatexTestView.class);
      holder.optionCText = a.b(view, R.id.optionCText, "field 'optionCText'", KatexTestView.class);
      holder.optionDText = a.b(view, R.id.optionDText, "field 'optionDText'", KatexTestView.class);
      holder.optionAImage = a.b(view, R.id.optionAImage, "field 'optionAImage'", ImageView.class);
      holder.optionBImage = a.b(view, R.id.optionBImage, "field 'optionBImage'", ImageView.class);
      holder.optionCImage = a.b(view, R.id.optionCImage, "field 'optionCImage'", ImageView.class);
      holder.optionDImage = a.b(view, R.id.optionDImage, "field 'optionDImage'", ImageView.class);
   }
}
