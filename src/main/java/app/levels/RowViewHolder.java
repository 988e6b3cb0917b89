package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * A {@link ViewHolder} implementation for displaying a row of a list.
 * <p>
 * This view holder represents a row containing a single {@link LinearLayout}.
 * </p>
 *
 * @see LinearLayout
 */
public final class RowViewHolder extends ViewHolder
{
/**
 * The {@link LinearLayout} container of this row.
 */
public LinearLayout container;

/**
 * Constructs a {@code RowViewHolder} using the provided {@code itemView}.
 *
 * @param itemView The root view of the row.
 */
public RowViewHolder(final View itemView)
{
    // This constructor does not set container, so it stays null until something assigns it.
    super(itemView);
}
}
