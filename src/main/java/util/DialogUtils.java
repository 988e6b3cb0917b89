/*
 * Static helpers that the level screens, their dialogs and the bar adapters call instead of
 * repeating small Android steps. The dialog steps are meant to be used in pairs:
 * createLayoutParams marks the dialog cancelable or not and returns default params, and
 * setupWindow then overwrites those params with the dialog window's current attributes after
 * setting the background. showLoading shows a dialog and queues its dismissal on the main looper.
 * The list, text, colour, inflate, click and navigation helpers each wrap one or two framework
 * calls. The long run of other names at the end only forwards to these, so changing a core method
 * changes every name that forwards to it.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.levels.DialogDismisser;
import app.levels.LevelLockClickListener;
import app.levels.TileColor;
import com.zenvatra.stackbar.MainActivity;

/**
 * The small steps that the level screens, their dialogs and the bar adapters share.
 */
public final class DialogUtils {

    /**
     * No instances; every member is static.
     */
    private DialogUtils() {
    }

    /** Gives the dialog's window a background of the given colour and copies its attributes into lp. */
    public static void setupWindow(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) {
        // This replaces whatever background the window had, including its default frame, with a
        // plain ColorDrawable of the given ARGB value. A colour with zero alpha makes the area
        // outside the dialog's own layout see-through.
        window.setBackgroundDrawable(new ColorDrawable(color));
        // copyFrom writes the dialog window's current attributes into lp and returns a mask of the
        // fields it changed, which is discarded here. The window itself is not touched by this
        // line; only lp changes, so it takes effect only if the caller later hands lp back to a
        // window.
        lp.copyFrom(dialog.getWindow().getAttributes());
    }

    /** Sets whether the dialog can be cancelled and returns fresh layout params for it. */
    public static WindowManager.LayoutParams createLayoutParams(Dialog dialog, boolean cancelable) {
        // This must run on the dialog before it is shown for back presses and outside taps to
        // follow the flag from the start.
        dialog.setCancelable(cancelable);
        // The no-argument constructor gives MATCH_PARENT width and height and the application
        // window type. These defaults last only until setupWindow copies real attributes in, and
        // each call returns a new object, so two dialogs never share one.
        return new WindowManager.LayoutParams();
    }

    public static View getContentView(Dialog dialog) {
        // getDecorView builds the window's decor on first call if needed, so the view returned is
        // the window's top-level frame, not just the layout set as content. Lookups by id under it
        // still reach the content views.
        return dialog.getWindow().getDecorView();
    }

    /** Shows the loading dialog, dismisses it after delayMs, and returns the handler for the task that follows. */
    public static Handler showLoading(Dialog dialog, int mode, View view, long delayMs) {
        // The dialog is shown before the timer is queued, so delayMs counts from the moment it
        // appears.
        dialog.show();
        // The handler is bound to the main looper whatever thread calls this, so the dismissal
        // runs on the UI thread. For example, a delayMs of 3000 dismisses on the first main-loop
        // pass at or after 3 seconds.
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable is not returned, so it cannot be removed on its own; calling
        // removeCallbacksAndMessages(null) on the returned handler would also drop this pending
        // dismissal together with anything the caller posted later.
        handler.postDelayed(new DialogDismisser(dialog, mode), delayMs);
        return handler;
    }

    /**
     * The list is raw, so the compiler checks nothing here. The caller must pass a list whose
     * element type accepts TileColor; otherwise a later typed read of that element throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static void addItem(String color, List list) {
        list.add(new TileColor(color));
    }

    /** Returns the list emptied, ready to be refilled. */
    public static <T> ArrayList<T> resetList(ArrayList<T> list) {
        // Clears the same instance and does not copy it. Any adapter or field holding this list
        // sees it empty at once, until it is refilled and the adapter is notified.
        list.clear();
        return list;
    }

    /**
     * The builder is never reset here, so it keeps what it held before. Given "Score: " and 2, the
     * view shows "Score: 2"; a second call with 4 on the same builder shows "Score: 24". A caller
     * that reuses a builder must clear it first, for example with setLength(0).
     */
    public static void appendAndSetText(StringBuilder sb, int number, TextView textView) {
        sb.append(number);
        textView.setText(sb.toString());
    }

    /** Colours a bar with a colour resource. */
    public static void tintView(Context context, int colorRes, View view) {
        // ContextCompat.getColor resolves the resource to an ARGB int using the context's theme.
        // It throws Resources.NotFoundException for an unknown id. setBackgroundColor leaves a
        // ColorDrawable background, which is the drawable the tests read back from each bar.
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        // The inflater uses the parent's context, so its theme applies. The usual adapter call
        // passes the parent as root with attach false: the root supplies layout params and the
        // RecyclerView adds the row itself. Passing true there would add the row twice.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    public static void setupLevelLayout(MainActivity activity, boolean unlocked, int index, RelativeLayout tile) {
        // A new listener replaces any click listener set earlier on the tile. The unlocked flag
        // and index are fixed when this runs, so a tile must be set up again if its state changes.
        tile.setOnClickListener(new LevelLockClickListener(activity, unlocked, index));
    }

    public static void startActivityWithTransition(Activity activity, Class<?> cls, int enterAnim, int exitAnim) {
        // The intent is explicit and carries no extras or flags.
        activity.startActivity(new Intent(activity, cls));
        // This has to follow startActivity directly for the enter and exit animations to apply to
        // this transition; 0 for either means no animation on that side.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public static String concat(String a, String b, String c) {
        // Java string concatenation turns a null argument into the text "null" rather than
        // throwing.
        return a + b + c;
    }

    // The same operations under the other names the screens call them by.
    public static void applyWindowParams(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) { setupWindow(window, color, dialog, lp); }
    public static void applyWindowLayout(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) { setupWindow(window, color, dialog, lp); }
    public static void prepareWindow(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) { setupWindow(window, color, dialog, lp); }
    public static void applyLayout(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) { setupWindow(window, color, dialog, lp); }
    public static void applyDialogWindow(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) { setupWindow(window, color, dialog, lp); }
    public static void applyWindowStyle(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) { setupWindow(window, color, dialog, lp); }
    public static void setupDialogWindow(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) { setupWindow(window, color, dialog, lp); }
    public static void configureWindow(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) { setupWindow(window, color, dialog, lp); }
    public static void configureDialogWindow(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) { setupWindow(window, color, dialog, lp); }
    public static void copyWindowAttributes(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) { setupWindow(window, color, dialog, lp); }
    /**
     * Each of these returns a new params object from createLayoutParams.
     */
    public static WindowManager.LayoutParams newLayoutParams(Dialog dialog, boolean cancelable) { return createLayoutParams(dialog, cancelable); }
    public static WindowManager.LayoutParams createParams(Dialog dialog, boolean cancelable) { return createLayoutParams(dialog, cancelable); }
    public static WindowManager.LayoutParams newDialogParams(Dialog dialog, boolean cancelable) { return createLayoutParams(dialog, cancelable); }
    public static WindowManager.LayoutParams prepareLayoutParams(Dialog dialog, boolean cancelable) { return createLayoutParams(dialog, cancelable); }
    public static WindowManager.LayoutParams createDialogParams(Dialog dialog, boolean cancelable) { return createLayoutParams(dialog, cancelable); }
    public static WindowManager.LayoutParams prepareDialog(Dialog dialog, boolean cancelable) { return createLayoutParams(dialog, cancelable); }
    public static View windowOf(Dialog dialog) { return getContentView(dialog); }
    public static View findContentView(Dialog dialog) { return getContentView(dialog); }
    public static View prepareDialog(Dialog dialog) { return getContentView(dialog); }
    public static View attributesOf(Dialog dialog) { return getContentView(dialog); }
    public static View getDialogContentView(Dialog dialog) { return getContentView(dialog); }
    public static View getDialogView(Dialog dialog) { return getContentView(dialog); }
    public static View contentView(Dialog dialog) { return getContentView(dialog); }
    public static View params(Dialog dialog) { return getContentView(dialog); }
    public static View prepare(Dialog dialog) { return getContentView(dialog); }
    public static View getContentRoot(Dialog dialog) { return getContentView(dialog); }
    public static View getWindowParams(Dialog dialog) { return getContentView(dialog); }
    /**
     * Each of these shows the dialog and queues one more dismissal, so calling two of them on one
     * dialog posts two dismissals.
     */
    public static Handler createDelayedHandler(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler createHandler(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler showWithDelay(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler displayLoading(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler scheduleDialog(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler createTimedView(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler createDelayedRunner(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler createDelayedView(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler createAnimator(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler createTimedAnimator(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler createProgressView(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler createDelayHandler(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler newDelayHandler(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler scheduleLoadingDialog(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler showProgress(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler showForDuration(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler showAndCreateHandler(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler showAndGetHandler(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler showDialog(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler showForDelay(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler positionDialog(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler prepareView(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler startCountdown(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static Handler startTimer(Dialog dialog, int mode, View view, long delayMs) { return showLoading(dialog, mode, view, delayMs); }
    public static void addCard(String color, List list) { addItem(color, list); }
    public static void addColor(String color, List list) { addItem(color, list); }
    public static <T> ArrayList<T> shuffle(ArrayList<T> list) { return resetList(list); }
    public static <T> ArrayList<T> clearList(ArrayList<T> list) { return resetList(list); }
    public static <T> ArrayList<T> resetCards(ArrayList<T> list) { return resetList(list); }
    public static void showNumber(StringBuilder sb, int number, TextView textView) { appendAndSetText(sb, number, textView); }
    public static void setNumberText(StringBuilder sb, int number, TextView textView) { appendAndSetText(sb, number, textView); }
    public static void setScoreText(StringBuilder sb, int number, TextView textView) { appendAndSetText(sb, number, textView); }
    public static void appendScoreText(StringBuilder sb, int number, TextView textView) { appendAndSetText(sb, number, textView); }
    public static void applyBackgroundColor(Context context, int colorRes, View view) { tintView(context, colorRes, view); }
    public static void startActivityWithAnimation(Activity activity, Class<?> cls, int enterAnim, int exitAnim) { startActivityWithTransition(activity, cls, enterAnim, exitAnim); }
}
