// Stand-in for a playlist host (core.BasaltSurface; the name is the renamer's): bas_referential is its controller holder.
package core;

public class BasaltSurface {
    public final Object bas_referential;

    public BasaltSurface(Object bas_referential) {
        this.bas_referential = bas_referential;
    }
}
