/*
 * Builds one of three values on demand, chosen by the kind fixed at construction: a ContextHolder
 * around the context, a Login read from private shared preferences, or a NotificationPolicy
 * snapshot taken from the notification, keyguard and user system services. The last two paths
 * refuse to run on the main thread or from a device-protected storage context. Inside them, every
 * failed check and every system error is caught, so invoke returns null instead of throwing.
 * Callers must therefore expect null for any kind other than 0.
 */
package app.core;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.os.UserManager;

import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import app.notificationpreview.NotificationPolicy;
import app.notifications.Login;

import kotlin.jvm.functions.Function0;

public final class NotificationStateSupplier implements Function0 {
    /**
     * Selects the value invoke builds: 0 gives a ContextHolder, 1 gives a Login, and any other
     * number gives a NotificationPolicy.
     */
    public final int kind;
    public final Context context;

    public NotificationStateSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ContextHolder(context);
            case 1: {
                // Stays null unless every check below passes; the empty catch turns each thrown
                // requirement into a null return.
                Login result = null;
                try {
                    // Must run off the main thread and outside device-protected storage
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) && !context.isDeviceProtectedStorage()) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("lets_conversation_notifications_v1", 0);
                        // The map is read once, so every field check works on the same snapshot,
                        // which is compared again with a fresh read at the end.
                        Map all = sharedPreferences.getAll();
                        // areEqual uses equals, so the stored version must be the Integer 1; a
                        // Long 1 stored under the same key fails this check.
                        boolean isVersionValid = Intrinsics.areEqual(all.get("intent_version"), 1);
                        if (!isVersionValid) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        Object ownerIdObj = all.get("owner_id");
                        Long ownerId = null;
                        // A value of the wrong type, such as an Integer owner id, is treated the
                        // same as a missing one.
                        if (ownerIdObj instanceof Long) {
                            ownerId = (Long) ownerIdObj;
                        }
                        if (ownerId == null) {
                            throw new IllegalStateException("unavailable");
                        }
                        Object scopeObj = all.get("scope");
                        String scopeValue = null;
                        if (scopeObj instanceof String) {
                            scopeValue = (String) scopeObj;
                        }
                        if (scopeValue == null) {
                            throw new IllegalStateException("unavailable");
                        }
                        Object generationObj = all.get("generation");
                        String generationValue = null;
                        if (generationObj instanceof String) {
                            generationValue = (String) generationObj;
                        }
                        if (generationValue == null) {
                            throw new IllegalStateException("unavailable");
                        }
                        long ownerIdLong = ownerId;
                        // Owner id must be positive and below 2^53
                        boolean checkOwnerId = 1 <= ownerIdLong && ownerIdLong < (1L << 53);
                        // For example, an owner id of 0, or of 9007199254740992 (2^53), is
                        // rejected. The scope must also match the fixed string exactly, with no
                        // trailing slash or case change allowed.
                        if (!checkOwnerId || !scopeValue.equals("https://api-testflight.example/api/v1")) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        boolean isUuidValid = generationValue.length() == 36;
                        if (!isUuidValid) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // UUID.fromString also accepts some looser forms, and toString always
                        // yields lowercase hex. The 36-character check plus this round trip
                        // therefore accept only the canonical lowercase form; an uppercase
                        // generation string parses but fails here.
                        boolean isUuidEqual = Intrinsics.areEqual(UUID.fromString(generationValue).toString(), generationValue);
                        if (!isUuidEqual) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // Preferences must not have changed while being read
                        boolean isMapEqual = Intrinsics.areEqual(sharedPreferences.getAll(), all);
                        if (!isMapEqual) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        result = new Login(ownerIdLong, scopeValue, generationValue);
                    } else {
                        // On the main thread, or with a device-protected context, this throw is
                        // caught and the method returns null.
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } catch (Exception ignored) {
                }
                return result;
            }
            default: {
                NotificationPolicy result = null;
                try {
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) && !context.isDeviceProtectedStorage()) {
                        // If any of the three services is missing, the method returns null rather
                        // than a partial policy.
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        if (notificationManager == null) {
                            throw new IllegalStateException("unavailable");
                        }
                        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
                        if (keyguardManager == null) {
                            throw new IllegalStateException("unavailable");
                        }
                        UserManager userManager = context.getSystemService(UserManager.class);
                        if (userManager == null) {
                            throw new IllegalStateException("unavailable");
                        }
                        int sdkInt = Build.VERSION.SDK_INT;
                        boolean notificationPermissionGranted = true;
                        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so on
                        // older releases it counts as granted; 0 is
                        // PackageManager.PERMISSION_GRANTED.
                        if (sdkInt >= 33) {
                            if (context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                                notificationPermissionGranted = false;
                            }
                        }
                        NotificationChannel channel = null;
                        // Notification channels exist from API 26; on older releases channel stays
                        // null.
                        if (sdkInt >= 26) {
                            channel = notificationManager.getNotificationChannel("lets_messages");
                        }
                        boolean channelGroupBlocked = false;
                        // Group blocking is read from API 28. The group counts as blocked when the
                        // channel names a group that the manager cannot return. A missing channel,
                        // or a channel with no group, leaves it unblocked.
                        if (sdkInt >= 28) {
                            String groupId = null;
                            if (channel != null) {
                                groupId = channel.getGroup();
                            }
                            if (groupId != null) {
                                NotificationChannelGroup group = notificationManager.getNotificationChannelGroup(channel.getGroup());
                                if (group != null) {
                                    channelGroupBlocked = group.isBlocked();
                                } else {
                                    channelGroupBlocked = true;
                                }
                            }
                        }
                        boolean areEnabled = false;
                        // When the permission is denied, areEnabled stays false without asking the
                        // manager.
                        if (notificationPermissionGranted) {
                            areEnabled = notificationManager.areNotificationsEnabled();
                        }
                        boolean isUnlocked = false;
                        // Unlocked means both that the user's storage is unlocked and that the
                        // keyguard reports the device as not locked.
                        if (userManager.isUserUnlocked()) {
                            isUnlocked = !keyguardManager.isDeviceLocked();
                        }
                        boolean isChannelExists = true;
                        // Before API 26 there are no channels, so the channel is taken to exist.
                        if (sdkInt >= 26) {
                            isChannelExists = channel != null;
                        }
                        int importance = 0;
                        // From API 26 a missing channel gives importance 0; before API 26 the
                        // fixed value 3 is used instead.
                        if (sdkInt >= 26) {
                            importance = channel != null ? channel.getImportance() : 0;
                        } else {
                            importance = 3;
                        }
                        int lockScreenVisibility = 0;
                        if (sdkInt >= 26) {
                            // From API 26 a missing channel gives -1; before API 26 the value is
                            // 0.
                            lockScreenVisibility = channel != null ? channel.getLockscreenVisibility() : -1;
                        } else {
                            lockScreenVisibility = 0;
                        }
                        // The argument order matters: enabled, unlocked, channel exists,
                        // importance, lock-screen visibility, then group blocked.
                        result = new NotificationPolicy(areEnabled, isUnlocked, isChannelExists, importance, lockScreenVisibility, channelGroupBlocked);
                    } else {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } catch (Exception ignored) {
                }
                return result;
            }
        }
    }
}
