/*
 * Finds each view of one mock-test question row by its id and stores it in the matching field of a
 * MockTestQuestionRecyclerViewHolder. ButterKnife.bind(this, view) in the holder's constructor
 * finds this class by name and calls this constructor, so the fields are filled before
 * bindQuestion reads them. Utils.findRequiredViewAsType throws when the row lacks an id or the
 * view has another type, so the row layout must contain every id looked up here.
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

import java.util.Objects;

public class MockTestQuestionRecyclerAdapter$MockTestQuestionRecyclerViewHolder_ViewBinding implements Unbinder {
   /**
    * Lookups run top to bottom, and the first missing or mistyped view throws, leaving the later
    * holder fields unset. A null holder fails at requireNonNull before any field is written.
    */
   public MockTestQuestionRecyclerAdapter$MockTestQuestionRecyclerViewHolder_ViewBinding(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder holder, View view) {
      // The progress bar, the question layout and the options layout go only into locals, so these
      // lookups just check that the row holds them with these types.
      ProgressBar questionProgressBar = Utils.findRequiredViewAsType(view, R.id.questionProgressBar, "field 'questionProgressBar'", ProgressBar.class);
      Objects.requireNonNull(holder);
      LinearLayout questionLayout = Utils.findRequiredViewAsType(view, R.id.questionLayout, "field 'questionLayout'", LinearLayout.class);
      holder.extraOption = Utils.findRequiredViewAsType(view, R.id.extraOption, "field 'extraOption'", RelativeLayout.class);
      holder.questionNumber = Utils.findRequiredViewAsType(view, R.id.questionNumber, "field 'questionNumber'", TextView.class);
      // The question text and the four option texts are KatexTestView, which bindQuestion fills
      // with setDisplayText.
      holder.question = Utils.findRequiredViewAsType(view, R.id.question, "field 'question'", KatexTestView.class);
      holder.questionImage = Utils.findRequiredViewAsType(view, R.id.questionImage, "field 'questionImage'", ImageView.class);
      LinearLayout optionLayout = Utils.findRequiredViewAsType(view, R.id.optionsLayout, "field 'optionLayout'", LinearLayout.class);
      // The optionA to optionD rows become the clickable option layouts that bindQuestion also
      // uses as keys in optionIndexByLayout.
      holder.optionALayout = Utils.findRequiredViewAsType(view, R.id.optionA, "field 'optionALayout'", LinearLayout.class);
      holder.optionBLayout = Utils.findRequiredViewAsType(view, R.id.optionB, "field 'optionBLayout'", LinearLayout.class);
      holder.optionCLayout = Utils.findRequiredViewAsType(view, R.id.optionC, "field 'optionCLayout'", LinearLayout.class);
      holder.optionDLayout = Utils.findRequiredViewAsType(view, R.id.optionD, "field 'optionDLayout'", LinearLayout.class);
      holder.optionARadio = Utils.findRequiredViewAsType(view, R.id.optionARadio, "field 'optionARadio'", RadioButton.class);
      holder.optionBRadio = Utils.findRequiredViewAsType(view, R.id.optionBRadio, "field 'optionBRadio'", RadioButton.class);
      holder.optionCRadio = Utils.findRequiredViewAsType(view, R.id.optionCRadio, "field 'optionCRadio'", RadioButton.class);
      holder.optionDRadio = Utils.findRequiredViewAsType(view, R.id.optionDRadio, "field 'optionDRadio'", RadioButton.class);
      holder.optionAText = Utils.findRequiredViewAsType(view, R.id.optionAText, "field 'optionAText'", KatexTestView.class);
      holder.optionBText = Utils.findRequiredViewAsType(view, R.id.optionBText, "field 'optionBText'", KatexTestView.class);
      holder.optionCText = Utils.findRequiredViewAsType(view, R.id.optionCText, "field 'optionCText'", KatexTestView.class);
      holder.optionDText = Utils.findRequiredViewAsType(view, R.id.optionDText, "field 'optionDText'", KatexTestView.class);
      holder.optionAImage = Utils.findRequiredViewAsType(view, R.id.optionAImage, "field 'optionAImage'", ImageView.class);
      holder.optionBImage = Utils.findRequiredViewAsType(view, R.id.optionBImage, "field 'optionBImage'", ImageView.class);
      holder.optionCImage = Utils.findRequiredViewAsType(view, R.id.optionCImage, "field 'optionCImage'", ImageView.class);
      holder.optionDImage = Utils.findRequiredViewAsType(view, R.id.optionDImage, "field 'optionDImage'", ImageView.class);
   }

   /**
    * Nothing is released here, so the holder keeps its view references.
    */
   @Override
   public void unbind() {
   }
}
