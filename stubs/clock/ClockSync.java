// Stand-in for an NTP time client (Media3's SntpClient state, as clock.ClockSync). The NTP server is not rebuilt: the
// stand-in takes the device's wall clock as the network time.
package clock;

public final class ClockSync {
    public static final Object initLock = new Object();
    public static final Object lock = new Object();
    public static boolean synced;
    public static long syncedTime;

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
