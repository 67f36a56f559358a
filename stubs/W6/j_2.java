// Stand-in for kotlin.Lazy (renamed W6.j_2).
package W6;

public interface j_2 extends kotlin.Lazy<Object> {
}
