// Stand-in for com.google.firebase.analytics.connector.AnalyticsConnector; only used as a type.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
