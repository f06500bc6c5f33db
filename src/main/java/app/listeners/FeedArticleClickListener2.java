/*
 * Opens the article screen for one feed item when its view is clicked, passing the item's image
 * URL, title and feed content as intent extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.ArticleView;
import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;

public final class FeedArticleClickListener2 implements View.OnClickListener {
    public final FeedActivity activity;
    public final FeedData feed;

    public FeedArticleClickListener2(FeedActivity activity, FeedData feed) {
        this.activity = activity;
        this.feed = feed;
    }

    @Override
    public final void onClick(View view) {
        // The item is fixed at construction, so each bound view needs its own listener instance.
        Intent intent = new Intent(this.activity, ArticleView.class);
        intent.putExtra("image", this.feed.getImageUrl());
        intent.putExtra("title", this.feed.getTitle());
        intent.putExtra("feed", this.feed.getFeed());
        this.activity.startActivity(intent);
    }
}
