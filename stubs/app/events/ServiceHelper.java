// Stand-in for the geolocator plugin's FusedLocationClient (as app.events.ServiceHelper): the activity request code,
// the location options and the start of position updates (the location service itself is the device's).
package app.events;

public class ServiceHelper {
    public int requestCode;
    public Object locationOptions;
    public boolean updating;

    public ServiceHelper(int requestCode, Object locationOptions) {
        this.requestCode = requestCode;
        this.locationOptions = locationOptions;
    }

    public void startUpdates(Object locationOptions) {
        this.locationOptions = locationOptions;
        this.updating = true;
    }
}
