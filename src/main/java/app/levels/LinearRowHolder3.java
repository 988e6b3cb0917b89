/*
 * RecyclerView holder whose public LinearLayout container stays null until a caller assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LinearRowHolder3 extends ViewHolder {
    public LinearLayout container;

    public LinearRowHolder3(View itemView) {
        super(itemView);
    }
}
