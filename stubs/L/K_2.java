// Stand-in for CameraX's observer adapter (renamed L.K_2, kind 1): hands each value to the wrapped observer.
package L;

public final class K_2 implements androidx.core.util.Consumer {
    public final androidx.core.util.Consumer observer;
    public final int kind;

    public K_2(androidx.core.util.Consumer observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        observer.accept(value);
    }
}
