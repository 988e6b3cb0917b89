/*
 * Wraps a RecyclerView item view. Nothing here sets container, so binding code must assign it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LinearViewHolderA extends ViewHolder {
    public LinearLayout container;

    public LinearViewHolderA(View view) {
        super(view);
    }
}
