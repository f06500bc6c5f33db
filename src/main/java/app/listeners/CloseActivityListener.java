/*
 * Closes the hosting web view screen when the attached view is clicked, by calling finish on the
 * activity passed at construction.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.WebViewActivity;

public final class CloseActivityListener
implements View.OnClickListener {
    public final WebViewActivity activity;

    public CloseActivityListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
