package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LockedScrollLayoutManager2 extends LinearLayoutManager {
    public LockedScrollLayoutManager2(int orientation) {
        super(orientation);
    }

    /**
     * Returns false unconditionally.
     */
    @Override public final boolean e() {
        return false;
    }
}
