// Stand-in for the unidentified library value (renamed R6.F_2) that allerix.DispatchedCall's library kind 2 hands
// to A.c_2.d; nothing in the tree builds that kind.
package R6;

public class F_2 {
}
