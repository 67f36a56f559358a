// Stand-in for CameraPipe's backend registry (as backend.BackendRegistry); the tree only creates it.
package backend;

public final class BackendRegistry {
}
