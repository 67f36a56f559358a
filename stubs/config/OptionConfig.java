// Stand-in for androidx.camera.core.impl.Config (as config.OptionConfig): its options and their values.
package config;

import java.util.Set;

public interface OptionConfig {
    Set<ConfigOption> listOptions();

    Object retrieveOption(ConfigOption option);
}
