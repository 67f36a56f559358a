// Stand-in for androidx.core.content.res.ResourcesCompat.FontCallback (androidx.core, an AAR; invented name
// fonts.FontCallback).
package fonts;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);
}
