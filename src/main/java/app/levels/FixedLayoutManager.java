package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Differs from LinearLayoutManager only by e(), which always returns false.
 */
public final class FixedLayoutManager extends LinearLayoutManager {

    public FixedLayoutManager(int mode) {
        super(mode);
    }

    @Override
    public boolean e() {
        return false;
    }
}
