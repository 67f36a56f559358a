// Stand-in for androidx.media3.transformer.ExportResult: what an export produced. durationMs is C.TIME_UNSET and width/height are
// C.LENGTH_UNSET (-1) when not known.
package androidx.media3.transformer;

public final class ExportResult {
    public final long durationMs;
    public final long fileSizeBytes;
    public final int width;
    public final int height;

    public ExportResult(long durationMs, long fileSizeBytes, int width, int height) {
        this.durationMs = durationMs;
        this.fileSizeBytes = fileSizeBytes;
        this.width = width;
        this.height = height;
    }
}
