// Stand-in for com.google.firebase.components.CycleDetector: its ComponentNode and Dep (a type, alone or as a set).
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/**
 * No detect method here, unlike the library's CycleDetector, so nothing in this stub finds cycles.
 */
public final class CycleDetector {
    public static final class ComponentNode {
        public final Component component;
        public final Set<ComponentNode> dependencies = new HashSet<>();
        public final Set<ComponentNode> dependents = new HashSet<>();

        public ComponentNode(Component component) {
            this.component = component;
        }
    }

    public static final class Dep {
        public final Qualified anInterface;
        public final boolean set;

        public Dep(Qualified anInterface, boolean set) {
            this.anInterface = anInterface;
            this.set = set;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Dep)) {
                return false;
            }
            Dep dep = (Dep) other;
            return dep.anInterface.equals(anInterface) && dep.set == set;
        }

        @Override
        public int hashCode() {
            return (anInterface.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(set).hashCode();
        }
    }
}
