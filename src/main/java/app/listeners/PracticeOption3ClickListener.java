/*
 * Quiz click handler for the third option. It locks all four option layouts, marks only option C
 * as pressed, and asks the fragment to show the answer for that choice.
 */
package app.listeners;

import android.view.View;

public final class PracticeOption3ClickListener implements View.OnClickListener {
   public final QuizFragment fragment;

   public PracticeOption3ClickListener(QuizFragment f) {
      this.fragment = f;
   }

   @Override
   public final void onClick(View v) {
      QuizFragment fragment = this.fragment;
      // All options are disabled first, so no second answer can be picked while the result is
      // shown.
      fragment.optionALayout.setEnabled(false);
      fragment.optionBLayout.setEnabled(false);
      fragment.optionCLayout.setEnabled(false);
      fragment.optionDLayout.setEnabled(false);
      fragment.optionALayout.setPressed(false);
      fragment.optionBLayout.setPressed(false);
      fragment.optionCLayout.setPressed(true);
      fragment.optionDLayout.setPressed(false);
      // Passes the id of options element 2 together with the 1-based option number 3.
      fragment.showAnswer(fragment.options.get(2).getId(), fragment.questionModel, 3, v, fragment.optionCText, fragment.optionCLayout);
   }
}
