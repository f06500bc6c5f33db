/*
 * Closes the article screen when the attached view is clicked, by finishing the ArticleView it was
 * built with.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.ArticleView;

public final class ArticleCloseClickListener implements View.OnClickListener {

    public final ArticleView article;

    public ArticleCloseClickListener(ArticleView article) {
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        article.finish();
    }
}
