// Stand-in for kotlin.Result (renamed W6.h): new h(value) = box-impl, a(value) = exceptionOrNull-impl.
// Java cannot create a real kotlin.Result box, so this is its own box (a base.Outcome).
package W6;

public class h extends base.Outcome {
    public h(Object value) {
        super(value);
    }

    public static Throwable a(Object value) {
        return value instanceof g_2 ? ((g_2) value).exception : null;
    }
}
