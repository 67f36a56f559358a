// Stand-in for appcompat's TooltipCompatHandler (invented name k.TooltipHandler), the tooltip of views
// before API 26: a long click on the anchor shows the text (as a Toast) until hide().
package k;

import android.view.View;
import android.widget.Toast;

public class TooltipHandler implements View.OnLongClickListener {
    public static TooltipHandler pendingHandler;
    public static TooltipHandler activeHandler;
    public final View anchor;
    private final CharSequence tooltipText;
    private Toast shown;

    public TooltipHandler(View anchor, CharSequence tooltipText) {
        this.anchor = anchor;
        this.tooltipText = tooltipText;
        anchor.setOnLongClickListener(this);
    }

    public static void setPendingHandler(TooltipHandler handler) {
        pendingHandler = handler;
    }

    @Override
    public boolean onLongClick(View view) {
        if (activeHandler != null) {
            activeHandler.hide();
        }
        activeHandler = this;
        shown = Toast.makeText(anchor.getContext(), tooltipText, Toast.LENGTH_LONG);
        shown.show();
        return true;
    }

    public void hide() {
        if (shown != null) {
            shown.cancel();
            shown = null;
        }
        if (activeHandler == this) {
            activeHandler = null;
        }
    }
}
