package com.talsalin.beentrance.ActionSheet;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import h.b.a;

public class CourseEnrollActionSheetFragment_ViewBinding implements Unbinder {

    /**
     * The view enrollNow must exist and be a Button, or binding throws.
     */
    public CourseEnrollActionSheetFragment_ViewBinding(CourseEnrollActionSheetFragment target, View source) {
        target.enrollNow = a.b(source, R.id.enrollNow, "field 'enrollNow'", Button.class);

    }

}
