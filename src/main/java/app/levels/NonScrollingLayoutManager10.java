package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager with the given orientation whose e() override always returns false.
 */
public final class NonScrollingLayoutManager10 extends LinearLayoutManager {
    public NonScrollingLayoutManager10(int orientation) {
        super(orientation);
    }
    @Override
    public final boolean e() {
        return false;
    }
}
