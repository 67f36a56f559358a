// Stand-in for CameraX's DeviceQuirks settings observer (renamed F.G0_2, kind 6): loads this device's quirks into
// app.device.DeviceQuirks. The device is not rebuilt: it has no quirks.
package F;

import java.util.ArrayList;

public final class G0_2 implements androidx.core.util.Consumer {
    public final int kind;

    public G0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object settings) {
        app.device.DeviceQuirks.all = new androidx.camera.core.impl.Quirks(new ArrayList<>());
    }
}
