package app.session;

/** The input a ResultTask (app.video.SafeCallbackRunner) runs its block on. */
public final class TaskInput {
}
