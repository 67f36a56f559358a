/*
 * Thin static wrappers over Android shortcut and input-editor APIs. They let callers build a
 * ShortcutInfo step by step, with a builder, labels and an icon, then hand a list of built
 * shortcuts to ShortcutManager.
 */
package app.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;

public abstract class ShortcutHelper {
    public static ShortcutInfo.Builder createBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }

    public static ShortcutInfo.Builder applyLongLabel(ShortcutInfo.Builder builder) {
        // The long label and the short label below are set to the same fixed text.
        return builder.setLongLabel("Parlo");
    }

    public static void applyIcon(ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }

    public static void pushShortcuts(ShortcutManager shortcutManager, ArrayList shortcuts) {
        // updateShortcuts changes only shortcuts whose ids already exist; it does not add new
        // ones.
        shortcutManager.updateShortcuts(shortcuts);
    }

    public static void placeholder() {
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    public static ShortcutInfo.Builder applyShortLabel(ShortcutInfo.Builder builder) {
        return builder.setShortLabel("Parlo");
    }
}
