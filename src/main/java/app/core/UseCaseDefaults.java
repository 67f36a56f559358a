package app.core;

import app.config.BaseOptions;
import app.config.ImmutableConfig;
import app.config.InputOptions;
import app.config.MutableOptions;
import app.config.Options;
import app.config.OutputOptions;
import app.selection.SelectionRule;
import app.selection.SelectionStrategy;
import app.selection.Selector;

/**
 * Holds one shared CameraX use-case default configuration, built once when the class is first
 * loaded; later readers all see the same instance.
 */
public final class UseCaseDefaults {
    public static final ImmutableConfig config;

    static {
        SelectionRule rule = SelectionRule.DEFAULT;
        SelectionStrategy strategy = SelectionStrategy.DEFAULT;
        Selector selector = new Selector(strategy, rule, null);
        ConfigBuilder builder = new ConfigBuilder(2);
        MutableOptions options = builder.options;
        options.insert(BaseOptions.MODE, 2);
        options.insert(OutputOptions.INDEX, 0);
        options.insert(OutputOptions.SELECTOR, selector);
        options.insert(BaseOptions.ENABLED, Boolean.TRUE);
        options.insert(InputOptions.CREDENTIALS, Credentials.DEFAULT);
        // The immutable config is made from the options only after all five entries are inserted.
        config = new ImmutableConfig(Options.copyOf(options));
    }
}
