// Stand-in for Media3 MediaItem.LiveConfiguration.Builder (renamed media.LiveSettingsBuilder).
package media;

public final class LiveSettingsBuilder {
    public LiveSettingsBuilder() {
    }
}
