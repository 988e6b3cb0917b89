package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Nothing besides e() is overridden from LinearLayoutManager.
 */
public final class NonScrollingLayoutManager7 extends LinearLayoutManager {
    // Keeps the list from scrolling
    @Override
    public final boolean e() {
        return false;
    }

    public NonScrollingLayoutManager7(int i) {
        super(i);
    }
}
