/*
 * Ends the system splash screen at once by removing its view when the exit callback fires, with no
 * exit animation.
 */
package app.notificationpreview;

import android.window.SplashScreen;
import android.window.SplashScreenView;
import kotlin.jvm.internal.Intrinsics;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    @Override
    public final void onSplashScreenExit(SplashScreenView splashView) {
        Intrinsics.checkNotNullParameter(
                splashView,
                "splashView");
        splashView.remove();
    }
}
