// Stand-in for Tink's KeysetInfo proto (renamed I4.k0_2): z = newBuilder, w = set primary key id, x = add key info.
package I4;

import com.google.crypto.tink.shaded.protobuf.x_2;

import java.util.ArrayList;
import java.util.List;

public final class k0_2 {
    public int primaryKeyId;
    public final List<j0_2> keyInfo = new ArrayList<>();

    public static x_2 z() {
        return new x_2(new k0_2());
    }

    public static void w(k0_2 info, int primaryKeyId) {
        info.primaryKeyId = primaryKeyId;
    }

    public static void x(k0_2 info, j0_2 keyInfo) {
        info.keyInfo.add(keyInfo);
    }
}
