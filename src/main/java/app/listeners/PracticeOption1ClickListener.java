/*
 * Quiz click handler for the first option. It locks all four option layouts, marks only option A
 * as pressed, and asks the fragment to show the answer for that choice.
 */
package app.listeners;

import android.view.View;

public final class PracticeOption1ClickListener implements View.OnClickListener {
   public final QuizFragment fragment;

   public PracticeOption1ClickListener(QuizFragment f) {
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
      fragment.optionALayout.setPressed(true);
      fragment.optionBLayout.setPressed(false);
      fragment.optionCLayout.setPressed(false);
      fragment.optionDLayout.setPressed(false);
      // Passes the id of options element 0 together with the 1-based option number 1.
      fragment.showAnswer(fragment.options.get(0).getId(), fragment.questionModel, 1, v, fragment.optionAText, fragment.optionALayout);
   }
}
