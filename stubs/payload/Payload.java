// Stand-in for an event payload type (unidentified library, as payload.Payload); only used as a type.
package payload;

public interface Payload {
}
