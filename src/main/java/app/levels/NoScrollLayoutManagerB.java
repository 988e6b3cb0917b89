package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose e() always answers false; orientation goes to the parent unchanged.
 */
public final class NoScrollLayoutManagerB extends LinearLayoutManager {
    @Override
    public final boolean e() {
        return false;
    }

    public NoScrollLayoutManagerB(int orientation) {
        super(orientation);
    }
}
