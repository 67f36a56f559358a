// Stand-in for the photo_manager plugin's ResultHandler (as app.tasks.ResultCallback): one success or error reply.
package app.tasks;

public interface ResultCallback {
    void success(Object result);

    void error(String code, String message, Object details);
}
