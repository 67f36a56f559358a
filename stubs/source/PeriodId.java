// Stand-in for Media3 MediaSource.MediaPeriodId (renamed source.PeriodId).
package source;

public class PeriodId {
}
