/*
 * Wraps a Sentry HTTP transport and forwards only envelopes made of exactly one well-formed event
 * item, rebuilt from a sanitized copy of that event. Shared settings come from
 * DiagnosticsTransportConfig: the transportAllowed switch, cutoff, enabledSince, release,
 * acceptance policy and serializer. Anything that fails a check, or throws, is dropped quietly,
 * and the hint is completed as if the send had succeeded. Flushing, closing, health and rate
 * limiting pass straight through to the delegate.
 */
package app.notificationpreview;

import io.sentry.Hint;
import io.sentry.ISerializer;
import io.sentry.SentryEnvelope;
import io.sentry.SentryEnvelopeItem;
import io.sentry.SentryEvent;
import io.sentry.SentryItemType;
import io.sentry.protocol.SentryId;
import io.sentry.transport.AsyncHttpTransport;
import io.sentry.transport.ITransport;
import io.sentry.transport.RateLimiter;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import json.JsonObjects;
import app.notifications.CardNotificationHelper;

public final class FilteringTransport implements ITransport {
    public final AsyncHttpTransport delegate;
    public final DiagnosticsTransportConfig config;

    public FilteringTransport(AsyncHttpTransport delegate, DiagnosticsTransportConfig config) {
        this.delegate = delegate;
        this.config = config;
    }

    @Override
    public void send(SentryEnvelope envelope, Hint hint) throws IOException {
        DiagnosticsTransportConfig config = this.config;
        ISerializer serializer = config.serializer;
        AtomicBoolean transportAllowed = config.transportAllowed;

        SentryEnvelope rebuiltEnvelope = null;
        try {
            // When the switch is off, rebuiltEnvelope stays null and the envelope takes the drop
            // path below.
            if (transportAllowed.get()) {
                Iterable<SentryEnvelopeItem> iterable = envelope.getItems();
                // getItems is only an Iterable, so the items are copied into a list to count them.
                List<SentryEnvelopeItem> items = new ArrayList<>();
                for (SentryEnvelopeItem envelopeItem : iterable) {
                    items.add(envelopeItem);
                }
                // Envelopes with no items or with several items, such as an event plus
                // attachments, are dropped whole.
                if (items.size() == 1) {
                    SentryEnvelopeItem item = items.get(0);
                    if (item.getHeader().getType() == SentryItemType.Event) {
                        byte[] data = item.getData();
                        // Accepts payloads from 1 to 1048576 bytes (1 MiB); an empty item is
                        // rejected.
                        if (data.length != 0 && data.length <= 1048576) {
                            SentryEnvelopeItem firstItem = items.get(0);
                            // The header's declared length must equal the real byte count, or the
                            // item is dropped.
                            if (firstItem.getHeader().getLength() == data.length) {
                                String json = new String(data, StandardCharsets.UTF_8);
                                Map<String, Object> fields = JsonObjects.parseObject(json);
                                // A null result means the text was not a JSON object.
                                if (fields != null) {
                                    Object eventIdValue = fields.get("event_id");
                                    String eventIdText = eventIdValue instanceof String ? (String) eventIdValue : null;
                                    if (eventIdText != null) {
                                        // matches() needs the whole id to be exactly 32 hex
                                        // digits, in either case.
                                        Pattern pattern = Pattern.compile("[a-fA-F0-9]{32}");
                                        if (pattern.matcher(eventIdText).matches()) {
                                            SentryId sentryId = envelope.getHeader().getEventId();
                                            boolean sameId = true;
                                            // An envelope whose header has no event id passes;
                                            // otherwise the id is lowercased first, so an
                                            // uppercase body id still matches the header's text
                                            // form.
                                            if (sentryId != null) {
                                                String lowerEventId = eventIdText.toLowerCase(Locale.ROOT);
                                                sameId = String.valueOf(sentryId).equals(lowerEventId);
                                            }
                                            if (sameId) {
                                                // The timestamp may be an ISO string of at most 40
                                                // characters or a number of seconds; any other type
                                                // leaves timestampMillis null and the event is
                                                // dropped.
                                                Object timestampValue = fields.get("timestamp");
                                                Long timestampMillis = null;
                                                if (timestampValue instanceof String) {
                                                    String timestampText = (String) timestampValue;
                                                    if (timestampText.length() <= 40) {
                                                        try {
                                                            timestampMillis = CardNotificationHelper
                                                                    .parseIsoTimestamp(timestampText).getTime();
                                                        } catch (Throwable parseError) {
                                                            // A timestamp that cannot be parsed drops the event
                                                            // rather than failing the send.
                                                            timestampMillis = null;
                                                        }
                                                    }
                                                } else if (timestampValue instanceof Number) {
                                                    Number number = (Number) timestampValue;
                                                    // NaN fails every comparison and infinity exceeds
                                                    // Double.MAX_VALUE, so only finite, strictly
                                                    // positive values are kept.
                                                    Number seconds = Math.abs(number.doubleValue()) <= Double.MAX_VALUE && number.doubleValue() > 0.0d ? number : null;
                                                    // Converts seconds to milliseconds with rounding,
                                                    // e.g. 1700000000.5 becomes 1700000000500.
                                                    timestampMillis = seconds != null ? Long.valueOf(Math.round(seconds.doubleValue() * 1000)) : null;
                                                }
                                                if (timestampMillis != null) {
                                                    long millis = timestampMillis.longValue();
                                                    // Allows clock skew of up to 300000 ms (five
                                                    // minutes) ahead of this device's clock.
                                                    if (millis > 0 && millis <= System.currentTimeMillis() + 300000) {
                                                        Long cutoff = config.cutoff;
                                                        // When config.cutoff is set, the event must be strictly
                                                        // newer than it, and it must never be older than
                                                        // enabledSince.
                                                        if ((cutoff == null || millis > cutoff.longValue()) && millis >= config.enabledSince) {
                                                            // Deserializes from the validated JSON text, so the
                                                            // event object matches the bytes checked above.
                                                            SentryEvent sentryEvent = (SentryEvent) serializer.deserialize(new StringReader(json), SentryEvent.class);
                                                            if (sentryEvent != null) {
                                                                // Overwrites the event time with the validated
                                                                // milliseconds so the forwarded event carries the
                                                                // same value the checks used.
                                                                sentryEvent.setTimestamp(new Date(millis));
                                                                // The sanitizer may return null, which drops the
                                                                // event.
                                                                SentryEvent sanitizedEvent = SentryEventSanitizer.sanitize(sentryEvent, config.release);
                                                                // transportAllowed is read again here, so disabling while an
                                                                // event is being processed still drops it.
                                                                if (sanitizedEvent != null && config.policy.accepts(sanitizedEvent) && transportAllowed.get()) {
                                                                    // Only the sanitized event is forwarded, in a new
                                                                    // envelope keyed by its id with no SDK version;
                                                                    // nothing else from the original envelope is carried
                                                                    // over.
                                                                    rebuiltEnvelope = new SentryEnvelope(sanitizedEvent.getEventId(), null, SentryEnvelopeItem.fromEvent(serializer, sanitizedEvent));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any exception during validation counts as a rejection instead of propagating to the
            // SDK.
            rebuiltEnvelope = null;
        }
        if (rebuiltEnvelope == null) {
            // The hint is still completed so the SDK treats the drop as settled: the item is not
            // retried, the submission is reported as successful, and any waiting flush is
            // released.
            Object typeCheckHint = hint.get("sentry:typeCheckHint");
            io.sentry.hints.Retryable flagHint = typeCheckHint instanceof io.sentry.hints.Retryable ? (io.sentry.hints.Retryable) typeCheckHint : null;
            if (flagHint != null) {
                flagHint.setRetry(false);
            }
            io.sentry.hints.SubmissionResult resultHint = typeCheckHint instanceof io.sentry.hints.SubmissionResult ? (io.sentry.hints.SubmissionResult) typeCheckHint : null;
            if (resultHint != null) {
                resultHint.setResult(true);
            }
            io.sentry.hints.BlockingFlushHint latchHint = typeCheckHint instanceof io.sentry.hints.BlockingFlushHint ? (io.sentry.hints.BlockingFlushHint) typeCheckHint : null;
            if (latchHint != null) {
                latchHint.markFlushed();
            }
        } else {
            // The rebuilt envelope goes out with the caller's original hint, so the delegate
            // completes it.
            this.delegate.send(rebuiltEnvelope, hint);
        }
    }

    @Override
    public boolean isHealthy() {
        return this.delegate.isHealthy();
    }

    @Override
    public void flush(long timeoutMillis) {
        this.delegate.flush(timeoutMillis);
    }

    @Override
    public void close() throws IOException {
        // A plain close is treated as a close with no restart pending.
        this.delegate.close(false);
    }

    @Override
    public void close(boolean isRestarting) throws IOException {
        this.delegate.close(isRestarting);
    }

    @Override
    public RateLimiter getRateLimiter() {
        return this.delegate.getRateLimiter();
    }
}
