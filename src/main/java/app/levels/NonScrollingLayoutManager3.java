package app.levels;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 A custom {@link LinearLayoutManager} that disables vertical scrolling in a {@link androidx.recyclerview.widget.RecyclerView}.

 <p><b>Usage:</b><br>
 <pre><code>
 final NonScrollingLayoutManager3 layoutManager = new NonScrollingLayoutManager3(RecyclerView.VERTICAL);
 recyclerView.setLayoutManager(layoutManager); </code></pre>

 <p>Layout Appearance:
 <ul>
  <li>This layout manager behaves like a normal {@code LinearLayoutManager} except vertical scroll is disabled.</li>
 </ul>

 @see LinearLayoutManager
 */
public final class NonScrollingLayoutManager3 extends LinearLayoutManager
{

/**
 * Disables vertical scrolling for the RecyclerView.
 *
 * @return {@code false} to indicate that vertical scrolling is disabled.
 */
@Override
public final boolean canScrollVertically()
{
    // Returning false stops the RecyclerView from scrolling vertically, whether by drag or by
    // fling. Horizontal behaviour is left to LinearLayoutManager.
    return false;
}

/**
 * Creates an instance of this class with the specified orientation.
 *
 * @param orientation The orientation of the RecyclerView (either vertical or horizontal).
 */
public NonScrollingLayoutManager3(final int orientation)
{
    super(null, orientation, false);
}
}
