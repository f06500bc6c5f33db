package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import h.b.a;

/**
 * Fills the holder's two view fields from the inflated row by id, checking each view's type.
 */
public class QuizSettingsSubjectRecyclerAdapter$QuizSettingsSubjectRecyclerViewHolder_ViewBinding implements Unbinder {
    public QuizSettingsSubjectRecyclerAdapter$QuizSettingsSubjectRecyclerViewHolder_ViewBinding(QuizSettingsSubjectRecyclerAdapter.QuizSettingsSubjectRecyclerViewHolder target, View source) {
        // The field-name string is only used in the error raised when the id is missing or the
        // view has another type.
        target.subjectButton = a.b(source, R.id.subjectButton, "field 'subjectButton'", RelativeLayout.class);
        target.subjectText = a.b(source, R.id.subjectText, "field 'subjectText'", TextView.class);
    }
}
