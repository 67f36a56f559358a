// Stand-in for Media3 Transformer under the name CacheEntry.pending is declared with (tasks.PendingTask); it is the
// transform.VideoTransformer that TransformerBuilder.build() makes.
package tasks;

import transform.TransformerBuilder;
import transform.VideoTransformer;

public final class PendingTask extends VideoTransformer {
    public PendingTask(TransformerBuilder builder) {
        super(builder);
    }
}
