package app.video

import kotlinx.coroutines.CompletableDeferred

/** Receives a task's final outcome. */
class TaskOutcome<T>(val deferred: CompletableDeferred<T>)
