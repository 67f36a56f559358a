// Stand-in for kotlin.coroutines.EmptyCoroutineContext as named in app/core/VariantHolder (contexts.EmptyContext).
package contexts;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContext {
    public static final CoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}
