// Stand-in for a CameraPipe provider factory (as config.ProviderFactory); the tree only creates it.
package config;

public final class ProviderFactory {
}
