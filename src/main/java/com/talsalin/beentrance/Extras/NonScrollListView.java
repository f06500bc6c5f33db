/*
 * Makes a ListView that always measures as tall as all its rows. onMeasure replaces the height
 * spec with a very large AT_MOST bound so the list measures every child, then writes that height
 * into its layout params so the parent gives it the full space.
 */
package com.talsalin.beentrance.Extras;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListView as tall as all its rows, for use inside a scrolling parent; it never scrolls itself.
 */
public class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size it can hold; with AT_MOST, ListView then measures all rows instead of only the
        // visible ones.
        int heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Writes the measured height into the layout params, so the next layout pass sizes the
        // list to all its rows; the params must exist, that is, the view must already be in a
        // parent.
        params.height = getMeasuredHeight();
    }
}
