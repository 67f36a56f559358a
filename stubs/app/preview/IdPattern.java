// Stand-in for kotlin.text.Regex as named in app/notificationpreview (app.preview.IdPattern); an r7.h.
package app.preview;

public final class IdPattern extends r7.h {
    public IdPattern(String pattern) {
        super(pattern);
    }

    public boolean matches(String input) {
        return a(input);
    }
}
