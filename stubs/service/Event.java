// Stand-in for an emitted event (unidentified library, as service.Event): a payload and its source value.
package service;

public final class Event {
    public final payload.Payload payload;
    public final Object value;

    public Event(payload.Payload payload, Object value) {
        this.payload = payload;
        this.value = value;
    }
}
