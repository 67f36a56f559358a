// Stand-in for Tink's Keyset proto (renamed I4.g0_2): A = keys, B = primary key id.
package I4;

import java.util.List;

public final class g0_2 {
    public final int primaryKeyId;
    public final List<f0_2> keys;

    public g0_2(int primaryKeyId, List<f0_2> keys) {
        this.primaryKeyId = primaryKeyId;
        this.keys = keys;
    }

    public List<f0_2> A() {
        return keys;
    }

    public int B() {
        return primaryKeyId;
    }
}
