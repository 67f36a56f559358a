/*
 * Runs one step of a video edit job for a VideoEditor, with the step chosen by the mode given at
 * construction. The start step prepares and hashes the source, probes it and checks it against the
 * job's spec. It then either answers with an encoded source description or builds a Media3
 * Transformer that crops, scales and encodes into a cache file, with results reported through an
 * ExportListener. The cancel steps, and any failure in the start step, stop the stored
 * transformer, clear it and call editor.finish. If cancelling throws, the job is answered with a
 * terminal error instead.
 */
package app.notificationpreview;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

import com.google.common.collect.ImmutableList;
import androidx.media3.effect.Crop;
import androidx.media3.effect.Presentation;
import androidx.media3.common.Effect;
import androidx.media3.transformer.DefaultEncoderFactory;
import androidx.media3.common.util.Assertions;
import com.google.common.base.Preconditions;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import media.TimingPolicy;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.Effects;
import androidx.media3.transformer.Transformer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Clock;

/**
 * Mode 0 and any value other than 1 cancel a pending transform and finish the job, but only if the
 * job has not been answered. Mode 1 validates the source and starts the transform.
 */
public final class VideoEditTask implements Runnable {

	public final VideoEditor editor;

	public final VideoEditJob job;

	public VideoEditTask(VideoEditor editor, VideoEditJob job, int mode) {

		this.mode = mode;
		this.editor = editor;
		this.job = job;
	}


	/**
	 * Only 0 and 1 have their own cases; every other value takes the default branch.
	 */
	public final int mode;

	@Override
	public final void run() {

		switch (mode) {
			case 0: {
				VideoEditor editor = this.editor;
				VideoEditJob job = this.job;

				// Once the job is answered, this task does nothing.
				if (!job.answered.get()) {

					try {

						Transformer transformer = job.transformer;

						if (transformer != null) {

							// If cancel throws, job.transformer is left set and finish is skipped.
							transformer.cancel();
						}

						job.transformer = null;
					}
					catch (Exception e) {

						// If cancelling throws, the job is answered with video_edit_terminal_unknown
						// instead of being finished.
						editor.aborted = true;

						VideoEditor.answer(editor, job, null, "video_edit_terminal_unknown", 2);

						return;
					}

					editor.finish(job);
				}
				return;
			}
			case 1: {
				VideoEditor editor = this.editor;
				VideoEditJob job = this.job;

				Context context = editor.context;

				// Any failed requirement or error falls through to cancelling the pending transform.
				try {

					// checkState is called again after probing, after the spec check and after
					// building the transformer; if any call throws, control reaches the cleanup
					// below.
					editor.checkState(job);

					EditSpec spec = job.recipe;

					String sourcePath = job.sourcePath;

					// Hashing, probing and the transform all use the prepared file, not the raw
					// source path.
					File file = VideoEditFiles.prepare(new File(sourcePath), editor.tempDir);

					String hashBefore = editor.hash(file, job);

					// With a spec, the hash must match before the file is even probed; the same
					// match is checked again after probing.
					if (spec != null && !Intrinsics.areEqual(hashBefore, spec.sourceSha256)) {

						throw new IllegalArgumentException("Failed requirement.");
					}

					MediaProbe probe = VideoEditor.open(file);

					// The source is hashed a second time after opening it, and the two hashes must
					// be equal below, so bytes that change across the probe are rejected.
					String hashAfter = editor.hash(file, job);

					// A null hash throws here and lands in the cleanup path.
					Intrinsics.checkNotNullParameter(hashBefore, "hashBefore");

					Intrinsics.checkNotNullParameter(hashAfter, "hashAfter");

					probe.validate();

					long durationMs = probe.durationMs();

					// The accepted range is 1 to 86,400,000 ms, that is up to 24 hours; 0 and
					// 86,400,001 both fail.
					if (1L > durationMs || durationMs >= 86400001L) {

						throw new IllegalArgumentException("Failed requirement.");
					}

					// The pattern requires exactly 64 lowercase hex characters, the form of a
					// SHA-256 hex digest.
					Pattern pattern = Pattern.compile("[0-9a-f]{64}");

					Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");

					if (!pattern.matcher(hashBefore).matches() || !hashBefore.equals(hashAfter)) {

						throw new IllegalArgumentException("Failed requirement.");
					}

					SourceDescription description = new SourceDescription(probe, hashBefore);

					editor.checkState(job);

					// Without a spec, this is a probe-only run. The encoded result is the answer,
					// and no transform is built.
					if (spec == null) {

						VideoEditor.answer(editor, job, description.encode(), null, 4);

						return;
					}

					if (!hashBefore.equals(spec.sourceSha256)) {

						throw new IllegalArgumentException("Failed requirement.");
					}

					probe.checkSpec(spec);

					editor.checkState(job);

					String outputPath = job.outputPath;

					Intrinsics.checkNotNull(outputPath);

					File outputFile = new File(outputPath);

					File cache = editor.cache;

					Intrinsics.checkNotNullExpressionValue(cache, "cache");

					// The cache output path is derived from the output path, the editor's cache
					// directory, the job id and the prepared source.
					job.cacheOutput = VideoEditFiles.cache(outputFile, cache, job.jobId, file);

					// Crop bounds mapped to the -1..1 range of the source frame.
					int cropLeft = spec.cropLeft;

					double sourceWidth = spec.sourceWidth;

					// Horizontal bounds map pixels to -1..1. For example, with width 1920, left
					// 480 and crop width 960: left = 960/1920 - 1 = -0.5 and right = 2880/1920 - 1
					// = 0.5.
					float left = (float) (cropLeft * 2.0 / sourceWidth - 1.0);

					float right = (float) ((cropLeft + spec.cropWidth) * 2.0 / sourceWidth - 1.0);

					int cropTop = spec.cropTop;

					double bottomEdge = (spec.cropHeight + cropTop) * 2.0;

					double sourceHeight = spec.sourceHeight;

					// Vertical bounds are flipped so that pixel row 0 maps to +1. For example,
					// with height 1080, top 270 and crop height 540: bottom = 1 - 1620/1080 = -0.5
					// and top = 1 - 540/1080 = 0.5.
					float[] crop = new float[] { left, right, (float) (1.0 - bottomEdge / sourceHeight), (float) (1.0 - cropTop * 2.0 / sourceHeight) };

					List emptyList = Collections.EMPTY_LIST;

					ImmutableList noEntries = ImmutableList.of();

					MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();

					MediaItem.RequestMetadata requestInfo = MediaItem.RequestMetadata.EMPTY;

					Uri uri = Uri.fromFile(file);

					MediaItem.ClippingConfiguration.Builder clipBuilder = new MediaItem.ClippingConfiguration.Builder();

					// msToUs multiplies by 1000, so 1500 ms becomes 1,500,000 us. A negative trim
					// start fails the check below and goes to the cleanup.
					long startUs = Util.msToUs(spec.trimStartMs);

					Assertions.checkArgument(startUs >= 0L);

					clipBuilder.startPositionUs = startUs;

					clipBuilder.setEndPositionUs(Util.msToUs(spec.trimEndMs));

					MediaItem.ClippingConfiguration.Builder clip = new MediaItem.ClippingConfiguration(clipBuilder).buildUpon();

					MediaItem.LocalConfiguration source;

					if (uri != null) {

						source = new MediaItem.LocalConfiguration(uri, null, null, emptyList, noEntries, null, -9223372036854775807L);
					}
					else {

						source = null;
					}

					MediaItem mediaItem = new MediaItem("", new MediaItem.ClippingProperties(clip), source, new MediaItem.LiveConfiguration(liveBuilder), MediaMetadata.EMPTY,
							requestInfo);

					EditedMediaItem.Builder itemBuilder = new EditedMediaItem.Builder();

					itemBuilder.mediaItem = mediaItem;

					itemBuilder.durationUs = source == null ? -9223372036854775807L : Util.msToUs(source.imageDurationMs);

					itemBuilder.frameRate = -2147483647;

					itemBuilder.effects = Effects.EMPTY;

					itemBuilder.timing = TimingPolicy.DEFAULT;

					itemBuilder.extraEffects = noEntries;

					// Audio is dropped only when the probe reports zero audio tracks.
					itemBuilder.removeAudio = probe.audioTracks == 0;

					EmptyList noAudioEffects = EmptyList.INSTANCE;

					float fromX = crop[0];

					float toX = crop[1];

					float fromY = crop[2];

					float toY = crop[3];

					// Crop runs first on the source frame, then Presentation scales the result to
					// the spec's output size.
					List videoEffects = ArraysKt.toList(new Effect[] { new Crop(fromX, toX, fromY, toY),
							Presentation.createForWidthAndHeight(spec.outputWidth, spec.outputHeight) });

					itemBuilder.effects = new Effects(noAudioEffects, videoEffects);

					EditedMediaItem item = new EditedMediaItem(itemBuilder);

					DefaultEncoderFactory.Builder encoderBuilder = new DefaultEncoderFactory.Builder(context);

					// With fallback disabled, the encoder factory may not substitute a different
					// encoder configuration when the requested one is unsupported.
					encoderBuilder.enableFallback = false;

					DefaultEncoderFactory.Builder encoderConfig = new DefaultEncoderFactory.Builder(encoderBuilder);

					DefaultEncoderFactory encoderFactory = new DefaultEncoderFactory(encoderConfig);

					Transformer.Builder builder = new Transformer.Builder(context);

					// The listener set is rebuilt at the worker thread's looper and thread, so
					// listener callbacks run on the editor's worker thread.
					Looper looper = editor.workerThread.getLooper();

					builder.looper = looper;

					ListenerSet listeners = builder.listeners;

					Clock clock = listeners.clock;

					ListenerSet.IterationFinishedEvent iterationCallback = listeners.iterationFinishedEvent;

					// ListenerSet requires a clock whenever an iteration-finished callback is
					// present.
					Assertions.checkState(clock != null || iterationCallback == null);

					CopyOnWriteArraySet registered = listeners.listeners;

					Thread thread = looper.getThread();

					boolean strict = listeners.throwsWhenUsingWrongThread;

					builder.listeners = new ListenerSet(registered, looper, thread, clock, iterationCallback, strict);

					// Each normalized MIME type is checked as video or audio before use: H.264
					// video and AAC audio.
					String mime = MimeTypes.normalizeMimeType("video/avc");

					Preconditions.checkArgument(MimeTypes.isVideo(mime), "Not a video MIME type: %s", mime);

					builder.videoMimeType = mime;

					mime = MimeTypes.normalizeMimeType("audio/mp4a-latm");

					Preconditions.checkArgument(MimeTypes.isAudio(mime), "Not an audio MIME type: %s", mime);

					builder.audioMimeType = mime;

					builder.encoderFactory = encoderFactory;

					ExportListener listener = new ExportListener(job, editor, spec, probe, file);

					builder.listeners.add(listener);

					// The transformer is stored on the job before it starts, so the cancel paths
					// can reach and stop it.
					Transformer transformer = job.transformer = builder.build();

					editor.checkState(job);

					File output = job.cacheOutput;

					Intrinsics.checkNotNull(output);

					// start returns without waiting for the export; the outcome arrives through
					// the ExportListener registered above.
					transformer.start(item, output.getPath());

					return;
				}
				catch (Exception e) {
				}

				// Unlike the other modes, this cleanup ignores job.answered.
				try {

					Transformer transformer = job.transformer;

					if (transformer != null) {

						transformer.cancel();
					}

					job.transformer = null;
				}
				catch (Exception e) {

					editor.aborted = true;

					VideoEditor.answer(editor, job, null, "video_edit_terminal_unknown", 2);

					return;
				}

				// A failed start therefore ends with finish rather than an error answer, unless
				// cancel itself threw.
				editor.finish(job);

				return;
			}
			default: {
				VideoEditor editor = this.editor;
				VideoEditJob job = this.job;

				// A null job throws here, before the answered check is reached.
				Intrinsics.checkNotNull(job);

				if (!job.answered.get()) {

					try {

						Transformer transformer = job.transformer;

						if (transformer != null) {

							transformer.cancel();
						}

						job.transformer = null;
					}
					catch (Exception e) {

						editor.aborted = true;

						VideoEditor.answer(editor, job, null, "video_edit_terminal_unknown", 2);

						return;
					}

					// finish runs only when the job was unanswered and cancel completed without
					// throwing.
					editor.finish(job);
				}
				return;
			}
		}
	}
}
