// Stand-in for androidx.core.content.res.ResourcesCompat (androidx.core, an AAR): only its FontCallback, with the
// one method the tree calls.
package androidx.core.content.res;

import android.graphics.Typeface;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public abstract static class FontCallback {
        public abstract void onFontRetrieved(Typeface typeface);
    }
}
