/*
 * A WebView that acts as a nested-scrolling child, so an enclosing scrolling parent can take part
 * of each vertical drag before and after the page scrolls. onTouchEvent works on a copy of each
 * event, shifted by nestedOffsetY. On each move it offers the drag to the parent, lets the WebView
 * handle the adjusted event, then reports the leftover. The other nested-scrolling methods forward
 * to a NestedScrollingChildHelper.
 */
package com.talsalin.beentrance.Extras;

import java.util.WeakHashMap;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedWebView extends WebView implements NestedScrollingChild {
    public int lastMotionY;

    /**
     * Two-element scratch arrays (x at 0, y at 1), reused on every move and filled in by the
     * helper during dispatch.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];
    /**
     * Total vertical shift applied to incoming events since the last ACTION_DOWN, so coordinates
     * stay consistent after the parent moves the view.
     */
    public int nestedOffsetY;
    public final NestedScrollingChildHelper childHelper;

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.webViewStyle);

        // The helper must exist before the next line, because setNestedScrollingEnabled forwards
        // to it.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean returnValue = false;
        // Works on a copy so offsetLocation never changes the caller's event.
        MotionEvent event = MotionEvent.obtain(ev);
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // y is read before the offset is applied, so lastMotionY tracks raw touch positions.
        int y = (int) event.getY();
        event.offsetLocation(0, nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                returnValue = super.onTouchEvent(event);
                lastMotionY = y;
                //start NestedScroll
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up; for example, lastMotionY 300 and y 280 give
                // deltaY 20.
                int deltaY = lastMotionY - y;

                if (dispatchNestedPreScroll(0, deltaY,
                        scrollOffset, scrollConsumed)) {
                    // If the parent reacted, the remaining drag is reduced by scrollOffset[1]. The
                    // tracked position, the event and the running offset are all moved by
                    // scrollConsumed[1], so the next move is measured from where the view now
                    // sits.
                    deltaY -= scrollOffset[1];
                    lastMotionY = y - scrollConsumed[1];
                    event.offsetLocation(0, -scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];

                }
                returnValue = super.onTouchEvent(event);

                // Reports scrollConsumed[1] as consumed and the remaining deltaY as unconsumed, so
                // the parent can scroll with what is left. On success it applies the same three
                // adjustments again.
                if (dispatchNestedScroll(0, scrollConsumed[1], 0,
                        deltaY, scrollConsumed)) {
                    event.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                    lastMotionY -= scrollConsumed[1];
                }
                break;
            case MotionEvent.ACTION_UP:
            // Both end and cancel close the nested scroll, so the parent is not left waiting for
            // more moves.
            case MotionEvent.ACTION_CANCEL:
                returnValue = super.onTouchEvent(event);
                stopNestedScroll();
                break;

            default:
                break;
        }
        return returnValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes, 0);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll(0);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }
}
