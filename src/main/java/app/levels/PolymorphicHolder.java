package app.levels;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.du;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import g1.DialogUtils;

// Holds two values whose meaning depends on kind.
public final class PolymorphicHolder implements b3.p_2, com.google.android.gms.internal.ads.b9, m3.c_2, p3.b_2, p3.d_2, r4.b_2, k0.s_2, r5.c_2 {
    /**
     * The constructor sets kind, and kind decides what first and second hold and which branch each
     * method takes.
     */
    public final int kind;

    public Object first;
    public Object second;

    /**
     * Wraps each string in double quotes and escapes its characters, then keeps the byte forms
     * together with a copy of the input array, as kind 3.
     */
    public static PolymorphicHolder ofStrings(String... quotedStrings) {
        try {
            // keeps the checked handler below valid
            if (false) {
                throw (IOException) null;
            }
            q6.d_2[] result = new q6.d_2[quotedStrings.length];
            q6.b_2 buffer = new q6.b_2();
            for (int i = 0; i < quotedStrings.length; i++) {
                String value = quotedStrings[i];
                String[] replacements = v2.b_2.n;
                // 34 is the character code of a double quote, written before and after each value.
                buffer.q(34);
                int length = value.length();
                int last = 0;
                for (int index = 0; index < length; index++) {
                    char c = value.charAt(index);
                    String replacement;
                    // Characters below 0x80 are replaced only when the table has an entry for
                    // them; U+2028 and U+2029 are always escaped, and every other character is
                    // copied as is.
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < index) {
                        buffer.s(value, last, index);
                    }
                    buffer.s(replacement, 0, replacement.length());
                    last = index + 1;
                }
                if (last < length) {
                    buffer.s(value, last, length);
                }
                buffer.q(34);
                buffer.i();
                Object ignored = q6.d_2.m;
                byte[] bytes;
                try {
                    // keeps the checked handler below valid
                    if (false) {
                        throw (EOFException) null;
                    }
                    bytes = buffer.j(buffer.k);
                } catch (EOFException exception) {
                    throw new AssertionError(exception);
                }
                result[i] = new q6.d_2(bytes);
            }
            // The array is cloned, so the caller's later changes to it don't reach the holder.
            return new PolymorphicHolder(((String[]) quotedStrings.clone()), q6.g_2.f(result), 3);
        } catch (IOException exception) {
            throw new AssertionError(exception);
        }
    }

    public static PolymorphicHolder createDefault() {
        return new PolymorphicHolder(new w1.n_2(3), 9, new w1.n_2());
    }

    @Override
    public final Object a_5() {
        q5.f_2 injector = (q5.f_2) this.first;
        Context context = injector.j.j;
        if (context == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return new q5.k_2(context, (q5.l_2) ((r5.c_2) this.second).a_5());
    }

    /**
     * data goes into second and result into first, the reverse of the argument order.
     */
    public PolymorphicHolder(Object data, int kind, Object result) {
        this.kind = kind;
        this.second = data;
        this.first = result;
    }

    /**
     * Kind 17: an empty cache from keys to codes, plus the fallback that resolveErrorCode asks.
     */
    public PolymorphicHolder() {
        y3.e_2 googleApiAvailability = y3.e_2.d;
        this.kind = 17;
        this.first = new SparseIntArray();
        this.second = googleApiAvailability;
    }

    public PolymorphicHolder(String callId, l3.t_2 callback) {
        this.kind = 6;
        this.first = callId;
        this.second = callback;
    }

    /**
     * Kind 14 gets two synchronized weak maps, kind 18 gets two Rects, and any other kind gets a
     * concurrent map and a counter starting at 0.
     */
    public PolymorphicHolder(int i) {
        this.kind = i;

        if (i != 14) {
            if (i != 18) {
                this.first = new ConcurrentHashMap();
                this.second = new AtomicInteger(0);
                return;
            }
            this.first = new Rect();
            this.second = new Rect();
        } else {
            this.first = Collections.synchronizedMap(new WeakHashMap());
            this.second = Collections.synchronizedMap(new WeakHashMap());
        }
    }

    public PolymorphicHolder(j.j_2 settings, AlertDialog builder) {
        this.kind = 15;
        this.second = settings;
        this.first = builder;
    }

    public PolymorphicHolder(y4.e_2 maxSize, y4.e_2 minSize) {
        this.kind = 19;

        if (0.0f <= 0.0f) {
            this.first = maxSize;
            this.second = minSize;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Kind 16: a list of key=value entries; toString needs second to be non-null.
     */
    public PolymorphicHolder(Object arg) {
        this.kind = 16;
        g4.a_2.q(arg);
        this.second = arg;
        this.first = new ArrayList();
    }

    /**
     * If the description call throws, first stays null and toString for kind 4 returns null.
     */
    public PolymorphicHolder(i3.h1_2 ad) {
        this.kind = 4;
        this.second = ad;
        String adDescription;
        try {
            adDescription = ad.d();
        } catch (RemoteException exception) {
            m3.g_2.e("", exception);
            adDescription = null;
        }
        this.first = adDescription;
    }

    /**
     * Only kind is set; first and second stay null.
     */
    public PolymorphicHolder(int kind, int x) {
        this.kind = kind;
    }

    public PolymorphicHolder(Object position, Object action, int kind) {
        this.kind = kind;
        this.first = position;
        this.second = action;
    }

    /**
     * Adds one entry made of match, "=" and String.valueOf of the value, so a null value prints as
     * "null". first must be a List.
     */
    public final void appendKeyValue(Object expectedResult, String match) {
        ((List) this.first).add(DialogUtils.concat(match, "=", String.valueOf(expectedResult)));
    }

    public final void fail() {
        ((a4.m_2) ((j.j_2) this.second).l).getClass();
        throw null;
    }

    public final void notifyListeners(boolean success, Status status) {
        Map map;
        Map map2;
        // Each map is copied under its own lock, so the iteration below never runs against
        // concurrent changes and holds no lock during callbacks.
        synchronized ((Map) this.first) {
            map = new HashMap((Map) this.first);
        }
        synchronized ((Map) this.second) {
            map2 = new HashMap((Map) this.second);
        }
        Iterator iterator = map.entrySet().iterator();
        while (true) {
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (success || ((Boolean) entry.getValue()).booleanValue()) {
                    b1.a_2.u(entry.getKey());
                    throw null;
                }
            } else {
                Iterator iterator2 = map2.entrySet().iterator();
                while (true) {
                    if (iterator2.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator2.next();
                        // An entry is notified only on success or when its value is true.
                        if (success || ((Boolean) entry.getValue()).booleanValue()) {
                            ((r4.f_2) entry.getKey()).a(new z3.d_2(status));
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void g() {
        switch (this.kind) {
            case 0: {
                du ad = g4.a_2.k;
                LevelEvent event = new LevelEvent(6, this);
                ad.c.j = event;
                break;
            }
            default: {
                du ad = g4.a_2.k;
                LevelEvent event = new LevelEvent(8, this);
                ad.c.j = event;
                break;
            }
        }
    }

    @Override
    public final void j(com.google.android.gms.internal.ads.c9 error) {
        String message = error.toString();
        StringBuilder builder = new StringBuilder();
        builder.append("Failed to load URL: ");
        builder.append((String) this.first);
        builder.append("\n");
        builder.append(message);
        m3.g_2.g(builder.toString());
        ((l3.t_2) this.second).b(null);
    }

    /**
     * Kind 13 removes the listener from the map of the holder in second; other kinds remove it
     * from person.e while holding person.f.
     */
    @Override
    public final void c(r4.m_2 listener) {
        switch (this.kind) {
            case 13: {
                PolymorphicHolder holder = (PolymorphicHolder) this.second;
                r4.f_2 listenerHolder = (r4.f_2) this.first;
                ((Map) holder.second).remove(listenerHolder);
                break;
            }
            default: {
                r5.o_2 person = (r5.o_2) this.first;
                r4.f_2 listenerHolder = (r4.f_2) this.second;
                synchronized (person.f) {
                    person.e.remove(listenerHolder);
                }
                break;
            }
        }
    }

    /**
     * Recomputes padding from the initial padding plus system insets. With start 16, end 8, a left
     * inset of 0 and a right inset of 24, LTR gives left 16 and right 32; RTL gives left 8 and
     * right 40.
     */
    @Override
    public final k0.z1_2 m(View v, k0.z1_2 insets) {
        com.google.android.gms.internal.ads.z1_2 insetsHandler = (com.google.android.gms.internal.ads.z1_2) this.first;
        i1.o0_2 initialPadding = (i1.o0_2) this.second;
        int start = initialPadding.a;
        int end = initialPadding.c;
        int bottom = initialPadding.d;
        k0.w1_2 insetsImpl = insets.a;
        d0.c_2 systemInsets = insetsImpl.f(7);
        d0.c_2 otherInsets = insetsImpl.f(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) insetsHandler.k;
        behavior.w = systemInsets.b;
        // In right-to-left layout the initial start and end paddings swap sides.
        boolean layoutReversed = a4.i_2.o(v);
        int paddingBottom = v.getPaddingBottom();
        int paddingLeft = v.getPaddingLeft();
        int paddingRight = v.getPaddingRight();
        if (behavior.o) {
            // The bottom padding is insets.a() plus the initial bottom, and that amount is also
            // stored in behavior.v.
            paddingBottom = (behavior.v = insets.a()) + bottom;
        }
        if (behavior.p) {
            paddingLeft = (layoutReversed ? end : start) + systemInsets.a;
        }
        if (behavior.q) {
            paddingRight = ((!layoutReversed) ? end : start) + systemInsets.c;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        boolean changed = false;
        if (behavior.s && marginLayoutParams.leftMargin != systemInsets.a) {
            marginLayoutParams.leftMargin = systemInsets.a;
            changed = true;
        }
        if (behavior.t && marginLayoutParams.rightMargin != systemInsets.c) {
            marginLayoutParams.rightMargin = systemInsets.c;
            changed = true;
        }
        // setLayoutParams is called only when a margin actually changed, which avoids an extra
        // layout pass.
        if (!behavior.u || marginLayoutParams.topMargin == systemInsets.b) {
            if (changed) {
                v.setLayoutParams(marginLayoutParams);
            }
        } else {
            marginLayoutParams.topMargin = systemInsets.b;
            v.setLayoutParams(marginLayoutParams);
        }
        v.setPadding(paddingLeft, v.getPaddingTop(), paddingRight, paddingBottom);
        boolean handlerFlag = insetsHandler.j;
        if (handlerFlag) {
            behavior.m = otherInsets.d;
        }
        // J() runs only when the bottom inset or the handler flag may have changed the behavior's
        // values.
        if (behavior.o || handlerFlag) {
            behavior.J();
        }
        return insets;
    }

    @Override
    public final boolean d(String str) {
        l3.j0_2 ignored = l3.o0_2.l;
        l3.o0_2 utilities = h3.l_2.A.c;
        l3.o0_2.j((Context) this.first, (String) this.second, str);
        return true;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                // Formats as "Pair{x y}", with null parts shown as "null".
                return "Pair{" + String.valueOf(this.first) + " " + String.valueOf(this.second) + "}";
            case 4:
                return (String) this.first;
            case 16:
                // The text starts with second's simple class name, for example "Foo{a=1, b=2}".
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.second.getClass().getSimpleName());
                builder.append('{');
                int size = ((List) this.first).size();
                for (int index = 0; index < size; index++) {
                    builder.append((String) ((List) this.first).get(index));
                    if (index < size - 1) {
                        builder.append(", ");
                    }
                }
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        switch (this.kind) {
            case 2:
                if (!(o instanceof j0.b_2)) {
                    return false;
                }
                j0.b_2 pair = (j0.b_2) o;
                Object pairFirst = pair.a;
                Object pairSecond = pair.b;

                if (!(pairFirst == this.first || pairFirst != null && pairFirst.equals(this.first))
                        || !(pairSecond == this.second || pairSecond != null && pairSecond.equals(this.second))) {
                    result = false;
                }

                return result;
            default:
                return super.equals(o);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 2:
                // The part hashes are XORed, with null counted as 0; parts hashing to 5 and 3 give
                // 6.
                int hashCode = this.first != null ? this.first.hashCode() : 0;

                return ((this.second != null ? this.second.hashCode() : 0) ^ hashCode);
            default:
                return super.hashCode();
        }
    }

    /**
     * Results are cached per key. On a miss, a larger key cached as 0 decides the answer is 0;
     * otherwise second computes it. The result is stored either way.
     */
    public final int resolveErrorCode(Context context, b4.i_2 result) {
        g4.a_2.q(context);
        g4.a_2.q(result);
        int requestedKey = result.d();
        int code = ((SparseIntArray) this.first).get(requestedKey, -1);
        if (code != -1) {
            return code;
        }
        // code starts at 0, so breaking out of the scan returns 0.
        code = 0;
        int index = 0;
        while (true) {
            if (index >= ((SparseIntArray) this.first).size()) {
                code = -1;
                break;
            }
            int candidate = ((SparseIntArray) this.first).keyAt(index);
            // SparseIntArray keys are in ascending order; with the cache {5: 0}, a request for 3
            // returns 0 without asking second.
            if (candidate > requestedKey && ((SparseIntArray) this.first).get(candidate) == 0) {
                break;
            }
            ++index;
        }
        if (code == -1) {
            code = ((y3.f_2) this.second).c(context, requestedKey);
        }
        ((SparseIntArray) this.first).put(requestedKey, code);
        return code;
    }
}
