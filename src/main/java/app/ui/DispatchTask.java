/*
 * Wraps one deferred action as a Runnable. The kind fixed at construction decides how run() treats
 * the stored objects. They are used as a text view and a typeface, as precache event data passed
 * in a map to ox.k, or as a view and listener handed to xy.D with a count one lower.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.ox;
import com.google.android.gms.internal.ads.xy;

import java.util.HashMap;
import java.util.Map;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final int count;
    // 0: apply a typeface, 1: report a finished precache, otherwise call back with the count decremented
    public final int kind;
    public final Object payload;
    public final Object callback;

    /**
     * The parameter order differs from the field order: callback comes first and kind last.
     * Callers must pass the types that the chosen branch of run() casts to, or run() throws
     * ClassCastException.
     */
    public DispatchTask(Object callback, Object target, Object payload, int count, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
        this.payload = payload;
        this.count = count;
    }

    /**
     * This constructor fixes kind at 2, which no case names, so run() always takes the default
     * branch for these instances.
     */
    public DispatchTask(xy target, View view, ou listener, int count) {
        this.kind = 2;
        this.target = target;
        this.payload = view;
        this.callback = listener;
        this.count = count;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                Object textView = this.target;
                // Here count doubles as the Typeface style constant passed to setTypeface.
                int style = this.count;
                Object typeface = this.payload;
                ((TextView)textView).setTypeface((Typeface)typeface, style);
                return;
            case 1:
                // Every value in the map is a String: target and payload are cast, and count is
                // written in decimal, so a count of 2048 becomes "2048".
                Map info = (Map)(new HashMap());
                info.put("event", "precacheComplete");
                info.put("src", (String) this.target);
                info.put("cachedSrc", (String) this.payload);
                info.put("totalBytes", Integer.toString(this.count));
                ox owner = (ox)this.callback;
                ox.k(owner, info);
                return;
            default:
                xy host = (xy)this.target;
                View view = (View)this.payload;
                ou listener = (ou)this.callback;
                // One less than the stored count is passed on, so a task built with count 3 calls
                // D with 2. The final field itself never changes.
                int remaining = this.count - 1;
                host.D(view, listener, remaining);
                return;
        }
    }
}
