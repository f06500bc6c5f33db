package com.talsalin.beentrance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import h.b.a;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binds the result screen views by id; each id must exist in activity_quiz_result.
 */
public class QuizResult_ViewBinding implements Unbinder {
    public QuizResult_ViewBinding(QuizResult quizResult, View view) {
        quizResult.konfettiView = a.b(view, R.id.konfettiView, "field 'konfettiView'", KonfettiView.class);
        quizResult.congratsText = a.b(view, R.id.congratsText, "field 'congratsText'", TextView.class);
        quizResult.rating = a.b(view, R.id.rating, "field 'rating'", MaterialRatingBar.class);
        quizResult.scoreText = a.b(view, R.id.scoreText, "field 'scoreText'", TextView.class);
    }
}
