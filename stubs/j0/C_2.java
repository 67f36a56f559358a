// Stand-in for CameraX's encoder profile check (renamed j0.C_2): i(width, height) whether a size is supported.
package j0;

public interface C_2 {
    boolean i(int width, int height);
}
