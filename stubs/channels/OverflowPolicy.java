// Stand-in for kotlinx.coroutines.channels.BufferOverflow as named in app/core/VariantHolder (channels.OverflowPolicy).
package channels;

public enum OverflowPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
