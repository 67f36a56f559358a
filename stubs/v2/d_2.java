// Stand-in for androidx.window.core.ConsumerAdapter's subscription (renamed v2.d_2): the remove method, the component and the listener proxy.
package v2;

import java.lang.reflect.Method;

public final class d_2 {
    public final Method a;
    public final Object b;
    public final Object c;

    public d_2(Method removeMethod, Object component, Object listener) {
        this.a = removeMethod;
        this.b = component;
        this.c = listener;
    }
}
