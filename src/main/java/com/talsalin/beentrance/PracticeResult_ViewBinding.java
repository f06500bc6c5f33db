/*
 * Looks up each view the result screen needs under the given root and assigns it to the matching
 * public field of PracticeResult. ButterKnife.bind locates this class by the target's class name
 * plus _ViewBinding and constructs it, so every lookup here runs once during onCreate.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.like.LikeButton;

import butterknife.internal.Utils;

public class PracticeResult_ViewBinding implements Unbinder {
    public PracticeResult_ViewBinding(PracticeResult target, View source) {
        // findRequiredViewAsType fails with an error quoting the field description if the id is
        // absent or the view has another type.
        target.congratsText = Utils.findRequiredViewAsType(source, R.id.congratsText, "field 'congratsText'", TextView.class);
        target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", LikeButton.class);
        target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", LikeButton.class);
        target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", LikeButton.class);
        target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", LikeButton.class);
        target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", LikeButton.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.back, "field 'backLayout'", LinearLayout.class);
        target.reportTextLayout = Utils.findRequiredViewAsType(source, R.id.reportTextLayout, "field 'reportTextLayout'", LinearLayout.class);
        target.correctAnswersText = Utils.findRequiredViewAsType(source, R.id.correctAnswersText, "field 'correctAnswersText'", TextView.class);
        target.totalQuestionsText = Utils.findRequiredViewAsType(source, R.id.totalQuestionsText, "field 'totalQuestionsText'", TextView.class);
    }

    /**
     * Releases nothing; the target keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
