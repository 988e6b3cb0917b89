package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager with the given orientation whose e() override always returns false.
 */
public final class NonScrollingListLayoutManager extends LinearLayoutManager {
    public NonScrollingListLayoutManager(int orientation) {
        super(orientation);
    }
    @Override
    public final boolean e() {
        return false;
    }
}
