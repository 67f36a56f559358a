// Stand-in for CameraPipe's DisplayInfoManager (as app.runtime.DisplayInfo): the display service of a context.
package app.runtime;

import android.content.Context;
import android.hardware.display.DisplayManager;

public final class DisplayInfo {
    public final DisplayManager displayManager;

    public DisplayInfo(Context context) {
        this.displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }
}
