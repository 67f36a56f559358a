// Stand-in for Glide's ResourceTranscoder (transcode.Transcoder): compress2 = transcode(resource, options).
package transcode;

import engine.DataResource;
import options.TranscodeOptions;

public interface Transcoder {
    DataResource compress2(DataResource resource, TranscodeOptions options);
}
