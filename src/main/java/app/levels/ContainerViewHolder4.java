/*
 * RecyclerView holder whose container field is never set here and stays null until other code
 * assigns it.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class ContainerViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public LinearLayout container;

    public ContainerViewHolder4(View view) {
        super(view);
    }
}
