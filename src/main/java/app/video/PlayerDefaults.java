package app.video;

import app.player.DefaultsFactory;

public abstract class PlayerDefaults {
    /**
     * One shared instance, created when the class is first loaded.
     */
    public static final F6.t_2 defaultDispatcher = new F6.t_2(new DefaultsFactory(1));
}
