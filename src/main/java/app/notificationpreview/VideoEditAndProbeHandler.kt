/*
 * Routes method channel calls by kind: 0 treats owner as a VideoEditor for export, describe and
 * cancel, and any other kind treats owner as a MediaProbeHost for probeAudio and read. Validated
 * edit requests claim the shared VideoEditor.jobLock slot and are posted to the editor's handler.
 * Probe calls are passed to probe.executor with the Result, which answers later. Parsing failures
 * are answered with fixed error codes and null message and details instead of being thrown.
 */
package app.notificationpreview

import app.notifications.InputParsers

import app.video.DispatchTask
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import app.notifications.CardNotificationHelper.isFileWithinRoots
import camerax.media.MediaUtils.Companion.parseRecipe
import app.tasks.ThreeArgRunnable

/** Handles the video edit calls (kind 0) and the frame and audio probe calls (any other kind). */
class VideoEditAndProbeHandler(
    val owner: Any,
    val kind: Int,
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, outcome: MethodChannel.Result) {
        when (kind) {
            0 -> handleVideoEdit(call, outcome, owner as VideoEditor)
            else -> handleProbe(call, outcome, owner as MediaProbeHost)
        }
    }

    private fun handleVideoEdit(call: MethodCall, outcome: MethodChannel.Result, editor: VideoEditor) {
        when (call.method) {
            "export", "describe" -> {
                // The unavailable check comes before the busy check, so a disposed editor reports
                // unavailable even while a job is active.
                if (editor.disposed || editor.detached) {
                    outcome.error("video_edit_unavailable", null, null)
                    return
                }
                if (editor.activeJob != null) {
                    outcome.error("video_edit_busy", null, null)
                    return
                }
                try {
                    val job =
                        if (call.method == "describe") {
                            val edit = InputParsers.parseDescribeRequest(call.arguments)
                            // A describe job carries no output path and no edit recipe.
                            VideoEditJob(edit.jobId, edit.sourcePath, null, null, outcome)
                        } else {
                            val inputMap = call.arguments as? Map<*, *> ?: throw IllegalStateException("Invalid input")
                            // The export arguments must hold exactly these four keys and a jobId
                            // matching JobIdFormat.pattern. Any failed require or cast is caught
                            // below and answered as video_edit_unavailable.
                            require(inputMap.keys == setOf("jobId", "sourcePath", "outputPath", "edit"))
                            val id = inputMap["jobId"] as? String ?: throw IllegalStateException("Missing job")
                            require(JobIdFormat.pattern.matches(id))
                            val source = inputMap["sourcePath"] as String
                            val output = inputMap["outputPath"] as String
                            val recipe: EditSpec? = parseRecipe(inputMap["edit"])
                            VideoEditJob(id, source, output, recipe, outcome)
                        }
                    // Only one job may hold the shared slot at a time.
                    val lock = VideoEditor.jobLock
                    // The holder check and the claim happen under one lock, so of two concurrent
                    // requests only one can claim the slot and the other is answered busy.
                    val claimed =
                        synchronized(lock) {
                            if (lock.holder == null) {
                                lock.holder = job
                                true
                            } else {
                                false
                            }
                        }
                    if (!claimed) {
                        outcome.error("video_edit_busy", null, null)
                        return
                    }
                    // activeJob is set only after the shared slot is claimed, so a busy reply
                    // never records a job.
                    editor.activeJob = job
                    // The run task is posted with code 1, and cancel posts code 2 for the same
                    // editor.
                    editor.handler.post(VideoEditTask(editor, job, 1))
                } catch (e: Exception) {
                    outcome.error("video_edit_unavailable", null, null)
                }
            }
            "cancel" -> {
                // Replies true only when the arguments hold exactly the key jobId, it names the
                // active job, and that job has not yet answered. Every other case replies
                // success(false) rather than an error.
                val inputMap = call.arguments as? Map<*, *>
                val id = inputMap?.get("jobId") as? String
                val active = editor.activeJob
                val cancelled =
                    if (inputMap?.keys == setOf("jobId") && active != null && active.jobId == id) {
                        // answered is read and cancelled is set under the job's monitor,
                        // so an already finished job is never flagged and the reply is false.
                        synchronized(active) {
                            if (active.answered.get()) {
                                false
                            } else {
                                active.cancelled.set(true)
                                true
                            }
                        }
                    } else {
                        false
                    }
                if (cancelled) {
                    editor.handler.post(VideoEditTask(editor, active, 2))
                }
                outcome.success(cancelled)
            }
            else -> outcome.notImplemented()
        }
    }

    private fun handleProbe(call: MethodCall, outcome: MethodChannel.Result, probe: MediaProbeHost) {
        // Both probeAudio fallbacks reply with this versioned map as a success, never as an error.
        fun audioStatus(state: String): Map<String, Any> =
            mapOf("version" to 1, "audio" to state)
        when (call.method) {
            "probeAudio" -> {
                val unavailable = audioStatus("unknown")
                try {
                    // Missing or non-map arguments, or a non-string path, give the unknown status
                    // without reaching the executor.
                    val path = (call.arguments as? Map<*, *>)?.get("path") as? String
                    if (path == null) {
                        outcome.success(unavailable)
                    } else {
                        probe.executor.execute(ThreeArgRunnable(path, probe, outcome, 8))
                    }
                } catch (e: Exception) {
                    outcome.success(unavailable)
                }
            }

            "read" -> {
                try {
                    val path = call.argument<String>("path") ?: throw IllegalStateException("Missing path")
                    val positionMs = call.argument<Number>("positionMs") ?: throw IllegalStateException("Missing position")
                    val quality = call.argument<Number>("quality") ?: throw IllegalStateException("Missing quality")
                    // Both numbers must be Int or Long, and quality must be 1 to 100 inclusive.
                    // For example, a quality of 0, 101 or 50.5 is answered as frame_unavailable.
                    require(positionMs is Int || positionMs is Long)
                    require(quality is Int || quality is Long)
                    require(quality.toLong() in 1..100L)
                    val file = File(path)
                    // The file must lie within probe.roots as judged by isFileWithinRoots before
                    // any work is queued.
                    require(isFileWithinRoots(file, probe.roots))
                    probe.executor.execute(DispatchTask(probe, file, positionMs, quality, outcome, 3))
                } catch (e: Exception) {
                    outcome.error("frame_unavailable", null, null)
                }
            }

            else -> outcome.notImplemented()
        }
    }
}
