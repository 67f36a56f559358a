// Stand-in for androidx.core.util.Consumer (renamed C0.a_2).
package C0;

public interface a_2 {
    void accept(Object value);
}
