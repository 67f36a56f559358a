// Stand-in for CameraX's camera capture callback base (renamed L.p_2); only used as a type.
package L;

public interface p_2 {
}
