/*
 * Holds one RecyclerView row; itemLayout starts null because the constructor only passes the view
 * to the base class.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

// ViewHolder holding a LinearLayout row
public final class LinearRowHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout itemLayout;

    public LinearRowHolder2(View view) {
        super(view);
    }
}
