// Stand-in for com.google.firebase.components.Qualified (renamed O4.QualifiedType): a component type.
package O4;

public final class QualifiedType {
    public final Class<?> type;

    public QualifiedType(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QualifiedType && type.equals(((QualifiedType) other).type);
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
