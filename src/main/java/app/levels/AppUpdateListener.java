package app.levels;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import base.InstallClickAction;
import com.zenvatra.stackbar.First_screen;
import com.zenvatra.stackbar.R;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;
import popup.PopupCallback;
import popup.PopupManager;
import popup.PopupRecord;
import popup.SnackbarPopup;
import updates.StateListener;

/**
 * On update state 11, shows an indefinite snackbar with an Install action over First_screen's
 * content. Every other state is ignored.
 */
public final class AppUpdateListener implements StateListener<zza> {
    public final First_screen activity;

    public AppUpdateListener(First_screen first_screen) {
        this.activity = first_screen;
    }

    @Override
    public final void onStateUpdate(zza state) {
        if (state.a == 11) {
            First_screen first_screen = this.activity;
            View findViewById = first_screen.findViewById(android.R.id.content);
            int[] iArr = SnackbarPopup.THEME_ATTRS;
            ViewGroup viewGroup = null;
            // Walk up to a CoordinatorLayout or the content frame, remembering the last FrameLayout seen
            while (true) {
                if (findViewById instanceof CoordinatorLayout) {
                    viewGroup = (ViewGroup) findViewById;
                    break;
                }
                if (findViewById instanceof FrameLayout) {
                    if (findViewById.getId() == android.R.id.content) {
                        viewGroup = (ViewGroup) findViewById;
                        break;
                    }
                    viewGroup = (ViewGroup) findViewById;
                }
                // The walk stops when a parent is not a View. At that point viewGroup holds the
                // last FrameLayout met, or null.
                if (findViewById != null) {
                    ViewParent parent = findViewById.getParent();
                    findViewById = parent instanceof View ? (View) parent : null;
                }
                if (findViewById == null) {
                    break;
                }
            }
            // It is null only when no CoordinatorLayout or FrameLayout lies on the path; the
            // method then throws below.
            if (viewGroup != null) {
                Context context = viewGroup.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                // The Material layout is used only when both theme attributes resolve (neither is
                // -1); otherwise the design layout is used.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(iArr);
                int resourceId = obtainStyledAttributes.getResourceId(0, -1);
                int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
                // Both ids are read before recycle(), since the array must not be used afterward.
                obtainStyledAttributes.recycle();
                SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1
                        && resourceId2 != -1 ? R.layout.mtrl_layout_snackbar_include
                        : R.layout.design_layout_snackbar_include, viewGroup, false);
                SnackbarPopup snackbar = new SnackbarPopup(context, viewGroup, layout, layout);
                ((SnackbarContentLayout) snackbar.contentView.getChildAt(0)).getMessageView().setText("New app is ready!");
                // -2 keeps the bar up until it is dismissed or replaced.
                snackbar.duration = -2;
                InstallClickAction installClickAction = new InstallClickAction(2, first_screen);
                Button actionView = ((SnackbarContentLayout) snackbar.contentView.getChildAt(0)).getActionView();
                if (TextUtils.isEmpty("Install")) {
                    actionView.setVisibility(8);
                    actionView.setOnClickListener(null);
                    snackbar.hasAction = false;
                } else {
                    snackbar.hasAction = true;
                    actionView.setVisibility(0);
                    actionView.setText("Install");
                    actionView.setOnClickListener(new ConfigurableClickListener(snackbar, 4, installClickAction));
                }
                PopupManager popupManager = PopupManager.getInstance();
                // Indefinite bars stay at -2; others follow the accessibility timeout
                int timeout = -2;
                // The timeout falls back to -2 unless a shorter one is chosen below.
                int duration = snackbar.duration;
                if (duration != -2) {
                    AccessibilityManager manager = snackbar.accessibilityManager;
                    // On API 29+ the accessibility manager picks the timeout. 3 is icons | text,
                    // and 4 adds controls when there is an action.
                    if (Build.VERSION.SDK_INT >= 29) {
                        timeout = manager.getRecommendedTimeoutMillis(duration, (snackbar.hasAction ? 4 : 0) | 3);
                    } else if (!snackbar.hasAction || !manager.isTouchExplorationEnabled()) {
                        // Below API 29 the plain duration is used. A bar with an action under
                        // touch exploration keeps -2, so it does not time out before it is
                        // reached.
                        timeout = duration;
                    }
                }
                PopupCallback callback = snackbar.managerCallback;
                // The lock is held for the whole update so the current and next records cannot
                // change midway.
                synchronized (popupManager.lock) {
                    // When the bar is already showing, its old timeout message is removed before
                    // the new one is scheduled, so the old one cannot fire.
                    if (popupManager.isCurrent(callback)) {
                        PopupRecord current = popupManager.currentRecord;
                        current.duration = timeout;
                        popupManager.handler.removeCallbacksAndMessages(current);
                        popupManager.scheduleTimeout(popupManager.currentRecord);
                    } else {
                        PopupRecord next = popupManager.nextRecord;
                        // When the same callback is already queued, only its duration changes;
                        // otherwise it replaces the queued record.
                        if (next != null && callback != null && next.callbackRef.get() == callback) {
                            popupManager.nextRecord.duration = timeout;
                        } else {
                            popupManager.nextRecord = new PopupRecord(timeout, callback);
                        }
                        PopupRecord current = popupManager.currentRecord;
                        // The next record is shown at once only when nothing is showing or the
                        // cancel fails; a successful cancel leaves it queued here.
                        if (current == null || !popupManager.cancelRecord(current, 4)) {
                            popupManager.currentRecord = null;
                            popupManager.showNextRecord();
                        }
                    }
                }
                return;
            }
            // Reached only when the walk found no CoordinatorLayout or FrameLayout.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
    }
}
