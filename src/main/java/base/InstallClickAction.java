package base;

import android.view.View;

import com.zenvatra.stackbar.First_screen;

/**
 * The "Install" action of the update snackbar (kind 2): completes the downloaded update.
 */
public final class InstallClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public InstallClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((First_screen) this.target).appUpdateManager.completeUpdate();
    }
}
