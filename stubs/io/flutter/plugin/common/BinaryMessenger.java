// Stand-in for io.flutter.plugin.common.BinaryMessenger. Messages pass as Java objects (no codec); the methods
// live on F6.f_2. It extends every renamed messenger name of the tree (k.i_2, F6.f_2, F6.Messenger,
// messaging.ChannelMessenger, messaging.BinaryMessenger, app.channel.ChannelMessenger), so one messenger (the
// engine's DartExecutor) can be passed to every channel owner.
package io.flutter.plugin.common;

public interface BinaryMessenger
        extends k.i_2, F6.Messenger, messaging.ChannelMessenger, messaging.BinaryMessenger,
                app.channel.ChannelMessenger {

    /** Stand-in for BinaryMessenger.TaskQueue; the stand-in runs every handler on the caller's thread. */
    interface TaskQueue {
    }
}
