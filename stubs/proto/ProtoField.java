// Stand-in for a protobuf field of an unidentified media library (proto.ProtoField): its field number and payload.
package proto;

import java.nio.ByteBuffer;

public final class ProtoField {
    public final int number;
    public final ByteBuffer payload;

    public ProtoField(int number, ByteBuffer payload) {
        this.number = number;
        this.payload = payload;
    }
}
