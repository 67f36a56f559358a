// Stand-in for com.google.firebase.components.Component (renamed O4.ComponentSpec): provided types, dependencies and
// instantiation (0 = single provider).
package O4;

import java.util.Set;

public final class ComponentSpec {
    public final Set providedTypes;
    public final Set dependencies;
    public final int instantiation;

    public ComponentSpec(Set providedTypes, Set dependencies, int instantiation) {
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
    }

    @Override
    public String toString() {
        return "Component<" + providedTypes + ">{" + instantiation + ", deps=" + dependencies + "}";
    }
}
