// Stand-in for the holder of CameraPipe.Config in its component (as holder.ConfigHolder).
package holder;

public final class ConfigHolder {
    public final Object value;

    public ConfigHolder(Object value) {
        this.value = value;
    }
}
