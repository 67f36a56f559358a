// Stand-in for Media3 LoudnessCodecController (events.Callback), handed to a codec adapter unused.
package events;

public interface Callback {
}
