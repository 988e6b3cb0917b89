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

    private DialogUtils() {
    }

    /** Gives the dialog's window a background of the given colour and copies its attributes into lp. */
    public static void setupWindow(Window window, int color, Dialog dialog, WindowManager.LayoutParams lp) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        lp.copyFrom(dialog.getWindow().getAttributes());
    }

    /** Sets whether the dialog can be cancelled and returns fresh layout params for it. */
    public static WindowManager.LayoutParams createLayoutParams(Dialog dialog, boolean cancelable) {
        dialog.setCancelable(cancelable);
        return new WindowManager.LayoutParams();
    }

    public static View getContentView(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Shows the loading dialog, dismisses it after delayMs, and returns the handler for the task that follows. */
    public static Handler showLoading(Dialog dialog, int mode, View view, long delayMs) {
        dialog.show();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DialogDismisser(dialog, mode), delayMs);
        return handler;
    }

    @SuppressWarnings("unchecked")
    public static void addItem(String color, List list) {
        list.add(new TileColor(color));
    }

    /** Returns the list emptied, ready to be refilled. */
    public static <T> ArrayList<T> resetList(ArrayList<T> list) {
        list.clear();
        return list;
    }

    public static void appendAndSetText(StringBuilder sb, int number, TextView textView) {
        sb.append(number);
        textView.setText(sb.toString());
    }

    /** Colours a bar with a colour resource. */
    public static void tintView(Context context, int colorRes, View view) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    public static void setupLevelLayout(MainActivity activity, boolean unlocked, int index, RelativeLayout tile) {
        tile.setOnClickListener(new LevelLockClickListener(activity, unlocked, index));
    }

    public static void startActivityWithTransition(Activity activity, Class<?> cls, int enterAnim, int exitAnim) {
        activity.startActivity(new Intent(activity, cls));
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
