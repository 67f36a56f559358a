// Stand-in for Media3 MediaCodecAdapter (app.media.CodecSession), the type of a created codec adapter.
package app.media;

public interface CodecSession {
}
