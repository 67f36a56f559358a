/*
 * Receives the callbacks of one controlled IME insets animation request and acts only while that
 * request is still the host's current one. onReady keeps the controller and starts progress
 * syncing. onFinished clears the request, its timeout and its animator. onCancelled hands the
 * request to the host's cancel path.
 */
package app.notificationpreview;

import android.animation.ValueAnimator;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;

import app.tasks.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for a controlled IME insets animation.
 * Takes over the controller once it is ready, or cancels the request when the gesture no longer applies.
 */
public final class ImeAnimationControlListener implements WindowInsetsAnimationControlListener {
   public final ImeAnimationController host;
   public final ImeAnimationRequest request;
   public final Token token;

   public ImeAnimationControlListener(ImeAnimationController host, ImeAnimationRequest request, Token token) {
      this.host = host;
      this.request = request;
      this.token = token;
   }

   public final void onCancelled(WindowInsetsAnimationController controller) {
      ImeAnimationController owner = this.host;
      ImeAnimationRequest current = this.request;
      // A stale request from an earlier gesture is ignored, so it cannot cancel a newer one.
      if (owner.currentRequest == current) {
         owner.cancelAnimation(current);
      }

   }

   public final void onFinished(WindowInsetsAnimationController controller) {
      Intrinsics.checkNotNullParameter(controller, "controller");
      ImeAnimationController owner = this.host;
      ImeAnimationRequest current = this.request;
      if (owner.currentRequest == current) {
         // currentRequest is cleared first, so onReady and onCancelled for this request do nothing
         // afterwards.
         owner.currentRequest = null;
         DispatchRunnable dispatch = (DispatchRunnable)current.timeout;
         if (dispatch != null) {
            // The pending timeout is taken off the decor view so it cannot fire for a finished
            // request.
            owner.decorView().removeCallbacks(dispatch);
         }

         current.timeout = null;
         ValueAnimator animator = (ValueAnimator)current.animator;
         if (animator != null) {
            animator.cancel();
         }

         current.animator = null;
         KeyboardGestureState gestureState = owner.gestureState;
         Token stateToken = (Token)current.token;
         // Gesture state is reset only when it still belongs to this request's token, which leaves
         // a newer gesture's state in place.
         if (gestureState.matches(stateToken)) {
            gestureState.reset();
         }

         owner.visibilityCallback.invoke();
      }
   }

   /**
    * Any failed check falls through to cancelling the request's CancellationSignal, which ends the
    * control request instead of taking the controller.
    */
   public final void onReady(WindowInsetsAnimationController controller, int types) {
      Intrinsics.checkNotNullParameter(controller, "controller");
      ImeAnimationController owner = this.host;
      ImeAnimationRequest current = this.request;
      if (owner.currentRequest == current) {
         KeyboardGestureState gestureState = owner.gestureState;
         Token expected = this.token;
         if (gestureState.matches(expected)) {
            Gesture gesture = gestureState.gesture;
            // The finger must still be down and the host must allow animation; otherwise the
            // controller is refused.
            if (gesture != null && gesture.touching && this.host.isAnimationAllowed()) {
               DispatchRunnable dispatch = (DispatchRunnable)this.request.timeout;
               if (dispatch != null) {
                  this.host.decorView().removeCallbacks(dispatch);
               }

               this.request.timeout = null;
               this.request.controller = controller;
               // If the shown inset bottom is not above the hidden one, there is no travel to
               // animate. Shown 0 and hidden 0 cancels, while shown 840 and hidden 0 goes on to
               // syncKeyboardProgress.
               if (controller.getShownStateInsets().bottom <= controller.getHiddenStateInsets().bottom) {
                  this.host.cancelAnimation(this.request);
                  return;
               }

               this.host.syncKeyboardProgress(this.request);
               return;
            }
         }
      }

      ((CancellationSignal)this.request.cancellationSignal).cancel();
   }
}
