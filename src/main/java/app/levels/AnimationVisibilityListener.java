/*
 * Makes an ImageView visible as soon as an animation on it starts; the repeat and end callbacks do
 * nothing.
 */
package app.levels;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class AnimationVisibilityListener implements Animation.AnimationListener {
   public final int variant;
   public final ImageView view;

   public AnimationVisibilityListener(ImageView view, int variant) {
      this.variant = variant;
      this.view = view;
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      int variant = this.variant;
      ImageView view = this.view;
      // Every variant value, unknown ones included, ends in setVisibility(0), which is
      // View.VISIBLE, so the variant does not change the result.
      switch (variant) {
         case 0:
            view.setVisibility(0);
            return;
         case 1:
            view.setVisibility(0);
            return;
         default:
            view.setVisibility(0);
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
   }
}
