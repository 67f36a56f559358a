// Stand-in for Tink's Keyset.Key proto (renamed I4.f0_2): A = key data (B = type URL), B = key id, C = output prefix
// type, D = status.
package I4;

public final class f0_2 {
    public final Data data;
    public final int keyId;
    public final r0_2 outputPrefixType;
    public final Z_2 status;

    public f0_2(Data data, int keyId, r0_2 outputPrefixType, Z_2 status) {
        this.data = data;
        this.keyId = keyId;
        this.outputPrefixType = outputPrefixType;
        this.status = status;
    }

    public Data A() {
        return data;
    }

    public int B() {
        return keyId;
    }

    public r0_2 C() {
        return outputPrefixType;
    }

    public Z_2 D() {
        return status;
    }

    /** Tink's KeyData proto: B = type URL. */
    public static final class Data {
        public final String typeUrl;

        public Data(String typeUrl) {
            this.typeUrl = typeUrl;
        }

        public String B() {
            return typeUrl;
        }
    }
}
