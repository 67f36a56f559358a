// Stand-in for CameraPipe's GraphCommand (androidx.camera.camera2.pipe.graph.GraphCommand): a command queued for the
// graph loop. Invalidate, Shutdown, Abort and Stop carry nothing; RequestProcessor the processors to shut down and use,
// Parameters the graph and 3A parameters, Repeat the repeating request, Capture the requests and Trigger its parameters.
package androidx.camera.camera2.pipe.graph

interface GraphCommand {
    object Invalidate : GraphCommand

    object Shutdown : GraphCommand

    object Stop : GraphCommand

    object Abort : GraphCommand

    class RequestProcessor(@JvmField val old: Any?, @JvmField val new: Any?) : GraphCommand

    class Parameters(@JvmField val graphParameters: Map<*, Any?>, @JvmField val graph3AParameters: Map<*, Any?>) : GraphCommand

    class Repeat(@JvmField val request: Any?) : GraphCommand

    class Capture(@JvmField val requests: Any?) : GraphCommand

    class Trigger(@JvmField val triggerParameters: Map<*, Any?>) : GraphCommand
}
