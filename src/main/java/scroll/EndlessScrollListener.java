package scroll;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Subclasses supply the paging state; the scroll view only asks whether another page may be loaded
 * and triggers it.
 */
public abstract class EndlessScrollListener implements NestedScrollView.OnScrollChangeListener {

    /**
     * The layout manager argument is accepted but not stored or used.
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager) { }
    // checks for if at bottom of screen
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Fires only when scrollY lands exactly on the bottom offset, child height minus
            // viewport height; an overshoot skips the load.
            if(!isLastPage() && !isLoading() && scrollY==(v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) { loadMore(); }
    }
    // methods which must be implemented by subclasses
    public abstract boolean isLastPage();
    public abstract boolean isLoading();
    public abstract void loadMore();
}
