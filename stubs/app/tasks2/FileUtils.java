// Stand-in for a plugin-style call decoder (unidentified library, as app.tasks2.FileUtils): the call a request carries.
package app.tasks2;

public final class FileUtils {
    public static Object fromRequest(request.Request request) {
        return request;
    }
}
