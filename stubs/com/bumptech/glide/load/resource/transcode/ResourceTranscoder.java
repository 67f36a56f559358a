// Stand-in for com.bumptech.glide.load.resource.transcode.ResourceTranscoder: transcode(resource, options).
package com.bumptech.glide.load.resource.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Raw types here, unlike Glide's generic ResourceTranscoder<Z, R>.
 */
public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
