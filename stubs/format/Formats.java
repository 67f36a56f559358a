// Stand-in for the string outlines R8 moved out of CameraX's Recorder, EncoderImpl and BufferedAudioStream log
// lines (renamed format.Formats); used only by library branches of app.runtime.TaskDispatcher.
package format;

public final class Formats {
    private Formats() {
    }

    /** The name of a video source state, for a log line. */
    public static String sourceStateName(int state) {
        return String.valueOf(state);
    }

    /** A StringBuilder holding prefix, value and infix, for a log line. */
    public static StringBuilder startBuilder(String prefix, int value, String infix) {
        return new StringBuilder(prefix).append(value).append(infix);
    }

    /** The name of an encoder state, for a log line. */
    public static String encoderStateName(Object state) {
        return String.valueOf(state);
    }
}
