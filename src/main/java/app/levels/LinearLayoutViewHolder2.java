/*
 * Holds one RecyclerView row. container starts null because the constructor only passes the view
 * to the superclass, so the binding code must set it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearLayoutViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;

    public LinearLayoutViewHolder2(View view) {
        super(view);
    }
}
