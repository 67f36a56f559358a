// Stand-in for firebase_core's Pigeon initialize-app response (renamed L6.h): the app's name and options.
package L6;

public final class h {
    public final String name;
    public final L4.AppOptions options;

    public h(String name, L4.AppOptions options) {
        this.name = name;
        this.options = options;
    }
}
