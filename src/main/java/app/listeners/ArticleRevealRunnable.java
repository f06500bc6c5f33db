/*
 * Reveals the article once it is ready. run dismisses the activity's progress dialog, then makes
 * its content view visible.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.ArticleView;

public final class ArticleRevealRunnable implements Runnable {
    public final ArticleView activity;

    public ArticleRevealRunnable(ArticleView activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArticleView activity = this.activity;
        activity.progressDialog.dismiss();
        activity.contentView.setVisibility(View.VISIBLE);
    }
}
