// Stand-in for the captured value of a CameraX constant transform (as shared.ValueBox).
package shared;

public final class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
