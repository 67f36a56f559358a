// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl as named in the CameraPipe code
// (continuations.ResumableImpl); extends the kotlin-stdlib class.
package continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ResumableImpl extends ContinuationImpl implements coroutines.Resumable {
    protected ResumableImpl(ResumableImpl completion) {
        super(completion);
    }
}
