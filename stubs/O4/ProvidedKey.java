// Stand-in for com.google.firebase.components.CycleDetector.Dep (renamed O4.ProvidedKey): a type, alone or as a set.
package O4;

public final class ProvidedKey {
    public final QualifiedType type;
    public final boolean isSet;

    public ProvidedKey(QualifiedType type, boolean isSet) {
        this.type = type;
        this.isSet = isSet;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ProvidedKey)) {
            return false;
        }
        ProvidedKey key = (ProvidedKey) other;
        return key.type.equals(type) && key.isSet == isSet;
    }

    @Override
    public int hashCode() {
        return (type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(isSet).hashCode();
    }
}
