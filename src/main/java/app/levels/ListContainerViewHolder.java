/*
 * RecyclerView holder wrapping an item view; its container field stays null until code assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ListContainerViewHolder extends ViewHolder {
    public LinearLayout container;
    public ListContainerViewHolder(View itemView) {
        super(itemView);
    }
}
