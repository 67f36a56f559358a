// Stand-in for CameraPipe's active capture session (as cameras.ActiveSessionImpl): completed once closed.
package cameras;

public final class ActiveSessionImpl implements ActiveSession {
    public final kotlinx.coroutines.CompletableDeferred<Object> closed;

    public ActiveSessionImpl(kotlinx.coroutines.CompletableDeferred<Object> closed) {
        this.closed = closed;
    }
}
