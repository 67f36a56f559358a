// Stand-in for Play services' internal connection callbacks type (renamed V3.PendingRequest); only used as a type.
package V3;

public interface PendingRequest extends U3.ConnectionCallbacks, U3.ConnectionFailedListener {
}
