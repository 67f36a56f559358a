// Stand-in for an event emitter (unidentified library, as service.Emitter).
package service;

public interface Emitter {
    void emit(Event event);
}
