// Stand-in for Media3 ListenerSet.IterationFinishedEvent (renamed util.IterationCallback).
package util;

public interface IterationCallback {
}
