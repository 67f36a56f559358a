/*
 * One Function1 implementation whose behavior is chosen by a selector fixed at construction. Each
 * selector value acts as a different, unrelated lambda, and an argument of the wrong type fails
 * with a ClassCastException.
 */
package app.notifications;

import kotlin.Unit;

import android.app.Notification;

import io.sentry.Integration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.AnrV2Integration;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MappingFunction implements Function1 {
    public final int selector;

    public MappingFunction(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.selector) {
            case 0:
                // Selector 0 takes a Pair of a key and a Notification and yields "key:snapshot". A
                // missing extra prints as "null".
                Pair pair = (Pair) argument;
                Intrinsics.checkNotNullParameter(pair, "it");
                Object key = pair.getFirst();
                String snapshot = ((Notification) pair.getSecond()).extras.getString("lets.cards.snapshot.v1");
                return key + ":" + snapshot;
            case 1:
                ActiveNotification activeNotification = (ActiveNotification) argument;
                Intrinsics.checkNotNullParameter(activeNotification, "it");
                // Selector 1 yields the tag followed by the version that CardNotificationHelper
                // computes for the entry.
                return activeNotification.tag + ":" + CardNotificationHelper.computeEntryVersion(activeNotification);
            case 2:
                Integration integration = (Integration) argument;
                // Selector 2 is true only for Sentry's two ANR integrations.
                return Boolean.valueOf((integration instanceof AnrV2Integration) || (integration instanceof AnrIntegration));
            case 3:
                // Selectors 3 and 4 mask the byte with 255 before formatting, so byte -1 becomes
                // "ff" and 10 becomes "0a".
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) argument).byteValue() & 255)}, 1));
            case 4:
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) argument).byteValue() & 255)}, 1));
            default:
                // Any other selector ignores its Unit argument and always returns true.
                Intrinsics.checkNotNullParameter((Unit) argument, "<unused var>");
                return Boolean.TRUE;
        }
    }
}
