// Stand-in for Tink's KeysetInfo.KeyInfo proto (renamed I4.j0_2): B = newBuilder; w/x/y/z set the type URL, output
// prefix type, status and key id.
package I4;

import com.google.crypto.tink.shaded.protobuf.x_2;

public final class j0_2 {
    public String typeUrl;
    public r0_2 outputPrefixType;
    public Z_2 status;
    public int keyId;

    public static x_2 B() {
        return new x_2(new j0_2());
    }

    public static void w(j0_2 info, String typeUrl) {
        info.typeUrl = typeUrl;
    }

    public static void x(j0_2 info, r0_2 outputPrefixType) {
        info.outputPrefixType = outputPrefixType;
    }

    public static void y(j0_2 info, Z_2 status) {
        info.status = status;
    }

    public static void z(j0_2 info, int keyId) {
        info.keyId = keyId;
    }
}
