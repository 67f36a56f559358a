// Stand-in for a plugin-style reply callback (unidentified library, as app.events.ResultCallback); only used as a type.
package app.events;

public interface ResultCallback {
}
