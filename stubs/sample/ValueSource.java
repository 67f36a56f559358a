// Stand-in for a Media3 releasable stream input (sample.ValueSource): release.
package sample;

public interface ValueSource {
    void release();
}
