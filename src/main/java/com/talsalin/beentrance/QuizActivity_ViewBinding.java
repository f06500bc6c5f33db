/*
 * Finds the view with id closeQuiz under the given root, checks that it is an ImageView, and
 * stores it in the activity's closeQuiz field.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class QuizActivity_ViewBinding implements Unbinder {
    public QuizActivity_ViewBinding(QuizActivity quizActivity, View view) {
        quizActivity.closeQuiz = Utils.findRequiredViewAsType(view, R.id.closeQuiz, "field 'closeQuiz'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
