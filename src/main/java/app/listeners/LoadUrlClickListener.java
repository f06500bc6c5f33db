/*
 * On click, shows the web view screen's loader and loads the URL given at construction, so each
 * instance is bound to one URL.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.WebViewActivity;

public final class LoadUrlClickListener
implements View.OnClickListener {
    public final WebViewActivity activity;
    public final String url;

    public LoadUrlClickListener(WebViewActivity webViewActivity, String string) {
        this.activity = webViewActivity;
        this.url = string;
    }

    @Override
    public final void onClick(View view) {
        WebViewActivity activity = this.activity;
        String url = this.url;
        // The loader is shown before the load starts so it is visible while the page loads.
        activity.loader.setVisibility(View.VISIBLE);
        activity.webView.loadUrl(url);
    }
}
