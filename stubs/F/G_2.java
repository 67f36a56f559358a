// Stand-in for a CameraX type (renamed F.G_2); only used as a type.
package F;

public class G_2 {
}
