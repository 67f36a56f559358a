// Stand-in for com.google.firebase.analytics.connector.AnalyticsConnector (renamed M4.AnalyticsBridge); only used as a type.
package M4;

public interface AnalyticsBridge {
}
