/*
 * Fills QuizResult's confetti view, its two text views and its rating bar by looking up each id
 * under the given root and checking its type.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import nl.dionsegijn.konfetti.KonfettiView;

public class QuizResult_ViewBinding implements Unbinder {
    public QuizResult_ViewBinding(QuizResult quizResult, View view) {
        // findRequiredViewAsType throws if an id is absent or the view has a different type. The
        // quoted field name only feeds that error message.
        quizResult.konfettiView = Utils.findRequiredViewAsType(view, R.id.konfettiView, "field 'konfettiView'", KonfettiView.class);
        quizResult.congratsText = Utils.findRequiredViewAsType(view, R.id.congratsText, "field 'congratsText'", TextView.class);
        quizResult.rating = Utils.findRequiredViewAsType(view, R.id.rating, "field 'rating'", MaterialRatingBar.class);
        quizResult.scoreText = Utils.findRequiredViewAsType(view, R.id.scoreText, "field 'scoreText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
