package app.notificationpreview;

/**
 * One controlled IME animation request of the keyboard drag (ImeAnimationController.currentRequest).
 * The fields are untyped as R8 left them; callers cast: token a Token, cancellationSignal a
 * CancellationSignal, timeout the 500 ms timeout (DispatchRunnable kind 15), controller the
 * WindowInsetsAnimationController once ready, animator the settling ValueAnimator, pendingVisible the
 * Boolean visibility the released gesture chose.
 */
public final class ImeAnimationRequest {
    public Object token;
    public Object cancellationSignal;
    public Object timeout;
    public Object controller;
    public Object animator;
    public Object pendingVisible;
}
