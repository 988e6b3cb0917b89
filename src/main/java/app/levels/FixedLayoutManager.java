package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Differs from LinearLayoutManager only by canScrollVertically(), which always returns false.
 */
public final class FixedLayoutManager extends LinearLayoutManager {

    public FixedLayoutManager(int mode) {
        super(null, mode, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
