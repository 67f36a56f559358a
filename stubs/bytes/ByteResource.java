// Stand-in for Glide's BytesResource (bytes.ByteResource): a byte array resource; nothing to recycle.
package bytes;

import engine.DataResource;

public final class ByteResource implements DataResource {
    private final byte[] bytes;

    public ByteResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}
