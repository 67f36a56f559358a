/*
 * Releases a player session in two phases. Phase 0 runs releasePlayer on the current thread, then
 * posts phase 1 to the owner's main handler. Phase 1 runs disposePlayer only if the owner is still
 * available.
 */
package app.video;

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
                owner.releasePlayer(session);
                owner.mainHandler.post(new PlayerReleaseTask(owner, session, 1));
                return;
            default:
                if (owner.available) {
                    owner.disposePlayer(session);
                }
                return;
        }
    }
}
