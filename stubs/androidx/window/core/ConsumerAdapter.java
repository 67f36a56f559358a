// Stand-in for androidx.window.core.ConsumerAdapter (androidx.window, an AAR): createSubscription subscribes a
// function to a component's addWindowLayoutInfoListener(Activity, java.util.function.Consumer) through a proxy
// listener. R8 dropped its constant addMethodName/removeMethodName arguments ("addWindowLayoutInfoListener",
// "removeWindowLayoutInfoListener"). Subscription stands for the object it returns, whose dispose() R8 inlined
// into the caller: removeMethod.invoke(obj, listener).
package androidx.window.core;

import android.app.Activity;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ConsumerAdapter {
    public Subscription createSubscription(Object obj, KClass clazz, Activity activity, Function1 consumer) {
        Object listener = Proxy.newProxyInstance(java.util.function.Consumer.class.getClassLoader(),
                new Class<?>[] {java.util.function.Consumer.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "accept":
                            consumer.invoke(args[0]);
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
            Method add = obj.getClass().getMethod("addWindowLayoutInfoListener", Activity.class,
                    java.util.function.Consumer.class);
            Method remove = obj.getClass().getMethod("removeWindowLayoutInfoListener",
                    java.util.function.Consumer.class);
            add.setAccessible(true);
            remove.setAccessible(true);
            add.invoke(obj, activity, listener);
            return new Subscription(remove, obj, listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The remove method, the component and the listener proxy. */
    public static final class Subscription {
        public final Method removeMethod;
        public final Object obj;
        public final Object listener;

        Subscription(Method removeMethod, Object obj, Object listener) {
            this.removeMethod = removeMethod;
            this.obj = obj;
            this.listener = listener;
        }
    }
}
