package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The only change from LinearLayoutManager is that e() always returns false.
 */
public final class LockedScrollLayoutManager extends LinearLayoutManager {

    public LockedScrollLayoutManager(int mode) {
        super(mode);
    }

    @Override
    public boolean e() {
        return false;
    }
}
