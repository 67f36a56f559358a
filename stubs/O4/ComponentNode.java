// Stand-in for com.google.firebase.components.CycleDetector.ComponentNode (renamed O4.ComponentNode).
package O4;

import java.util.HashSet;
import java.util.Set;

public final class ComponentNode {
    public final ComponentSpec component;
    public final Set<ComponentNode> dependencies = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(ComponentSpec component) {
        this.component = component;
    }
}
