package com.evnotro.lets_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import io.flutter.embedding.engine.dart.DartSide;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** lets.app/keyboard_inset: the IME's bottom inset reaches Dart in dp; changes under half a dp do not. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class BottomInsetTest {
    static WindowInsets ime(int bottomPx) {
        return new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, bottomPx))
                .setVisible(WindowInsets.Type.ime(), bottomPx > 0).build();
    }

    static List<Object> insets(AppHarness harness) {
        List<Object> values = new ArrayList<>();
        for (DartSide.Sent sent : harness.dart().sent()) {
            if ("lets.app/keyboard_inset".equals(sent.channel)) {
                values.add(sent.arguments);
            }
        }
        return values;
    }

    @Test
    public void imeBottomInsetReachesDartInDp() {
        AppHarness harness = AppHarness.start();
        AppHarness.idle();
        View content = harness.activity.contentView;
        assertNotNull("the insets listener is installed once the content view exists", content);
        int before = insets(harness).size();
        // The device animates the keyboard (density 3): 300 px = 100 dp, 301 px is a third of a dp more.
        content.dispatchWindowInsetsAnimationProgress(ime(300), List.of());
        content.dispatchWindowInsetsAnimationProgress(ime(301), List.of());
        content.dispatchWindowInsetsAnimationProgress(ime(303), List.of());
        // Then the insets settle with the keyboard closed.
        content.dispatchApplyWindowInsets(ime(0));
        List<Object> sent = insets(harness);
        assertEquals(List.of(100.0, 101.0, 0.0), sent.subList(before, sent.size()));
    }
}
