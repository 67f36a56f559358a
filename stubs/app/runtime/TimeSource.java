// Stand-in for CameraPipe's SystemTimeSource (as app.runtime.TimeSource); the tree only creates it.
package app.runtime;

public final class TimeSource {
}
