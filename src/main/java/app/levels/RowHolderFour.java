/*
 * ViewHolder wrapping one row view; rowLayout is not set here and stays null until assigned.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class RowHolderFour extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public LinearLayout rowLayout;

    public RowHolderFour(View view) {
        super(view);

    }

}
