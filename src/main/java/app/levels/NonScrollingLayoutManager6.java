package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

// Layout manager that keeps the list from scrolling
public final class NonScrollingLayoutManager6 extends LinearLayoutManager {
    /**
     * Always returns false, and this is the only change from LinearLayoutManager.
     */
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    /**
     * The orientation is passed straight to LinearLayoutManager.
     */
    public NonScrollingLayoutManager6(int orientation) {
        super(null, orientation, false);
    }
}
