// Stand-in for appcompat's TooltipCompat API-26 path (invented name k.TooltipApi26): hands on to
// View.setTooltipText.
package k;

import android.view.View;

public final class TooltipApi26 {
    private TooltipApi26() {
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
