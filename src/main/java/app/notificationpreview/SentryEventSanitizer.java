package app.notificationpreview;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.os.Build;

import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.DebugImage;
import io.sentry.protocol.DebugMeta;
import io.sentry.protocol.Device;
import io.sentry.protocol.Mechanism;
import io.sentry.protocol.OperatingSystem;
import io.sentry.protocol.SentryException;
import io.sentry.protocol.SentryStackFrame;
import io.sentry.protocol.SentryStackTrace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class SentryEventSanitizer {
    /**
     * Exception type names allowed through unchanged, covering Dart, Java and signal names. Any
     * other type is reported as ApplicationError.
     */
    public static final Set KNOWN_EXCEPTION_TYPES = ArraysKt.toSet(new String[]{"StateError", "ArgumentError", "RangeError", "TypeError", "FlutterError", "PlatformException", "TimeoutException", "FormatException", "DioException", "SocketException", "FileSystemException", "UnsupportedError", "IllegalStateException", "IllegalArgumentException", "NullPointerException", "IndexOutOfBoundsException", "RuntimeException", "OutOfMemoryError", "ANR", "SIGILL", "SIGTRAP", "SIGABRT", "SIGBUS", "SIGFPE", "SIGSEGV"});

    /**
     * Builds a reduced copy of the event that keeps only allow-listed or pattern-checked values.
     * Returns null when the event carries no exception.
     */
    public static SentryEvent sanitize(SentryEvent sentryEvent, String fallbackRelease) {
        // Device values come from Build, never from the incoming event.
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        List<SentryException> exceptions = sentryEvent.getExceptions();
        // Callers must handle null. An event without exceptions is never rebuilt.
        if (exceptions == null) {
            return null;
        }
        SentryException sentryException = (SentryException) CollectionsKt.lastOrNull(exceptions);
        if (sentryException == null) {
            return null;
        }
        String exceptionType = sentryException.getType();
        if (exceptionType != null) {
            exceptionType = StringsKt.substringAfterLast(exceptionType, '.', exceptionType);
        }
        // Renamed before the allow-list check, because ApplicationNotResponding itself is not in
        // the set.
        if (Intrinsics.areEqual(exceptionType, "ApplicationNotResponding")) {
            exceptionType = "ANR";
        }
        // Unlisted type names are replaced, so raw class names never pass through.
        if (exceptionType != null && !KNOWN_EXCEPTION_TYPES.contains(exceptionType)) {
            exceptionType = null;
        }
        if (exceptionType == null) {
            exceptionType = "ApplicationError";
        }
        SentryStackTrace stackTrace = sentryException.getStacktrace();
        List frames = stackTrace != null ? stackTrace.getFrames() : null;
        if (frames == null) {
            frames = EmptyList.INSTANCE;
        }
        Iterable keptFrames = CollectionsKt.takeLast(frames, 60);
        ArrayList sanitizedFrames = new ArrayList();
        Iterator frameIterator = keptFrames.iterator();
        while (frameIterator.hasNext()) {
            SentryStackFrame frame = (SentryStackFrame) frameIterator.next();
            String fileName = frame.getFilename();
            // Names longer than 200 characters are dropped before the regex runs.
            if (fileName != null && fileName.length() <= 200) {
                // Accepts package:app/main.dart, dart:core or MainActivity.kt. A path such as
                // /src/MainActivity.kt fails, so directory names never pass.
                Pattern filePattern = Pattern.compile("(?:package:[a-z0-9_]+/[a-zA-Z0-9_./-]+\\.dart|dart:[a-zA-Z0-9_./-]+|[a-zA-Z0-9_-]+\\.(?:kt|java|c|cc|cpp|h))");
                Intrinsics.checkNotNullExpressionValue(filePattern, "compile(...)");
                if (!filePattern.matcher(fileName).matches()) {
                    fileName = null;
                }
            } else {
                fileName = null;
            }
            String instructionAddr = frame.getInstructionAddr();
            if (instructionAddr != null) {
                // 0x plus 1 to 16 hex digits covers any 64-bit address, e.g. 0x7f3a.
                Pattern instructionPattern = Pattern.compile("0x[a-fA-F0-9]{1,16}");
                Intrinsics.checkNotNullExpressionValue(instructionPattern, "compile(...)");
                if (!instructionPattern.matcher(instructionAddr).matches()) {
                    instructionAddr = null;
                }
            }
            // Frames without a usable file name or address are dropped.
            if (fileName != null || instructionAddr != null) {
                SentryStackFrame sanitizedFrame = new SentryStackFrame();
                sanitizedFrame.setFilename(fileName);
                String function = frame.getFunction();
                if (function != null) {
                    // Up to 160 characters from this set. A name such as <anonymous closure>
                    // passes.
                    Pattern functionPattern = Pattern.compile("[a-zA-Z0-9_$<>. :\\-]{1,160}");
                    Intrinsics.checkNotNullExpressionValue(functionPattern, "compile(...)");
                    if (!functionPattern.matcher(function).matches()) {
                        function = null;
                    }
                }
                sanitizedFrame.setFunction(function);
                Integer line = frame.getLineno();
                if (line != null) {
                    int lineNumber = line.intValue();
                    // Line and column survive only within 1..1000000.
                    if (1 > lineNumber || lineNumber >= 1000001) {
                        line = null;
                    }
                }
                sanitizedFrame.setLineno(line);
                Integer column = frame.getColno();
                if (column != null) {
                    int columnNumber = column.intValue();
                    if (1 > columnNumber || columnNumber >= 1000001) {
                        column = null;
                    }
                }
                sanitizedFrame.setColno(column);
                sanitizedFrame.setInApp(frame.isInApp());
                sanitizedFrame.setInstructionAddr(instructionAddr);
                String imageAddr = frame.getImageAddr();
                if (imageAddr != null) {
                    Pattern imageAddrPattern = Pattern.compile("0x[a-fA-F0-9]{1,16}");
                    Intrinsics.checkNotNullExpressionValue(imageAddrPattern, "compile(...)");
                    if (!imageAddrPattern.matcher(imageAddr).matches()) {
                        imageAddr = null;
                    }
                }
                sanitizedFrame.setImageAddr(imageAddr);
                String addrMode = frame.getAddrMode();
                // Only abs or rel are kept as addressing modes.
                if (addrMode == null || !addrMode.equals("abs") && !addrMode.equals("rel")) {
                    addrMode = null;
                }
                sanitizedFrame.setAddrMode(addrMode);
                sanitizedFrame.setNative(frame.isNative());
                sanitizedFrames.add(sanitizedFrame);
            }
        }
        // The result is a new event, so fields not copied below are absent from it.
        SentryEvent sanitizedEvent = new SentryEvent();
        sanitizedEvent.setEventId(sentryEvent.getEventId());
        sanitizedEvent.setTimestamp(sentryEvent.getTimestamp());
        String release = sentryEvent.getRelease();
        if (release == null) {
            release = fallbackRelease;
        }
        // When the event has no release, fallbackRelease must be non-null or length() throws. The
        // accepted form is digits and dots, a plus, then a build number, e.g. 1.4.2+37, up to 40
        // characters. Anything else becomes unknown.
        if (release.length() <= 40) {
            Pattern releasePattern = Pattern.compile("[0-9.]+\\+[0-9]+");
            Intrinsics.checkNotNullExpressionValue(releasePattern, "compile(...)");
            if (!releasePattern.matcher(release).matches()) {
                release = null;
            }
        } else {
            release = null;
        }
        if (release == null) {
            release = "unknown";
        }
        sanitizedEvent.setRelease(release);
        // The environment is always beta, whatever the input says.
        sanitizedEvent.setEnvironment("beta");
        String platform = sentryEvent.getPlatform();
        String platformName = "java";
        if (platform != null) {
            // Only native, dart or java are kept. A null or other platform reports as java.
            if (!ArraysKt.toSet(new String[]{"native", "dart", "java"}).contains(platform)) {
                platform = null;
            }
            if (platform != null) {
                platformName = platform;
            }
        }
        sanitizedEvent.setPlatform(platformName);
        SentryLevel level = sentryEvent.getLevel();
        SentryLevel sentryLevel = SentryLevel.FATAL;
        // Levels collapse to two values: FATAL stays, and everything else becomes ERROR.
        if (level != sentryLevel) {
            sentryLevel = SentryLevel.ERROR;
        }
        sanitizedEvent.setLevel(sentryLevel);
        SentryException sanitizedException = new SentryException();
        sanitizedException.setType(exceptionType);
        // A fixed message replaces the exception value, so its text is never forwarded.
        sanitizedException.setValue("Application error");
        // Only fatal events carry a mechanism.
        if (sentryEvent.getLevel() == SentryLevel.FATAL) {
            Mechanism mechanism = new Mechanism();
            mechanism.setType("generic");
            mechanism.setHandled(Boolean.FALSE);
            sanitizedException.setMechanism(mechanism);
        }
        // The trace holds only the surviving frames and may be empty. The event is still returned
        // then.
        SentryStackTrace sanitizedTrace = new SentryStackTrace(sanitizedFrames);
        SentryStackTrace originalTrace = sentryException.getStacktrace();
        sanitizedTrace.setInstructionAddressAdjustment(originalTrace != null ? originalTrace.getInstructionAddressAdjustment() : null);
        sanitizedException.setStacktrace(sanitizedTrace);
        sanitizedEvent.setExceptions(CollectionsKt.listOf(sanitizedException));
        Contexts contexts = sanitizedEvent.getContexts();
        Device device = new Device();
        if (model != null) {
            // The model is kept when it is 1 to 64 characters from this set. Otherwise the device
            // carries no model.
            Pattern modelPattern = Pattern.compile("[a-zA-Z0-9,._ -]{1,64}");
            Intrinsics.checkNotNullExpressionValue(modelPattern, "compile(...)");
            if (!modelPattern.matcher(model).matches()) {
                model = null;
            }
        }
        device.setModel(model);
        contexts.setDevice(device);
        Contexts osContexts = sanitizedEvent.getContexts();
        OperatingSystem operatingSystem = new OperatingSystem();
        operatingSystem.setName("Android");
        if (osVersion != null) {
            // Digits and dots only, e.g. 14 or 13.0.1. A release containing letters is dropped.
            Pattern versionPattern = Pattern.compile("[0-9.]{1,24}");
            Intrinsics.checkNotNullExpressionValue(versionPattern, "compile(...)");
            if (!versionPattern.matcher(osVersion).matches()) {
                osVersion = null;
            }
        }
        operatingSystem.setVersion(osVersion);
        osContexts.setOperatingSystem(operatingSystem);
        // Only debug images referenced by a kept frame are reported.
        ArrayList frameImageAddrs = new ArrayList();
        Iterator addrIterator = sanitizedFrames.iterator();
        while (addrIterator.hasNext()) {
            String frameImageAddr = ((SentryStackFrame) addrIterator.next()).getImageAddr();
            if (frameImageAddr != null) {
                frameImageAddrs.add(frameImageAddr);
            }
        }
        Set usedImageAddrs = CollectionsKt.toSet(frameImageAddrs);
        DebugMeta debugMeta = sentryEvent.getDebugMeta();
        List images = debugMeta != null ? debugMeta.getImages() : null;
        if (images == null) {
            images = EmptyList.INSTANCE;
        }
        ArrayList usedImages = new ArrayList();
        Iterator candidateIterator = images.iterator();
        while (candidateIterator.hasNext()) {
            Object next = candidateIterator.next();
            if (CollectionsKt.contains(usedImageAddrs, ((DebugImage) next).getImageAddr())) {
                usedImages.add(next);
            }
        }
        Iterable keptImages = CollectionsKt.take(usedImages, 60);
        ArrayList sanitizedImages = new ArrayList();
        Iterator imageIterator = keptImages.iterator();
        while (imageIterator.hasNext()) {
            DebugImage debugImage = (DebugImage) imageIterator.next();
            String debugId = debugImage.getDebugId();
            DebugImage sanitizedImage = null;
            // An image is dropped entirely unless both its debug id and its image address pass.
            if (debugId != null) {
                // 32 to 40 hex digits or hyphens, which fits a 36-character hyphenated UUID.
                Pattern debugIdPattern = Pattern.compile("[a-fA-F0-9-]{32,40}");
                Intrinsics.checkNotNullExpressionValue(debugIdPattern, "compile(...)");
                if (!debugIdPattern.matcher(debugId).matches()) {
                    debugId = null;
                }
                if (debugId != null) {
                    String imageAddr = debugImage.getImageAddr();
                    if (imageAddr != null) {
                        Pattern imageAddrPattern = Pattern.compile("0x[a-fA-F0-9]{1,16}");
                        Intrinsics.checkNotNullExpressionValue(imageAddrPattern, "compile(...)");
                        if (!imageAddrPattern.matcher(imageAddr).matches()) {
                            imageAddr = null;
                        }
                        if (imageAddr != null) {
                            sanitizedImage = new DebugImage();
                            // The type is always elf, whatever the source image says.
                            sanitizedImage.setType("elf");
                            sanitizedImage.setDebugId(debugId);
                            sanitizedImage.setImageAddr(imageAddr);
                            Long imageSize = debugImage.getImageSize();
                            if (imageSize != null) {
                                long longValue = imageSize.longValue();
                                // Sizes from 0 to 1073741824 (1 GiB) are kept. Others become null
                                // while the image itself stays.
                                if (0 > longValue || longValue >= 1073741825) {
                                    imageSize = null;
                                }
                            }
                            sanitizedImage.setImageSize(imageSize);
                            String codeId = debugImage.getCodeId();
                            if (codeId != null) {
                                // Up to 80 hex digits.
                                Pattern codeIdPattern = Pattern.compile("[a-fA-F0-9]{1,80}");
                                Intrinsics.checkNotNullExpressionValue(codeIdPattern, "compile(...)");
                                if (!codeIdPattern.matcher(codeId).matches()) {
                                    codeId = null;
                                }
                            }
                            sanitizedImage.setCodeId(codeId);
                            String codeFile = debugImage.getCodeFile();
                            if (codeFile != null) {
                                codeFile = StringsKt.substringAfterLast(codeFile, '/', codeFile);
                                // Only a bare file name passes, e.g. libapp.so. Anything with a
                                // slash or other characters becomes null.
                                Pattern codeFilePattern = Pattern.compile("[a-zA-Z0-9_.-]{1,80}");
                                Intrinsics.checkNotNullExpressionValue(codeFilePattern, "compile(...)");
                                if (!codeFilePattern.matcher(codeFile).matches()) {
                                    codeFile = null;
                                }
                            }
                            sanitizedImage.setCodeFile(codeFile);
                        }
                    }
                }
            }
            if (sanitizedImage != null) {
                sanitizedImages.add(sanitizedImage);
            }
        }
        // Debug meta is attached only when at least one image survives.
        if (!sanitizedImages.isEmpty()) {
            DebugMeta sanitizedMeta = new DebugMeta();
            sanitizedMeta.setImages(sanitizedImages);
            sanitizedEvent.setDebugMeta(sanitizedMeta);
        }
        return sanitizedEvent;
    }
}
