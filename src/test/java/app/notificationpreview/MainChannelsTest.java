/*
 * Checks MainActivity's window, chat-file, notification-settings and device-info channels through
 * the harness. The chat-file test builds a file in the cache directory's local-media tree, opens
 * it through the channel, and follows the started intent and the grant set stored in the
 * chat_file_grants_v1 preferences. That set holds the content URIs granted so far and is emptied
 * by either revoke call.
 */
package app.notificationpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.WindowManager;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's own channels (ActivityChannelHandlers): window, chat files, notification settings, device info. */
@RunWith(RobolectricTestRunner.class)
public class MainChannelsTest {
    /**
     * Sixty-four hex characters, used as the directory segment under the local-media root.
     */
    static final String HEX = "ab".repeat(32);

    static Map<String, Object> path(File file) {
        return Collections.singletonMap("path", file.getPath());
    }

    /**
     * Reads the granted URI set straight from preferences; a missing entry reads as empty.
     */
    static Set<String> grants(AppHarness harness) {
        SharedPreferences preferences = harness.activity.getSharedPreferences("chat_file_grants_v1", 0);
        return preferences.getStringSet("uris", Collections.emptySet());
    }

    @Test
    public void windowCornersAndSoftInputMode() {
        AppHarness harness = AppHarness.start();
        assertEquals(DartSide.Reply.Kind.SUCCESS, harness.call("lets.app/window", "getDisplayCorners", null).kind());
        assertEquals(DartSide.Reply.Kind.SUCCESS,
                harness.call("lets.app/window", "setSoftInputMode", Collections.singletonMap("mode", "nothing")).kind());
        // The looper is idled so that any posted window update runs before the attributes are
        // read.
        AppHarness.idle();
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
                harness.activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        // pan is refused with invalid_mode.
        assertEquals("invalid_mode",
                harness.call("lets.app/window", "setSoftInputMode", Collections.singletonMap("mode", "pan")).errorCode());
    }

    @Test
    public void chatFileOpensWithReadGrantAndGrantsAreRevoked() throws IOException {
        AppHarness harness = AppHarness.start();
        File directory = new File(harness.activity.getCacheDir(),
                "lets_chat_local_media_v2/" + HEX + "/generation-00000000-0000-0000-0000-000000000001");
        directory.mkdirs();
        File file = new File(directory, "clip.mp4");
        file.createNewFile();
        Map<String, Object> open = new java.util.HashMap<>(path(file));
        // The MIME type is normalised to lower case with its parameters dropped, giving video/mp4
        // in the intent.
        open.put("mimeType", "Video/MP4; codecs=x");
        assertEquals(DartSide.Reply.Kind.SUCCESS, harness.call("lets.app/chat_files", "open", open).kind());
        Intent started = shadowOf(harness.activity).getNextStartedActivity();
        // The URI repeats the file's subpath under the media root, below the provider's
        // chat_local_media segment.
        String uri = "content://com.evnotro.lets_app.chat.fileprovider/chat_local_media/" + HEX
                + "/generation-00000000-0000-0000-0000-000000000001/clip.mp4";
        assertEquals(List.of(Intent.ACTION_VIEW, uri, "video/mp4"),
                List.of(started.getAction(), started.getData().toString(), started.getType()));
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(Set.of(uri), grants(harness));

        File outside = new File(harness.activity.getFilesDir(), "secret.txt");
        outside.createNewFile();
        // A file in the files directory lies outside the local-media tree and is refused.
        assertEquals("invalid_path", harness.call("lets.app/chat_files", "open", path(outside)).errorCode());

        // Revoking the file's directory removes its grant from the stored set.
        harness.call("lets.app/chat_files", "revokeLocalDirectory", path(directory));
        assertEquals(Set.of(), grants(harness));
        // Opening the file again restores the grant, so revokeAllAtStartup has something to clear.
        harness.call("lets.app/chat_files", "open", path(file));
        assertEquals(DartSide.Reply.Kind.SUCCESS, harness.call("lets.app/chat_files", "revokeAllAtStartup", null).kind());
        assertEquals(Set.of(), grants(harness));
        // revokeLocalDirectory takes a directory, and a file path is refused.
        assertEquals("invalid_path", harness.call("lets.app/chat_files", "revokeLocalDirectory", path(file)).errorCode());
    }

    @Test
    public void notificationSettingsAndDeviceInfo() {
        AppHarness harness = AppHarness.start();
        assertEquals(Boolean.TRUE, harness.call("lets.app/notification_settings", "open", null).value());
        Intent started = shadowOf(harness.activity).getNextStartedActivity();
        // The settings intent names this app's package through the standard package extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.getAction());
        assertEquals("com.evnotro.lets_app", started.getStringExtra("android.provider.extra.APP_PACKAGE"));
        Map<?, ?> device = (Map<?, ?>) harness.call("lets.app/device_info", "read", null).value();
        assertEquals("android", device.get("platform"));
        assertTrue(device.keySet().containsAll(List.of("manufacturer", "model", "os_version", "app_version",
                "build_number", "is_simulator")));
    }
}
