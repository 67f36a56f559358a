// Stand-in for Media3 DefaultEncoderFactory (renamed encoding.EncoderFactory), built from its settings; nothing is encoded.
package encoding;

import transform.EncoderConfig;

public final class EncoderFactory {
    public final EncoderConfig config;

    public EncoderFactory(EncoderConfig config) {
        this.config = config;
    }
}
