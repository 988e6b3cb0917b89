/*
 * RecyclerView row holder that keeps the row view; the public container field is never assigned
 * here.
 */
package app.levels;

import android.view.View;
import android.widget.LinearLayout;

public final class ContainerViewHolderThree extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout container;

    public ContainerViewHolderThree(View itemView) {
        super(itemView);
    }
}
