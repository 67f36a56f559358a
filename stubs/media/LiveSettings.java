// Stand-in for Media3 MediaItem.LiveConfiguration (renamed media.LiveSettings); holds no settings.
package media;

public final class LiveSettings {
    public LiveSettings(LiveSettingsBuilder builder) {
    }
}
