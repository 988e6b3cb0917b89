/*
 * RecyclerView row holder; the constructor only passes the row view up and leaves container null.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class ContainerViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;

    public ContainerViewHolder5(View itemView) {
        super(itemView);
    }
}
