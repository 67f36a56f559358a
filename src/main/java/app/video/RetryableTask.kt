package app.video

/** A task that LaunchBlock runs, and runs again while it fails with ErrorWithCode code 3. */
class RetryableTask(val task: suspend () -> Any?)
