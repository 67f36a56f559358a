// Stand-in for Media3 DefaultEncoderFactory.Builder (renamed transform.EncoderConfig): fallback = enableFallback;
// the copy constructor is build().
package transform;

import android.content.Context;

public final class EncoderConfig {
    public final Context context;
    public boolean fallback = true;

    public EncoderConfig(Context context) {
        this.context = context;
    }

    public EncoderConfig(EncoderConfig builder) {
        this.context = builder.context;
        this.fallback = builder.fallback;
    }
}
