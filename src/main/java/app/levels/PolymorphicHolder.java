/*
 * Carries two values and a kind code. When the callback completes, it passes itself to a new
 * DelayedLevelTask and stores that task on LevelHelper.rewardedAd, using code 6 for kind 0 and 8
 * for any other kind.
 */
package app.levels;

import com.google.android.gms.internal.ads.du;

import helpers.LevelHelper;

// Holds two values whose meaning depends on kind.
public final class PolymorphicHolder implements b3.Callback {
    public final int kind;

    public Object first;
    public Object second;

    public PolymorphicHolder(Object data, int kind, Object result) {
        this.kind = kind;
        // Arguments are stored crosswise: data goes to second and result goes to first.
        this.second = data;
        this.first = result;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0: {
                du ad = LevelHelper.rewardedAd;
                DelayedLevelTask event = new DelayedLevelTask(6, this);
                ad.c.j = event;
                break;
            }
            default: {
                du ad = LevelHelper.rewardedAd;
                DelayedLevelTask event = new DelayedLevelTask(8, this);
                ad.c.j = event;
                break;
            }
        }
    }

}
