// Stand-in for a static reflection field of androidx.core.view.ViewCompat (invented name
// app.insets.InsetsFields); callers read it only to make the class load (an R8 artefact), so it stays null.
package app.insets;

import java.lang.reflect.Field;

public final class InsetsFields {
    public static Field field;

    private InsetsFields() {
    }
}
