// Stand-in for kotlin.Result.Failure as named in ChatPayloadCodec (app.result.Failure). It extends W6.g_2, so the
// value io.sentry.config.a_2.n returns is an instance of both names.
package app.result;

public final class Failure extends W6.g_2 {
    public Failure(Throwable exception) {
        super(exception);
    }
}
