// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (renamed k7.g_2); extends the kotlin-stdlib class.
// The 7-argument constructor carries an extra int that R8 added; field o is the bound receiver.
package k7;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class g_2 extends FunctionReferenceImpl {
    protected final Object o;

    public g_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.o = NO_RECEIVER;
    }

    public g_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
        super(arity, receiver, owner, name, signature, flags);
        this.o = receiver;
    }
}
