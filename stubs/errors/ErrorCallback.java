// Stand-in for the geolocator plugin's ErrorCallback (errors.ErrorCallback); the error code arrives as an int.
package errors;

public interface ErrorCallback {
    void onError(int errorCode);
}
