// Stand-in for an unidentified library value (renamed J2.ResultCallback) made by
// CardNotificationHelper.createDefaultInstance, which nothing calls; marker is the class's static singleton slot.
package J2;

public final class ResultCallback {
    public static final Object marker = new Object();
}
