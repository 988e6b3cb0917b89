/*
 * Linear layout manager with the given orientation, not reversed, that reports no vertical
 * scrolling, so the RecyclerView ignores vertical scroll gestures.
 */
package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class FixedLinearLayoutManager extends LinearLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public FixedLinearLayoutManager(int i) {
        super(null, i, false);
    }
}
