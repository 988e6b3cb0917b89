package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * A {@link ViewHolder} for representing the header view of a list.
 *
 * <p><b>Structure:</b></p>
 * The header contains a single {@link LinearLayout} container.
 *
 * @see ViewHolder
 * @see LinearLayout
 */
public final class HeaderViewHolder extends ViewHolder
{
    
/**
 * The {@link LinearLayout} container of the header item.
 */
public LinearLayout container;

/**
 * Constructs a {@code HeaderViewHolder} using the provided {@code itemView}.
 *
 * @param itemView The root view of the layout used for the header item.
 */
public HeaderViewHolder(final View itemView)
{
    // This constructor does not set container, so it stays null until something assigns it.
    super(itemView);
}

}
