package app.video;

import app.player.DefaultsFactory;

public abstract class PlayerDefaults {
    /**
     * One shared instance, created when the class is first loaded.
     */
    public static final io.flutter.plugin.common.StandardMethodCodec defaultDispatcher = new io.flutter.plugin.common.StandardMethodCodec(new DefaultsFactory(1));
}
