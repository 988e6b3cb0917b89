package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.h_2;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.y_2;

import app.callbacks.FontCallback;
import app.cancel.CancelListener;
import app.emoji.EmojiInputHelper;
import app.executor.TaskExecutor;
import app.fonts.FontResult;
import app.fonts.FontResultTask;
import app.future.ResultFuture;
import app.graphics.EdgeInsets;
import app.helpers.LevelHelper;
import app.hooks.Hook;
import app.levels.LevelActionRunnable;
import app.levels.LevelActionTask;
import app.res.Styleables;
import app.sql.SqlQuery;
import app.statement.SqlProgram;
import app.support.Checks;
import app.text.EditTextEmojiHelper;
import app.work.FailureState;
import app.work.OperationHandle;
import app.work.SuccessState;

import com.google.android.gms.internal.ads.du;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One class serves many roles, chosen by kind. Each constructor decides what data and holder hold.
 * Methods cast them without checking kind, so calling a method meant for another role throws
 * ClassCastException.
 */
public final class StateHolder implements CancelListener, SqlQuery, OperationHandle, Hook {

    // selects the role of this instance; what data and holder contain depends on it
    public int kind;
    public Object data;
    public Object holder;

    @Override
    public final void bindTo(SqlProgram program) {
        // The bind arguments live in holder. A null array binds nothing, leaving every parameter
        // at its default.
        Object[] args = (Object[])this.holder;
        if (args != null) {
            int length = args.length;
            int index = 0;
            while (index < length) {
                Object value = args[index];
                // bind positions are 1-based
                index++;
                if (value == null) {
                    program.bindNull(index);
                } else if (value instanceof byte[]) {
                    program.bindBlob(index, (byte[])value);
                } else if (value instanceof Float) {
                    // A Float is widened to double with its binary value kept, so 0.1f binds as
                    // 0.10000000149011612, not 0.1.
                    double number = ((Float)value).floatValue();
                    program.bindDouble(index, number);
                } else if (value instanceof Double) {
                    double number = (Double)value;
                    program.bindDouble(index, number);
                } else if (value instanceof Long) {
                    program.bindLong(index, (Long)value);
                } else if (value instanceof Integer) {
                    // Integer, Short and Byte are widened to long without loss.
                    int whole = (Integer)value;
                    program.bindLong(index, whole);
                } else if (value instanceof Short) {
                    int whole = ((Short)value).shortValue();
                    program.bindLong(index, whole);
                } else if (value instanceof Byte) {
                    int whole = ((Byte)value).byteValue();
                    program.bindLong(index, whole);
                } else if (value instanceof String) {
                    program.bindString(index, (String)value);
                } else {
                    // Boolean is tested last and stored as 1 or 0. Any other type throws, and the
                    // message gives the 1-based position.
                    if (!(value instanceof Boolean)) {
                        throw new IllegalArgumentException("Cannot bind " + value + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }

                    program.bindLong(index, ((Boolean)value).booleanValue() ? 1L : 0L);
                }
            }
        }

    }

    @Override
    public final String getSql() {
        // Only valid when data holds a String.
        return (String) data;
    }

    @Override
    public final void install() {
        // Kinds 12 to 26 install a LevelActionRunnable with argument 2 * (kind - 12), so kind 15
        // gives 6. Kinds 27 and 28 install a LevelActionTask with 0 and 2. Every other kind falls
        // to the default and gets LevelActionTask 4. Each call overwrites ads.c.j, so only the
        // last installed action stays.
        switch (this.kind) {
            case 12: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(0, this);
                ads.c.j = action;
                break;
            }
            case 13: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(2, this);
                ads.c.j = action;
                break;
            }
            case 14: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(4, this);
                ads.c.j = action;
                break;
            }
            case 15: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(6, this);
                ads.c.j = action;
                break;
            }
            case 16: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(8, this);
                ads.c.j = action;
                break;
            }
            case 17: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(10, this);
                ads.c.j = action;
                break;
            }
            case 18: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(12, this);
                ads.c.j = action;
                break;
            }
            case 19: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(14, this);
                ads.c.j = action;
                break;
            }
            case 20: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(16, this);
                ads.c.j = action;
                break;
            }
            case 21: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(18, this);
                ads.c.j = action;
                break;
            }
            case 22: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(20, this);
                ads.c.j = action;
                break;
            }
            case 23: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(22, this);
                ads.c.j = action;
                break;
            }
            case 24: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(24, this);
                ads.c.j = action;
                break;
            }
            case 25: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(26, this);
                ads.c.j = action;
                break;
            }
            case 26: {
                du ads = LevelHelper.ads;
                LevelActionRunnable action = new LevelActionRunnable(28, this);
                ads.c.j = action;
                break;
            }
            case 27: {
                du ads = LevelHelper.ads;
                LevelActionTask task = new LevelActionTask(0, this);
                ads.c.j = task;
                break;
            }
            case 28: {
                du ads = LevelHelper.ads;
                LevelActionTask task = new LevelActionTask(2, this);
                ads.c.j = task;
                break;
            }
            default: {
                du ads = LevelHelper.ads;
                LevelActionTask task = new LevelActionTask(4, this);
                ads.c.j = task;
                break;
            }
        }

    }

    /**
     * data must be an Animator. end() jumps the animation to its final values instead of leaving
     * it part-way.
     */
    @Override
    public final void onCancel() {
        ((Animator) data).end();

    }

    /**
     * A NumberKeyListener is returned as it is. Any other listener is wrapped by the emoji helper.
     */
    public final KeyListener filterKeyListener(KeyListener listener) {
        return !(listener instanceof NumberKeyListener)
                ? ((EmojiInputHelper)((EditTextEmojiHelper)holder).impl).wrapKeyListener(listener)
                : listener;
    }

    public final void applyEditableAttributes(AttributeSet attrs, int defStyleAttr) {
        // The attribute at index 14 turns the emoji helper on or off and defaults to true when
        // absent. recycle() sits in finally so the TypedArray is released even if reading it
        // throws.
        TypedArray array = ((EditText)this.data).getContext().obtainStyledAttributes(attrs, Styleables.textViewAttrs, defStyleAttr, 0);

        boolean emojiEnabled;
        try {
            if (array.hasValue(14)) {
                emojiEnabled = array.getBoolean(14, true);
            } else {
                emojiEnabled = true;
            }
        } finally {
            array.recycle();
        }

        ((EmojiInputHelper)((EditTextEmojiHelper)this.holder).impl).setEnabled(emojiEnabled);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 6:
                // Kind 6 holds two EdgeInsets. Every other kind uses Object.toString().
                String string = "Bounds{lower=" + (EdgeInsets) this.data + " upper=" + (EdgeInsets) this.holder + "}";
                return string;
            default:
                return super.toString();
        }

    }

    public final InputConnection createInputConnection(InputConnection connection, EditorInfo outAttrs) {
        InputConnection result;
        EditTextEmojiHelper helper = (EditTextEmojiHelper)holder;
        // A null connection gives null. getClass() only makes a null holder fail here with
        // NullPointerException.
        if (connection == null) {
            helper.getClass();
            result = null;
        } else {
            result = ((EmojiInputHelper)helper.impl).wrapInputConnection(connection, outAttrs);
        }

        return result;
    }

    public final void postResult(FontResult result) {
        // Status 0 posts the typeface as a success, and any other status posts a failure carrying
        // that status. Both callbacks run on the Handler's thread, not the caller's.
        int status = result.status;
        if (status == 0) {
            FontCallback callback = (FontCallback) this.data;
            ((Handler) this.holder).post(new FontResultTask(this, callback, result.typeface, 0));
        } else {
            FontCallback callback = (FontCallback) this.data;
            ((Handler) this.holder).post(new h_2(this, callback, status, 4, 0));
        }
    }

    /**
     * m keeps the raw content padding. The padding actually applied adds the insets in l, so
     * l.left 4 plus left 10 gives 14.
     */
    public final void setCardPadding(int left, int top, int right, int bottom) {
        ((CardView)this.holder).m.set(left, top, right, bottom);
        CardView card = (CardView)this.holder;
        int paddedLeft = ((CardView)this.holder).l.left + left;
        int paddedTop = ((CardView)this.holder).l.top + top;
        int paddedRight = ((CardView)this.holder).l.right + right;
        int paddedBottom = ((CardView)this.holder).l.bottom + bottom;
        CardView.a(card, paddedLeft, paddedTop, paddedRight, paddedBottom);
    }

    public final void setLifecycleState(LevelHelper state) {
        y_2 liveData = (y_2)this.data;
        boolean postNeeded;
        // a dispatch is only scheduled when no value was pending yet
        synchronized (liveData.a) {
            postNeeded = liveData.f == y_2.k_3;
            liveData.f = state;
        }

        // The post happens outside the lock. A second call before the main thread runs only
        // replaces f, so the main thread sees the latest state.
        if (postNeeded) {
            TaskExecutor.getInstance().postToMainThread(liveData.j);
        }

        // Any state other than success or failure leaves the future incomplete.
        if (state instanceof SuccessState) {
            ((ResultFuture)this.holder).set((SuccessState)state);
        } else if (state instanceof FailureState) {
            FailureState failure = (FailureState)state;
            ((ResultFuture)this.holder).setException(failure.error);
        }
    }

    /**
     * Two colors placed at positions 0 and 1.
     */
    public StateHolder(int first,int second){
        this.kind = 4;
        this.data = new int[]{first,second};
        this.holder = new float[]{0.0f,1.0f};
    }

    /**
     * Three colors placed at positions 0, 0.5 and 1.
     */
    public StateHolder(int first,int second,int third){
        this.kind = 4;
        this.data = new int[]{first,second,third};
        this.holder = new float[]{0.0f,0.5f,1.0f};
    }

    /**
     * General constructor. The argument order differs from the next one only so that both
     * overloads can exist.
     */
    public StateHolder(Object data, int kind, Object holder) {
        this.kind = kind;
        this.data = data;
        this.holder = holder;
    }

    public StateHolder(Object holder, Object data, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
    }

    public StateHolder(EditText editText) {
        this.kind = 0;
        this.data = editText;
        this.holder = new EditTextEmojiHelper(editText);
    }

    /**
     * getClass() makes a null view fail here, during construction. holder stays null.
     */
    public StateHolder(TextView textView) {
        this.kind = 1;
        textView.getClass();
        this.data = textView;
    }

    /**
     * Only holder is set here, and data stays null.
     */
    public StateHolder(CardView card) {
        this.kind = 3;
        this.holder = card;
    }

    /**
     * The copy-on-write list lets the dispatch loops iterate over a snapshot while entries are
     * added or removed.
     */
    public StateHolder(j0_2 manager) {
        this.kind = 8;
        this.data = new CopyOnWriteArrayList<>();
        this.holder = manager;
    }

    public StateHolder(String tag) {
        this.kind = 10;
        this.data = tag;
    }

    /**
     * positions must have at least as many entries as colors, or get() throws
     * IndexOutOfBoundsException. A null element throws NullPointerException when it is unboxed.
     */
    public StateHolder(ArrayList colors,ArrayList positions) {
        this.kind = 4;
        int size = colors.size();
        this.data = new int[size];
        this.holder = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[])this.data)[i] = (Integer) colors.get(i);
            ((float[])this.holder)[i] = (Float) positions.get(i);
        }

    }

    /**
     * Sets the in-progress state during construction, so the future starts out incomplete.
     */
    public StateHolder() {
        this.kind = 11;
        this.data = new y_2();
        this.holder = new ResultFuture();
        setLifecycleState(OperationHandle.IN_PROGRESS);

    }

    /**
     * The parent's manager is notified first, always with true whatever flag is. A null parent
     * skips that step.
     */
    public final void dispatchActivityCreated(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchActivityCreated(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchAttached(boolean flag) {
        j0_2 manager = (j0_2)this.holder;
        Context context = manager.p.m;
        q_2 parent = manager.r;
        if (parent != null) {
            parent.l().m.dispatchAttached(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchCreated(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchCreated(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchDestroyed(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchDestroyed(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchDetached(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchDetached(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchPaused(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchPaused(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchPreAttached(boolean flag) {
        j0_2 manager = (j0_2)this.holder;
        Context context = manager.p.m;
        q_2 parent = manager.r;
        if (parent != null) {
            parent.l().m.dispatchPreAttached(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchPreCreated(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchPreCreated(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchResumed(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchResumed(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchSaveInstanceState(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchSaveInstanceState(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchStarted(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchStarted(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchStopped(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchStopped(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchViewCreated(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchViewCreated(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }

    public final void dispatchViewDestroyed(boolean flag) {
        q_2 parent = ((j0_2)this.holder).r;
        if (parent != null) {
            parent.l().m.dispatchViewDestroyed(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.data).iterator();
        while(iterator.hasNext()) {
            Checks.checkCast(iterator.next());
            throw null;
        }
    }
}
