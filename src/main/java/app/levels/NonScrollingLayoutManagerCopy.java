package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Nothing besides e() is overridden from LinearLayoutManager.
 */
public final class NonScrollingLayoutManagerCopy extends LinearLayoutManager {
    // Keeps the list from scrolling
    @Override
    public final boolean e() {
        return false;
    }

    public NonScrollingLayoutManagerCopy(int i) {
        super(i);
    }
}
