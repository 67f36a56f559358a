// Stand-in for a Media3 effect-pipeline input interface (common.ErrorHandler): submit one payload.
package common;

public interface ErrorHandler {
    void submit(Payload item);
}
