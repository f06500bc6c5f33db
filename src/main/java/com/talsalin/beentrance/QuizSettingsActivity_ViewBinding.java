/*
 * Binds the nine views of the quiz settings screen to the activity's public fields by looking up
 * each id under the given root and checking its type.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jaygoo.widget.RangeSeekBar;

import butterknife.internal.Utils;

public class QuizSettingsActivity_ViewBinding implements Unbinder {
    public QuizSettingsActivity_ViewBinding(QuizSettingsActivity quizSettingsActivity, View view) {
        // The close id maps to closeTextView, the one field here whose name differs from its id.
        // findRequiredViewAsType throws when an id is absent or the view has a different type, and
        // it names the field in the message.
        quizSettingsActivity.closeTextView = Utils.findRequiredViewAsType(view, R.id.close, "field 'closeTextView'", TextView.class);
        quizSettingsActivity.grade11Button = Utils.findRequiredViewAsType(view, R.id.grade11Button, "field 'grade11Button'", Button.class);
        quizSettingsActivity.grade12Button = Utils.findRequiredViewAsType(view, R.id.grade12Button, "field 'grade12Button'", Button.class);
        quizSettingsActivity.gradeBothButton = Utils.findRequiredViewAsType(view, R.id.gradeBothButton, "field 'gradeBothButton'", Button.class);
        quizSettingsActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The RecyclerView is bound here so that onCreate can give it a layout manager and adapter
        // right after ButterKnife.bind.
        quizSettingsActivity.quizSettingsSubjectRecyclerView = Utils.findRequiredViewAsType(view, R.id.quizSettingsSubjectRecyclerView, "field 'quizSettingsSubjectRecyclerView'", RecyclerView.class);
        quizSettingsActivity.questionsNo = Utils.findRequiredViewAsType(view, R.id.questionsNo, "field 'questionsNo'", TextView.class);
        quizSettingsActivity.questionSlider = Utils.findRequiredViewAsType(view, R.id.questionSlider, "field 'questionSlider'", RangeSeekBar.class);
        quizSettingsActivity.startQuizButton = Utils.findRequiredViewAsType(view, R.id.startQuizButton, "field 'startQuizButton'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
