package app.video

/**
 * How Dart asks for a player: uri is asset:///<lookup key>, rtsp://…, file://… or http(s)://…;
 * formatHint ("ss", "dash" or "hls") and the HTTP settings apply to network URIs.
 */
data class CreationOptions(
    val uri: String,
    val formatHint: String?,
    val httpHeaders: Map<String, String>,
    val userAgent: String?,
)
