package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Differs from LinearLayoutManager only by canScrollVertically(), which always returns false.
 */
public final class NonScrollingLayoutManager extends LinearLayoutManager {

    public NonScrollingLayoutManager(int mode) {
        super(null, mode, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
