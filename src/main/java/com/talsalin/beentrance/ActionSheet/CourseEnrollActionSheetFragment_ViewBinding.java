/*
 * Binds the enrollNow button from course_enroll_action_sheet into the fragment's field, and throws
 * if the id is missing.
 */
package com.talsalin.beentrance.ActionSheet;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class CourseEnrollActionSheetFragment_ViewBinding implements Unbinder {

    public CourseEnrollActionSheetFragment_ViewBinding(CourseEnrollActionSheetFragment target, View source) {
        target.enrollNow = Utils.findRequiredViewAsType(source, R.id.enrollNow, "field 'enrollNow'", Button.class);

    }

    @Override
    public void unbind() {
    }
}
