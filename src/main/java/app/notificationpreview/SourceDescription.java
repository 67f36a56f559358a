package app.notificationpreview;

import java.util.LinkedHashMap;
import java.util.Map;

/** What describe answers about a source: the values that a recipe for it must repeat. */
public final class SourceDescription {
    public final MediaProbe probe;
    public final String hash;

    public SourceDescription(MediaProbe probe, String hash) {
        this.probe = probe;
        this.hash = hash;
    }

    /** {version: 1, sourceSha256, sourceWidth, sourceHeight, sourceDurationMs, hasAudio}. */
    public Object encode() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("version", 1);
        map.put("sourceSha256", hash);
        map.put("sourceWidth", probe.width);
        map.put("sourceHeight", probe.height);
        map.put("sourceDurationMs", probe.durationMs());
        map.put("hasAudio", probe.audioTracks > 0);
        return map;
    }
}
