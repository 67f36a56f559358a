// Stand-in for Media3 MediaCodecAdapter.Factory (app.media.CodecSessionFactory).
package app.media;

import java.io.IOException;

import config.CameraFactoryParams;

public interface CodecSessionFactory {
    CodecSession createDecoder(CameraFactoryParams configuration) throws IOException;
}
