/*
 * Opens the post-feed screen from the feed fragment. The request is started through the fragment,
 * so the result comes back to that fragment's onActivityResult under request code 58219.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talsalin.beentrance.PostMyFeedActivity;

public final class PostFeedClickListener2 implements View.OnClickListener {
    public final FeedFragment fragment;

    public PostFeedClickListener2(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment host = this.fragment;
        Intent intent = new Intent(host.getContext(), PostMyFeedActivity.class);
        // The result handler must check for this same request code to recognise the reply.
        host.startActivityForResult(intent, 58219);
    }
}
