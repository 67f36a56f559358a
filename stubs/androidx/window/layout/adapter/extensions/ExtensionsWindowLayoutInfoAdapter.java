// Stand-in for androidx.window.layout.adapter.extensions.ExtensionsWindowLayoutInfoAdapter (androidx.window, an
// AAR; translate is Kotlin-internal there, a static here): turns the device's layout info into the library's
// WindowLayoutInfo.
package androidx.window.layout.adapter.extensions;

import android.content.Context;
import androidx.window.layout.WindowLayoutInfo;
import java.util.ArrayList;

public final class ExtensionsWindowLayoutInfoAdapter {
    private ExtensionsWindowLayoutInfoAdapter() {
    }

    public static WindowLayoutInfo translate(Context context, androidx.window.extensions.layout.WindowLayoutInfo info) {
        return new WindowLayoutInfo(new ArrayList(info.getDisplayFeatures()));
    }
}
