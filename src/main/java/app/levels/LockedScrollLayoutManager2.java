package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays out items linearly in the given orientation, with reverseLayout false, and returns false
 * from canScrollVertically so vertical scrolling never happens.
 */
public final class LockedScrollLayoutManager2 extends LinearLayoutManager {
    public LockedScrollLayoutManager2(int orientation) {
        super(null, orientation, false);
    }

    @Override public final boolean canScrollVertically() {
        return false;
    }
}
