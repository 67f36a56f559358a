/*
 * Drives the soft keyboard's inset animation from a drag gesture through the
 * WindowInsetsAnimationController held in an ImeAnimationRequest. While dragging,
 * syncKeyboardProgress turns the gesture distance into a bottom inset and applyInsetStep applies
 * it. On release, finishGesture picks the end state and either finishes at once or runs a
 * ValueAnimator whose frames return through applyInsetStep. Every method first checks by identity
 * that its request is currentRequest, and gestureState is matched by token. cancelAnimation and
 * resetGesture fall back to plain show or hide requests, which setImeVisible sends only when
 * ownerTag, imeVisible and isAnimationAllowed permit.
 */
package app.notificationpreview

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Insets
import android.os.CancellationSignal
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowInsets
import android.view.WindowInsetsAnimationController
import android.view.accessibility.AccessibilityManager
import android.view.animation.PathInterpolator
import app.runtime.CallbackHandler
import app.tasks.DispatchRunnable
import kotlin.math.roundToInt

/**
 * Only currentRequest is affected by steps, cancels and finishes; calls for any other target return
 * without effect.
 */
class ImeAnimationController(
    @JvmField val activity: Activity,
    @JvmField val callbacks: CallbackHandler,
    @JvmField val visibilityCallback: ActivityViewAction,
) {
    /**
     * Supplies the touch exploration flag for isAnimationAllowed and receives the listener
     * registered in init.
     */
    @JvmField val accessibilityManager = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    @JvmField var ownerTag: String? = null
    @JvmField var imeVisible = false
    @JvmField var activityResumed = false
    @JvmField var disposed = false
    /**
     * A value of 0 makes finishGesture finish the animation at once instead of starting a settle
     * animator.
     */
    @JvmField var settleDurationMs = 0L
    /**
     * Compared by identity (===) in every method, so a stale request that merely has the same
     * token is ignored.
     */
    @JvmField var currentRequest: ImeAnimationRequest? = null
    @JvmField var velocityTracker: VelocityTracker? = null
    val viewConfiguration: ViewConfiguration = ViewConfiguration.get(activity)
    /**
     * Built with the scaled touch slop, and compared with request tokens through matches before
     * any inset is applied.
     */
    @JvmField val gestureState = KeyboardGestureState(viewConfiguration.scaledTouchSlop.toFloat())
    /**
     * A value of -1 means no pointer is tracked; finishGesture and resetGesture both set it back
     * to -1.
     */
    @JvmField var activePointer = -1
    @JvmField val touchExplorationListener = TouchExplorationListener(this)

    init {
        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener)
    }

    /**
     * Clamps bottom into [hiddenBottom, shownBottom], keeps the current left, top and right
     * insets, and passes alpha 1 with a shown fraction. For example, hidden 0, shown 600 and
     * bottom 450 give fraction 0.75, while bottom 700 is clamped to 600 and gives 1.
     */
    fun applyInsetStep(request: ImeAnimationRequest, bottom: Int) {
        val animationController = request.controller as WindowInsetsAnimationController?
        if (animationController != null && currentRequest === request) {
            val updateToken = request.token as Token
            if (gestureState.matches(updateToken) && animationController.isReady) {
                val hiddenBottom = animationController.hiddenStateInsets.bottom
                val shownBottom = animationController.shownStateInsets.bottom
                // If shownBottom is not above hiddenBottom, the fraction's divisor would be zero
                // or negative, so the request is cancelled.
                if (shownBottom <= hiddenBottom) {
                    cancelAnimation(request)
                    return
                }
                val alpha = bottom.coerceIn(hiddenBottom, shownBottom)
                val currentInsets = animationController.currentInsets
                try {
                    val applyInsets =
                        Insets.of(currentInsets.left, currentInsets.top, currentInsets.right, alpha)
                    animationController.setInsetsAndAlpha(applyInsets, 1f, (alpha - hiddenBottom).toFloat() / (shownBottom - hiddenBottom))
                } catch (error: RuntimeException) {
                    cancelAnimation(request)
                }
            }
        }
    }

    /**
     * Targets a bottom inset of the shown inset minus the dragged distance, rounded. For example,
     * shown 600 and distance 150.4 give 449.6, which rounds to 450; with no matching gesture the
     * distance is 0 and the keyboard stays fully shown.
     */
    fun syncKeyboardProgress(request: ImeAnimationRequest) {
        val animationController = request.controller as WindowInsetsAnimationController?
        val updateToken = request.token as Token
        if (animationController != null && currentRequest === request) {
            if (gestureState.matches(updateToken) && animationController.isReady) {
                val shownStart = animationController.shownStateInsets.bottom.toFloat()
                val distance =
                    if (gestureState.matches(updateToken) && gestureState.gesture != null) {
                        gestureState.gesture!!.distance
                    } else {
                        0.0f
                    }
                applyInsetStep(request, (shownStart - distance).roundToInt())
            }
        }
    }

    fun setImeVisible(
        token: Token,
        show: Boolean?,
        then: () -> Any?,
    ) {
        // then always runs, even when the visibility request below is skipped.
        then()
        // A null show requests nothing, and show or hide is sent only for the owner tag's token
        // while it is visible, allowed and matching the gesture.
        if (show != null && ownerTag == token.owner && imeVisible && isAnimationAllowed() && gestureState.matches(token)) {
            val window = activity.window
            if (show) {
                window.insetsController?.show(WindowInsets.Type.ime())
            } else {
                window.insetsController?.hide(WindowInsets.Type.ime())
            }
        }
    }

    /**
     * Drops the request without calling finish on the controller. The timeout is removed from the
     * decor view, the animator and the cancellation signal are cancelled, and then
     * visibilityCallback runs.
     */
    fun clearAnimation(request: ImeAnimationRequest) {
        if (currentRequest !== request) {
            return
        }
        // Because currentRequest is cleared first, any call for request made during the cancels below
        // finds request no longer current.
        currentRequest = null
        (request.timeout as DispatchRunnable?)?.let {
            decorView().removeCallbacks(it)
        }
        request.timeout = null
        (request.animator as ValueAnimator?)?.cancel()
        request.animator = null
        (request.cancellationSignal as CancellationSignal).cancel()
        visibilityCallback.invoke()
    }

    fun isAnimationAllowed(): Boolean {
        val window = createWindowState()
        // All five conditions must hold, where closed comes from disposed and resumed comes
        // from activityResumed.
        return !window.closed && !window.touchExploration && window.resumed && window.windowFocused && window.controllerReady
    }

    /**
     * The tracker's velocity is computed in pixels per second, capped at the maximum fling
     * velocity. A negative y means an upward fling.
     */
    fun finishGesture(cancelled: Boolean) {
        val pointerId = activePointer
        val velocity = velocityTracker
        val y: Float
        val minimumFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity.toFloat()
        y = if (velocity != null) {
            velocity.computeCurrentVelocity(1000, viewConfiguration.scaledMaximumFlingVelocity.toFloat())
            velocity.getYVelocity(pointerId)
        } else {
            0.0f
        }
        var gestureEnd: GestureEnd? = null
        val state = gestureState
        val update = state.gesture
        // Only the tracked pointer of a gesture that is still touching ends it. A gesture that
        // never requested an animation is just reset.
        if (update != null && pointerId == update.pointer && update.touching) {
            if (update.requested) {
                update.touching = false
                // The IME ends visible if cancelled is set, distance is 0 or less, y is below minus the
                // fling minimum, or, when there is no downward fling, distance is under half
                // keyboardHeight. For example, height 600, distance 250 and y 0 give visible.
                val visible =
                    cancelled || update.distance <= 0.0f || y < -minimumFlingVelocity ||
                        (!(y > minimumFlingVelocity) && update.distance < update.keyboardHeight / 2.0f)
                gestureEnd = GestureEnd(update.token, visible)
            } else {
                state.reset()
            }
        }
        // The tracker is recycled and cleared on every path, before any animation step runs.
        velocity?.recycle()
        velocityTracker = null
        activePointer = -1
        gestureEnd?.let {
            val visible = it.visible
            val token = it.token
            // The target is set only when the current request carries the same token as the ended
            // gesture.
            val target = currentRequest?.takeIf { param -> param.token as Token == token }
            target?.pendingVisible = visible
            // With no matching request or no controller yet, the outcome falls back to a show or
            // hide request. pendingVisible stays on the target so a later cancelAnimation uses it.
            if (target == null || target.controller == null) {
                setImeVisible(token, visible, DeferredCallback(target, this))
                if (state.matches(token)) {
                    state.reset()
                }
                return
            }
            val animationController = target.controller as WindowInsetsAnimationController?
            if (animationController != null && currentRequest === target) {
                if (!animationController.isReady) {
                    cancelAnimation(target)
                    return
                }
                // The end inset is the shown inset when visible is true and the hidden inset
                // otherwise.
                val bottom = (if (visible) animationController.shownStateInsets else animationController.hiddenStateInsets).bottom
                val currentBottom = animationController.currentInsets.bottom
                // With no settle duration, or when already at the end inset, the animation
                // finishes without an animator.
                if (settleDurationMs == 0L || currentBottom == bottom) {
                    finishAnimation(target, visible)
                    return
                }
                // Animates from the current to the end bottom inset; each frame goes through
                // applyInsetStep, and the end listener receives visible. The animator is stored on
                // target so clearAnimation and finishAnimation can cancel it.
                val valueAnimator = ValueAnimator.ofInt(currentBottom, bottom)
                valueAnimator.duration = settleDurationMs
                valueAnimator.interpolator = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                valueAnimator.addUpdateListener(InsetAnimationUpdateListener(target, this))
                valueAnimator.addListener(InsetsAnimationEndListener(this, target, visible))
                valueAnimator.start()
                target.animator = valueAnimator
            }
        }
    }

    /**
     * Uses pendingVisible when it is set; otherwise it shows the keyboard when the dragged
     * distance is 0 or less, which includes the case with no gesture.
     */
    fun cancelAnimation(request: ImeAnimationRequest) {
        if (currentRequest !== request) {
            return
        }
        val updateToken = request.token as Token
        val shouldShow =
            request.pendingVisible as Boolean? ?: run {
                val distance =
                    if (gestureState.matches(updateToken) && gestureState.gesture != null) {
                        gestureState.gesture!!.distance
                    } else {
                        0.0f
                    }
                distance <= 0.0f
            }
        setImeVisible(updateToken, shouldShow, DeferredCallback(this, request, 2))
        if (gestureState.matches(updateToken)) {
            gestureState.reset()
        }
        // Owner cleanup runs only when the token's owner is the current ownerTag. It resets the
        // gesture, clears ownerTag and imeVisible, and calls callbacks with the tag.
        val tag = updateToken.owner
        if (ownerTag == tag) {
            if (tag == null || ownerTag != tag) {
                callbacks.invoke(tag)
                return
            }
            // Passing false sends no visibility request from resetGesture, which only runs its
            // callback.
            resetGesture(false)
            if (gestureState.ownerTag == tag) {
                gestureState.reset()
                gestureState.ownerTag = null
                gestureState.active = false
                gestureState.gesture = null
            }
            ownerTag = null
            imeVisible = false
            callbacks.invoke(tag)
        }
    }

    /**
     * Requires a current request with a ready controller and a matching gesture. A controller that
     * is not ready, or a RuntimeException from finish, leads to cancelAnimation.
     */
    fun finishAnimation(request: ImeAnimationRequest, shown: Boolean) {
        val updateToken = request.token as Token
        val animationController = request.controller as WindowInsetsAnimationController?
        if (animationController != null && currentRequest === request) {
            val state = gestureState
            if (state.matches(updateToken)) {
                if (!animationController.isReady) {
                    cancelAnimation(request)
                    return
                }
                try {
                    // finish(shown) settles at the shown insets when shown is true and at the hidden
                    // insets otherwise.
                    animationController.finish(shown)
                    // This is checked again after finish, so the cleanup runs only while request is
                    // still current.
                    if (currentRequest === request) {
                        currentRequest = null
                        (request.timeout as DispatchRunnable?)?.let {
                            decorView().removeCallbacks(it)
                        }
                        request.timeout = null
                        (request.animator as ValueAnimator?)?.cancel()
                        request.animator = null
                        if (state.matches(updateToken)) {
                            state.reset()
                        }
                        visibilityCallback.invoke()
                    }
                } catch (error: RuntimeException) {
                    cancelAnimation(request)
                }
            }
        }
    }

    fun decorView(): View {
        return activity.window.decorView
    }

    /**
     * Arguments are passed in the order closed, touch exploration, resumed, window focus and
     * controller presence.
     */
    fun createWindowState(): KeyboardHostState {
        return KeyboardHostState(
            disposed,
            accessibilityManager.isTouchExplorationEnabled,
            activityResumed,
            activity.hasWindowFocus(),
            activity.window.insetsController != null,
        )
    }

    /**
     * Clears velocity tracking and, if a request is current, sends a show request when show is
     * true. Otherwise it sends no request but still runs the callback, and then it resets the
     * gesture state.
     */
    fun resetGesture(show: Boolean) {
        velocityTracker?.recycle()
        velocityTracker = null
        activePointer = -1
        currentRequest?.let { target ->
            setImeVisible(
                token = target.token as Token,
                show = if (show) true else null,
                then = DeferredCallback(this, target, 0),
            )
        }
        gestureState.reset()
    }
}
