/*
 * Binds the practice screen's controls from the inflated root onto PracticeActivity's fields. It
 * also requires two layout containers to exist that the activity keeps no field for.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PracticeActivity_ViewBinding implements Unbinder {
  public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.chapterTitle = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'chapterTitle'", TextView.class);
    target.questionNumber = Utils.findRequiredViewAsType(source, R.id.questionNumber, "field 'questionNumber'", TextView.class);
    // The field is named progressBar, but the view id is progressInfo.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressInfo, "field 'progressBar'", ProgressBar.class);
    target.useHintButton = Utils.findRequiredViewAsType(source, R.id.useHintButton, "field 'useHintButton'", TextView.class);
    target.answerButton = Utils.findRequiredViewAsType(source, R.id.answerButton, "field 'answerButton'", Button.class);
    // Both layouts are checked for presence and type only, and their results are not kept.
    Utils.findRequiredViewAsType(source, R.id.rootPracticeLayout, "field 'rootPracticeLayout'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.bottomPracticeLayout, "field 'bottomPracticeLayout'", LinearLayout.class);
    target.useHintLayout = Utils.findRequiredViewAsType(source, R.id.useHintLayout, "field 'useHintLayout'", LinearLayout.class);
  }

  /**
   * Leaves every bound field set.
   */
  @Override
  public void unbind() {
  }
}
