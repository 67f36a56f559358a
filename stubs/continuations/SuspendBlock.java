// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as named in the CameraPipe code
// (continuations.SuspendBlock); extends the kotlin-stdlib class. The renamed create takes (completion, value).
package continuations;

import coroutines.Resumable;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements Resumable {
    protected SuspendBlock(int arity, Resumable completion) {
        super(arity, completion);
    }

    public abstract Resumable create(Resumable completion, Object value);
}
