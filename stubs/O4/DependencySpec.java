// Stand-in for com.google.firebase.components.Dependency (renamed O4.DependencySpec): injection 0 = direct,
// kind 2 = set.
package O4;

public final class DependencySpec {
    public final QualifiedType type;
    public final int kind;
    public final int injection;

    public DependencySpec(QualifiedType type, int kind, int injection) {
        this.type = type;
        this.kind = kind;
        this.injection = injection;
    }
}
