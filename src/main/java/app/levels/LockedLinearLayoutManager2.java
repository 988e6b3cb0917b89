/*
 * Linear layout manager with the given orientation, not reversed, whose RecyclerView never scrolls
 * vertically because canScrollVertically returns false.
 */
package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LockedLinearLayoutManager2 extends LinearLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public LockedLinearLayoutManager2(int i) {
        super(null, i, false);
    }
}
