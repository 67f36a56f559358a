// Stand-in for a service configuration (unidentified library, as service.ServiceConfig): its value.
package service;

public final class ServiceConfig {
    public final Object value;

    public ServiceConfig(Object value) {
        this.value = value;
    }
}
