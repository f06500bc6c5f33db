package app.callbacks;

/**
 * Callbacks for quiz flow: answering, opening pages, reviewing and finishing.
 */
public interface QuizActionListener {
    void onAnswerSelected(int value);
    void onPageOpened(int position);
    void onQuestionAnswered(String s, int correct, String s1);
    void onOptionChosen(int position);
    void onReviewRequested(int questionId);
    void onFinished();
}
