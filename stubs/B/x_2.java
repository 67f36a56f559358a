// Stand-in for CameraPipe's per-camera quirks loader (renamed B.x_2, kind 9): the quirks of a camera. The device is not
// rebuilt: it has none.
package B;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class x_2 implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public x_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new androidx.camera.core.impl.Quirks(new ArrayList<>());
    }
}
