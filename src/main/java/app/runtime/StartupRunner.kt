package app.runtime

suspend fun PendingToken.runStartup() {
    // Hands this token to startLoop; all startup work happens there.
    PendingToken.startLoop(this)
}
