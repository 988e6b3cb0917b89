package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A plain LinearLayoutManager except that e() always returns false.
 */
public final class NonScrollingLayoutManagerE extends LinearLayoutManager {
    public NonScrollingLayoutManagerE(int orientation) {
        super(orientation);
    }

    @Override
    public final boolean e() {
        return false;
    }
}
