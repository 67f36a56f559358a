/*
 * Answers Flutter method calls for MainActivity, one channel per instance. The constructor fixes
 * handlerKind, and onMethodCall switches first on it and then on the method name. Each path ends
 * by answering the Result or by handing it to a MainActivity method. The instance keeps no state
 * beyond the activity and the kind, so every branch reads what it needs (window, intent, cache
 * directory, preferences, package info) from the activity at call time. An unknown method name
 * gets notImplemented in every branch, and the insets listener forwards each WindowInsetsCompat to
 * the activity and returns it unchanged.
 */
package app.notificationpreview;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowInsets;
import android.webkit.MimeTypeMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import androidx.core.content.FileProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import kotlin.text.StringsKt;
import app.runtime.TaskDispatcher;
import kotlin.Pair;

import com.evnotro.lets_app.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One class serves several of MainActivity's channels, and handlerKind picks the branch. 0 handles
 * window corners and soft input (lets.app/window), 1 the initial route (lets.app/route), 2 chat file
 * open and revoke (lets.app/chat_files), 3 notification settings (lets.app/notification_settings),
 * and any other value device info (lets.app/device_info).
 */
public final class ActivityChannelHandlers implements MethodChannel.MethodCallHandler, OnApplyWindowInsetsListener {

    /**
     * Fixed for the life of the instance. The values 0 to 3 select their own branches, and every
     * other value, 4 included, reaches the device info branch of onMethodCall.
     */
    public final int handlerKind;

    /**
     * Source of the window, intent, cache directory, shared preferences and package details that
     * the branches read on each call.
     */
    public final MainActivity activity;

    public ActivityChannelHandlers(MainActivity activity, int handlerKind) {
        this.handlerKind = handlerKind;
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        int kind = this.handlerKind;
        // Starts true; only the notification settings branch sets it false, and only when both
        // settings screens fail to start.
        boolean opened = true;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.method;
                // Replies null unless every check passes: API 31 or newer, an activity that is
                // neither finishing nor destroyed, a decor view that is attached with nonzero
                // width and height, root insets present, and a finite positive density.
                if (Intrinsics.areEqual(method, "getDisplayCorners")) {
                    Map corners = null;
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            Window window = activity.getWindow();
                            View decorView = window != null ? window.getDecorView() : null;
                            if (decorView != null && decorView.isAttachedToWindow() && decorView.getWidth() > 0 && decorView.getHeight() > 0) {
                                WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                                if (rootWindowInsets != null) {
                                    double density = decorView.getResources().getDisplayMetrics().density;
                                    // The abs test rejects NaN and both infinities, because any
                                    // comparison with NaN is false; for example, density 2.75
                                    // passes, while 0.0 or NaN leaves corners null.
                                    if (Math.abs(density) <= Double.MAX_VALUE && density > 0.0d) {
                                        // The indices 0, 1, 3, 2 are passed for topLeft, topRight,
                                        // bottomLeft and bottomRight, which matches the position
                                        // numbering of android.view.RoundedCorner, where
                                        // bottom-right is 2 and bottom-left is 3.
                                        corners = MapsKt.mapOf(new Pair[]{new Pair("topLeft", MainActivity.getCornerRadiusDp(rootWindowInsets, density, 0)), new Pair("topRight", MainActivity.getCornerRadiusDp(rootWindowInsets, density, 1)), new Pair("bottomLeft", MainActivity.getCornerRadiusDp(rootWindowInsets, density, 3)), new Pair("bottomRight", MainActivity.getCornerRadiusDp(rootWindowInsets, density, 2))});
                                    }
                                }
                            }
                        }
                    } else {
                        activity.getClass();
                    }
                    // Null here covers every failed check above, so Dart cannot tell which check
                    // failed.
                    result.success(corners);
                    return;
                }
                if (Intrinsics.areEqual(method, "setSoftInputMode")) {
                    // Only "resize" and "nothing" are accepted; a missing or different mode gets
                    // invalid_mode and nothing is queued.
                    String mode = (String) call.argument("mode");
                    if (Intrinsics.areEqual(mode, "resize")) {
                        activity.getClass();
                        // The soft input constant goes to a TaskDispatcher run through
                        // runOnUiThread, and success is sent without any report back from that
                        // task.
                        activity.runOnUiThread(new TaskDispatcher(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, 10));
                        result.success(null);
                        return;
                    }
                    if (Intrinsics.areEqual(mode, "nothing")) {
                        activity.getClass();
                        activity.runOnUiThread(new TaskDispatcher(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING, 10));
                        result.success(null);
                        return;
                    }
                    result.error("invalid_mode", "Unsupported soft input mode", null);
                    return;
                }
                result.notImplemented();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                if (Intrinsics.areEqual(call.method, "initialRoute")) {
                    // The route is parsed from whatever intent the activity holds at call time, so
                    // nothing is cached between calls.
                    result.success(MainActivity.parseDeepLink(activity.getIntent()));
                    return;
                } else {
                    result.notImplemented();
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                String methodName = call.method;
                if (methodName != null) {
                    // Switches on the name's hash first and confirms each hit with equals, so a
                    // different name that shares a hash still ends in notImplemented.
                    int methodHash = methodName.hashCode();
                    if (methodHash != -993493144) {
                        if (methodHash != 3417674) {
                            if (methodHash == 1239282639 && methodName.equals("revokeAllAtStartup")) {
                                // Passes null as the path, where revokeLocalDirectory passes the
                                // caller's path.
                                activity.revokeChatFileGrants(null, result);
                                return;
                            }
                        } else if (methodName.equals("open")) {
                            // mimeType is optional. The path is trimmed, so a null, empty or
                            // all-blank path fails with invalid_path before any file access.
                            String path = (String) call.argument("path");
                            String mimeType = (String) call.argument("mimeType");
                            activity.getClass();
                            if (path != null) {
                                path = StringsKt.trim(path).toString();
                            }
                            if (path == null) {
                                path = "";
                            }
                            if (path.length() == 0) {
                                result.error("invalid_path", "The file path is invalid", null);
                                return;
                            }
                            File canonicalFile;
                            try {
                                // Canonicalizing resolves "." and ".." segments and symbolic
                                // links, so the prefix test below compares real locations; for
                                // example, ".../lets_chat_secure_media/../x" resolves outside the
                                // allowed folders and is refused. An I/O error here also answers
                                // invalid_path.
                                canonicalFile = new File(path).getCanonicalFile();
                            } catch (Exception e5) {
                                result.error("invalid_path", "The file path is invalid", null);
                                return;
                            }
                            // The path must name an existing regular file; a directory, or a file
                            // deleted since Dart saw it, gets file_missing.
                            if (!canonicalFile.isFile()) {
                                result.error("file_missing", "The file is no longer available", null);
                                return;
                            }
                            List<File> allowedDirs;
                            try {
                                // The three cache subfolders are canonicalized the same way as the
                                // file, so both sides of the prefix test use the same form of
                                // path.
                                allowedDirs = ArraysKt.asList(new File[]{new File(activity.getCacheDir(), "lets_chat_local_media_v2").getCanonicalFile(), new File(activity.getCacheDir(), "lets_chat_secure_media").getCanonicalFile(), new File(activity.getCacheDir(), "lets_chat_opened_attachments").getCanonicalFile()});
                            } catch (IOException e) {
                                result.error("invalid_path", "The file path is invalid", null);
                                return;
                            }
                            if (allowedDirs.isEmpty()) {
                                result.error("invalid_path", "The file path is invalid", null);
                                return;
                            }
                            Iterator<File> it = allowedDirs.iterator();
                            boolean insideAllowedDir = false;
                            while (it.hasNext()) {
                                String dirPath = it.next().getPath();
                                Intrinsics.checkNotNullExpressionValue(dirPath, "getPath(...)");
                                // Trailing separators are trimmed and exactly one is appended, so
                                // the test needs a whole folder match. With the folder
                                // /c/lets_chat_secure_media, the file
                                // /c/lets_chat_secure_media_old/a fails and
                                // /c/lets_chat_secure_media/a passes. The match is case-sensitive,
                                // and the folder path itself never matches.
                                String dirPrefix = StringsKt.trimEnd(dirPath, File.separatorChar) + File.separator;
                                String filePath = canonicalFile.getPath();
                                Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
                                if (StringsKt.startsWith(filePath, dirPrefix, false)) {
                                    insideAllowedDir = true;
                                    break;
                                }
                            }
                            // Files outside all three folders get the same invalid_path code as
                            // malformed paths, so Dart cannot tell the two apart.
                            if (!insideAllowedDir) {
                                result.error("invalid_path", "The file path is invalid", null);
                                return;
                            }
                            Uri uri;
                            try {
                                // FileProvider throws IllegalArgumentException when no root
                                // configured for this authority covers the file; that also answers
                                // invalid_path.
                                uri = FileProvider.getUriForFile(activity, "com.evnotro.lets_app.chat.fileprovider", canonicalFile);
                            } catch (IllegalArgumentException e4) {
                                result.error("invalid_path", "The file path is invalid", null);
                                return;
                            }
                            String resolvedType = null;
                            // The caller's type is cut at the first ';', trimmed and lowercased,
                            // so " Text/HTML; charset=UTF-8" becomes "text/html". An empty result
                            // or application/octet-stream is dropped so that the extension can
                            // supply a more specific type.
                            if (mimeType != null) {
                                int parameterStart = StringsKt.indexOf(mimeType, ';', 0, false);
                                if (parameterStart != -1) {
                                    String baseType = mimeType.substring(0, parameterStart);
                                    Intrinsics.checkNotNullExpressionValue(baseType, "substring(...)");
                                    mimeType = baseType;
                                }
                                String trimmedType = StringsKt.trim(mimeType).toString();
                                if (trimmedType != null) {
                                    String normalizedType = trimmedType.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(normalizedType, "toLowerCase(...)");
                                    if (normalizedType.length() != 0 && !normalizedType.equals("application/octet-stream")) {
                                        resolvedType = normalizedType;
                                    }
                                }
                            }
                            if (resolvedType == null) {
                                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                                String name = canonicalFile.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                // The extension is the text after the last dot, lowercased, so
                                // "Scan.PDF" gives "pdf"; a name with no dot gives an empty
                                // extension.
                                String extension = StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
                                resolvedType = singleton.getMimeTypeFromExtension(extension);
                            }
                            // application/octet-stream is the last resort when neither the
                            // caller's type nor the extension lookup gives a type.
                            if (resolvedType == null) {
                                resolvedType = "application/octet-stream";
                            }
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(uri, resolvedType);
                            // The URI is set both as data and as clip data, and
                            // FLAG_GRANT_READ_URI_PERMISSION gives the app that handles the VIEW
                            // intent temporary read access to it.
                            intent.setClipData(ClipData.newRawUri("", uri));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                // The URI is added to the "uris" set in chat_file_grants_v1 before
                                // launch. A mutable copy is made because Android forbids changing
                                // the set that getStringSet returns, and opening the same file
                                // twice stores its URI once. commit is used so that a write
                                // failure is known before startActivity.
                                SharedPreferences grants = activity.getSharedPreferences("chat_file_grants_v1", Context.MODE_PRIVATE);
                                Set<String> storedUris = grants.getStringSet("uris", EmptySet.INSTANCE);
                                if (storedUris == null) {
                                    storedUris = EmptySet.INSTANCE;
                                }
                                Set uris = CollectionsKt.toMutableSet(storedUris);
                                uris.add(uri.toString());
                                if (!grants.edit().putStringSet("uris", uris).commit()) {
                                    result.error("permission_denied", "File access could not be recorded", null);
                                    return;
                                }
                                // Reached only after the record is written, so every URI handed to
                                // another app here is already in the stored set.
                                activity.startActivity(intent);
                                result.success(null);
                                return;
                            } catch (ActivityNotFoundException e) {
                                result.error("no_handler", "No app can open this file type", null);
                                return;
                            } catch (SecurityException e2) {
                                result.error("permission_denied", "File access was denied", null);
                                return;
                            } catch (Exception e3) {
                                result.error("open_failed", "The file could not be opened", null);
                                return;
                            }
                        }
                    } else if (methodName.equals("revokeLocalDirectory")) {
                        // The raw path argument is passed as is, null included, without the
                        // trimming and canonicalizing that open does.
                        activity.revokeChatFileGrants((String) call.argument("path"), result);
                        return;
                    }
                }
                result.notImplemented();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(call, "call");
                if (Intrinsics.areEqual(call.method, "open")) {
                    activity.getClass();
                    // Tries the app notification settings screen for this package first; if
                    // starting it throws, it falls back to the app details screen for "package:"
                    // plus the package name.
                    Intent settingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    settingsIntent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    try {
                        activity.startActivity(settingsIntent);
                    } catch (Exception e6) {
                        try {
                            activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
                        } catch (Exception e7) {
                            opened = false;
                        }
                    }
                    // Always answers success: true if either screen started, false if both threw.
                    result.success(Boolean.valueOf(opened));
                    return;
                }
                result.notImplemented();
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                if (!Intrinsics.areEqual(call.method, "read")) {
                    result.notImplemented();
                    return;
                }
                try {
                    // Flags 0 asks only for basic package data. A null versionName becomes "", and
                    // build_number uses getLongVersionCode on API 28 and newer and the int
                    // versionCode before that. is_simulator is true when Build.PRODUCT starts with
                    // "sdk" or Build.FINGERPRINT starts with "generic", case-sensitive.
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    result.success(MapsKt.mapOf(new Pair[]{new Pair("platform", "android"), new Pair("manufacturer", Build.MANUFACTURER), new Pair("model", Build.MODEL), new Pair("os_version", Build.VERSION.RELEASE), new Pair("app_version", packageInfo.versionName != null ? packageInfo.versionName : ""), new Pair("build_number", Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode)), new Pair("is_simulator", Boolean.valueOf(StringsKt.startsWith(Build.PRODUCT, "sdk", false) || StringsKt.startsWith(Build.FINGERPRINT, "generic", false)))}));
                    return;
                } catch (Exception e8) {
                    // Any failure here, such as a missing package entry, answers this error rather
                    // than a partial map.
                    result.error("device_info_unavailable", "Device information unavailable", null);
                    return;
                }
        }
    }

    /** As the content view's insets listener (kind 4): the IME bottom inset goes to Dart, the insets pass on. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.activity.updateBottomInset(insets);
        return insets;
    }
}
