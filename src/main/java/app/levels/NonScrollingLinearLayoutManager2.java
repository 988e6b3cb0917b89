/*
 * Linear layout manager built without a context and without reversed layout; it refuses vertical
 * scrolling, leaving horizontal scrolling at the default.
 */
package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLinearLayoutManager2 extends LinearLayoutManager {
    public NonScrollingLinearLayoutManager2(int orientation) { super(null, orientation, false); }
    // Disables scrolling
    @Override public final boolean canScrollVertically() { return false; }
}
