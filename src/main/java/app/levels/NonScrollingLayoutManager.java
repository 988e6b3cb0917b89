package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Differs from LinearLayoutManager only by e(), which always returns false.
 */
public final class NonScrollingLayoutManager extends LinearLayoutManager {

    public NonScrollingLayoutManager(int mode) {
        super(mode);
    }

    @Override
    public boolean e() {
        return false;
    }
}
