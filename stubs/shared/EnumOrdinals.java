// Stand-in for the R8 switch-map outline giving an enum value's ordinal (renamed shared.EnumOrdinals); used only by a
// library branch of app.runtime.TaskDispatcher (CameraX encoder state).
package shared;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** The ordinal of an enum value; -1 for anything else. */
    public static int ordinalOf(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).ordinal() : -1;
    }
}
