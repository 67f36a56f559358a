// Stand-in for CameraX's observer adapter (renamed L.K_2, kind 1): hands each value to the wrapped observer.
package L;

public final class K_2 implements C0.a_2 {
    public final C0.a_2 observer;
    public final int kind;

    public K_2(C0.a_2 observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        observer.accept(value);
    }
}
