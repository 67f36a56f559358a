// Stand-in for com.google.firebase.components.Qualified: a component type.
package com.google.firebase.components;

/**
 * Type only, with no qualifier annotation, unlike the library's Qualified.
 */
public final class Qualified {
    public final Class<?> type;

    public Qualified(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Qualified && type.equals(((Qualified) other).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
