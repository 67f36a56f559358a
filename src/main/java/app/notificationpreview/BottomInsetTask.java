package app.notificationpreview;

import dispatch.KeyboardInsetChannel;

import com.evnotro.lets_app.MainActivity;

/**
 * Hands one bottom inset (dp) to the activity's keyboard inset channel when run. The channel is read
 * at run time, and nothing happens if it is null then.
 */
public final class BottomInsetTask implements Runnable {

    public final MainActivity activity;

    public final double bottomInsetDp;

    public BottomInsetTask(MainActivity activity, double bottomInsetDp) {
        this.activity = activity;
        this.bottomInsetDp = bottomInsetDp;
    }

    @Override
    public final void run() {
        KeyboardInsetChannel keyboardInsetChannel = this.activity.keyboardInsetChannel;
        if (keyboardInsetChannel != null) {
            keyboardInsetChannel.sendBottomInset(bottomInsetDp);
        }
    }
}
