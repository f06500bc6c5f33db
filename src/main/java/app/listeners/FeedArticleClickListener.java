/*
 * Opens ArticleView for one feed item on click, carrying its image URL, title and getFeed value as
 * Intent extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.ArticleView;
import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;

public final class FeedArticleClickListener implements View.OnClickListener {
    private final FeedData feed;
    private final FeedActivity activity;

    @Override
    public final void onClick(View view){
        Intent intent = new Intent(activity, ArticleView.class);
        // The keys image, title and feed must match what ArticleView reads; if a key is renamed on
        // only one side, that extra arrives missing.
        intent.putExtra("image", feed.getImageUrl());
        intent.putExtra("title", feed.getTitle());
        intent.putExtra("feed", feed.getFeed());
        activity.startActivity(intent);
    }

    public FeedArticleClickListener(FeedActivity activity, FeedData feed){
        this.activity = activity;
        this.feed = feed;
    }
}
