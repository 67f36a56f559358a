// Stand-in for the Media3 close/release callback pair that MediaHelper implements empty (chunk.Releasable).
package chunk;

public interface Releasable {
    void close();

    void release();
}
