// Stand-in for a boxed kotlin.Result as named in the CameraPipe code (base.Outcome); value = the unboxed value
// (a W6.g_2 when it failed). W6.h and plugin.ResultWrapper extend it.
package base;

public class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
