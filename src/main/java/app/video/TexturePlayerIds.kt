package app.video

/** The answer to createForTextureView: the player's id and the id of the texture it renders into. */
data class TexturePlayerIds(val playerId: Long, val textureId: Long)
