// Stand-in for CameraPipe's active capture session (as cameras.ActiveSessionImpl): completed once closed.
package cameras;

public final class ActiveSessionImpl implements ActiveSession {
    public final jobs.Completable closed;

    public ActiveSessionImpl(jobs.Completable closed) {
        this.closed = closed;
    }
}
