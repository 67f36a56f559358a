// Stand-in for a plugin-style call decoder (unidentified library, as app.tasks.CallDecoder): the call a request carries.
package app.tasks;

public final class CallDecoder {
    public static Object fromRequest(request.Request request) {
        return request;
    }
}
