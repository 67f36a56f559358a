/*
 * Holds a service helper, a service registry and an Android context together as one unchangeable
 * value, set once in the constructor.
 */
package app.events;

import android.content.Context;

public final class ServiceBundle {

    public final ServiceHelper helper;
    public final ServiceRegistry registry;
    public final Context context;

    public ServiceBundle(ServiceHelper helper,
                         ServiceRegistry registry,
                         Context context) {
        this.helper = helper;
        this.registry = registry;
        this.context = context;

    }
}
