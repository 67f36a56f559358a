package app.video;

/**
 * Two-step teardown: phase 0 releases the player where it runs, then posts phase 1, which disposes
 * the session through mainHandler.
 */
public final class PlayerReleaseTask implements Runnable {
    public final int phase;
    public final VideoOwner owner;
    public final PlayerSession session;

    public PlayerReleaseTask(VideoOwner owner, PlayerSession session, int phase) {
        this.phase = phase;
        this.owner = owner;
        this.session = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.phase) {
            case 0:
                VideoOwner videoOwner = this.owner;
                PlayerSession playerSession = this.session;
                videoOwner.releasePlayer(playerSession);
                videoOwner.mainHandler.post(new PlayerReleaseTask(videoOwner, playerSession, 1));
                return;
            default:
                VideoOwner videoOwner2 = this.owner;
                PlayerSession playerSession2 = this.session;
                // The owner can become unavailable between the two steps; dispose is then skipped.
                if (videoOwner2.available) {
                    videoOwner2.disposePlayer(playerSession2);
                }
                return;
        }
    }
}
