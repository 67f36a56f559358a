// Stand-in for CameraX's video capabilities (renamed L.C_2): a() the supported dynamic ranges, z(format) the output sizes.
package L;

import java.util.List;
import java.util.Set;

public interface C_2 {
    Set a();

    List z(int format);
}
