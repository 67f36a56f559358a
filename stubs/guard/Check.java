// Stand-in for Guava Preconditions.checkArgument(expression, template, arg) as named in VideoEditTask (guard.Check);
// Guava is not on the main class path yet.
package guard;

public final class Check {
    private Check() {
    }

    /** Guava checkArgument(expression, template, arg): the message is the template with %s replaced by arg. */
    public static void checkArgumentMessage(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(arg)));
        }
    }
}
