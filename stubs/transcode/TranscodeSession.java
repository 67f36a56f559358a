// Stand-in for the transcoder session type that MediaUtils.logDequeueOutputFormat takes and does not use
// (transcode.TranscodeSession).
package transcode;

public class TranscodeSession {
}
