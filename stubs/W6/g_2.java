// Stand-in for kotlin.Result.Failure (renamed W6.g_2): the unboxed value of a failed Result.
// io.sentry.config.a_2.n (ResultKt.createFailure) returns an app.result.Failure, which extends this class.
package W6;

public class g_2 implements java.io.Serializable {
    public final Throwable exception;

    public g_2(Throwable exception) {
        this.exception = exception;
    }
}
