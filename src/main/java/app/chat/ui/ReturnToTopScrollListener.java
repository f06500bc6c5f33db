/*
 * Shows the return-to-top button only while the user scrolls upward beyond 1500 px from the top;
 * any other scroll hides it.
 */
package app.chat.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.talsalin.beentrance.ChatWindow.ChatActivity;

public final class ReturnToTopScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ChatActivity activity;

    public ReturnToTopScrollListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(
            final NestedScrollView v,
            final int scrollX,
            final int scrollY,
            final int oldScrollX,
            final int oldScrollY) {
        // For example, moving from 2100 to 2000 shows the button, while moving from 1900 to 2000
        // or from 1300 to 1200 hides it.
        if (scrollY > 1500 && scrollY < oldScrollY) {
            activity.returnToTop.setVisibility(View.VISIBLE);
        } else {
            activity.returnToTop.setVisibility(View.GONE);
        }
    }
}
