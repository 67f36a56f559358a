// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl as named in the CameraPipe code (intrinsics.FunctionRefBase);
// extends the kotlin-stdlib class.
package intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class FunctionRefBase extends FunctionReferenceImpl {
    protected FunctionRefBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
