/*
 * A RecyclerView row holder whose constructor leaves container null until something assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class StackItemHolder extends ViewHolder {
    public LinearLayout container;

    public StackItemHolder(View view) {
        super(view);
    }
}
