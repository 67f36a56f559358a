// Stand-in for a plugin-style responder (unidentified library, as responder.Responder): answers a call through its callback.
package responder;

public interface Responder {
    void respond(Object call, app.events.ResultCallback callback);
}
