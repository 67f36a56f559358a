// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as named in the CameraPipe code
// (continuations.SuspendBlock); extends the kotlin-stdlib ContinuationImpl (its subclass implements the raw Function2
// itself, which SuspendLambda's typed FunctionBase would clash with). The renamed create takes (completion, value).
package continuations;

import coroutines.Resumable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendBlock extends ContinuationImpl implements Resumable {
    public final int arity;

    protected SuspendBlock(int arity, Resumable completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Resumable create(Resumable completion, Object value);
}
