package app.tasks2

/** A task that LaunchBlock runs, and runs again while it fails with ErrorWithCode code 3. */
class PlayerState(val task: suspend () -> Any?)
