/*
 * Linear layout manager in the given orientation that reports no vertical scrolling, so its
 * RecyclerView stays fixed vertically.
 */
package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public NonScrollingLinearLayoutManager(int i) {
        super(null, i, false);
    }
}
