// Stand-in for the holder of a playlist tracker (controllers.ControllerHolder).
package controllers;

public class ControllerHolder {
    public final Object tracker;

    public ControllerHolder(Object tracker) {
        this.tracker = tracker;
    }
}
