package app.notificationpreview

/** The form of a video edit job id: 1 to 64 letters, digits, '-' or '_', so that it can name the job's files. */
object JobIdFormat {
    @JvmField
    val pattern = Regex("[A-Za-z0-9_-]{1,64}")
}
