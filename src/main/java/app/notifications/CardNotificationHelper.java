/*
 * Builds and checks merged chat-card notifications, and also holds unrelated static helpers for
 * Firebase Messaging delivery metrics, CameraX, media decoding, dependency-graph checks and
 * ISO-8601 timestamps. In the card path, cardKey and accountKey produce the pipe-separated keys.
 * buildGroupedNotification merges active notifications that share one card key into a single
 * notification whose extras record each entry, and getCardEntries reads those extras back under
 * the same key rules, so the two must change together. computeEntryVersion and the snapshot both
 * go through sha256Hex, which gives the 64-character lowercase hex form that getCardEntries
 * requires. exportDeliveryMetrics relies on hasAnalyticsFlag, logToAnalytics and
 * isBigQueryExportEnabled, and the instance methods at the end are abstract or overridable hooks
 * for subclasses.
 */
package app.notifications;

import A1.DeliveryIds;

import app.runtime.ComparatorByKind;

import com.google.android.datatransport.runtime.TransportImpl;

import C.KeyComparator;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.ProductData;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.TransportFactory;

import com.google.android.gms.common.internal.ClientSettings;

import allerix.VideoFrames;

import androidx.camera.camera2.pipe.media.AndroidImageWriter;

import com.google.android.datatransport.runtime.TransportFactoryImpl;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.BinaryMessenger;

import androidx.media3.common.util.Assertions;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

import J2.ResultCallback;

import io.flutter.plugins.camerax.PigeonApiFallbackStrategy;
import K6.FallbackStrategyHandler;
import io.flutter.plugins.camerax.CameraXLibraryPigeonCodec;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.FirebaseApp;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.firebase.components.CycleDetector.ComponentNode;
import com.google.firebase.components.Component;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.CycleDetector.Dep;
import com.google.firebase.components.Qualified;

import androidx.media3.common.Metadata;

import com.google.firebase.messaging.NotificationParams;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import V7.StructReader;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.FirebaseInstallations;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ImageWriter;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.video.internal.compat.quirk.MediaCodecInfoReportIncorrectInfoQuirk;

import camerax.media.MediaUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import d1.EventEncoder;

import io.flutter.plugin.common.BasicMessageChannel;

import androidx.camera.video.internal.compat.quirk.DeviceQuirks;

import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.messaging.reporting.MessagingClientEvent.MessageType;

import androidx.camera.video.internal.encoder.VideoEncoderInfo;
import intents.PendingIntentFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import androidx.appcompat.widget.TooltipCompatHandler;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.video.internal.workaround.VideoEncoderInfoWrapper;

import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import kotlin.text.StringsKt;
import kotlin.text.Charsets;

import app.device.DeviceInfo;

import u4.FutureState;
import u4.ListenerNode;
import u4.WaiterNode;
import u4.WaiterOwner;

import androidx.camera.camera2.pipe.compat.Api29Compat;

import app.notificationpreview.LocalVideoFrame;

import androidx.camera.camera2.pipe.StreamFormat;

public abstract class CardNotificationHelper {
    /**
     * Volatile, so a value assigned on one thread is seen by readers on other threads without
     * extra locking.
     */
    public static volatile androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService mainThreadExecutor;

    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
    public static boolean isNotContinuationByte(byte value) {
        return value > -65;
    }

    /**
     * Returns true only when file is absolute, has no NUL character, and its canonical path starts
     * with some root's canonical path plus the separator. Canonicalizing both sides resolves ".."
     * and symbolic links before the comparison, so "/data/a/../b/x" is judged as "/data/b/x". A
     * file whose canonical path equals a root exactly fails, because the root needs a trailing
     * separator. An empty roots list gives false, and an IOException from canonicalization
     * propagates.
     */
    public static boolean isFileWithinRoots(File file, ArrayList roots) throws IOException {
        if (file.isAbsolute()) {
            String path = file.getPath();
            // A path holding a NUL character is rejected before any filesystem call is made.
            if (!StringsKt.contains(path, '\0', false)) {
                String absolutePath = file.getCanonicalPath();
                if (!roots.isEmpty()) {
                    Iterator iterator = roots.iterator();
                    while (iterator.hasNext()) {
                        File root = (File) iterator.next();
                        String canonicalPath = root.getCanonicalPath();
                        if (StringsKt.startsWith(absolutePath, canonicalPath + File.separator, false)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Account-level key shared by all cards of one owner: generation "g1" and ownerId 7 give
     * "lets-chat-account-v1|g1|7". Throws IllegalArgumentException when generation is null.
     * isAccountKey accepts exactly this three-part shape, and buildGroupedNotification uses the
     * key as the group when grouped is set.
     */
    public static String accountKey(ReadNotificationIdentity card) {
        String generation = card.generation;
        if (generation == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        long ownerId = card.ownerId;
        return "lets-chat-account-v1|" + generation + "|" + ownerId;
    }

    /**
     * Merges 1 to 48 active notifications of one chat card into a single replacement notification.
     * Inputs must have distinct tags, non-negative ids and tags that all parse to the same
     * cardKey; any breach throws IllegalArgumentException, and an empty or oversized list falls
     * through to the final throw. alert decides whether the result makes noise, and grouped picks
     * the account-level group key. The entry list, message count and a snapshot hash go into
     * extras, so getCardEntries can rebuild the entries later.
     */
    public static Notification buildGroupedNotification(Context context, List entries, boolean alert, boolean grouped) {
        int size = entries.size();
        // A size of 48 passes and 49 is rejected, which is the same bound getCardEntries enforces
        // on read.
        if (1 <= size && size < 49) {
            int capacity = CollectionsKt.collectionSizeOrDefault(entries, 10);
            ArrayList tags = new ArrayList(capacity);
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                tags.add(((ActiveNotification) iterator.next()).tag);
            }
            // Duplicate tags shrink the set, so two entries sharing a tag fail here.
            if (CollectionsKt.toSet(tags).size() == entries.size()) {
                // The first entry fixes the card identity that every other entry must match; a
                // first tag that does not parse throws.
                ReadNotificationIdentity cardIdentity = InputParsers.parseChatTag(((ActiveNotification) CollectionsKt.first(entries)).tag);
                if (cardIdentity == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                if (!entries.isEmpty()) {
                    Iterator entryIterator = entries.iterator();
                    while (entryIterator.hasNext()) {
                        ActiveNotification activeNotification = (ActiveNotification) entryIterator.next();
                        if (activeNotification.id < 0) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        ReadNotificationIdentity parsed = InputParsers.parseChatTag(activeNotification.tag);
                        // Compares card keys rather than whole identities, so entries of different
                        // kinds on the same card can be merged. cardKey also throws if a parsed
                        // identity lacks a generation.
                        if (!Intrinsics.areEqual(parsed != null ? cardKey(parsed) : null, cardKey(cardIdentity))) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    }
                }
                // Everything after this works on the sorted copy. Its last element is the
                // representative that supplies title, text, colour, priority, channel, shortcut
                // and timestamp.
                List sorted = CollectionsKt.sortedWith(entries, new KeyComparator(new ComparatorByKind(6), 2));
                Notification representative = ((ActiveNotification) CollectionsKt.last(sorted)).notification;
                ListIterator listIterator = sorted.listIterator(sorted.size());
                // Walks backwards to find the last MESSAGE-kind entry in sorted order; when there
                // is none, publicSource falls back to the representative. publicSource supplies
                // the content intent, remote-input history and actions, so taps and replies act on
                // that message entry rather than on a non-message entry.
                Object latestMessage = null;
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break;
                    }
                    Object previous = listIterator.previous();
                    ReadNotificationIdentity identity = InputParsers.parseChatTag(((ActiveNotification) previous).tag);
                    if ((identity != null ? identity.kind : null) == NotificationKind.MESSAGE) {
                        latestMessage = previous;
                        break;
                    }
                }
                ActiveNotification latestMessageEntry = (ActiveNotification) latestMessage;
                Notification publicSource = latestMessageEntry != null ? latestMessageEntry.notification : representative;
                // Null when the representative has no MessagingStyle. That null later turns off
                // the rebuilt style, the remote-input history and every entry's "rich" flag.
                NotificationCompat.MessagingStyle representativeStyle = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(representative);
                // Counts only MESSAGE entries. The overflow check cannot trip given the 48-entry
                // bound.
                int messageCount = 0;
                if (!sorted.isEmpty()) {
                    Iterator countIterator = sorted.iterator();
                    while (countIterator.hasNext()) {
                        ReadNotificationIdentity countedIdentity = InputParsers.parseChatTag(((ActiveNotification) countIterator.next()).tag);
                        if ((countedIdentity != null ? countedIdentity.kind : null) == NotificationKind.MESSAGE) {
                            messageCount++;
                            if (messageCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                }
                // With three messages among five entries, the first plural resource is used with
                // 3; with no messages, the second is used with the total entry count, for example
                // 5.
                String summary = messageCount > 0 ? context.getResources().getQuantityString(2131558401, messageCount, Integer.valueOf(messageCount)) : context.getResources().getQuantityString(2131558400, sorted.size(), Integer.valueOf(sorted.size()));
                // grouped wins and yields the account key; otherwise a silent rebuild gets the
                // card key and an alerting one gets no group.
                String groupKey = grouped ? accountKey(cardIdentity) : !alert ? cardKey(cardIdentity) : null;
                // From API 26 the channel is taken from the representative, so the merged
                // notification keeps that channel's importance and sound settings; older releases
                // use the fixed "lets_messages" id.
                NotificationCompat.Builder builder = Build.VERSION.SDK_INT >= 26 ? new NotificationCompat.Builder(context, representative.getChannelId()) : new NotificationCompat.Builder(context, "lets_messages");
                builder.mNotification.icon = context.getResources().getIdentifier("ic_notification_lets", "drawable", context.getPackageName());
                // limitCharSequenceLength truncates an over-long title, text or subtext the same
                // way the builder's own setters would.
                builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(representative.extras.getCharSequence("android.title"));
                builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(representative.extras.getCharSequence("android.text"));
                builder.mSubText = NotificationCompat.Builder.limitCharSequenceLength(summary);
                // The badge number is the message count, which is zero when only non-message
                // entries were merged.
                builder.mNumber = messageCount;
                // getWhenMillis prefers the last MessagingStyle message's timestamp over
                // Notification.when.
                builder.mNotification.when = getWhenMillis(representative);
                builder.mShowWhen = true;
                builder.mColor = representative.color;
                builder.mPriority = representative.priority;
                builder.mCategory = "msg";
                builder.mVisibility = 0;
                builder.mGroupKey = groupKey;
                builder.mGroupSummary = false;
                builder.mGroupAlertBehavior = 2;
                // A non-alerting rebuild is marked silent and sets flag 8 with the same boolean,
                // so refreshing an existing card does not sound or vibrate again. Flag 16 is
                // always cleared.
                boolean onlyAlertOnce = !alert;
                builder.mSilent = onlyAlertOnce;
                builder.setFlag(8, onlyAlertOnce);
                builder.setFlag(16, false);
                builder.mContentIntent = publicSource.contentIntent;
                // Remote-input history is copied only when a MessagingStyle exists, and it comes
                // from publicSource rather than the representative.
                builder.mRemoteInputHistory = representativeStyle != null ? publicSource.extras.getCharSequenceArray("android.remoteInputHistory") : null;
                // The delete intent carries every merged tag, so dismissing the merged
                // notification reaches all the underlying entries.
                ArrayList dismissedTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                Iterator tagIterator = sorted.iterator();
                while (tagIterator.hasNext()) {
                    dismissedTags.add(((ActiveNotification) tagIterator.next()).tag);
                }
                builder.mNotification.deleteIntent = PendingIntentFactory.create(context, dismissedTags, 8);
                // Below API 26 there are no channels, so an alerting rebuild must copy defaults,
                // sound and vibration from the representative itself; a silent rebuild leaves them
                // unset.
                if (Build.VERSION.SDK_INT >= 26) {
                    builder.mShortcutId = representative.getShortcutId();
                } else if (alert) {
                    builder.setDefaults(representative.defaults);
                    builder.setSound(representative.sound);
                    builder.mNotification.vibrate = representative.vibrate;
                }
                // Actions are copied from publicSource by index, and a null actions array gives
                // zero iterations.
                Notification.Action[] actionArr = publicSource.actions;
                int length = actionArr != null ? actionArr.length : 0;
                for (int index = 0; index < length; index++) {
                    NotificationCompat.Action action = NotificationCompat.getAction(publicSource, index);
                    builder.mActions.add(action);
                }
                // The style is rebuilt rather than reused. It keeps the representative's user,
                // conversation title and group flag but takes one message per entry from the last
                // 25 sorted entries, so at most 25 lines appear even when 48 entries were merged.
                if (representativeStyle != null) {
                    NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(representativeStyle.mUser);
                    style.mConversationTitle = representativeStyle.mConversationTitle;
                    style.mIsGroupConversation = representativeStyle.isGroupConversation();
                    Iterator recentIterator = CollectionsKt.takeLast(sorted, 25).iterator();
                    while (recentIterator.hasNext()) {
                        ActiveNotification recentEntry = (ActiveNotification) recentIterator.next();
                        Notification notification = recentEntry.notification;
                        String tag = recentEntry.tag;
                        NotificationCompat.MessagingStyle entryStyle = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
                        ArrayList entryMessages;
                        NotificationCompat.MessagingStyle.Message lastMessage;
                        // Only the final message of each entry's own style is carried over;
                        // earlier messages inside one entry are dropped.
                        if (entryStyle != null && (entryMessages = entryStyle.mMessages) != null) {
                            lastMessage = (NotificationCompat.MessagingStyle.Message) CollectionsKt.lastOrNull(entryMessages);
                        } else {
                            lastMessage = null;
                        }
                        if (lastMessage != null) {
                            CharSequence text = lastMessage.mText;
                            long timestamp = lastMessage.mTimestamp;
                            Person person = lastMessage.mPerson;
                            NotificationCompat.MessagingStyle.Message message = new NotificationCompat.MessagingStyle.Message(text, timestamp, person);
                            String dataMimeType = lastMessage.mDataMimeType;
                            // Attached data is copied only when both the MIME type and the URI are
                            // present; either one alone is ignored.
                            if (dataMimeType != null) {
                                Uri uri = lastMessage.mDataUri;
                                if (uri != null) {
                                    message.mDataMimeType = dataMimeType;
                                    message.mDataUri = uri;
                                }
                            }
                            // Each message is tagged with its entry's tag under
                            // "lets.cards.event.v1", so any line in the merged style can be traced
                            // back to its entry.
                            message.mExtras.putString("lets.cards.event.v1", tag);
                            style.addMessage(message);
                        } else {
                            // An entry with no readable message still gets a line: a placeholder
                            // string from a "Relay" sender, timed by getWhenMillis for that entry.
                            String placeholder = context.getString(2131689544);
                            long whenMillisFallback = getWhenMillis(recentEntry.notification);
                            Person relay = new Person();
                            relay.mName = "Relay";
                            relay.mIcon = null;
                            relay.mUri = null;
                            relay.mKey = null;
                            relay.mIsBot = false;
                            relay.mIsImportant = false;
                            NotificationCompat.MessagingStyle.Message fallbackMessage = new NotificationCompat.MessagingStyle.Message(placeholder, whenMillisFallback, relay);
                            fallbackMessage.mExtras.putString("lets.cards.event.v1", tag);
                            style.addMessage(fallbackMessage);
                        }
                    }
                    builder.setStyle(style);
                }
                // Builds one bundle per sorted entry with exactly the keys tag, id, time, version
                // and rich. getCardEntries rejects any bundle whose key set differs, so adding a
                // key here needs the same change there.
                ArrayList entryBundles = new ArrayList();
                Iterator bundleIterator = sorted.iterator();
                while (bundleIterator.hasNext()) {
                    ActiveNotification entry = (ActiveNotification) bundleIterator.next();
                    Bundle bundle = new Bundle();
                    String entryTag = entry.tag;
                    Notification entryNotification = entry.notification;
                    bundle.putString("tag", entryTag);
                    bundle.putInt("id", entry.id);
                    bundle.putLong("time", getWhenMillis(entryNotification));
                    bundle.putString("version", computeEntryVersion(entry));
                    // rich is true only when both the representative and this entry carry a
                    // MessagingStyle.
                    bundle.putBoolean("rich", representativeStyle != null && NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(entryNotification) != null);
                    entryBundles.add(bundle);
                }
                Bundle extras = new Bundle();
                extras.putParcelableArrayList("lets.cards.entries.v1", entryBundles);
                extras.putInt("lets.cards.message-count.v1", messageCount);
                // The snapshot hashes every sorted entry mapped through MappingFunction(1), joined
                // by "|", followed by the style flag and the grouped flag. If the mapped strings
                // are A and B, a styled, ungrouped build hashes "A|B|true|grouped=false", so
                // identical inputs always yield an identical snapshot.
                extras.putString("lets.cards.snapshot.v1", sha256Hex(CollectionsKt.joinToString(sorted, "|", "", "", -1, "...", new MappingFunction(1)) + "|" + (representativeStyle != null) + "|grouped=" + grouped));
                builder.addExtras(extras);
                return builder.build();
            }
        }
        // Reached when the size bound or the unique-tag check fails.
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Hashes the UTF-8 bytes of value with SHA-256 and returns 64 lowercase hex characters, two
     * for each digest byte. "%02x" applied to a Byte prints a negative byte as its unsigned value,
     * so byte -1 becomes "ff". Any exception, checked or not, is rethrown unchanged through
     * rethrowUnchecked.
     */
    public static String sha256Hex(String value) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = value.getBytes(Charsets.UTF_8);
            byte[] digest = messageDigest.digest(bytes);
            StringBuilder sb = new StringBuilder();
            sb.append("");
            int length = digest.length;
            int count = 0;
            for (int index = 0; index < length; index++) {
                count++;
                if (count > 1) {
                    sb.append("");
                }
                sb.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(digest[index])}, 1)));
            }
            sb.append("");
            return sb.toString();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * From API 26 the platform tooltip is used directly. On older releases a pending tooltip for
     * this view is cancelled first. Empty or null text then hides an active tooltip on this view
     * and removes the long-click and hover listeners, while other text creates a
     * TooltipCompatHandler whose constructor attaches itself to the view, so the instance need not
     * be kept.
     */
    public static void setTooltip(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(charSequence);
            return;
        }
        TooltipCompatHandler pendingHandler = TooltipCompatHandler.sPendingHandler;
        if (pendingHandler != null && pendingHandler.mAnchor == view) {
            TooltipCompatHandler.setPendingHandler(null);
        }
        if (TextUtils.isEmpty(charSequence)) {
            TooltipCompatHandler activeHandler = TooltipCompatHandler.sActiveHandler;
            if (activeHandler != null && activeHandler.mAnchor == view) {
                activeHandler.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new TooltipCompatHandler(view, charSequence);
    }

    /**
     * Registers handlers for the four FallbackStrategy messages, where handler indices 0 to 3
     * select which call each channel serves. A null api installs null handlers under the same
     * channel names, which unregisters them, and the codec then falls back to a fresh
     * CameraXLibraryPigeonCodec. Channel names must match the Dart side exactly.
     */
    public static void setUpFallbackStrategyChannels(BinaryMessenger binaryMessenger, PigeonApiFallbackStrategy api) {
        MessageCodec<Object> codec;
        if (api != null) {
            codec = api.pigeonRegistrar.getCodec();
        } else {
            codec = new CameraXLibraryPigeonCodec();
        }
        BasicMessageChannel<Object> higherOrLowerChannel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.higherQualityOrLowerThan", codec, null);
        if (api != null) {
            higherOrLowerChannel.setMessageHandler(new FallbackStrategyHandler(api, 0));
        } else {
            higherOrLowerChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> higherChannel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.higherQualityThan", codec, null);
        if (api != null) {
            higherChannel.setMessageHandler(new FallbackStrategyHandler(api, 1));
        } else {
            higherChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> lowerOrHigherChannel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.lowerQualityOrHigherThan", codec, null);
        if (api != null) {
            lowerOrHigherChannel.setMessageHandler(new FallbackStrategyHandler(api, 2));
        } else {
            lowerOrHigherChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> lowerChannel = new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.lowerQualityThan", codec, null);
        if (api != null) {
            lowerChannel.setMessageHandler(new FallbackStrategyHandler(api, 3));
        } else {
            lowerChannel.setMessageHandler(null);
        }
    }

    /**
     * Per-card key, made of the account key's fields plus the conversation id: generation "g1",
     * owner 7 and conversation 42 give "lets-chat-card-v1|g1|7|42". Throws when generation is
     * null. buildGroupedNotification uses it both to check that entries belong together and as a
     * group key, and getCardEntries checks stored tags against it.
     */
    public static String cardKey(ReadNotificationIdentity card) {
        String generation = card.generation;
        if (generation == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        long ownerId = card.ownerId;
        long conversationId = card.conversationId;
        return "lets-chat-card-v1|" + generation + "|" + ownerId + "|" + conversationId;
    }

    /**
     * Handles a received messaging intent in two independent steps: analytics logging when the
     * "google.c.a.e" flag is "1", then a delivery-metrics event when the intent is not a
     * direct-boot receive and export is enabled. Export needs a TransportFactory held by
     * FirebaseMessaging; without one it logs and returns. The event collects TTL, instance id,
     * message type, priority, ids, labels and project number from the extras.
     */
    public static void exportDeliveryMetrics(Intent intent) {
        if (hasAnalyticsFlag(intent)) {
            logToAnalytics("", intent.getExtras());
        }
        int priority = 0;
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction()) && isBigQueryExportEnabled()) {
            TransportFactory transportFactory = (TransportFactory) FirebaseMessaging.transportFactory.get();
            if (transportFactory == null) {
                Log.e("FirebaseMessaging", "TransportFactory is null. Skip exporting message delivery metrics to Big Query");
                return;
            }
            String topic = null;
            MessagingClientEvent event = null;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // Missing extras are treated as an empty bundle, so every later lookup returns
                // null or its default.
                if (extras == null) {
                    extras = Bundle.EMPTY;
                }
                // TTL may arrive as an Integer or a String. "3600" parses to 3600, while "abc" or
                // a value of any other type gives 0, and an unparsable string is logged.
                Object ttlValue = extras.get("google.ttl");
                int ttl;
                if (ttlValue instanceof Integer) {
                    ttl = (Integer) ttlValue;
                } else if (ttlValue instanceof String) {
                    try {
                        ttl = Integer.parseInt((String) ttlValue);
                    } catch (NumberFormatException e) {
                        Log.w("FirebaseMessaging", "Invalid TTL: " + ttlValue);
                        ttl = 0;
                    }
                } else {
                    ttl = 0;
                }
                String instanceId = extras.getString("google.to");
                // With no "google.to" extra, the Firebase Installations id is fetched and awaited
                // synchronously, which blocks the calling thread. A failed or interrupted task
                // becomes a RuntimeException that escapes this method.
                if (TextUtils.isEmpty(instanceId)) {
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        FirebaseApp app = FirebaseApp.getInstance();
                        Object lock = FirebaseInstallations.lockGenerateFid;
                        app.checkNotDeleted();
                        instanceId = (String) com.google.android.gms.tasks.Tasks.await(((FirebaseInstallations) app.components.get(FirebaseInstallationsApi.class)).getId());
                    } catch (ExecutionException | InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                FirebaseApp app = FirebaseApp.getInstance();
                app.checkNotDeleted();
                String packageName = app.applicationContext.getPackageName();
                MessageType messageKind = NotificationParams.isNotification(extras) ? MessageType.DISPLAY_NOTIFICATION : MessageType.DATA_MESSAGE;
                String deliveredPriority = extras.getString("google.delivered_priority");
                int priorityLevel;
                // Priority level is 1 for "high", and 2 for "normal" or for a reduced-priority
                // marker of "1" when no delivered priority exists; anything else gives 0.
                // "google.delivered_priority" is preferred over "google.priority".
                if (deliveredPriority == null && "1".equals(extras.getString("google.priority_reduced"))) {
                    priorityLevel = 2;
                } else {
                    if (deliveredPriority == null) {
                        deliveredPriority = extras.getString("google.priority");
                    }
                    if ("high".equals(deliveredPriority)) {
                        priorityLevel = 1;
                    } else if (!"normal".equals(deliveredPriority)) {
                        priorityLevel = 0;
                    } else {
                        priorityLevel = 2;
                    }
                }
                // Level 1 maps to event priority 10 and level 2 to 5; level 0 leaves priority at
                // 0.
                if (priorityLevel == 2) {
                    priority = 5;
                } else if (priorityLevel == 1) {
                    priority = 10;
                }
                // "google.message_id" takes precedence over "message_id", and an absent id becomes
                // "".
                String messageId = extras.getString("google.message_id");
                if (messageId == null) {
                    messageId = extras.getString("message_id");
                }
                String messageIdOrEmpty = messageId != null ? messageId : "";
                String from = extras.getString("from");
                // Only senders of the form "/topics/..." count as topics; any other sender leaves
                // the topic empty.
                if (from != null && from.startsWith("/topics/")) {
                    topic = from;
                }
                String topicOrEmpty = topic != null ? topic : "";
                String collapseKey = extras.getString("collapse_key");
                String collapseKeyOrEmpty = collapseKey != null ? collapseKey : "";
                String analyticsLabel = extras.getString("google.c.a.m_l");
                String analyticsLabelOrEmpty = analyticsLabel != null ? analyticsLabel : "";
                String composerLabel = extras.getString("google.c.a.c_l");
                String composerLabelOrEmpty = composerLabel != null ? composerLabel : "";
                // The project number comes from the first source that parses: the
                // "google.c.sender.id" extra, then gcmSenderId from the FirebaseOptions, then the
                // application id. A parse failure is logged and falls through to the next source.
                long projectNumber = 0L;
                boolean resolved = false;
                if (extras.containsKey("google.c.sender.id")) {
                    try {
                        projectNumber = Long.parseLong(extras.getString("google.c.sender.id"));
                        resolved = true;
                    } catch (NumberFormatException e) {
                        Log.w("FirebaseMessaging", "error parsing project number", e);
                    }
                }
                if (!resolved) {
                    FirebaseApp optionsApp = FirebaseApp.getInstance();
                    FirebaseOptions options = optionsApp.options;
                    optionsApp.checkNotDeleted();
                    String senderId = options.gcmSenderId;
                    if (senderId != null) {
                        try {
                            projectNumber = Long.parseLong(senderId);
                            resolved = true;
                        } catch (NumberFormatException e) {
                            Log.w("FirebaseMessaging", "error parsing sender ID", e);
                        }
                    }
                    if (!resolved) {
                        optionsApp.checkNotDeleted();
                        String applicationId = options.applicationId;
                        // An application id such as "1:1234:android:abcd" yields 1234 from its
                        // second colon-separated field. An id without the "1:" prefix is parsed
                        // whole, and any parse failure or empty field yields 0.
                        if (!applicationId.startsWith("1:")) {
                            try {
                                projectNumber = Long.parseLong(applicationId);
                            } catch (NumberFormatException e) {
                                Log.w("FirebaseMessaging", "error parsing app ID", e);
                                projectNumber = 0L;
                            }
                        } else {
                            String[] parts = applicationId.split(":");
                            if (parts.length >= 2) {
                                String numberPart = parts[1];
                                if (!numberPart.isEmpty()) {
                                    try {
                                        projectNumber = Long.parseLong(numberPart);
                                    } catch (NumberFormatException e) {
                                        Log.w("FirebaseMessaging", "error parsing app ID", e);
                                        projectNumber = 0L;
                                    }
                                } else {
                                    projectNumber = 0L;
                                }
                            } else {
                                projectNumber = 0L;
                            }
                        }
                    }
                }
                // A negative project number is reported as 0.
                long positiveProjectNumber = projectNumber > 0L ? projectNumber : 0L;
                event = new MessagingClientEvent(positiveProjectNumber, messageIdOrEmpty, instanceId, messageKind, packageName, collapseKeyOrEmpty, priority, ttl, topicOrEmpty, analyticsLabelOrEmpty, composerLabelOrEmpty);
            }
            if (event != null) {
                try {
                    Integer productId = intent.getIntExtra("google.product_id", 111881503);
                    ProductData productData = new ProductData(productId);
                    Encoding encoding = new Encoding("proto");
                    EventEncoder eventEncoder = new EventEncoder(8);
                    // The factory is cast to TransportFactoryImpl to reach its transport context
                    // and supported encodings. A ClassCastException, or the
                    // IllegalArgumentException thrown when "proto" is unsupported, is caught below
                    // with other RuntimeExceptions, so a send failure is only logged.
                    TransportFactoryImpl provider = (TransportFactoryImpl) transportFactory;
                    Set supportedEncodings = provider.supportedPayloadEncodings;
                    if (!supportedEncodings.contains(encoding)) {
                        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supportedEncodings));
                    }
                    TransportImpl transport = new TransportImpl(provider.transportContext, encoding, eventEncoder, provider.transportInternal);
                    MessagingClientEventExtension wrapper = new MessagingClientEventExtension(event);
                    transport.send(new Event(wrapper, productData));
                } catch (RuntimeException e) {
                    Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e);
                }
            }
        }
    }

    /**
     * Returns a change fingerprint for one entry. Without a post or reply acknowledgement extra, a
     * stored "lets.cards.version.v1" value is returned as it is. Otherwise, or when nothing is
     * stored, it hashes tag, id, timestamp, stored version, both acks, title, body and last
     * message text joined by "|", so an acknowledgement changes the version. A stored value must
     * itself be 64 lowercase hex characters, or getCardEntries will reject it later.
     */
    public static String computeEntryVersion(ActiveNotification entry) {
        Notification notification = entry.notification;
        BaseBundle bundle = notification.extras;
        if (bundle.getString("lets.post.ack.v1") == null && bundle.getString("lets.reply.ack.v1") == null) {
            String cachedVersion = bundle.getString("lets.cards.version.v1");
            if (cachedVersion != null) {
                return cachedVersion;
            }
        }
        String tag = entry.tag;
        Integer id = entry.id;
        Long whenMillis = getWhenMillis(notification);
        String storedVersion = bundle.getString("lets.cards.version.v1");
        String postAck = notification.extras.getString("lets.post.ack.v1");
        String replyAck = notification.extras.getString("lets.reply.ack.v1");
        CharSequence title = notification.extras.getCharSequence("android.title");
        CharSequence body = notification.extras.getCharSequence("android.text");
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
        ArrayList messages;
        NotificationCompat.MessagingStyle.Message lastMessage;
        CharSequence lastMessageText;
        if (style != null && (messages = style.mMessages) != null && (lastMessage = (NotificationCompat.MessagingStyle.Message) CollectionsKt.lastOrNull(messages)) != null) {
            lastMessageText = lastMessage.mText;
        } else {
            lastMessageText = null;
        }
        return sha256Hex(CollectionsKt.joinToString(CollectionsKt.listOf(new Object[]{tag, id, whenMillis, storedVersion, postAck, replyAck, title, body, lastMessageText}), "|", "", "", -1, "...", null));
    }

    /**
     * Reads back the entries that buildGroupedNotification stored and checks them against
     * groupKey, which must pass isCardKey. Each bundle needs exactly the five keys, a tag that
     * parses to a card whose cardKey equals groupKey, a notification group of null, groupKey or
     * that card's account key, a non-negative id, and a 64-character lowercase hex version. Tags
     * must be unique and the count must be 1 to 48. Any violation throws IllegalArgumentException,
     * so callers get the full NotificationRecord list or nothing.
     */
    public static ArrayList getCardEntries(String groupKey, Notification notification) {
        if (!isCardKey(groupKey)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ArrayList entryBundles = notification.extras.getParcelableArrayList("lets.cards.entries.v1");
        if (entryBundles != null) {
            int size = entryBundles.size();
            if (1 <= size && size < 49) {
                ArrayList records = new ArrayList(CollectionsKt.collectionSizeOrDefault(entryBundles, 10));
                Iterator iterator = entryBundles.iterator();
                while (iterator.hasNext()) {
                    Bundle entryBundle = (Bundle) iterator.next();
                    // An extra or a missing key fails here, before any value is read.
                    if (!Intrinsics.areEqual(entryBundle.keySet(), SetsKt.setOf(new String[]{"tag", "id", "time", "version", "rich"}))) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    String tag = entryBundle.getString("tag");
                    if (tag != null) {
                        ReadNotificationIdentity card = InputParsers.parseChatTag(tag);
                        if (card == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        if (Intrinsics.areEqual(cardKey(card), groupKey) && SetsKt.setOf(new String[]{null, groupKey, accountKey(card)}).contains(notification.getGroup())) {
                            // A missing id reads as -1 and is rejected like a negative one.
                            int id = entryBundle.getInt("id", -1);
                            if (id < 0) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            String version = entryBundle.getString("version");
                            if (version != null) {
                                // matches() needs the whole string to fit, so 63 or 65 characters,
                                // or uppercase hex, fail.
                                Pattern versionPattern = Pattern.compile("[0-9a-f]{64}");
                                if (versionPattern.matcher(version).matches()) {
                                    records.add(new NotificationRecord(tag, id, entryBundle.getLong("time"), version, entryBundle.getBoolean("rich")));
                                } else {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                            } else {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                        } else {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    } else {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                }
                ArrayList recordTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
                for (NotificationRecord record : (ArrayList<NotificationRecord>) records) {
                    recordTags.add(record.tag);
                }
                // Duplicate tags are rejected only after every bundle has been parsed.
                if (CollectionsKt.toSet(recordTags).size() == records.size()) {
                    return records;
                }
                throw new IllegalArgumentException("Failed requirement.");
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    /**
     * Returns the timestamp of the last MessagingStyle message; with no style, no message list or
     * an empty list, it falls back to Notification.when.
     */
    public static long getWhenMillis(Notification notification) {
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
        if (style != null) {
            ArrayList messages = style.mMessages;
            if (messages != null) {
                NotificationCompat.MessagingStyle.Message lastMessage = (NotificationCompat.MessagingStyle.Message) CollectionsKt.lastOrNull(messages);
                if (lastMessage != null) {
                    return lastMessage.mTimestamp;
                }
            }
        }
        return notification.when;
    }

    /**
     * Returns false for a null intent, a direct-boot receive or missing extras; otherwise true
     * only when "google.c.a.e" equals "1".
     */
    public static boolean hasAnalyticsFlag(Intent intent) {
        Bundle extras;
        if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction()) || (extras = intent.getExtras()) == null) {
            return false;
        }
        return "1".equals(extras.getString("google.c.a.e"));
    }

    /**
     * Builds an analytics payload from the message extras: campaign id, composer and message
     * labels, message channel, topic, timestamp and use-device-time. Labels and channel are
     * skipped when empty, numeric fields that fail to parse are logged and left out, and a null
     * bundle counts as empty. It returns early after an error log when the default FirebaseApp is
     * not initialized.
     */
    public static void logToAnalytics(String eventName, Bundle bundle) {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        Bundle payload = new Bundle();
        String campaignId = bundle.getString("google.c.a.c_id");
        if (campaignId != null) {
            payload.putString("_nmid", campaignId);
        }
        String composerLabel = bundle.getString("google.c.a.c_l");
        if (composerLabel != null) {
            payload.putString("", composerLabel);
        }
        String messageLabel = bundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(messageLabel)) {
            payload.putString("label", messageLabel);
        }
        String messageChannel = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(messageChannel)) {
            payload.putString("message_channel", messageChannel);
        }
        String from = bundle.getString("from");
        String topic = (from == null || !from.startsWith("/topics/")) ? null : from;
        if (topic != null) {
            payload.putString("", topic);
        }
        String timestamp = bundle.getString("google.c.a.ts");
        if (timestamp != null) {
            try {
                payload.putInt("", Integer.parseInt(timestamp));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e);
            }
        }
        // The use-device-time value is read only when its key exists.
        String useDeviceTime = bundle.containsKey("google.c.a.udt") ? bundle.getString("google.c.a.udt") : null;
        if (useDeviceTime != null) {
            try {
                payload.putInt("", Integer.parseInt(useDeviceTime));
            } catch (NumberFormatException e2) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e2);
            }
        }
        String messageType = NotificationParams.isNotification(bundle) ? "display" : "data";
        if ("".equals(eventName) || "".equals(eventName)) {
            payload.putString("", messageType);
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + eventName + " scionPayload=" + payload);
        }
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        if (app.components.get(AnalyticsConnector.class) != null) {
            throw new ClassCastException();
        }
        Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
    }

    /**
     * Finds the first track whose MIME type starts with "image/" and writes its display size and
     * rotation into deliveryIds; rotation defaults to 0 when the format has none. For 90 or 270
     * degrees, width and height are swapped: a 4000 by 3000 source rotated 90 becomes 3000 wide
     * and 4000 high. Without an image track nothing changes, and because all reads come before the
     * writes, an exception is logged without touching deliveryIds.
     */
    public static void readHeifMetadata(DeliveryIds deliveryIds, MediaExtractor extractor) {
        try {
            int trackCount = extractor.getTrackCount();
            int rotation = 0;
            for (int index = 0; index < trackCount; index++) {
                MediaFormat format = extractor.getTrackFormat(index);
                String mime = format.getString("mime");
                if (mime != null && mime.startsWith("image/")) {
                    if (format.containsKey("rotation-degrees")) {
                        rotation = format.getInteger("rotation-degrees");
                    }
                    int width = deliveryIds.sourceHeight;
                    int height = deliveryIds.sourceWidth;
                    if (rotation != 90 && rotation != 270) {
                        int swap = height;
                        height = width;
                        width = swap;
                    }
                    deliveryIds.width = width;
                    deliveryIds.height = height;
                    deliveryIds.rotationDegrees = rotation;
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("MediaMetadataReader", "Failed to decode HEIF image using MediaExtractor", e);
        }
    }

    /**
     * Accepts "lets-chat-account-v1|generation|ownerId" by rebuilding a card key with conversation
     * 1 and passing it to isCardKey, so both key forms share the same rules for generation and
     * owner. Any other part count or prefix returns false.
     */
    public static boolean isAccountKey(String value) {
        List parts = StringsKt.split(value, new char[]{'|'}, false, 0);
        if (parts.size() == 3 && Intrinsics.areEqual(parts.get(0), "lets-chat-account-v1")) {
            Object generation = parts.get(1);
            Object ownerId = parts.get(2);
            if (isCardKey("lets-chat-card-v1|" + generation + "|" + ownerId + "|1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A key is valid only if it has four "|"-separated parts and the card prefix, and its last
     * three parts, spliced into a message tag with a "chat_" suffix of 32 zeros, parse with
     * parseChatTag. For example, "lets-chat-card-v1|g1|7|42" is checked as
     * "lets-chat-message-v1|g1|7|42|chat_" followed by 32 zeros, so the field rules live in
     * parseChatTag.
     */
    public static boolean isCardKey(String value) {
        List parts = StringsKt.split(value, new char[]{'|'}, false, 0);
        return parts.size() == 4 && Intrinsics.areEqual(parts.get(0), "lets-chat-card-v1")
                && InputParsers.parseChatTag("lets-chat-message-v1|"
                + CollectionsKt.joinToString(CollectionsKt.drop(parts, 1), "|", "", "", -1, "...", null) + "|chat_" + StringsKt.repeat("0", 32)) != null;
    }

    /**
     * Builds a map from each provided interface, keyed together with a flag that is false for
     * type-0 components, to the nodes of its providers, then links each node to the providers of
     * its dependencies. It repeatedly removes nodes that have no remaining dependents. If fewer
     * nodes are removed than there are components, a DependencyCycleException lists the leftovers.
     * A second type-0 provider of the same key throws IllegalArgumentException earlier.
     */
    public static void verifyDependencyGraph(ArrayList components) {
        int sortedCount;
        HashMap providers = new HashMap(components.size());
        Iterator iterator = components.iterator();
        while (true) {
            sortedCount = 0;
            if (!iterator.hasNext()) {
                break;
            }
            Component component = (Component) iterator.next();
            ComponentNode node = new ComponentNode(component);
            Iterator typeIterator = component.providedInterfaces.iterator();
            while (typeIterator.hasNext()) {
                Qualified type = (Qualified) typeIterator.next();
                // A type-0 component must be the only provider under its key; components of other
                // types may share one key with any number of providers.
                boolean isSingle = component.type == 0;
                Dep key = new Dep(type, !isSingle);
                if (!providers.containsKey(key)) {
                    providers.put(key, new HashSet());
                }
                Set set = (Set) providers.get(key);
                if (!set.isEmpty() && isSingle) {
                    throw new IllegalArgumentException("Multiple components provide " + type + ".");
                }
                set.add(node);
            }
        }
        Iterator providerIterator = providers.values().iterator();
        while (providerIterator.hasNext()) {
            for (ComponentNode node : (Set<ComponentNode>) providerIterator.next()) {
                Iterator dependencyIterator = node.component.dependencies.iterator();
                while (dependencyIterator.hasNext()) {
                    Dependency dependency = (Dependency) dependencyIterator.next();
                    // Only dependencies with injection 0 create graph edges. A dependency that has
                    // no provider adds no edge and is not reported here.
                    if (dependency.injection == 0) {
                        Dep dependencyKey = new Dep(dependency.anInterface, dependency.type == 2);
                        Set<ComponentNode> providerNodes = (Set) providers.get(dependencyKey);
                        if (providerNodes != null) {
                            for (ComponentNode provider : providerNodes) {
                                node.dependencies.add(provider);
                                provider.dependents.add(node);
                            }
                        }
                    }
                }
            }
        }
        // A component that provides several interfaces sits under several keys but is a single
        // node, so the set removes the duplicates.
        HashSet allNodes = new HashSet();
        Iterator valuesIterator = providers.values().iterator();
        while (valuesIterator.hasNext()) {
            allNodes.addAll((Set) valuesIterator.next());
        }
        HashSet pending = new HashSet();
        Iterator nodeIterator = allNodes.iterator();
        while (nodeIterator.hasNext()) {
            ComponentNode next = (ComponentNode) nodeIterator.next();
            if (next.dependents.isEmpty()) {
                pending.add(next);
            }
        }
        // Peel off nodes without dependents; anything left over belongs to a cycle.
        while (!pending.isEmpty()) {
            // Each removal counts one node and queues any of its dependencies whose last dependent
            // it was. In a two-node cycle where A and B depend on each other, neither node ever
            // enters pending, so sortedCount stays below the component count.
            ComponentNode current = (ComponentNode) pending.iterator().next();
            pending.remove(current);
            sortedCount++;
            Iterator dependencyNodes = current.dependencies.iterator();
            while (dependencyNodes.hasNext()) {
                ComponentNode dependencyNode = (ComponentNode) dependencyNodes.next();
                dependencyNode.dependents.remove(current);
                if (dependencyNode.dependents.isEmpty()) {
                    pending.add(dependencyNode);
                }
            }
        }
        if (sortedCount == components.size()) {
            return;
        }
        // Only nodes that still hold both dependents and dependencies are reported.
        ArrayList cycleComponents = new ArrayList();
        Iterator remainingIterator = allNodes.iterator();
        while (remainingIterator.hasNext()) {
            ComponentNode remaining = (ComponentNode) remainingIterator.next();
            if (!remaining.dependents.isEmpty() && !remaining.dependencies.isEmpty()) {
                cycleComponents.add(remaining.component);
            }
        }
        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycleComponents.toArray()));
    }

    /**
     * Guards a provider's result: null throws NullPointerException with the fixed message, and any
     * other value passes.
     */
    public static void requireProvidedNonNull(Object instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Truncates toward zero to six decimal places: 1.23456789 becomes 1.234567 and -1.23456789
     * becomes -1.234567. BigDecimal.valueOf goes through the double's shortest decimal string, so
     * 0.1 stays 0.1 rather than its full binary expansion.
     */
    public static BigDecimal toScaledDecimal(double d) {
        return BigDecimal.valueOf(d).setScale(6, RoundingMode.DOWN);
    }

    /**
     * Wraps a new ImageWriter that holds at most one image for the given input. From API 29 the
     * requested format is applied; earlier releases cannot take a format, so it is ignored and a
     * warning is logged. The wrapper is registered as the image-released listener on eventHandler,
     * so its callbacks run on that handler's thread.
     */
    public static AndroidImageWriter createImageWriter(Surface surface, int inputId, StreamFormat inputFormat, Handler eventHandler) {
        ImageWriter newInstance;
        int format = inputFormat.value;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            newInstance = Api29Compat.imageWriterNewInstance(surface, 1, format);
        } else {
            Log.w("", "Ignoring format (" + StreamFormat.nameOf(format) + ") for " + ("Input-" + inputId) + ". Android " + sdkInt + " does not support creating ImageWriters with formats. This may lead to unexpected behaviors.");
            newInstance = ImageWriter.newInstance(surface, 1);
        }
        AndroidImageWriter imageWriter = new AndroidImageWriter(newInstance, inputId);
        newInstance.setOnImageReleasedListener(imageWriter, eventHandler);
        return imageWriter;
    }

    /**
     * Decides whether delivery metrics are exported. It returns false when the default FirebaseApp
     * is missing. Otherwise a stored "export_to_big_query" preference takes precedence, then the
     * manifest meta-data flag; if neither exists, or the package lookup fails, the result is
     * false.
     */
    public static boolean isBigQueryExportEnabled() {
        ApplicationInfo applicationInfo;
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            Log.i("FirebaseMessaging", "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query");
            return false;
        }
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        Context context = app.applicationContext;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("export_to_big_query")) {
            return sharedPreferences.getBoolean("export_to_big_query", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null && (applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128)) != null) {
                Bundle metaData = applicationInfo.metaData;
                if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                    return applicationInfo.metaData.getBoolean("delivery_metrics_exported_to_big_query_enabled", false);
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns a JPEG thumbnail of the video frame at or before positionMs, together with that
     * frame's time in milliseconds. Inputs must be a regular file of 1 byte to 512 MiB, a position
     * from 0 to 2^31−1 ms and a quality from 1 to 100. The video needs a "video/" track, a
     * duration beyond the position and at most 67108864 pixels per frame. A failed check throws
     * IllegalArgumentException, and once created, the extractor and retriever are released on
     * every path.
     */
    public static LocalVideoFrame extractVideoThumbnail(int quality, long positionMs, File normalizedFile) throws IOException {
        Bitmap bitmap;
        boolean isFile = normalizedFile.isFile();
        if (isFile) {
            long length = normalizedFile.length();
            // 536870913 is one past 512 MiB, so a file of exactly 536870912 bytes passes.
            if (1 <= length && length < 536870913L) {
                if (0 <= positionMs && positionMs < 2147483648L && 1 <= quality && quality < 101) {
                    MediaExtractor mediaExtractor = new MediaExtractor();
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaExtractor.setDataSource(normalizedFile.getPath());
                        // Picks the first video track; when there is none, the loop ends in
                        // NoSuchElementException rather than IllegalArgumentException.
                        Iterator trackIterator = RangesKt.until(0, mediaExtractor.getTrackCount()).iterator();
                        int trackIndex;
                        while (true) {
                            if (!((IntProgressionIterator) trackIterator).hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            trackIndex = ((IntProgressionIterator) trackIterator).nextInt();
                            String mime = mediaExtractor.getTrackFormat(trackIndex).getString("mime");
                            if (mime != null && StringsKt.startsWith(mime, "video/", false)) {
                                break;
                            }
                        }
                        MediaFormat trackFormat = mediaExtractor.getTrackFormat(trackIndex);
                        long durationUs = trackFormat.getLong("durationUs");
                        // positionMs is below 2^31, so multiplying by 1000 stays well within long
                        // range.
                        long positionUs = positionMs * 1000;
                        if (durationUs <= positionUs) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        int width = trackFormat.getInteger("width");
                        int height = trackFormat.getInteger("height");
                        // The long cast keeps the product from overflowing int. 8192 by 8192 sits
                        // exactly at the limit and passes, while 8193 by 8192 fails.
                        if (width <= 0 || height <= 0 || (long) width * height > 67108864L) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        mediaExtractor.selectTrack(trackIndex);
                        mediaExtractor.seekTo(positionUs, 0);
                        // Latest sample at or before the requested position.
                        long frameTimeUs = -1;
                        // Scans forward from the seek point and stops at the first sample past the
                        // position or at the end of the track, with the scan capped at 100000
                        // samples. If seeking lands after the position, no sample qualifies, and
                        // the frame time stays -1 and is rejected below.
                        int samples = 0;
                        while (mediaExtractor.getSampleTime() >= 0) {
                            if (++samples > 100000) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            long sampleTime = mediaExtractor.getSampleTime();
                            if (sampleTime > positionUs) {
                                break;
                            }
                            if (sampleTime > frameTimeUs) {
                                frameTimeUs = sampleTime;
                            }
                            if (!mediaExtractor.advance()) {
                                break;
                            }
                        }
                        if (frameTimeUs < 0) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // The retriever opens the file on its own. From API 27 the frame comes
                        // from VideoFrames.getScaledFrame; earlier releases call getFrameAtTime
                        // with option 3.
                        mediaMetadataRetriever.setDataSource(normalizedFile.getPath());
                        if (Build.VERSION.SDK_INT >= 27) {
                            bitmap = VideoFrames.getScaledFrame(mediaMetadataRetriever, frameTimeUs);
                        } else {
                            bitmap = mediaMetadataRetriever.getFrameAtTime(frameTimeUs, 3);
                        }
                        if (bitmap == null) {
                            throw new IllegalStateException("Frame unavailable");
                        }
                        try {
                            // Caps the longer side at 640 px: a 1920 by 1080 frame scales by 1/3
                            // to 640 by 360, while a 480 by 320 frame keeps scale 1.0 and is not
                            // copied. Truncation never takes a side below 1 px.
                            double scale = Math.min(1.0d, 640.0d / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                            Bitmap scaledBitmap = scale < 1.0d ? Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true) : bitmap;
                            try {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                byte[] byteArray;
                                try {
                                    // A false result from compress throws. On any failure the
                                    // stream is closed with the original error kept, and that
                                    // error is rethrown.
                                    if (!scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)) {
                                        throw new IllegalStateException("Check failed.");
                                    }
                                    byteArray = byteArrayOutputStream.toByteArray();
                                } catch (Throwable e) {
                                    MediaUtils.closeWithSuppressed(byteArrayOutputStream, e);
                                    throw e;
                                }
                                byteArrayOutputStream.close();
                                // The encoded JPEG must be between 1 byte and 2 MiB inclusive.
                                if (byteArray.length == 0 || byteArray.length > 2097152) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                return new LocalVideoFrame(frameTimeUs / 1000, byteArray);
                            } finally {
                                // The scaled copy is recycled only when it is a separate bitmap,
                                // and the outer finally recycles the source, so neither bitmap is
                                // recycled twice.
                                if (scaledBitmap != bitmap) {
                                    scaledBitmap.recycle();
                                }
                            }
                        } finally {
                            bitmap.recycle();
                        }
                    } finally {
                        mediaExtractor.release();
                        mediaMetadataRetriever.release();
                    }
                }
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Returns encoder info that also accepts size. Unwrapped info is wrapped when the device has
     * MediaCodecInfoReportIncorrectInfoQuirk, or when the info rejects size, the latter with a
     * warning listing the supported widths and heights. When the result is a wrapper and size is
     * non-null, size is added to its extra supported sizes; info that is neither quirky nor
     * rejecting is returned unchanged.
     */
    public static VideoEncoderInfo withSupportedSize(VideoEncoderInfo encoderInfo, Size size) {
        if (!(encoderInfo instanceof VideoEncoderInfoWrapper)) {
            if (DeviceQuirks.get(MediaCodecInfoReportIncorrectInfoQuirk.class) != null) {
                encoderInfo = new VideoEncoderInfoWrapper(encoderInfo);
            } else if (size != null && !encoderInfo.isSizeSupported(size.getWidth(), size.getHeight())) {
                MediaUtils.logWarning("VideoEncoderInfoWrapper", "Detected that the device does not support a size " + size + " that should be valid in widths/heights = " + encoderInfo.getSupportedWidths() + "/" + encoderInfo.getSupportedHeights());
                encoderInfo = new VideoEncoderInfoWrapper(encoderInfo);
            }
        }
        if (size != null && (encoderInfo instanceof VideoEncoderInfoWrapper)) {
            ((VideoEncoderInfoWrapper) encoderInfo).mExtraSupportedSizes.add(size);
        }
        return encoderInfo;
    }

    /**
     * Parses ISO-8601 text with the Sentry vendored parser, replacing its IllegalArgumentException
     * with one whose message includes the rejected text.
     */
    public static Date parseIsoTimestamp(String text) {
        try {
            return new Date(io.sentry.vendor.SentryIso8601Utils.parseTimestamp(text));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("timestamp is not ISO format ", text));
        }
    }

    /**
     * Consumes an empty struct from reader, reading its start and then its end, and returns a
     * fresh ResultCallback.
     */
    public static ResultCallback createDefaultInstance(StructReader reader) {
        Object marker = ResultCallback.marker;
        reader.readStart();
        reader.readEnd();
        return new ResultCallback();
    }

    /**
     * Passes the date's epoch milliseconds on to formatIsoTimestamp.
     */
    public static String formatIsoDate(Date value) {
        return formatIsoTimestamp(value.getTime());
    }

    /**
     * Formats epoch milliseconds as an ISO-8601 UTC string ending in "Z", so 0 gives
     * "1970-01-01T00:00:00.000Z". Instants below the fixed threshold go through a UTC
     * GregorianCalendar; later ones use pure integer arithmetic with no Calendar created. Year,
     * month, day, time fields and milliseconds are zero-padded to 4, 2, 2, 2 and 3 digits.
     */
    public static String formatIsoTimestamp(long millis) {
        if (millis < -12219292800000L) {
            Calendar calendar = new GregorianCalendar(new SimpleTimeZone(0, "UTC"));
            calendar.setTimeInMillis(millis);
            StringBuilder sb = new StringBuilder(24);
            io.sentry.vendor.a_2.padInt(sb, calendar.get(1), 4);
            sb.append('-');
            // Calendar months count from zero, hence the +1.
            io.sentry.vendor.a_2.padInt(sb, calendar.get(2) + 1, 2);
            sb.append('-');
            io.sentry.vendor.a_2.padInt(sb, calendar.get(5), 2);
            sb.append('T');
            io.sentry.vendor.a_2.padInt(sb, calendar.get(11), 2);
            sb.append(':');
            io.sentry.vendor.a_2.padInt(sb, calendar.get(12), 2);
            sb.append(':');
            io.sentry.vendor.a_2.padInt(sb, calendar.get(13), 2);
            sb.append('.');
            io.sentry.vendor.a_2.padInt(sb, calendar.get(14), 3);
            return sb.append('Z').toString();
        }
        // Civil date from days since the epoch, using 400-year eras starting on March 1st.
        long epochDay = Math.floorDiv(millis, 86400000L);
        // floorDiv keeps the time of day non-negative before 1970: -1 ms gives day -1 with
        // 86399999 ms, which formats as 23:59:59.999.
        int millisOfDay = (int) (millis - Math.floorDiv(millis, 86400000L) * 86400000L);
        // Trace for millis 0: shiftedDay 719468, era 4, dayOfEra 135080, yearOfEra 369, year 1969,
        // dayOfYear 306, month index 10 and day 1. Month index 10 then maps to January and moves
        // the year on to 1970.
        long shiftedDay = epochDay + 719468L;
        long era = Math.floorDiv(shiftedDay, 146097L);
        int dayOfEra = (int) (shiftedDay - 146097L * era);
        int adjustedDay = dayOfEra - dayOfEra / 1460;
        int yearOfEra = (dayOfEra / 36524 + adjustedDay - dayOfEra / 146096) / 365;
        int year = (int) (era * 400L + yearOfEra);
        int dayOfYear = dayOfEra - (yearOfEra / 4 + yearOfEra * 365 - yearOfEra / 100);
        int month = (dayOfYear * 5 + 2) / 153;
        int day = dayOfYear - (month * 153 + 2) / 5 + 1;
        // Month indices count from March, so 0 to 9 become March to December, and 10 and 11 become
        // January and February of the next calendar year, hence the year increment below.
        if (month < 10) {
            month += 3;
        } else {
            month -= 9;
        }
        int[] date = {year + (month <= 2 ? 1 : 0), month, day};
        // Splits the millisecond of the day; for example 45296789 gives 12 h, 34 min, 56 s and 789
        // ms.
        int hours = millisOfDay / 3600000;
        int remainder = millisOfDay - 3600000 * hours;
        int minutes = remainder / 60000;
        int secondsRemainder = remainder - 60000 * minutes;
        int seconds = secondsRemainder / 1000;
        int milliseconds = secondsRemainder - seconds * 1000;
        StringBuilder sb = new StringBuilder(24);
        io.sentry.vendor.a_2.padInt(sb, date[0], 4);
        sb.append('-');
        io.sentry.vendor.a_2.padInt(sb, date[1], 2);
        sb.append('-');
        io.sentry.vendor.a_2.padInt(sb, date[2], 2);
        sb.append('T');
        io.sentry.vendor.a_2.padInt(sb, hours, 2);
        sb.append(':');
        io.sentry.vendor.a_2.padInt(sb, minutes, 2);
        sb.append(':');
        io.sentry.vendor.a_2.padInt(sb, seconds, 2);
        sb.append('.');
        io.sentry.vendor.a_2.padInt(sb, milliseconds, 3);
        return sb.append('Z').toString();
    }

    /**
     * Accepts only a buffer that is at position 0 and exposes a backing array with offset 0, so
     * the subclass can read the array from index 0. Anything else fails Assertions.checkArgument
     * with IllegalArgumentException.
     */
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        boolean atStart;
        boolean wholeArray;
        if (buffer.position() == 0) {
            atStart = true;
        } else {
            atStart = false;
        }
        if (!atStart || !buffer.hasArray() || buffer.arrayOffset() != 0) {
            wholeArray = false;
        } else {
            wholeArray = true;
        }
        Assertions.checkArgument(wholeArray);
        return decode(inputBuffer, buffer);
    }

    /**
     * Receives the same buffer after the overload above has checked it.
     */
    public abstract Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer);

    /**
     * Adapts the GoogleApiClient callback types by casting them to the internal
     * ConnectionCallbacks and OnConnectionFailedListener types; an argument of another type throws
     * ClassCastException, while null passes the cast.
     */
    public Api.Client buildClientCompat(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        return buildClient(context, looper, clientSettings, options, (ConnectionCallbacks) connectionCallbacks, (OnConnectionFailedListener) failedListener);
    }

    /**
     * The default throws UnsupportedOperationException, so a subclass reached through
     * buildClientCompat must override it.
     */
    public Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Throws thrown as itself while the compiler treats T as unchecked, so checked exceptions pass
     * without a throws clause. The RuntimeException return type lets callers write "throw
     * rethrowUnchecked(e)" so flow analysis sees the branch end; the method never actually
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Increments the use count of each surface in order. If one is already closed, the surfaces
     * incremented before it are decremented again in reverse and the SurfaceClosedException is
     * rethrown, leaving the counts as they were. With three surfaces failing at the third, the
     * second and then the first are rolled back. An empty list does nothing.
     */
    public static void incrementAllUseCounts(List surfaces) throws DeferrableSurface.SurfaceClosedException {
        if (!surfaces.isEmpty()) {
            int index = 0;
            try {
                if (false) {
                    throw (DeferrableSurface.SurfaceClosedException) null;
                }
                do {
                    ((DeferrableSurface) surfaces.get(index)).incrementUseCount();
                    index++;
                } while (index < surfaces.size());
            } catch (DeferrableSurface.SurfaceClosedException e) {
                while (true) {
                    index--;
                    if (index < 0) {
                        throw e;
                    }
                    ((DeferrableSurface) surfaces.get(index)).decrementUseCount();
                }
            }
        }
    }

    /**
     * Lowercases with Locale.US so the result does not depend on the device locale, where Turkish
     * rules, for instance, would map "I" to a dotless "ı".
     */
    public static DeviceInfo toLowerCasePair(String value) {
        Locale locale = Locale.US;
        String lowerCase = "".toLowerCase(locale);
        String lowerCase2 = value.toLowerCase(locale);
        return new DeviceInfo(lowerCase, lowerCase2);
    }

    /**
     * Abstract hooks over a future's waiter and listener links: putNext and putThread store into a
     * WaiterNode, and the three cas methods take an expected value and a replacement and return a
     * boolean result.
     */
    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract void putThread(WaiterNode waiter, Thread thread);

    public abstract boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(FutureState future, Object expect, Object update);

    public abstract boolean casWaiters(WaiterOwner future, WaiterNode expect, WaiterNode update);

    public abstract ListenerNode gasListeners(FutureState future);

    public abstract WaiterNode gasWaiters(FutureState future);
}
