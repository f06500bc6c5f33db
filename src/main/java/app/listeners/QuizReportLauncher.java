/*
 * Runnable that opens the quiz report. It passes the score, the question-to-selected and
 * question-to-correct option maps, and the question list. It then finishes QuizResult and applies
 * a slide transition.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.talsalin.beentrance.QuizReport;
import com.talsalin.beentrance.QuizResult;
import com.talsalin.beentrance.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public final class QuizReportLauncher implements Runnable {
    public final QuizResult quizResult;
    public final int score;
    public final HashMap selectedOptions;
    public final HashMap correctOptions;
    public final List quizModelList;

    @Override
    public final void run() {
        Intent intent = new Intent(quizResult, QuizReport.class);
        intent.putExtra("score", score);
        intent.putExtra("mapQuestionToSelectedOption", selectedOptions);
        intent.putExtra("mapQuestionToCorrectOption", correctOptions);
        Bundle bundle = new Bundle();
        // The list travels inside a nested Bundle under "quizModelListBundle". The receiver must
        // unwrap that bundle first, and the list must be serializable at runtime.
        bundle.putSerializable("quizModelList", (Serializable) quizModelList);
        intent.putExtra("quizModelListBundle", bundle);
        quizResult.startActivityForResult(intent, 12123);
        quizResult.finish();
        // overridePendingTransition must follow startActivity/finish directly to affect this
        // transition.
        quizResult.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    public QuizReportLauncher(QuizResult quizResult, int score, HashMap selectedOptions, HashMap correctOptions, List quizModelList) {
        this.quizResult = quizResult;
        this.score = score;
        this.selectedOptions = selectedOptions;
        this.correctOptions = correctOptions;
        this.quizModelList = quizModelList;
    }
}
