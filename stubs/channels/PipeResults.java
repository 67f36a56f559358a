// Stand-in for kotlinx.coroutines.channels.ChannelResult.getOrThrow as named in the CameraPipe code
// (channels.PipeResults.check): a failed result throws (its close cause, if any).
package channels;

public final class PipeResults {
    private PipeResults() {
    }

    public static Object check(Object result) {
        if (result instanceof ReceiveFailure) {
            Throwable cause = ((ReceiveFailure) result).cause;
            if (cause != null) {
                throw sneaky(cause);
            }
            throw new IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: " + result);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable exception) throws T {
        throw (T) exception;
    }
}
