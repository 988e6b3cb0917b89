package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose canScrollVertically() always answers false; orientation goes to the parent unchanged.
 */
public final class NoScrollLayoutManagerA extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NoScrollLayoutManagerA(int orientation) {
        super(null, orientation, false);
    }
}
