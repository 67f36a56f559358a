package com.evnotro.lets_app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.security.keystore.standin.AndroidKeyStoreProvider;

import io.flutter.embedding.engine.dart.DartSide;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity as the device would and speaks for Dart; shared by the job tests. */
public final class AppHarness {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    private AppHarness(final ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Installs the device's Keystore, then creates, starts and resumes MainActivity with the intent. */
    public static AppHarness start(final Intent intent) {
        AndroidKeyStoreProvider.install();
        return new AppHarness(Robolectric.buildActivity(MainActivity.class, intent).setup());
    }

    public static AppHarness start() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public DartSide dart() {
        return activity.getFlutterEngine().getDartExecutor().getDartSide();
    }

    /** Calls a method as Dart would and waits for its reply, running the main looper meanwhile. */
    public DartSide.Reply call(final String channel, final String method, final Object arguments) {
        return await(dart().call(channel, method, arguments));
    }

    public static DartSide.Reply await(final DartSide.Reply reply) {
        final long deadline = System.currentTimeMillis() + 10_000;
        while (!reply.isDone()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no reply within 10 s");
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        return reply;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
