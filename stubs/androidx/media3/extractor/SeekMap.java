// Stand-in for androidx.media3.extractor.SeekMap.
package androidx.media3.extractor;

public class SeekMap {
}
