package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * A {@link ViewHolder} for representing the footer row of a list.
 *
 * <p>It holds a {@link LinearLayout} container.</p>
 *
 * @see ViewHolder
 */
public final class FooterViewHolder extends ViewHolder
{
/** The {@link LinearLayout} container within the footer layout. */
public LinearLayout container;

/**
 * Constructs a new {@code FooterViewHolder} with the given view.
 *
 * @param footerView The view for the footer item.
 */
public FooterViewHolder(final View footerView)
{
    // This constructor does not set container, so it stays null until something assigns it.
    super(footerView);
}

}
