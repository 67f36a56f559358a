package app.notifications;

/**
 * Listener kept per package in ChatNotificationManager.listenersByPackage. Nothing registers one.
 */
public interface PendingRequest {
}
