/*
 * Assigns the subject and points text views of one quiz result row to a
 * QuizResultRecyclerAdapter.QuizResultRecyclerViewHolder, failing with an exception naming the
 * field if either view is missing.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class QuizResultRecyclerAdapter$QuizResultRecyclerViewHolder_ViewBinding implements Unbinder {

    public QuizResultRecyclerAdapter$QuizResultRecyclerViewHolder_ViewBinding(QuizResultRecyclerAdapter.QuizResultRecyclerViewHolder target, View view) {
        target.subjectTextView = Utils.findRequiredViewAsType(view, R.id.subject, "field 'subjectTextView'", TextView.class);
        target.pointsTextView = Utils.findRequiredViewAsType(view, R.id.points, "field 'pointsTextView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
