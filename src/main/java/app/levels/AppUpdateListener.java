/*
 * Connects Play Core install-state updates to First_screen, which it keeps for its whole life. The
 * snackbar is anchored to the window's android.R.id.content view. Tapping Install hands control to
 * InstallClickAction with that same activity.
 */
package app.levels;

import android.view.View;

import base.InstallClickAction;
import com.zenvatra.stackbar.First_screen;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * When an update has downloaded, shows an indefinite snackbar with an Install action over First_screen's
 * content. Every other state is ignored.
 */
public final class AppUpdateListener implements InstallStateUpdatedListener {
    public final First_screen activity;

    public AppUpdateListener(First_screen first_screen) {
        this.activity = first_screen;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Only DOWNLOADED passes. LENGTH_INDEFINITE keeps the prompt on screen until it is
        // dismissed or its action is tapped.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            First_screen first_screen = this.activity;
            View findViewById = first_screen.findViewById(android.R.id.content);
            Snackbar.make(findViewById, "New app is ready!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Install", new InstallClickAction(2, first_screen)).show();
        }
    }
}
