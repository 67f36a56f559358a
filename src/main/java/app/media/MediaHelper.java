/*
 * Holds several unrelated roles, chosen by which interface a caller uses. Static helpers pull a
 * checked https link out of text, check a small JPEG byte by byte and quote a string in the style
 * of a JSON string literal. The instance side creates and starts a MediaCodec, opens a paired
 * RTP/RTCP UDP channel, acts as an empty chunk iterator, syncs a shared clock once and supplies a
 * fresh collection. extractUrl accepts a link only when extractVideoId returns an id for it. The
 * only instance state is mode, which only get() reads, while syncClock works on ClockSync's static
 * flags and locks.
 */
package app.media;

import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.UdpDataSource;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;

import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter;

import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import androidx.media3.exoplayer.rtsp.RtpUtils;
import kotlin.text.CharsKt;
import chunk.Releasable;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import clock.ClockSync;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import com.google.common.base.Supplier;
import allerix.DispatchedCall;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.exoplayer.rtsp.RtpDataChannel;
import androidx.media3.exoplayer.rtsp.TransferRtpDataChannelFactory;
import androidx.media3.exoplayer.rtsp.UdpDataSourceRtpDataChannel;
import java.util.Iterator;
import startup.ClockInitializer;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class MediaHelper implements MediaCodecAdapter.Factory, Supplier<Object>, RtpDataChannel.Factory, ClockInitializer,
        MediaChunkIterator, Releasable {
    /**
     * Read only by get(): 1 yields a TreeSet, and any other value a ConcurrentHashMap.
     */
    public final int mode;

    public MediaHelper(int mode) {
        this.mode = mode;
    }

    public static final String extractUrl(String text) {
        // A match stops only at whitespace or angle brackets, so trailing dots, brackets and
        // quotes end up inside it and must be trimmed afterwards.
        Pattern pattern = Pattern.compile("https://[^\\s<>]+", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Regex regex = new Regex(pattern);
        if (text.length() < 0) {
            String message = "Start index out of bounds: 0, input length: " + text.length();
            throw new IndexOutOfBoundsException(message);
        }
        // Seeds the sequence with the first match; each later element comes from MatchResult.next,
        // and the sequence ends when next yields null.
        DispatchedCall firstMatch = new DispatchedCall(regex, text, 6);
        Function1<MatchResult, MatchResult> nextMatch = MatchResult::next;
        Sequence matches = SequencesKt.generateSequence(firstMatch, nextMatch);
        Iterator iterator = matches.iterator();
        while (iterator.hasNext()) {
            MatchResult match = (MatchResult) iterator.next();
            // only accept matches at the start or after an accepted separator character
            if (match.getRange().getFirst() > 0 && !CharsKt.isWhitespace(text.charAt(match.getRange().getFirst() - 1))
                    && !StringsKt.contains("", text.charAt(match.getRange().getFirst() - 1), false)) {
                continue;
            }
            String group = match.getValue();
            String rawUrl = StringsKt.trimEnd(group, '.', ',', '!', ';', ':', ')', ']', '}', (char) 187, (char) 8221, (char) 8217, '\"', '\'');
            // A link that extractVideoId rejects is skipped, and the scan moves on to the next
            // match instead of giving up.
            if (extractVideoId(rawUrl) != null) {
                return rawUrl;
            }
        }
        return null;
    }

    /**
     * Accepts only a narrow JPEG shape: at least 16 bytes, starting FF D8 and ending FF D9,
     * exactly one baseline or progressive frame header at most 320 by 180, a quantization table
     * before the scan, at most one 16-byte APP0, no comment or APP1 to APP15 segments, and EOI as
     * the last two bytes; anything else returns false.
     */
    public static final boolean isValidJpeg(byte[] data) {
        if (data.length >= 16 && (data[0] & 255) == 255 && (data[1] & 255) == 216 && (data[data.length - 2] & 255) == 255
                && (data[data.length - 1] & 255) == 217) {
            boolean foundFrame = false;
            boolean foundScan = false;
            boolean foundDQT = false;
            boolean foundAPP0 = false;
            // offset starts just after the SOI bytes and must always land on the FF that opens the
            // next marker.
            int offset = 2;
            while (offset < data.length) {
                int markerIndex = offset + 1;
                if ((data[offset] & 255) != 255) {
                    return false;
                }
                // skip fill bytes
                for (; markerIndex < data.length && (data[markerIndex] & 255) == 255; markerIndex++) {}
                // Fill bytes that run to the end of the buffer mean the data is truncated.
                if (markerIndex >= data.length) {
                    return false;
                }
                int lengthIndex = markerIndex + 1;
                int marker = data[markerIndex] & 255;
                // 217 is EOI, so true only if a frame, a scan and a quantization table were seen
                // and EOI ends the buffer exactly; trailing bytes fail.
                if (marker == 217) {
                    return foundFrame && foundScan && foundDQT && lengthIndex == data.length;
                }
                // The two big-endian length bytes must follow the marker.
                if (markerIndex + 3 > data.length) {
                    return false;
                }
                // The length counts its own two bytes but not the marker, so the next marker is at
                // lengthIndex + length. Example: FF DB 00 43 at offset 2 gives markerIndex 3,
                // length 67, next offset 71.
                int length = (data[lengthIndex] & 255) * 256 + (data[markerIndex + 2] & 255);
                // A length below 2 cannot cover its own field and would also let offset fall back
                // onto the length bytes.
                if (length < 2) {
                    return false;
                }
                offset = lengthIndex + length;
                // Rejects a segment that overruns the buffer, a comment segment (254) and the APP1
                // to APP15 segments (225 to 239).
                if (offset > data.length || marker == 254 || 225 <= marker && marker < 240) {
                    return false;
                }
                if (marker == 224) {
                    if (foundAPP0) {
                        return false;
                    }
                    foundAPP0 = true;
                    // The APP0 must be 16 bytes long, its five bytes after the length must equal a
                    // fixed string, and the bytes at +15 and +16, which hold the thumbnail width
                    // and height in the usual APP0 layout, must be zero.
                    if (length != 16
                            || !new String(ArraysKt.copyOfRange(data, markerIndex + 3, markerIndex + 8), Charsets.UTF_8).equals("")
                            || (data[markerIndex + 15] & 255) != 0 || (data[markerIndex + 16] & 255) != 0) {
                        return false;
                    }
                }
                if (marker == 219) {
                    foundDQT = true;
                }
                // 192 and 194 are baseline and progressive frame headers; a second one is
                // rejected, and length 8 is needed so the size bytes lie inside the segment.
                if (marker == 192 || marker == 194) {
                    if (foundFrame || length < 8) {
                        return false;
                    }
                    // After the precision byte, height and width are big-endian; for example 01 40
                    // is width 320, which passes, while 321 fails.
                    int height = (data[markerIndex + 4] & 255) * 256 + (data[markerIndex + 5] & 255);
                    int width = (data[markerIndex + 6] & 255) * 256 + (data[markerIndex + 7] & 255);
                    if (1 > width || width >= 321 || 1 > height || height >= 181) {
                        return false;
                    }
                    foundFrame = true;
                }
                // Start of scan; offset already points past the scan header, so the loop below
                // reads the entropy-coded bytes.
                if (marker == 218) {
                    if (!foundFrame || !foundDQT) {
                        return false;
                    }
                    // skip entropy-coded data up to the next marker that is not a stuffed byte or restart marker
                    while (offset < data.length) {
                        if ((data[offset] & 255) != 255) {
                            offset++;
                            continue;
                        }
                        int next;
                        for (next = offset + 1; next < data.length && (data[next] & 255) == 255; next++) {}
                        if (next >= data.length) {
                            return false;
                        }
                        int code = data[next] & 255;
                        // Code 0 is a stuffed FF and 208 to 215 are restart markers, both still
                        // part of the data; any other code breaks with offset on its FF so the
                        // outer loop reads that marker.
                        if (code != 0 && (208 > code || code >= 216)) {
                            break;
                        }
                        offset = next + 1;
                    }
                    foundScan = true;
                }
            }
            // Running off the end without meeting EOI fails.
            return false;
        }
        return false;
    }

    /**
     * Wraps raw in double quotes and puts a backslash before each quote or backslash, so a"b
     * becomes "a\"b". A character below space is written as its hex code padded to four digits, so
     * a tab becomes 0009, and all other characters are copied unchanged.
     */
    public static final String quoteJson(String raw) {
        StringBuilder output = new StringBuilder("\"");
        for (int index = 0; index < raw.length(); index++) {
            char c = raw.charAt(index);
            String escaped;
            if (c != '\"') {
                if (c != '\\') {
                    if (c < ' ') {
                        // Radix 16 is within the allowed range, so this check never throws here.
                        CharsKt.checkRadix(16);
                        String hex = Integer.toString(c, 16);
                        output.append("" + StringsKt.padStart(hex, 4, '0'));
                        continue;
                    }
                    output.append(c);
                    continue;
                }
                escaped = "\\\\";
            } else {
                escaped = "\\\"";
            }
            output.append(escaped);
        }
        return output.append('\"').toString();
    }

    /**
     * Creates the codec by the exact name in codecInfo, wrapped in a trace section so the creation
     * appears in system traces.
     */
    public static MediaCodec createCodec(MediaCodecAdapter.Configuration info) throws IOException {
        String name = ((MediaCodecInfo) info.codecInfo).name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    /**
     * Returns an id only if the URL passes every check in turn: at most 2048 chars, no match for
     * the guard pattern, valid URI syntax, https scheme, a listed authority with no user info,
     * port or fragment, and only allowed, well-formed, unrepeated query parameters. The id is then
     * taken from the path or the query, depending on host and path, and must match the final
     * pattern.
     */
    public static String extractVideoId(String url) {
        if (url.length() <= 2048) {
            Pattern pattern = Pattern.compile("");
            if (!pattern.matcher(url).find()) {
                URI parsed;
                try {
                    parsed = new URI(url);
                } catch (Exception e) {
                    return null;
                }
                Set validHosts = SetsKt.setOf(new String[]{"", "", "", ""});
                String host = parsed.getHost();
                String lowerHost = host != null ? host.toLowerCase(Locale.ROOT) : null;
                String scheme = parsed.getScheme();
                String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
                // Both scheme and host are lower-cased first, so HTTPS and mixed-case hosts are
                // judged the same.
                if (Intrinsics.areEqual(lowerScheme, "https")) {
                    String rawAuthority = parsed.getRawAuthority();
                    String lowerAuthority = rawAuthority != null ? rawAuthority.toLowerCase(Locale.ROOT) : null;
                    // The raw authority must be in the set as a whole, so any user info or port
                    // already makes it differ from a listed entry.
                    if (CollectionsKt.contains(validHosts, lowerAuthority) && parsed.getUserInfo() == null && parsed.getPort() == -1
                            && parsed.getRawFragment() == null && !Intrinsics.areEqual(parsed.getRawQuery(), "")) {
                        Map params = new LinkedHashMap();
                        String rawQuery = parsed.getRawQuery();
                        // A missing query gives an empty list and the loop is skipped; limit 0
                        // means the query is split with no limit.
                        for (String pair : rawQuery != null ? StringsKt.split(rawQuery, new char[]{}, false, 0) : EmptyList.INSTANCE) {
                            // Limit 2 keeps any further separator characters inside the value.
                            List keyValue = StringsKt.split(pair, new char[]{}, false, 2);
                            if (keyValue.size() == 2 && SetsKt.setOf(new String[]{"", "", "", "", "", ""})
                                    .contains(keyValue.get(0))) {
                                Pattern valuePattern = Pattern.compile("");
                                CharSequence value = (CharSequence) keyValue.get(1);
                                // every allowed parameter must be well-formed and appear only once
                                if (valuePattern.matcher(value).matches() && params.put(keyValue.get(0), keyValue.get(1)) == null) {
                                    continue;
                                }
                            }
                            // Any pair that is malformed, has a key not in the set, has a bad
                            // value or repeats a key rejects the whole URL.
                            return null;
                        }
                        String candidate;
                        // The labeled block lets the single-segment branch set candidate and skip
                        // the host and path tests that follow.
                        findCandidate: {
                            if (Intrinsics.areEqual(lowerHost, "")) {
                                String path = parsed.getPath();
                                int slashCount = 0;
                                // Counting slashes lets only a single path segment through: "/abc"
                                // has one slash, "/abc/def" has two.
                                for (int index = 0; index < path.length(); index++) {
                                    if (path.charAt(index) == '/') {
                                        slashCount++;
                                    }
                                }
                                if (slashCount == 1 && !params.containsKey("")) {
                                    candidate = StringsKt.drop(parsed.getPath(), 1);
                                    break findCandidate;
                                }
                            }
                            // A /watch path takes its id from a query parameter rather than from
                            // the path.
                            if (!Intrinsics.areEqual(lowerHost, "") && Intrinsics.areEqual(parsed.getPath(), "/watch")) {
                                candidate = (String) params.get("");
                            } else if (!Intrinsics.areEqual(lowerHost, "")) {
                                // Only /shorts/ followed by exactly 11 letters, digits,
                                // underscores or hyphens passes; "/shorts/abcDEF12345" yields
                                // "abcDEF12345".
                                Pattern shortsPattern = Pattern.compile("/shorts/[A-Za-z0-9_-]{11}");
                                if (shortsPattern.matcher(parsed.getPath()).matches() && !params.containsKey("")) {
                                    String path = parsed.getPath();
                                    candidate = StringsKt.substringAfterLast(path, '/', path);
                                } else {
                                    candidate = null;
                                }
                            } else {
                                candidate = null;
                            }
                        }
                        if (candidate != null && Pattern.compile("").matcher(candidate).matches()) {
                            return candidate;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public RtpDataChannel createAndOpenDataChannel(int trackId) throws UdpDataSource.UdpDataSourceException {
        UdpDataSourceRtpDataChannel firstChannel = new UdpDataSourceRtpDataChannel();
        UdpDataSourceRtpDataChannel secondChannel = new UdpDataSourceRtpDataChannel();
        boolean evenPort = false;
        try {
            DataSpec firstSpec = RtpUtils.getIncomingRtpDataSpec(0);
            firstChannel.dataSource.open(firstSpec);
            int port = firstChannel.getLocalPort();
            if (port % 2 == 0) {
                evenPort = true;
            }
            // the second channel uses the neighbouring port
            DataSpec secondSpec = RtpUtils.getIncomingRtpDataSpec(evenPort ? port + 1 : port - 1);
            secondChannel.dataSource.open(secondSpec);
            if (evenPort) {
                firstChannel.rtcpChannel = secondChannel;
                return firstChannel;
            }
            secondChannel.rtcpChannel = firstChannel;
            return secondChannel;
        } catch (IOException e) {
            // Both channels are closed even if only the first was opened, then the error is
            // rethrown.
            DataSourceUtil.closeQuietly(firstChannel);
            DataSourceUtil.closeQuietly(secondChannel);
            throw e;
        }
    }

    @Override
    public RtpDataChannel.Factory createFallbackDataChannelFactory() {
        return new TransferRtpDataChannelFactory();
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public void syncClock() {
        synchronized (ClockSync.initLock) {
            Object monitor = ClockSync.lock;
            synchronized (monitor) {
                if (ClockSync.synced) {
                    return;
                }
            }
            long wallTimeMs = ClockSync.currentTime();
            synchronized (monitor) {
                SystemClock.elapsedRealtime();
                ClockSync.syncedTime = wallTimeMs;
                ClockSync.synced = true;
            }
        }
    }

    @Override
    public void close() {
    }

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration params) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(params);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) params.surface;
            // Flag 8 is MediaCodec's detached-surface configure flag, used only when no surface is
            // given, the codec supports detached surfaces and the SDK is 35 or higher.
            int flags = surface == null && ((MediaCodecInfo) params.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            codec.configure((MediaFormat) params.mediaFormat, surface, (MediaCrypto) params.crypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new SynchronousMediaCodecAdapter(codec, (LoudnessCodecController) params.loudnessCodecController);
        } catch (IOException | RuntimeException error) {
            if (codec != null) {
                codec.release();
            }
            throw error;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public Object get() {
        switch (this.mode) {
            case 1:
                return new TreeSet();
            default:
                return new ConcurrentHashMap();
        }
    }
}
