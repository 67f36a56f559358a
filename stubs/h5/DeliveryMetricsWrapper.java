// Stand-in for com.google.firebase.messaging.reporting.MessagingClientEventExtension (renamed h5.DeliveryMetricsWrapper).
package h5;

public final class DeliveryMetricsWrapper {
    public final DeliveryMetricsEvent event;

    public DeliveryMetricsWrapper(DeliveryMetricsEvent event) {
        this.event = event;
    }
}
