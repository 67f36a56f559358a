// Stand-in for kotlin.coroutines.Continuation as named in the CameraPipe code (coroutines.Resumable).
package coroutines;

import kotlin.coroutines.Continuation;

public interface Resumable extends Continuation<Object> {
}
