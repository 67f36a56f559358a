// Stand-in for an R8 API-30 outline (invented name shortcuts.ShortcutLists): ShortcutManager.getShortcuts
// for the dynamic, pinned and cached (long-lived) shortcuts of the app.
package shortcuts;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import java.util.List;

public final class ShortcutLists {
    private ShortcutLists() {
    }

    public static List<ShortcutInfo> getShortcuts(ShortcutManager shortcutManager) {
        return shortcutManager.getShortcuts(ShortcutManager.FLAG_MATCH_DYNAMIC | ShortcutManager.FLAG_MATCH_PINNED
                | ShortcutManager.FLAG_MATCH_CACHED);
    }
}
