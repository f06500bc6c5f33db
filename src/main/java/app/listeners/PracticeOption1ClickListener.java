package app.listeners;

import android.view.View;

/**
 * Option 1 maps to options index 0 and number 1. All buttons are disabled first so only one answer
 * can be submitted.
 */
public final class PracticeOption1ClickListener implements View.OnClickListener {
   public final QuizFragment fragment;

   public PracticeOption1ClickListener(QuizFragment f) {
      this.fragment = f;
   }

   @Override
   public final void onClick(View v) {
      QuizFragment fragment = this.fragment;
      fragment.option1Button.setEnabled(false);
      fragment.option2Button.setEnabled(false);
      fragment.option3Button.setEnabled(false);
      fragment.option4Button.setEnabled(false);
      fragment.option1Button.setPressed(true);
      fragment.option2Button.setPressed(false);
      fragment.option3Button.setPressed(false);
      fragment.option4Button.setPressed(false);
      fragment.checkAnswer(fragment.options.get(0).getId(), fragment.questionId, 1, v, fragment.option1Label, fragment.option1Button);
   }
}
