// Stand-in for the unidentified listener type that app.tasks.TaskRunnable's case 2 passes to F.i0_2.M
// (renamed g5.v_2). R8 had merged it with BouncyCastle's HPKEContext, which the tree now uses under its own
// name; only the type is left.
package g5;

public class v_2 {
}
