package app.video

/** The answer to createForTextureView: the player's id and the id of the texture it renders into. */
data class Attempt(val playerId: Long, val textureId: Long)
