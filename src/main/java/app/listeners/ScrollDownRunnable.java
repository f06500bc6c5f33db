/*
 * Scrolls the practice question's scroll view to its bottom; 130 is View.FOCUS_DOWN.
 */
package app.listeners;

public final class ScrollDownRunnable implements Runnable {
    public final PracticeQuestionFragment fragment;

    public ScrollDownRunnable(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.scrollView.fullScroll(130);
    }
}
