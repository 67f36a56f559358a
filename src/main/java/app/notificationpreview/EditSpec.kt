package app.notificationpreview

/**
 * A checked video edit recipe, as MediaUtils.parseRecipe builds it: the source it was made for (size, duration and
 * SHA-256, as describe reported them), the crop in source pixels, the output size and the trim window in ms.
 */
class EditSpec(
    @JvmField val sourceWidth: Int,
    @JvmField val sourceHeight: Int,
    @JvmField val sourceDurationMs: Long,
    @JvmField val sourceSha256: String,
    @JvmField val cropLeft: Int,
    @JvmField val cropTop: Int,
    @JvmField val cropWidth: Int,
    @JvmField val cropHeight: Int,
    @JvmField val outputWidth: Int,
    @JvmField val outputHeight: Int,
    @JvmField val trimStartMs: Long,
    @JvmField val trimEndMs: Long,
    @JvmField val coverFrameMs: Long,
) {
    companion object {
        /** The keys a recipe map holds, no more and no fewer. */
        val allowedKeys: Set<String> = setOf(
            "version", "sourceSha256", "sourceWidth", "sourceHeight", "sourceDurationMs",
            "cropLeft", "cropTop", "cropWidth", "cropHeight", "outputWidth", "outputHeight",
            "trimStartMs", "trimEndMs", "coverFrameMs",
        )
    }
}
