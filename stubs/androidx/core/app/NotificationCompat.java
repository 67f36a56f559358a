// Stand-in for androidx.core.app.NotificationCompat (androidx.core, an AAR): getAction, and the Builder, Action
// (with its Builder) and MessagingStyle (with its Message) that the tree uses, each with the fields that R8's
// inlined setters and getters reach. They build, and read back, real framework notifications:
// - Builder: build() builds an android.app.Notification through the framework Notification.Builder; mNotification
//   holds icon, when, deleteIntent, vibrate, defaults, sound and flags; setFlag(mask, value) sets flags.
// - Action: holds the framework Notification.Action it was built as or read from, so it goes into a new
//   notification unchanged; getAction(notification, actionIndex) reads one.
// - MessagingStyle: becomes a framework Notification.MessagingStyle; extractMessagingStyleFromNotification reads
//   one back from a notification's extras, or gives null when the notification has no messaging style.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.graphics.drawable.IconCompat;
import java.util.ArrayList;

/**
 * Builders and styles gather settings in public fields and only turn them into framework objects
 * inside build(), toAndroidStyle() and toAndroidMessage(). So a field changed after build() does
 * not reach the notification already returned. Repeated addExtras calls merge into one bundle,
 * with later keys replacing earlier ones. Reading runs the other way: Person.fromAndroidPerson and
 * Message.fromAndroidMessage rebuild the compat fields from the framework objects, so a style read
 * back can be added to a new builder again.
 */
public class NotificationCompat {
    public static Action getAction(Notification notification, int actionIndex) {
        return new Action(notification.actions[actionIndex]);
    }

    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public CharSequence mSubText;
        public int mNumber;
        public boolean mShowWhen = true;
        public int mColor;
        public int mPriority;
        public String mCategory;
        public int mVisibility;
        public String mGroupKey;
        public boolean mGroupSummary;
        public int mGroupAlertBehavior;
        public boolean mSilent;
        public PendingIntent mContentIntent;
        public CharSequence[] mRemoteInputHistory;
        public String mShortcutId;
        public ArrayList<Action> mActions = new ArrayList<>();
        private final Context context;
        private final String channelId;
        private final Bundle mExtras = new Bundle();
        private MessagingStyle style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
            mNotification.audioStreamType = Notification.STREAM_DEFAULT;
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public void setFlag(int mask, boolean value) {
            if (value) {
                mNotification.flags |= mask;
            } else {
                mNotification.flags &= ~mask;
            }
        }

        public Builder setDefaults(int defaults) {
            mNotification.defaults = defaults;
            return this;
        }

        public Builder setSound(Uri sound) {
            mNotification.sound = sound;
            mNotification.audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
            return this;
        }

        public Builder setStyle(MessagingStyle style) {
            this.style = style;
            return this;
        }

        public Builder addExtras(Bundle extras) {
            if (extras != null) {
                mExtras.putAll(extras);
            }
            return this;
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setWhen(mNotification.when)
                    .setShowWhen(mShowWhen)
                    .setSmallIcon(mNotification.icon, mNotification.iconLevel)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setSubText(mSubText)
                    .setContentIntent(mContentIntent)
                    .setDeleteIntent(mNotification.deleteIntent)
                    .setRemoteInputHistory(mRemoteInputHistory)
                    .setNumber(mNumber)
                    .setCategory(mCategory)
                    .setVisibility(mVisibility)
                    .setPriority(mPriority)
                    .setColor(mColor)
                    .setGroup(mGroupKey)
                    .setGroupSummary(mGroupSummary)
                    .setGroupAlertBehavior(mGroupAlertBehavior)
                    .setShortcutId(mShortcutId)
                    .setDefaults(mNotification.defaults)
                    .setVibrate(mNotification.vibrate)
                    .setSound(mNotification.sound, mNotification.audioAttributes)
                    .setFlag(mNotification.flags, true)
                    .setSilent(mSilent)
                    .addExtras(mExtras);
            for (Action action : mActions) {
                builder.addAction(action.action);
            }
            if (style != null) {
                builder.setStyle(style.toAndroidStyle());
            }
            return builder.build();
        }
    }

    public static class Action {
        final Notification.Action action;

        private Action(Notification.Action action) {
            this.action = action;
        }

        /** Builds a framework Notification.Action. */
        public static final class Builder {
            /** The extras key under which NotificationCompat keeps showsUserInterface. */
            private static final String EXTRA_SHOWS_USER_INTERFACE = "android.support.action.showsUserInterface";

            public boolean mAllowGeneratedReplies = true;
            public boolean mShowsUserInterface = true;
            private final IconCompat icon;
            private final CharSequence title;
            private final PendingIntent intent;
            private final ArrayList<RemoteInput> remoteInputs = new ArrayList<>();

            public Builder(IconCompat icon, CharSequence title, PendingIntent intent) {
                this.icon = icon;
                this.title = title;
                this.intent = intent;
            }

            public Builder addRemoteInput(RemoteInput input) {
                if (input != null) {
                    remoteInputs.add(input);
                }
                return this;
            }

            public Action build() {
                Notification.Action.Builder builder = new Notification.Action.Builder(icon == null ? null : icon.toIcon(), title, intent)
                        .setAllowGeneratedReplies(mAllowGeneratedReplies);
                for (RemoteInput input : remoteInputs) {
                    builder.addRemoteInput(input.toAndroidRemoteInput());
                }
                Bundle extras = new Bundle();
                extras.putBoolean(EXTRA_SHOWS_USER_INTERFACE, mShowsUserInterface);
                builder.addExtras(extras);
                return new Action(builder.build());
            }
        }
    }

    public static class MessagingStyle {
        public final Person mUser;
        public CharSequence mConversationTitle;
        public boolean mIsGroupConversation;
        public final ArrayList<Message> mMessages = new ArrayList<>();

        /**
         * No check on the user's name here; androidx's constructor throws IllegalArgumentException
         * when the name is empty.
         */
        public MessagingStyle(Person user) {
            this.mUser = user;
        }

        /**
         * Only returns the stored flag. androidx's version, when the flag was never set and the
         * app targets below Android P, treats a non-null conversation title as a group.
         */
        public boolean isGroupConversation() {
            return mIsGroupConversation;
        }

        public MessagingStyle addMessage(Message message) {
            if (message != null) {
                mMessages.add(message);
            }
            return this;
        }

        public static MessagingStyle extractMessagingStyleFromNotification(Notification notification) {
            Bundle extras = notification.extras;
            if (extras == null
                    || !Notification.MessagingStyle.class.getName().equals(extras.getString(Notification.EXTRA_TEMPLATE))) {
                return null;
            }
            MessagingStyle style = new MessagingStyle(Person.fromAndroidPerson(
                    extras.getParcelable(Notification.EXTRA_MESSAGING_PERSON, android.app.Person.class)));
            style.mConversationTitle = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
            style.mIsGroupConversation = extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION);
            for (Notification.MessagingStyle.Message message
                    : Notification.MessagingStyle.Message.getMessagesFromBundleArray(extras.getParcelableArray(Notification.EXTRA_MESSAGES))) {
                style.mMessages.add(Message.fromAndroidMessage(message));
            }
            return style;
        }

        Notification.MessagingStyle toAndroidStyle() {
            Notification.MessagingStyle style = new Notification.MessagingStyle(mUser.toAndroidPerson())
                    .setConversationTitle(mConversationTitle).setGroupConversation(mIsGroupConversation);
            for (Message message : mMessages) {
                style.addMessage(message.toAndroidMessage());
            }
            return style;
        }

        /** Text, timestamp, sender, extras and data; becomes, and is read back from, a framework message. */
        public static final class Message {
            public final CharSequence mText;
            public final long mTimestamp;
            public final Person mPerson;
            public final Bundle mExtras = new Bundle();
            public String mDataMimeType;
            public Uri mDataUri;

            public Message(CharSequence text, long timestamp, Person person) {
                this.mText = text;
                this.mTimestamp = timestamp;
                this.mPerson = person;
            }

            Notification.MessagingStyle.Message toAndroidMessage() {
                Notification.MessagingStyle.Message message =
                        new Notification.MessagingStyle.Message(mText, mTimestamp, mPerson == null ? null : mPerson.toAndroidPerson());
                if (mDataMimeType != null && mDataUri != null) {
                    message.setData(mDataMimeType, mDataUri);
                }
                message.getExtras().putAll(mExtras);
                return message;
            }

            static Message fromAndroidMessage(Notification.MessagingStyle.Message message) {
                Message compat = new Message(message.getText(), message.getTimestamp(),
                        Person.fromAndroidPerson(message.getSenderPerson()));
                compat.mDataMimeType = message.getDataMimeType();
                compat.mDataUri = message.getDataUri();
                compat.mExtras.putAll(message.getExtras());
                return compat;
            }
        }
    }
}
