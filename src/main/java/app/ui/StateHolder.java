/*
 * Serves as a completion callback that installs a follow-up level action. When onComplete runs, it
 * reads kind and builds either a LevelActionRunnable or a LevelActionTask. Each action gets an
 * even code derived from kind, plus this instance, so data and holder travel with it. The action
 * is stored in field j of the c field of LevelHelper.rewardedAd, replacing whatever that field
 * held before.
 */
package app.ui;

import app.levels.LevelActionRunnable;
import app.levels.LevelActionTask;
import b3.Callback;
import helpers.LevelHelper;

import com.google.android.gms.internal.ads.du;

public final class StateHolder implements Callback {

    // selects the role of this instance; what data and holder contain depends on it
    public int kind;
    /**
     * The fields are public and not final. Changing kind, data or holder before onComplete runs
     * changes which action is built and what it carries.
     */
    public Object data;
    public Object holder;

    @Override
    public final void onComplete() {
        // LevelHelper.rewardedAd and its c field must be non-null at call time. The static field
        // is read on each call, not captured at construction.
        switch (this.kind) {
            // Kinds 12 through 26 map to LevelActionRunnable code 2*(kind-12): kind 12 gives 0,
            // kind 15 gives 6 and kind 26 gives 28.
            case 12: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(0, this);
                ads.c.j = action;
                break;
            }
            case 13: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(2, this);
                ads.c.j = action;
                break;
            }
            case 14: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(4, this);
                ads.c.j = action;
                break;
            }
            case 15: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(6, this);
                ads.c.j = action;
                break;
            }
            case 16: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(8, this);
                ads.c.j = action;
                break;
            }
            case 17: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(10, this);
                ads.c.j = action;
                break;
            }
            case 18: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(12, this);
                ads.c.j = action;
                break;
            }
            case 19: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(14, this);
                ads.c.j = action;
                break;
            }
            case 20: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(16, this);
                ads.c.j = action;
                break;
            }
            case 21: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(18, this);
                ads.c.j = action;
                break;
            }
            case 22: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(20, this);
                ads.c.j = action;
                break;
            }
            case 23: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(22, this);
                ads.c.j = action;
                break;
            }
            case 24: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(24, this);
                ads.c.j = action;
                break;
            }
            case 25: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(26, this);
                ads.c.j = action;
                break;
            }
            case 26: {
                du ads = LevelHelper.rewardedAd;
                LevelActionRunnable action = new LevelActionRunnable(28, this);
                ads.c.j = action;
                break;
            }
            // Kinds 27 and 28 switch to LevelActionTask and restart the even codes at 0 and 2.
            case 27: {
                du ads = LevelHelper.rewardedAd;
                LevelActionTask task = new LevelActionTask(0, this);
                ads.c.j = task;
                break;
            }
            case 28: {
                du ads = LevelHelper.rewardedAd;
                LevelActionTask task = new LevelActionTask(2, this);
                ads.c.j = task;
                break;
            }
            // Any other kind, including values below 12 or above 28, lands here and yields
            // LevelActionTask code 4. An unexpected kind therefore still installs an action rather
            // than leaving field j unchanged.
            default: {
                du ads = LevelHelper.rewardedAd;
                LevelActionTask task = new LevelActionTask(4, this);
                ads.c.j = task;
                break;
            }
        }

    }

    /**
     * The two constructors set the same fields and differ only in parameter order. This one takes
     * data first, kind second and holder last.
     */
    public StateHolder(Object data, int kind, Object holder) {
        this.kind = kind;
        this.data = data;
        this.holder = holder;
    }

    /**
     * This one takes holder first and kind last. Both Object parameters accept anything, so
     * picking the wrong overload swaps data and holder without any compile error.
     */
    public StateHolder(Object holder, Object data, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
    }
}
