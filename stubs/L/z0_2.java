// Stand-in for androidx.camera.core.impl.Quirk (renamed L.z0_2).
package L;

public interface z0_2 {
}
