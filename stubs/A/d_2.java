// Stand-in for a muxer holder (renamed A.d_2) whose muxer is in o. R8 had merged
// androidx.security.crypto.MasterKey.Builder into the same class; that part is now under its own name.
package A;

public class d_2 {
    /** Muxer holder: the muxer. */
    public Object o;
}
