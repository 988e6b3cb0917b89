/*
 * Holds one row view; rowLayout starts null because the constructor never assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class RowHolderTwo extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public LinearLayout rowLayout;

    public RowHolderTwo(View view) {
        super(view);

    }

}
