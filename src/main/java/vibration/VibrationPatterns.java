package vibration;

import android.os.VibrationEffect;

/**
 * The short buzz given for a correct swipe. VibrationEffect needs API 26; the callers check it.
 */
public final class VibrationPatterns {

    private VibrationPatterns() {
    }

    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
