/*
 * Runs MainActivity through AppHarness with an intent built from system properties, prints the
 * initial route and the registered channels, then picks one of two modes. If a calls file is
 * given, each of its calls is replayed through the harness and the reply is printed. If neither
 * data nor an action is given, the test asserts that every listed channel is registered and has a
 * handler. A run with data or an action but no calls file only prints. At the end, the main looper
 * is idled once more and every message the app sent to Dart is printed.
 */
package com.evnotro.lets_app;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import io.flutter.embedding.engine.dart.DartSide;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: runs MainActivity as the device would and speaks for Dart. With no settings it starts the
 * launcher intent and checks that every channel answers; the README's start command passes an intent and a
 * file of calls:
 *   -Dstart.action=ACTION -Dstart.data=URI -Dstart.extras=key=value,... -Dstart.calls=FILE
 * Each line of the calls file is `channel method [JSON arguments]`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Checked only in the default launcher run; each channel must be registered and must answer a
     * call with some reply other than NO_HANDLER.
     */
    static final String[] CHANNELS = {
        "lets.app/route", "lets.app/window", "lets.app/chat_files", "lets.app/notification_settings",
        "lets.app/device_info", "lets.app/circle_now_create_storage/v1", "lets.app/media_cache_keys/v1",
        "lets.app/account_deletion_storage/v1", "lets.app/incoming_share", "lets.app/media_probe",
        "lets.app/video_editor", "lets.app/feed_volume", "lets.app/chat_keyboard", "lets.app/diagnostics",
        "lets/notification-preview-crypto", "lets.app/conversation_notifications",
        "network.lets/gathering_guest_journal",
    };

    @Test
    public void start() throws Exception {
        final Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        // The launcher category is added only when no action is given, so a custom action is sent
        // without it.
        if (System.getProperty("start.action") == null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        final String data = System.getProperty("start.data");
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        final String extras = System.getProperty("start.extras");
        if (extras != null) {
            // Each pair is split at its first '=', so "a=b=c" gives key "a" and value "b=c";
            // values are always strings and can't hold commas. A pair without '=' makes indexOf
            // return -1, and the substring call throws.
            for (final String pair : extras.split(",")) {
                final int eq = pair.indexOf('=');
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        final AppHarness app = AppHarness.start(intent);
        final DartSide dart = app.dart();
        System.out.println("initial route: " + app.activity.getInitialRoute());
        final Set<String> channels = dart.channels();
        System.out.println("channels: " + channels);
        final String calls = System.getProperty("start.calls");
        if (calls != null) {
            for (final String line : Files.readAllLines(Paths.get(calls))) {
                // The '#' check is made on the untrimmed line, so an indented '#' line is parsed
                // as a call.
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // The line splits into at most three parts, so JSON arguments may contain spaces;
                // a line with one word fails on parts[1], and a line with two words calls with
                // null arguments.
                final String[] parts = line.trim().split("\\s+", 3);
                final Object arguments = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
                System.out.println("call " + parts[0] + " " + parts[1] + " " + arguments + " -> "
                        + app.call(parts[0], parts[1], arguments));
            }
        } else if (data == null && System.getProperty("start.action") == null) {
            for (final String channel : CHANNELS) {
                assertTrue(channel, channels.contains(channel));
                // The method doesn't have to exist: any reply kind except NO_HANDLER shows that a
                // handler is registered.
                final DartSide.Reply reply = app.call(channel, "noSuchMethod", null);
                assertNotEquals(channel, DartSide.Reply.Kind.NO_HANDLER, reply.kind());
            }
        }
        // Idles again so messages posted to the main looper have reached dart.sent() before they
        // are printed.
        AppHarness.idle();
        for (final DartSide.Sent sent : dart.sent()) {
            System.out.println("sent to Dart: " + sent);
        }
    }

    /**
     * Converts org.json values into plain Java ones for the channel codec, recursing into nested
     * values: objects become LinkedHashMaps in the keys' iteration order, arrays become lists,
     * JSONObject.NULL becomes null, and other values pass through. For example, {"a":[1,null]}
     * becomes {a=[1, null]}.
     */
    static Object toJava(final Object json) throws Exception {
        if (json instanceof JSONObject) {
            final Map<String, Object> map = new LinkedHashMap<>();
            final Iterator<String> keys = ((JSONObject) json).keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            final List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
