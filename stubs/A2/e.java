// Stand-in for androidx.window.layout.adapter.extensions.ExtensionsWindowLayoutInfoAdapter (renamed A2.e):
// turns the device's layout info into the library's WindowLayoutInfo.
package A2;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;

public final class e {
    public static y2.j_2 b(Context context, WindowLayoutInfo info) {
        return new y2.j_2(new ArrayList(info.getDisplayFeatures()));
    }
}
