/*
 * When the option A radio becomes checked, makes it the only checked radio of the four and reports
 * the first option to the practice fragment's listener.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class OptionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final PracticeQuestionFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PracticeQuestionFragment fragment = this.fragment;
        // Unchecking does nothing. Clearing the other three radios by hand keeps exactly one of
        // the four checked.
        if (isChecked) {
            fragment.optionARadio.setChecked(true);
            fragment.optionBRadio.setChecked(false);
            fragment.optionCRadio.setChecked(false);
            fragment.optionDRadio.setChecked(false);
            // The first option is paired with option number 1, the same pairing
            // OptionClickListener uses.
            fragment.listener.onOptionSelected(fragment.options.get(0), fragment.questionModel, 1, fragment);
        }
    }

    public OptionCheckedChangeListener(PracticeQuestionFragment practiceQuestionFragment) {
        this.fragment = practiceQuestionFragment;
    }
}
