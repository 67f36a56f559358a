// Stand-in for a probe value collector (unidentified library, as probesource.ProbeSource).
package probesource;

public interface ProbeSource {
    void emit(Object value);
}
