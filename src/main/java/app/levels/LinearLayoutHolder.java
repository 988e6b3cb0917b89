/*
 * Wraps one RecyclerView row view. The constructor only passes the view up, so container stays
 * null until a caller assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LinearLayoutHolder extends ViewHolder {
    public LinearLayout container;

    public LinearLayoutHolder(View itemView) {
        super(itemView);

    }
}
