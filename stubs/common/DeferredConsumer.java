// Stand-in for a deferred consumer (unidentified library, as common.DeferredConsumer).
package common;

public interface DeferredConsumer {
    void accept(Object value);
}
