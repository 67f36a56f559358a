// Stand-in for com.baseflow.geolocator.errors.ErrorCallback (geolocator plugin); the error code arrives as an int.
package com.baseflow.geolocator.errors;

public interface ErrorCallback {
    void onError(int errorCode);
}
