// Stand-in for Media3 Clock (renamed util.TimeSource); nothing here reads time through it.
package util;

public interface TimeSource {
}
