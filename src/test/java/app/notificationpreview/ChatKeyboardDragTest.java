/*
 * Checks the chat keyboard channel: after Dart attaches an owner with bounds, a drag that turns
 * vertical and crosses the keyboard's top asks for IME animation control. The test plays the
 * device: the DeviceInsets shadow captures the control listener in place of a real request, and
 * DeviceIme records each inset step and how the animation finished. Setup writes root insets
 * showing a 150 dp IME through reflection and computes the keyboard top in px; touches are given
 * in dp relative to that top. Dart's "unavailable" messages are read back from the harness's log
 * of sent calls.
 */
package app.notificationpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.InsetsController;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Interpolator;

import com.evnotro.lets_app.AppHarness;

import io.flutter.embedding.engine.dart.DartSide;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * lets.app/chat_keyboard: dragging the chat down past the keyboard's top moves the keyboard with the finger.
 * The device's part (the IME shown in the root insets, the window manager granting IME control) is played
 * by the test: DeviceInsets records the control request, DeviceIme answers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi", shadows = ChatKeyboardDragTest.DeviceInsets.class)
public class ChatKeyboardDragTest {
    static final String CHANNEL = "lets.app/chat_keyboard";

    /**
     * Replaces the framework's IME control request so that nothing is asked of a window manager;
     * the test hands out control itself by calling onReady on the stored listener.
     */
    @Implements(value = InsetsController.class, isInAndroidSdk = false)
    public static class DeviceInsets {
        /**
         * Static because the shadow instance is not reachable from the test; null means no control
         * was requested, and it is reset before each test.
         */
        static WindowInsetsAnimationControlListener listener;

        @Implementation
        protected void controlWindowInsetsAnimation(int types, long durationMillis, Interpolator interpolator,
                CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener listener) {
            DeviceInsets.listener = listener;
        }
    }

    /** The IME's animation control as the window manager hands it out: hidden 0, shown `shown` px. */
    static final class DeviceIme implements WindowInsetsAnimationController {
        /**
         * Shown inset in px; hidden is zero.
         */
        final int shown;
        /**
         * Bottom inset of every setInsetsAndAlpha call, in order.
         */
        final List<Integer> steps = new ArrayList<>();
        Insets current;
        /**
         * Null until finish is called, then whether the IME ended shown.
         */
        Boolean finishedShown;

        DeviceIme(int shown) {
            this.shown = shown;
            this.current = Insets.of(0, 0, 0, shown);
        }

        public Insets getHiddenStateInsets() { return Insets.NONE; }
        public Insets getShownStateInsets() { return Insets.of(0, 0, 0, shown); }
        public Insets getCurrentInsets() { return current; }
        public float getCurrentFraction() { return 0f; }
        public float getCurrentAlpha() { return 1f; }
        public int getTypes() { return WindowInsets.Type.ime(); }
        public void setInsetsAndAlpha(Insets insets, float alpha, float fraction) { current = insets; steps.add(insets.bottom); }
        public void finish(boolean shown) { finishedShown = shown; }
        /**
         * Finished means finish was called, whatever the outcome.
         */
        public boolean isFinished() { return finishedShown != null; }
        public boolean isCancelled() { return false; }
        public boolean hasZeroInsetsIme() { return false; }
    }

    AppHarness harness;
    ImeAnimationController controller;
    /**
     * Density, to turn dp into px; xxhdpi gives 3.
     */
    float d;
    /**
     * Keyboard top in px from the top of the decor view.
     */
    float keyboardTop;
    int imeBottom;

    @Before
    public void showKeyboardOverChat() throws Exception {
        // The listener is static and would otherwise leak from an earlier test.
        DeviceInsets.listener = null;
        harness = AppHarness.start();
        harness.controller.windowFocusChanged(true);
        controller = harness.activity.chatKeyboardChannel.controller;
        d = harness.activity.getResources().getDisplayMetrics().density;
        // Wide bounds that enclose every touch used below, so the drags start inside the chat.
        Map<String, Object> bounds = Map.of("left", 0, "top", 0, "right", 5000, "bottom", 5000);
        assertEquals(true, harness.call(CHANNEL, "attach",
                Map.of("owner", "chat-1", "bounds", bounds, "visible", true, "durationMs", 0)).value());
        // The device shows a 150 dp keyboard: the root insets report it visible.
        View decor = harness.activity.getWindow().getDecorView();
        // At density 3 this is 450 px.
        imeBottom = Math.round(150 * d);
        WindowInsets insets = new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, imeBottom))
                .setVisible(WindowInsets.Type.ime(), true).build();
        // Sets the view root's last insets directly so the controller sees a visible IME without a
        // real device.
        Field last = ViewRootImpl.class.getDeclaredField("mLastWindowInsets");
        last.setAccessible(true);
        last.set(decor.getViewRootImpl(), insets);
        // The keyboard occupies the bottom imeBottom px of the decor view, so its top sits that
        // far above the bottom.
        keyboardTop = decor.getHeight() - imeBottom;
    }

    /**
     * y is dp below the keyboard top, negative above it; time is the event time in ms, and the
     * down time is 0 for all events.
     */
    void touch(int action, float xDp, float yBelowKeyboardTopDp, long time) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = xDp * d;
        coords.y = keyboardTop + yBelowKeyboardTopDp * d;
        MotionEvent event = MotionEvent.obtain(0, time, action, 1, new MotionEvent.PointerProperties[]{properties},
                new MotionEvent.PointerCoords[]{coords}, 0, 0, 1f, 1f, 0, 0, 0, 0);
        harness.activity.dispatchTouchEvent(event);
        // The event is returned to the pool once dispatched, since dispatch has already handled
        // it.
        event.recycle();
    }

    /**
     * Argument maps of every unavailable call on this channel, in the order they were sent.
     */
    List<Object> unavailable() {
        List<Object> owners = new ArrayList<>();
        for (DartSide.Sent sent : harness.dart().sent()) {
            if (CHANNEL.equals(sent.channel) && "unavailable".equals(sent.method)) {
                owners.add(sent.arguments);
            }
        }
        return owners;
    }

    /** Down above the keyboard, a move that only becomes vertical, then a drag 60 dp below its top. */
    void dragBelowKeyboardTop() {
        // Starts 50 dp above the top, moves 40 dp straight down without sideways motion so the
        // gesture becomes vertical, then crosses 60 dp below the top.
        touch(MotionEvent.ACTION_DOWN, 100, -50, 0);
        touch(MotionEvent.ACTION_MOVE, 100, -10, 16);
        touch(MotionEvent.ACTION_MOVE, 100, 60, 32);
    }

    @Test
    public void dragDownMovesKeyboardWithFingerAndFinishesOnRelease() {
        dragBelowKeyboardTop();
        assertNotNull("control of the IME was requested", DeviceInsets.listener);
        DeviceIme ime = new DeviceIme(imeBottom);
        // Control arrives only after the drag; the 60 dp offset is applied at this point, giving
        // the first step.
        DeviceInsets.listener.onReady(ime, WindowInsets.Type.ime());
        touch(MotionEvent.ACTION_MOVE, 100, 100, 48);
        touch(MotionEvent.ACTION_UP, 100, 100, 64);
        // Shown 150 dp minus the drag: 90 dp, then 50 dp; released past half the height, it hides.
        assertEquals(List.of(Math.round(imeBottom - 60 * d), Math.round(imeBottom - 100 * d)), ime.steps);
        // Released past half, the IME finishes hidden.
        assertEquals(Boolean.FALSE, ime.finishedShown);
        assertNull(controller.currentRequest);
        // Control arrived in time, so Dart is not told the keyboard is unavailable.
        assertEquals(Collections.emptyList(), unavailable());
    }

    @Test
    public void sidewaysMoveCancelsAndBadBoundsAreRefused() {
        touch(MotionEvent.ACTION_DOWN, 100, -50, 0);
        // The first move is 60 dp sideways and only 5 dp down, so the gesture is dropped and
        // crossing the top later asks for nothing.
        touch(MotionEvent.ACTION_MOVE, 160, -45, 16);
        touch(MotionEvent.ACTION_MOVE, 160, 60, 32);
        assertNull(DeviceInsets.listener);
        assertNull(controller.gestureState.gesture);
        // left greater than right makes the bounds invalid, and attach is refused with
        // invalid_arguments.
        Map<String, Object> inverted = Map.of("left", 10, "top", 0, "right", 0, "bottom", 5);
        assertEquals("invalid_arguments", harness.call(CHANNEL, "attach",
                Map.of("owner", "chat-1", "bounds", inverted, "visible", true)).errorCode());
    }

    @Test
    public void noControlWithin500msCancelsAndTellsDart() {
        dragBelowKeyboardTop();
        assertNotNull(controller.currentRequest);
        // Running the main looper 500 ms ahead fires the timeout for the pending control request.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(controller.currentRequest);
        // The timeout drops the request and tells Dart which owner lost the keyboard.
        assertEquals(List.of(Map.of("owner", "chat-1")), unavailable());
    }

    @Test
    public void touchExplorationStartingTellsDart() {
        AccessibilityManager accessibility = harness.activity.getSystemService(AccessibilityManager.class);
        // Turning touch exploration on alone detaches the owner and sends unavailable, with no
        // touches involved.
        shadowOf(accessibility).setTouchExplorationEnabled(true);
        assertEquals(List.of(Map.of("owner", "chat-1")), unavailable());
        assertNull(controller.ownerTag);
    }
}
