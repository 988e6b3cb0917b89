package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A plain LinearLayoutManager except that e() always returns false.
 */
public final class NonScrollingLayoutManager4 extends LinearLayoutManager {
    public NonScrollingLayoutManager4(int orientation) {
        super(orientation);
    }

    @Override
    public final boolean e() {
        return false;
    }
}
