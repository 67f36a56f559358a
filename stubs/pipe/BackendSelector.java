// Stand-in for CameraPipe's backend selection (as pipe.BackendSelector).
package pipe;

public final class BackendSelector {
    public final Object backends;

    public BackendSelector(Object backends) {
        this.backends = backends;
    }
}
