package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager whose canScrollVertically() always returns false, in any orientation.
 */
public final class NonScrollingLayoutManagerC3 extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollingLayoutManagerC3(int orientation) {
        super(null, orientation, false);
    }
}
