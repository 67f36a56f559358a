package app.notificationpreview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Finishes the controlled IME insets animation when its animator ends without being cancelled.
 */
public final class InsetsAnimationEndListener extends AnimatorListenerAdapter {
   public boolean canceled;
   public final ImeAnimationController host;
   public final ImeAnimationRequest request;
   public final boolean visible;

   public InsetsAnimationEndListener(ImeAnimationController host, ImeAnimationRequest request, boolean visible) {
      this.host = host;
      this.request = request;
      this.visible = visible;
   }

   /**
    * Recorded because onAnimationEnd still follows a cancel.
    */
   public final void onAnimationCancel(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      this.canceled = true;
   }

   public final void onAnimationEnd(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      // Finishes only after a natural end and only while this request is the current target, so a
      // stale animator cannot finish a newer request.
      if (!this.canceled) {
         ImeAnimationController owner = this.host;
         ImeAnimationRequest current = this.request;
         if (owner.currentRequest == current) {
            owner.finishAnimation(current, this.visible);
            return;
         }
      }

   }
}
