/*
 * Row view holder whose container layout is not set by the constructor and stays null until
 * assigned.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearRowHolder
        extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;

    public LinearRowHolder(View view) {
        super(view);
    }
}
