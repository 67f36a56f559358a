/*
 * A single Comparator whose ordering is chosen by kind at construction. Most kinds compare one
 * extracted value with compareValues, which puts null before any non-null value. One kind uses the
 * objects' natural order. The default kind orders active notifications by the time of their newest
 * message, falling back to the notification's post time. Every ordering is ascending, so earlier
 * timestamps sort first.
 */
package app.runtime;

import android.app.Notification;

import io.sentry.rrweb.RRWebEvent;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.core.app.NotificationCompat;
import app.notifications.ActiveNotification;

/**
 * Comparator whose ordering is selected by {@code kind}.
 */
public final class ComparatorByKind implements Comparator {
    /**
     * Kinds 0 to 5 have their own case; any other value uses the notification ordering in the
     * default branch.
     */
    public final int kind;
    public ComparatorByKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        int tag = this.kind;
        switch (tag) {
            case 0: {
                // Orders Pair entries by their String first values.
                String compareValuesBy_a = (String) ((Pair) a).getFirst();
                String compareValuesBy_b = (String) ((Pair) b).getFirst();
                // A null first value sorts before any string.
                return kotlin.comparisons.ComparisonsKt.compareValues(compareValuesBy_a, compareValuesBy_b);
            }
            case 1: {
                // Replay frames sort by ascending timestamp.
                return kotlin.comparisons.ComparisonsKt.compareValues(((io.sentry.android.replay.ReplayFrame) a).getTimestamp(),
                        ((io.sentry.android.replay.ReplayFrame) b).getTimestamp());
            }
            case 2: {
                // Kinds 2 and 3 give the same ascending order of event timestamps.
                long compareValuesBy_a2 = ((RRWebEvent) a).getTimestamp();
                long compareValuesBy_b2 = ((RRWebEvent) b).getTimestamp();
                return kotlin.comparisons.ComparisonsKt.compareValues(compareValuesBy_a2, compareValuesBy_b2);
            }
            case 3: {
                long compareValuesBy_a3 = ((RRWebEvent) a).getTimestamp();
                long compareValuesBy_b3 = ((RRWebEvent) b).getTimestamp();
                return kotlin.comparisons.ComparisonsKt.compareValues(compareValuesBy_a3, compareValuesBy_b3);
            }
            case 4: {
                // Natural ordering; an element that is not Comparable throws ClassCastException.
                return ((Comparable) a).compareTo((Comparable) b);
            }
            case 5: {
                // Pairs are ordered by the when field of the Notification held as their second
                // value.
                long compareValuesBy_a5 = ((Notification) ((Pair) a).getSecond()).when;
                long compareValuesBy_b5 = ((Notification) ((Pair) b).getSecond()).when;
                return kotlin.comparisons.ComparisonsKt.compareValues(compareValuesBy_a5, compareValuesBy_b5);
            }
            default: {
                // Newest message time of a messaging-style notification, else its post time.
                Notification notification_a = ((ActiveNotification) a).notification;
                NotificationCompat.MessagingStyle style_a = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification_a);
                ArrayList items;
                NotificationCompat.MessagingStyle.Message lastOrNull;
                long time_a;
                // The last message in the list gives the time: messages at 100 and 200 give 200.
                // No style, a null list or an empty list falls back to the notification's when.
                if (style_a != null && (items = style_a.mMessages) != null
                        && (lastOrNull = (NotificationCompat.MessagingStyle.Message) CollectionsKt.lastOrNull(items)) != null) {
                    time_a = lastOrNull.mTimestamp;
                } else {
                    time_a = notification_a.when;
                }
                Long boxed_a = time_a;
                Notification notification_b = ((ActiveNotification) b).notification;
                NotificationCompat.MessagingStyle style_b = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification_b);
                ArrayList messages;
                NotificationCompat.MessagingStyle.Message lastOrNull_b;
                long time_b;
                if (style_b != null && (messages = style_b.mMessages) != null
                        && (lastOrNull_b = (NotificationCompat.MessagingStyle.Message) CollectionsKt.lastOrNull(messages)) != null) {
                    time_b = lastOrNull_b.mTimestamp;
                } else {
                    time_b = notification_b.when;
                }

                // If a's newest time is 200 and b's is 150, the result is positive, so b sorts
                // first.
                return kotlin.comparisons.ComparisonsKt.compareValues(boxed_a, time_b);
            }
        }
    }
}
