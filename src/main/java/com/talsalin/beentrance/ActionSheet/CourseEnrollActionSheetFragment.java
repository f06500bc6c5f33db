/*
 * Shows a single enroll button in a bottom sheet and forwards its click to a
 * CourseEnrollClickListener that holds this fragment, which gives it access to listener.
 */
package com.talsalin.beentrance.ActionSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.R;

import app.callbacks.ScreenListener;

import i.o.a.actionsheet.CourseEnrollClickListener;

public class CourseEnrollActionSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    @BindView(R.id.enrollNow)
    public Button enrollNow;
    /**
     * Set by the caller and not used here; the click handler reaches it through the fragment.
     */
    public ScreenListener listener;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.course_enroll_action_sheet, container, false);
        ButterKnife.bind(this, v);
        // Attached after binding, since enrollNow is null until ButterKnife.bind has run.
        enrollNow.setOnClickListener(new CourseEnrollClickListener(this));
        return v;
    }
}
