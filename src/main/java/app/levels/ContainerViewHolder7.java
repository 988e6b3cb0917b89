/*
 * Holds a RecyclerView item view; the constructor leaves container unset.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class ContainerViewHolder7 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;

    public ContainerViewHolder7(View view) {
        super(view);
    }
}
