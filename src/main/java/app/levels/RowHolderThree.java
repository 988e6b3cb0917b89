/*
 * ViewHolder for a row; the constructor only passes the view up, leaving rowLayout null.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class RowHolderThree extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public LinearLayout rowLayout;

    public RowHolderThree(View view) {
        super(view);

    }

}
