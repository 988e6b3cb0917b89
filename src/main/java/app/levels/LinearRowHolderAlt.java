/*
 * Row view holder for a RecyclerView; the constructor does not set container, so it stays null
 * until assigned.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearRowHolderAlt
        extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;

    public LinearRowHolderAlt(View view) {
        super(view);
    }
}
