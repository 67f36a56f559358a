// Stand-in for Media3 MediaCodecAdapter.Configuration as MediaHelper names it (config.CameraFactoryParams): the codec
// info (app.media.CodecInfo), output Surface (null = none), MediaFormat, MediaCrypto and events.Callback.
package config;

public final class CameraFactoryParams {
    public Object codecInfo;
    public Object surface;
    public Object format;
    public Object crypto;
    public Object callback;

    public CameraFactoryParams() {
    }
}
