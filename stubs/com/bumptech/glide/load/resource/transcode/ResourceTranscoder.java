// Stand-in for com.bumptech.glide.load.resource.transcode.ResourceTranscoder (Glide): transcode(resource, options).
package com.bumptech.glide.load.resource.transcode;

import engine.DataResource;
import options.TranscodeOptions;

public interface ResourceTranscoder {
    DataResource transcode(DataResource resource, TranscodeOptions options);
}
