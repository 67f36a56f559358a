// Stand-in for androidx.media3.transformer.DefaultEncoderFactory, built from its settings; nothing is encoded.
// Builder: enableFallback; the tree builds it the way build() does, copying the builder first (Builder(Builder)).
package androidx.media3.transformer;

import android.content.Context;

public final class DefaultEncoderFactory {
    /** DefaultEncoderFactory.Builder. */
    public static final class Builder {
        public final Context context;
        public boolean enableFallback = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Builder builder) {
            this.context = builder.context;
            this.enableFallback = builder.enableFallback;
        }
    }

    public final Builder config;

    public DefaultEncoderFactory(Builder config) {
        this.config = config;
    }
}
