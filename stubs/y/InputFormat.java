// Stand-in for CameraPipe's StreamFormat (renamed y.InputFormat): an image format and its name.
package y;

public final class InputFormat {
    public final int format;

    public InputFormat(int format) {
        this.format = format;
    }

    public static String nameOf(int format) {
        return n0_2.a(format);
    }
}
