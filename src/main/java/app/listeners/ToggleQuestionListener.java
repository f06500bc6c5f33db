/*
 * Toggles a question view inside the feed screen's question layout on each click, using the
 * activity's questionShown flag to decide whether to add it or remove it.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;

public final class ToggleQuestionListener implements View.OnClickListener {

    public final FeedActivity activity;

    /**
     * This is the view that gets added, while removal looks the child up by questionViewId
     * instead.
     */
    public final View view;

    public ToggleQuestionListener(FeedActivity feedActivity, View view) {
        this.activity = feedActivity;
        this.view = view;
    }

    // Adds the question view when hidden, removes it when shown.
    @Override
    public final void onClick(View view) {
        FeedActivity activity = this.activity;
        View questionView = this.view;
        boolean shown;
        if (!activity.questionShown) {
            // Adding relies on questionShown being accurate, because addView throws if this view
            // already has a parent.
            activity.questionLayout.addView(questionView);
            shown = true;
        } else {
            View existing = activity.questionLayout.findViewById(activity.questionViewId);
            // The null check makes removal a no-op when no child with that id is present, and the
            // flag still flips to false.
            if (existing != null) {
                activity.questionLayout.removeView(existing);
            }
            shown = false;
        }
        activity.questionShown = shown;
    }
}
