// Stand-in for com.google.android.datatransport.TransportFactory (renamed C3.TransportProvider); only used as a type.
package C3;

public interface TransportProvider {
}
