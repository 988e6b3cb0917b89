/*
 * RecyclerView holder whose public LinearLayout container stays null until a caller assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LinearHolder extends ViewHolder {
    public LinearLayout container;

    public LinearHolder(View itemView) {
        super(itemView);
    }
}
