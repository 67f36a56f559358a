// Stand-in for com.google.android.datatransport.TransportFactory; only used as a type.
package com.google.android.datatransport;

public interface TransportFactory {
}
