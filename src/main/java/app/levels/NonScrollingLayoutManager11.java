package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager whose canScrollVertically() always returns false, in any orientation.
 */
public final class NonScrollingLayoutManager11 extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollingLayoutManager11(int orientation) {
        super(null, orientation, false);
    }
}
