// Stand-in for the unidentified library type of the first argument of app.session.QueueItem.process (see there).
package app.session;

public final class ProcessOptions {
}
