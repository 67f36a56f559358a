package app.notificationpreview;

import dispatch.Dispatcher;

import com.evnotro.lets_app.MainActivity;

/**
 * Hands one value to the activity's dispatcher when run. The dispatcher is read at run time, and
 * nothing happens if it is null then.
 */
public final class ProgressDispatcher implements Runnable {

    public final MainActivity activity;

    public final double value;

    public ProgressDispatcher(MainActivity activity, double value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        Dispatcher dispatcher = this.activity.dispatcher;
        if (dispatcher != null) {
            dispatcher.dispatch(value);
        }
    }
}
