// Stand-in for Media3 Assertions / Guava Preconditions as named in VideoEditTask (guard.Check).
package guard;

public final class Check {
    private Check() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Guava checkArgument(expression, template, arg): the message is the template with %s replaced by arg. */
    public static void checkArgumentMessage(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(arg)));
        }
    }
}
