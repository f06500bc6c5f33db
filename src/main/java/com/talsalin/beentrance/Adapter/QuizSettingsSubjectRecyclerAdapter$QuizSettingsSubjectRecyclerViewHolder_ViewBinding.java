/*
 * Attaches a subject row's two views to its view holder. ButterKnife.bind finds this class by the
 * holder's class name, and the constructor looks up each id in the row view and stores it in the
 * matching holder field.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class QuizSettingsSubjectRecyclerAdapter$QuizSettingsSubjectRecyclerViewHolder_ViewBinding implements Unbinder {
    public QuizSettingsSubjectRecyclerAdapter$QuizSettingsSubjectRecyclerViewHolder_ViewBinding(QuizSettingsSubjectRecyclerAdapter.QuizSettingsSubjectRecyclerViewHolder target, View source) {
        // Throws if source has no view with this id or the view is not of the given type; the
        // quoted field name goes into that message.
        target.subjectButton = Utils.findRequiredViewAsType(source, R.id.subjectButton, "field 'subjectButton'", RelativeLayout.class);
        target.subjectText = Utils.findRequiredViewAsType(source, R.id.subjectText, "field 'subjectText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
