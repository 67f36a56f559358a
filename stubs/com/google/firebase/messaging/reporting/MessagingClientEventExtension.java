// Stand-in for com.google.firebase.messaging.reporting.MessagingClientEventExtension.
package com.google.firebase.messaging.reporting;

public final class MessagingClientEventExtension {
    public final MessagingClientEvent event;

    /**
     * The library uses newBuilder() instead.
     */
    public MessagingClientEventExtension(MessagingClientEvent event) {
        this.event = event;
    }
}
