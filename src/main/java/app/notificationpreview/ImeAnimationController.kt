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
import app.camera.CameraFactoryParams
import kotlin.math.roundToInt

/**
 * Only currentTarget is affected by steps, cancels and finishes; calls for any other target return
 * without effect.
 */
class ImeAnimationController(
    @JvmField val activity: Activity,
    @JvmField val callbacks: CallbackHandler,
    @JvmField val visibilityCallback: ActivityViewAction,
) {
    @JvmField val accessibilityManager = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    @JvmField var pendingTag: String? = null
    @JvmField var imeVisible = false
    @JvmField var animating = false
    @JvmField var focusPending = false
    @JvmField var duration = 0L
    @JvmField var currentTarget: CameraFactoryParams? = null
    @JvmField var velocityTracker: VelocityTracker? = null
    val viewConfiguration: ViewConfiguration = ViewConfiguration.get(activity)
    @JvmField val gestureState = PendingUpdateState(viewConfiguration.scaledTouchSlop.toFloat())
    /**
     * -1 means no pointer is being tracked.
     */
    @JvmField var activePointer = -1
    @JvmField val touchExplorationListener = TouchExplorationListener(this)

    init {
        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener)
    }

    fun applyInsetStep(p: CameraFactoryParams, i: Int) {
        // Steps for a target that is no longer current are dropped.
        val animationController = p.controller as WindowInsetsAnimationController?
        if (animationController != null && currentTarget === p) {
            val updateToken = p.token as Token
            if (gestureState.matches(updateToken) && animationController.isReady) {
                val hiddenBottom = animationController.hiddenStateInsets.bottom
                val shownBottom = animationController.shownStateInsets.bottom
                // With no positive travel from hidden to shown there is nothing to animate, and
                // this check also keeps the division below nonzero.
                if (shownBottom <= hiddenBottom) {
                    cancelAnimation(p)
                    return
                }
                val alpha = i.coerceIn(hiddenBottom, shownBottom)
                val currentInsets = animationController.currentInsets
                try {
                    val applyInsets =
                        Insets.of(currentInsets.left, currentInsets.top, currentInsets.right, alpha)
                    // The fraction is the share of travel covered: hidden 0, shown 300 and alpha
                    // 150 give 0.5.
                    animationController.setInsetsAndAlpha(applyInsets, 1f, (alpha - hiddenBottom).toFloat() / (shownBottom - hiddenBottom))
                } catch (error: RuntimeException) {
                    // A controller that throws while setting insets cancels the animation, and the
                    // error is not propagated.
                    cancelAnimation(p)
                }
            }
        }
    }

    fun syncKeyboardProgress(p: CameraFactoryParams) {
        val animationController = p.controller as WindowInsetsAnimationController?
        val updateToken = p.token as Token
        if (animationController != null && currentTarget === p) {
            if (gestureState.matches(updateToken) && animationController.isReady) {
                val shownStart = animationController.shownStateInsets.bottom.toFloat()
                // The target inset is shown minus the drag distance, for example 300 - 120 = 180,
                // rounded to an Int.
                val distance =
                    if (gestureState.matches(updateToken) && gestureState.pendingUpdate != null) {
                        gestureState.pendingUpdate!!.distance
                    } else {
                        0.0f
                    }
                applyInsetStep(p, (shownStart - distance).roundToInt())
            }
        }
    }

    fun setImeVisible(
        q: Token,
        b: Boolean?,
        function: () -> Any?,
    ) {
        // function always runs, even when the visibility request below is skipped.
        function()
        // A null b requests nothing, and show or hide is sent only for the pending tag's token
        // while it is visible, allowed and matching the gesture.
        if (b != null && pendingTag == q.owner && imeVisible && isAnimationAllowed() && gestureState.matches(q)) {
            val window = activity.window
            if (b) {
                window.insetsController?.show(WindowInsets.Type.ime())
            } else {
                window.insetsController?.hide(WindowInsets.Type.ime())
            }
        }
    }

    fun clearAnimation(p: CameraFactoryParams) {
        if (currentTarget !== p) {
            return
        }
        // Because currentTarget is cleared first, any call for p made during the cancels below
        // finds p no longer current.
        currentTarget = null
        (p.dispatchRunnable as DispatchRunnable?)?.let {
            decorView().removeCallbacks(it)
        }
        p.dispatchRunnable = null
        (p.animator as ValueAnimator?)?.cancel()
        p.animator = null
        (p.cancellationSignal as CancellationSignal).cancel()
        visibilityCallback.invoke()
    }

    fun isAnimationAllowed(): Boolean {
        val window = createWindowState()
        // All five conditions must hold, where closed comes from focusPending and resumed comes
        // from animating.
        return !window.closed && !window.touchExploration && window.resumed && window.windowFocused && window.controllerReady
    }

    fun finishGesture(z: Boolean) {
        val pointerId = activePointer
        val velocity = velocityTracker
        val y: Float
        val minimumFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity.toFloat()
        y = if (velocity != null) {
            // A unit of 1000 gives pixels per second, capped at the maximum fling velocity.
            velocity.computeCurrentVelocity(1000, viewConfiguration.scaledMaximumFlingVelocity.toFloat())
            velocity.getYVelocity(pointerId)
        } else {
            0.0f
        }
        var gestureEnd: GestureEnd? = null
        val state = gestureState
        val update = state.pendingUpdate
        // Only the pointer that owns the pending update can end the gesture, and only while that
        // update is still touching.
        if (update != null && pointerId == update.pointer && update.touching) {
            if (update.requested) {
                update.touching = false
                // The IME ends visible if z is set, distance is 0 or less, y is below minus the
                // fling minimum, or, when there is no downward fling, distance is under half
                // keyboardHeight. For example, height 600, distance 250 and y 0 give visible.
                val visible =
                    z || update.distance <= 0.0f || y < -minimumFlingVelocity ||
                        (!(y > minimumFlingVelocity) && update.distance < update.keyboardHeight / 2.0f)
                gestureEnd = GestureEnd(update.token, visible)
            } else {
                state.reset()
            }
        }
        // The tracker is recycled and the pointer cleared on every path before the outcome is
        // applied.
        velocity?.recycle()
        velocityTracker = null
        activePointer = -1
        gestureEnd?.let {
            val boolValue = it.visible
            val token = it.token
            val target = currentTarget?.takeIf { param -> param.token as Token == token }
            target?.pendingVisible = boolValue
            // With no attached controller the outcome becomes a plain show or hide request.
            if (target == null || target.controller == null) {
                setImeVisible(token, boolValue, DeferredCallback(target, this))
                if (state.matches(token)) {
                    state.reset()
                }
                return
            }
            val animationController = target.controller as WindowInsetsAnimationController?
            if (animationController != null && currentTarget === target) {
                if (!animationController.isReady) {
                    cancelAnimation(target)
                    return
                }
                val bottom = (if (boolValue) animationController.shownStateInsets else animationController.hiddenStateInsets).bottom
                val currentBottom = animationController.currentInsets.bottom
                // A zero duration, or an inset already at its end, finishes at once instead of
                // animating.
                if (duration == 0L || currentBottom == bottom) {
                    finishAnimation(target, boolValue)
                    return
                }
                val valueAnimator = ValueAnimator.ofInt(currentBottom, bottom)
                valueAnimator.duration = duration
                valueAnimator.interpolator = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                valueAnimator.addUpdateListener(InsetAnimationUpdateListener(target, this))
                valueAnimator.addListener(InsetsAnimationEndListener(this, target, boolValue))
                valueAnimator.start()
                // The animator is kept on target so that clearAnimation and finishAnimation can
                // cancel it.
                target.animator = valueAnimator
            }
        }
    }

    fun cancelAnimation(p: CameraFactoryParams) {
        if (currentTarget !== p) {
            return
        }
        val updateToken = p.token as Token
        // A visibility chosen by the gesture wins, and otherwise the IME stays shown only if the
        // drag distance is 0 or less.
        val shouldShow =
            p.pendingVisible as Boolean? ?: run {
                val k =
                    if (gestureState.matches(updateToken) && gestureState.pendingUpdate != null) {
                        gestureState.pendingUpdate!!.distance
                    } else {
                        0.0f
                    }
                k <= 0.0f
            }
        setImeVisible(updateToken, shouldShow, DeferredCallback(this, p, 2))
        if (gestureState.matches(updateToken)) {
            gestureState.reset()
        }
        val a = updateToken.owner
        if (pendingTag == a) {
            if (a == null || pendingTag != a) {
                callbacks.invoke(a)
                return
            }
            // false passes no visibility, so resetGesture only runs its callback for the current
            // target.
            resetGesture(false)
            if (gestureState.activeTokenId == a) {
                gestureState.reset()
                gestureState.activeTokenId = null
                gestureState.active = false
                gestureState.pendingUpdate = null
            }
            pendingTag = null
            imeVisible = false
            callbacks.invoke(a)
        }
    }

    fun finishAnimation(p: CameraFactoryParams, z: Boolean) {
        val updateToken = p.token as Token
        val animationController = p.controller as WindowInsetsAnimationController?
        if (animationController != null && currentTarget === p) {
            val f = gestureState
            if (f.matches(updateToken)) {
                if (!animationController.isReady) {
                    cancelAnimation(p)
                    return
                }
                try {
                    // finish(z) settles at the shown insets when z is true and at the hidden
                    // insets otherwise.
                    animationController.finish(z)
                    // This is checked again after finish, so the cleanup runs only while p is
                    // still current.
                    if (currentTarget === p) {
                        currentTarget = null
                        (p.dispatchRunnable as DispatchRunnable?)?.let {
                            decorView().removeCallbacks(it)
                        }
                        p.dispatchRunnable = null
                        (p.animator as ValueAnimator?)?.cancel()
                        p.animator = null
                        if (f.matches(updateToken)) {
                            f.reset()
                        }
                        visibilityCallback.invoke()
                    }
                } catch (error: RuntimeException) {
                    cancelAnimation(p)
                }
            }
        }
    }

    fun decorView(): View {
        return activity.window.decorView
    }

    /**
     * A fresh snapshot is taken on each call of the conditions isAnimationAllowed checks.
     */
    fun createWindowState(): KeyboardHostState {
        return KeyboardHostState(
            focusPending,
            accessibilityManager.isTouchExplorationEnabled,
            animating,
            activity.hasWindowFocus(),
            activity.window.insetsController != null,
        )
    }

    fun resetGesture(z: Boolean) {
        velocityTracker?.recycle()
        velocityTracker = null
        activePointer = -1
        // true requests showing, while false passes null and so only runs the callback.
        currentTarget?.let { target ->
            setImeVisible(
                q = target.token as Token,
                b = if (z) true else null,
                function = DeferredCallback(this, target, 0),
            )
        }
        // The reset comes last because setImeVisible above checks gestureState.matches against the
        // current token.
        gestureState.reset()
    }
}
