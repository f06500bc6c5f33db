package app.listeners;

import android.view.View;

/**
 * Option 3 maps to options index 2 and number 3. All buttons are disabled first so only one answer
 * can be submitted.
 */
public final class PracticeOption3ClickListener implements View.OnClickListener {
   public final QuizFragment fragment;

   public PracticeOption3ClickListener(QuizFragment f) {
      this.fragment = f;
   }

   @Override
   public final void onClick(View v) {
      QuizFragment fragment = this.fragment;
      fragment.option1Button.setEnabled(false);
      fragment.option2Button.setEnabled(false);
      fragment.option3Button.setEnabled(false);
      fragment.option4Button.setEnabled(false);
      fragment.option1Button.setPressed(false);
      fragment.option2Button.setPressed(false);
      fragment.option3Button.setPressed(true);
      fragment.option4Button.setPressed(false);
      fragment.checkAnswer(fragment.options.get(2).getId(), fragment.questionId, 3, v, fragment.option3Label, fragment.option3Button);
   }
}
