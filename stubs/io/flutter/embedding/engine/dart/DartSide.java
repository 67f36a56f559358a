// The Dart end of the Flutter engine stand-in (no Flutter counterpart): what Dart code would do over the channels,
// for tests and the app's start. Get it with engine.getDartExecutor().getDartSide().
//   call(channel, method, args)  calls the MethodChannel handler on the calling thread; the Reply may finish later.
//   send(channel, message)       calls the BasicMessageChannel handler (Pigeon channels) the same way.
//   listen(channel, args)        starts an EventChannel stream; the Events record what the handler emits.
//   cancel(channel)              ends that stream (onCancel).
//   sent()                       what Android sent to Dart: invokeMethod calls and BasicMessageChannel messages.
//   channels()                   names of the channels that have an Android handler now.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class DartSide {
    private final DartExecutor executor;
    private final Map<String, Events> streams = new ConcurrentHashMap<>();

    DartSide(DartExecutor executor) {
        this.executor = executor;
    }

    /** A handler's exception becomes error("error", message, null), as the engine answers it. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        Object handler = executor.handlers.get(channel);
        if (!(handler instanceof MethodChannel.MethodCallHandler)) {
            reply.finish(Reply.Kind.NO_HANDLER, null, null, null, null);
            return reply;
        }
        try {
            ((MethodChannel.MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments), reply);
        } catch (Exception e) {
            Log.e("MethodChannel#" + channel, "Failed to handle method call", e);
            if (!reply.isDone()) {
                reply.error("error", e.getMessage(), null);
            }
        }
        return reply;
    }

    @SuppressWarnings("unchecked")
    public Reply send(String channel, Object message) {
        Reply reply = new Reply();
        Object handler = executor.handlers.get(channel);
        if (!(handler instanceof BasicMessageChannel.MessageHandler)) {
            reply.finish(Reply.Kind.NO_HANDLER, null, null, null, null);
            return reply;
        }
        try {
            ((BasicMessageChannel.MessageHandler<Object>) handler).onMessage(message, reply);
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + channel, "Failed to handle message", e);
            if (!reply.isDone()) {
                reply.error("error", e.getMessage(), null);
            }
        }
        return reply;
    }

    /** Null when the channel has no stream handler. A running stream on the channel is cancelled first. */
    public Events listen(String channel, Object arguments) {
        Object handler = executor.handlers.get(channel);
        if (!(handler instanceof EventChannel.StreamHandler)) {
            return null;
        }
        EventChannel.StreamHandler streamHandler = (EventChannel.StreamHandler) handler;
        Events previous = streams.remove(channel);
        if (previous != null) {
            previous.close();
            streamHandler.onCancel(null);
        }
        Events events = new Events(arguments);
        streams.put(channel, events);
        try {
            streamHandler.onListen(arguments, events);
        } catch (RuntimeException e) {
            Log.e("EventChannel#" + channel, "Failed to open event stream", e);
            events.error("error", e.getMessage(), null);
            events.close();
            streams.remove(channel, events);
        }
        return events;
    }

    public void cancel(String channel) {
        Events events = streams.remove(channel);
        if (events == null) {
            return;
        }
        events.close();
        Object handler = executor.handlers.get(channel);
        if (handler instanceof EventChannel.StreamHandler) {
            ((EventChannel.StreamHandler) handler).onCancel(events.arguments);
        }
    }

    public List<Sent> sent() {
        synchronized (executor.sent) {
            return new ArrayList<>(executor.sent);
        }
    }

    public Set<String> channels() {
        return new TreeSet<>(executor.handlers.keySet());
    }

    /** Dart's view of one answer: pending until Android answers; answering twice throws, as in the engine. */
    public static final class Reply implements MethodChannel.Result, BasicMessageChannel.Reply<Object> {
        public enum Kind { PENDING, SUCCESS, ERROR, NOT_IMPLEMENTED, NO_HANDLER }

        private Kind kind = Kind.PENDING;
        private Object value;
        private String errorCode;
        private String errorMessage;
        private Object errorDetails;

        @Override
        public void success(Object result) {
            finish(Kind.SUCCESS, result, null, null, null);
        }

        @Override
        public void reply(Object reply) {
            success(reply);
        }

        @Override
        public void error(String code, String message, Object details) {
            finish(Kind.ERROR, null, code, message, details);
        }

        @Override
        public void notImplemented() {
            finish(Kind.NOT_IMPLEMENTED, null, null, null, null);
        }

        synchronized void finish(Kind kind, Object value, String code, String message, Object details) {
            if (this.kind != Kind.PENDING) {
                throw new IllegalStateException("Reply already submitted");
            }
            this.kind = kind;
            this.value = value;
            this.errorCode = code;
            this.errorMessage = message;
            this.errorDetails = details;
        }

        public synchronized boolean isDone() {
            return kind != Kind.PENDING;
        }

        public synchronized Kind kind() {
            return kind;
        }

        public synchronized Object value() {
            return value;
        }

        public synchronized String errorCode() {
            return errorCode;
        }

        public synchronized String errorMessage() {
            return errorMessage;
        }

        public synchronized Object errorDetails() {
            return errorDetails;
        }

        @Override
        public synchronized String toString() {
            switch (kind) {
                case SUCCESS:
                    return "success " + value;
                case ERROR:
                    return "error " + errorCode + ": " + errorMessage + (errorDetails != null ? " " + errorDetails : "");
                default:
                    return kind.toString();
            }
        }
    }

    /** One listened stream: each event is a done Reply (SUCCESS or ERROR); nothing is kept after end or cancel. */
    public static final class Events implements EventChannel.EventSink {
        final Object arguments;
        private final List<Reply> events = new ArrayList<>();
        private boolean ended;
        private boolean closed;

        Events(Object arguments) {
            this.arguments = arguments;
        }

        @Override
        public synchronized void success(Object event) {
            if (!ended && !closed) {
                Reply reply = new Reply();
                reply.success(event);
                events.add(reply);
            }
        }

        @Override
        public synchronized void error(String errorCode, String errorMessage, Object errorDetails) {
            if (!ended && !closed) {
                Reply reply = new Reply();
                reply.error(errorCode, errorMessage, errorDetails);
                events.add(reply);
            }
        }

        @Override
        public synchronized void endOfStream() {
            if (!closed) {
                ended = true;
            }
        }

        synchronized void close() {
            closed = true;
        }

        public synchronized List<Reply> events() {
            return new ArrayList<>(events);
        }

        public synchronized boolean ended() {
            return ended;
        }
    }

    /** One thing Android sent to Dart: a method call (method non-null) or a message (method null). */
    public static final class Sent {
        public final String channel;
        public final String method;
        public final Object arguments;

        Sent(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }

        @Override
        public String toString() {
            return channel + (method != null ? " " + method : "") + " " + arguments;
        }
    }
}
