/*
 * RecyclerView holder for one item view, with a public LinearLayout field that the constructor
 * leaves null.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ContainerViewHolder6 extends ViewHolder {
    public LinearLayout container;

    public ContainerViewHolder6(View itemView) {
        super(itemView);
    }
}
