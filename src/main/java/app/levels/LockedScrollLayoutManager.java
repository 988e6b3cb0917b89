package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The only change from LinearLayoutManager is that canScrollVertically() always returns false.
 */
public final class LockedScrollLayoutManager extends LinearLayoutManager {

    public LockedScrollLayoutManager(int mode) {
        super(null, mode, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
