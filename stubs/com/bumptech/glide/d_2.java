// Stand-in for three static helpers R8 merged under com.bumptech.glide.d_2: z = kotlin.LazyKt.lazy (hands on
// to kotlin-stdlib), e = Guava MathPreconditions.checkRoundingUnnecessary, o = androidx.core
// NotificationCompat.getAction(notification, index).
package com.bumptech.glide;

import android.app.Notification;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import r0.NotificationAction;

public final class d_2 {
    private d_2() {
    }

    /** lazy(initializer). */
    public static W6.j_2 z(Function0<?> initializer) {
        Lazy<?> lazy = LazyKt.lazy(initializer);
        return new W6.j_2() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** checkRoundingUnnecessary(condition). */
    public static void e(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /** getAction(notification, index): the notification's action at index. */
    public static NotificationAction o(int index, Notification notification) {
        return new NotificationAction(notification.actions[index]);
    }
}
