package app.camera;

/**
 * One controlled IME animation request of the keyboard drag (ImeAnimationController.currentRequest).
 * The fields are untyped as R8 left them; callers cast: token a Token, cancellationSignal a
 * CancellationSignal, dispatchRunnable the 500 ms timeout (DispatchRunnable kind 15), controller the
 * WindowInsetsAnimationController once ready, animator the settling ValueAnimator, pendingVisible the
 * Boolean visibility the released gesture chose.
 */
public final class CameraFactoryParams {
    public Object token;
    public Object cancellationSignal;
    public Object dispatchRunnable;
    public Object controller;
    public Object animator;
    public Object pendingVisible;
}
