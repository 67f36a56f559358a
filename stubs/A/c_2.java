// Stand-in for an unidentified Kotlin library class that R8 renamed A.c_2; the tree calls h(boolean) on it
// (app.video.EnabledSetterAction, which nothing in the tree creates). h sets the enabled flag. d(R6.F_2) is called
// by allerix.DispatchedCall's library kind 2 (nothing builds it) and does nothing here.
package A;

public class c_2 {
    public boolean enabled;

    public void h(boolean enabled) {
        this.enabled = enabled;
    }

    public void d(R6.F_2 value) {
    }
}
