// Stand-in for CoroutineContext.plus as CameraPipe's component calls it (as app.runtime.ContextUtils.combine).
package app.runtime;

import kotlin.coroutines.CoroutineContext;

public final class ContextUtils {
    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
