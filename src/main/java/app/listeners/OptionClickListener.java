/*
 * Handles a tap on the option A row of a practice question by checking its radio and, unless the
 * row is already selected, reporting the first option as choice 1.
 */
package app.listeners;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    private final PracticeQuestionFragment fragment;

    @Override
    public final void onClick(View view) {
        PracticeQuestionFragment fragment = this.fragment;
        fragment.optionARadio.setChecked(true);
        fragment.optionBRadio.setChecked(false);
        fragment.optionCRadio.setChecked(false);
        fragment.optionDRadio.setChecked(false);
        // The radios are reset on every tap, but the listener hears of it only while optionALayout
        // is not marked selected.
        if (!fragment.optionALayout.isSelected()) {
            fragment.listener.onOptionSelected(fragment.options.get(0), fragment.questionModel, 1, fragment);
        }
    }

    public OptionClickListener(PracticeQuestionFragment practiceQuestionFragment) {
        this.fragment = practiceQuestionFragment;
    }
}
