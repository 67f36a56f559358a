// Stand-in for kotlinx.coroutines.channels.ChannelResult.getOrThrow as named in the CameraPipe code
// (channels.PipeResults.check): a failed result (a ChannelResult.Failed) throws (the cause of a ChannelResult.Closed,
// if any).
package channels;

import kotlinx.coroutines.channels.ChannelResult;

public final class PipeResults {
    private PipeResults() {
    }

    public static Object check(Object result) {
        if (result instanceof ChannelResult.Failed) {
            Throwable cause = result instanceof ChannelResult.Closed ? ((ChannelResult.Closed) result).cause : null;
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
