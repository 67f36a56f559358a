// Stand-in for the NTP time loader interface (as startup.ClockInitializer): runs the sync, or is closed.
package startup;

public interface ClockInitializer {
    void syncClock();

    void close();
}
