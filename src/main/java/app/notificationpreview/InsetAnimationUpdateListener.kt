/*
 * Passes each integer frame value of the settle ValueAnimator to applyInsetStep for its request,
 * which clamps and applies it.
 */
package app.notificationpreview

import android.animation.ValueAnimator

class InsetAnimationUpdateListener(
    val target: ImeAnimationRequest,
    val controller: ImeAnimationController,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        val animatedValue = it.animatedValue as Int
        controller.applyInsetStep(target, animatedValue)
    }
}
