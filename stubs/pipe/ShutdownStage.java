// Stand-in for CameraPipe's lifetime shutdown stages (as pipe.ShutdownStage).
package pipe;

public enum ShutdownStage {
    THREAD,
    SCOPE
}
