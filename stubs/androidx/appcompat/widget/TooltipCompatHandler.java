// Stand-in for androidx.appcompat.widget.TooltipCompatHandler (appcompat, an AAR), the tooltip of views before
// API 26: a long click on the anchor shows the text (as a Toast) until hide().
package androidx.appcompat.widget;

import android.view.View;
import android.widget.Toast;

public class TooltipCompatHandler implements View.OnLongClickListener {
    public static TooltipCompatHandler sPendingHandler;
    public static TooltipCompatHandler sActiveHandler;
    public final View mAnchor;
    private final CharSequence mTooltipText;
    private Toast shown;

    public TooltipCompatHandler(View anchor, CharSequence tooltipText) {
        this.mAnchor = anchor;
        this.mTooltipText = tooltipText;
        anchor.setOnLongClickListener(this);
    }

    public static void setPendingHandler(TooltipCompatHandler handler) {
        sPendingHandler = handler;
    }

    @Override
    public boolean onLongClick(View view) {
        if (sActiveHandler != null) {
            sActiveHandler.hide();
        }
        sActiveHandler = this;
        shown = Toast.makeText(mAnchor.getContext(), mTooltipText, Toast.LENGTH_LONG);
        shown.show();
        return true;
    }

    public void hide() {
        if (shown != null) {
            shown.cancel();
            shown = null;
        }
        if (sActiveHandler == this) {
            sActiveHandler = null;
        }
    }
}
