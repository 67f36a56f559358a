package app.tasks2

import kotlinx.coroutines.CompletableDeferred

/** Receives a task's final outcome. */
class ScopeHolder<T>(val deferred: CompletableDeferred<T>)
