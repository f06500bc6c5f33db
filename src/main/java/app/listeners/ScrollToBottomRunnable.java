/*
 * Runnable that scrolls the practice fragment's scrollView to its bottom; 130 is View.FOCUS_DOWN
 * for fullScroll.
 */
package app.listeners;

public final class ScrollToBottomRunnable implements Runnable
{
    public final PracticeQuestionFragment fragment;

    public ScrollToBottomRunnable(PracticeQuestionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        fragment.scrollView.fullScroll(130);
    }
}
