// Stand-in for an R8-outlined Kotlin string concatenation (renamed A.g_2.i): first + second.
package A;

public final class g_2 {
    private g_2() {
    }

    public static String i(String first, String second) {
        return first + second;
    }
}
