// Stand-in for a CameraX holder of one object (as shared.Holder).
package shared;

public final class Holder {
    public Object held;

    public Holder(Object held) {
        this.held = held;
    }
}
