package app.video

/** A failure with a code; code 3 asks for the task to be run again (TaskCallback). */
class ErrorWithCode(val code: Int, message: String? = null) : Exception(message)
