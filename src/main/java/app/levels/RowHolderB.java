/*
 * ViewHolder for one row; rowLayout stays null until code outside the constructor assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RowHolderB extends ViewHolder {
    public LinearLayout rowLayout;

    public RowHolderB(View itemView) {
        super(itemView);
    }
}
