package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A plain LinearLayoutManager except that canScrollVertically() always returns false.
 */
public final class NonScrollingLayoutManagerC extends LinearLayoutManager {
    public NonScrollingLayoutManagerC(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
