// Stand-in for androidx.window.core.ConsumerAdapter (renamed u2.b_2): subscribes a function to a component's
// addWindowLayoutInfoListener(Activity, java.util.function.Consumer) through a proxy listener.
package u2;

import android.app.Activity;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import kotlin.jvm.functions.Function1;

public final class b_2 {
    public v2.d_2 a(Object component, Object clazz, Activity activity, Function1 function) {
        Object listener = Proxy.newProxyInstance(java.util.function.Consumer.class.getClassLoader(),
                new Class<?>[] {java.util.function.Consumer.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "accept":
                            function.invoke(args[0]);
                            return null;
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return "ConsumerAdapter listener";
                    }
                });
        try {
            Method add = component.getClass().getMethod("addWindowLayoutInfoListener", Activity.class,
                    java.util.function.Consumer.class);
            Method remove = component.getClass().getMethod("removeWindowLayoutInfoListener",
                    java.util.function.Consumer.class);
            add.setAccessible(true);
            remove.setAccessible(true);
            add.invoke(component, activity, listener);
            return new v2.d_2(remove, component, listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
