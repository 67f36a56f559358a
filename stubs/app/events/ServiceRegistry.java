// Stand-in for a geolocator plugin type held next to its location client (as app.events.ServiceRegistry); only used as a type.
package app.events;

public interface ServiceRegistry {
}
