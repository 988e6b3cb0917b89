/*
 * Wraps a RecyclerView row view; itemLayout stays null until something assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class PlainRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout itemLayout;

    public PlainRowHolder(View view) {
        super(view);
    }
}
