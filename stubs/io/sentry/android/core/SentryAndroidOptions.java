// Stand-in for io.sentry.android.core.SentryAndroidOptions (sentry-android-core, an AAR): the Android
// settings on top of the core io.sentry.SentryOptions.
package io.sentry.android.core;

import io.sentry.SentryOptions;

/**
 * Every field here starts at false or 0 and has only a setter, with no getter to read it back. In
 * the Sentry SDK, ANR detection, NDK, frames tracking and activity lifecycle breadcrumbs default
 * to on, and the ANR timeout defaults to 5000 ms.
 */
public class SentryAndroidOptions extends SentryOptions {
    private boolean enableActivityLifecycleBreadcrumbs;
    private boolean enableAppLifecycleBreadcrumbs;
    private boolean enableSystemEventBreadcrumbs;
    private boolean enableNetworkEventBreadcrumbs;
    private boolean enableFramesTracking;
    private boolean attachScreenshot;
    private boolean attachViewHierarchy;
    private boolean enableNdk;
    private boolean anrEnabled;
    private long anrTimeoutIntervalMillis;
    private boolean anrReportInDebug;
    private boolean tombstoneEnabled;
    private boolean reportHistoricalAnrs;
    private boolean reportHistoricalTombstones;
    private boolean attachAnrThreadDump;
    private boolean attachRawTombstone;
    private boolean enableNdkAppHangTracking;
    private boolean enableScopeSync;

    public void setEnableActivityLifecycleBreadcrumbs(boolean value) {
        this.enableActivityLifecycleBreadcrumbs = value;
    }

    public void setEnableAppLifecycleBreadcrumbs(boolean value) {
        this.enableAppLifecycleBreadcrumbs = value;
    }

    public void setEnableSystemEventBreadcrumbs(boolean value) {
        this.enableSystemEventBreadcrumbs = value;
    }

    public void setEnableNetworkEventBreadcrumbs(boolean value) {
        this.enableNetworkEventBreadcrumbs = value;
    }

    public void setEnableFramesTracking(boolean value) {
        this.enableFramesTracking = value;
    }

    public void setAttachScreenshot(boolean value) {
        this.attachScreenshot = value;
    }

    public void setAttachViewHierarchy(boolean value) {
        this.attachViewHierarchy = value;
    }

    public void setEnableNdk(boolean value) {
        this.enableNdk = value;
    }

    public void setAnrEnabled(boolean value) {
        this.anrEnabled = value;
    }

    public void setAnrTimeoutIntervalMillis(long value) {
        this.anrTimeoutIntervalMillis = value;
    }

    public void setAnrReportInDebug(boolean value) {
        this.anrReportInDebug = value;
    }

    public void setTombstoneEnabled(boolean value) {
        this.tombstoneEnabled = value;
    }

    public void setReportHistoricalAnrs(boolean value) {
        this.reportHistoricalAnrs = value;
    }

    public void setReportHistoricalTombstones(boolean value) {
        this.reportHistoricalTombstones = value;
    }

    public void setAttachAnrThreadDump(boolean value) {
        this.attachAnrThreadDump = value;
    }

    public void setAttachRawTombstone(boolean value) {
        this.attachRawTombstone = value;
    }

    public void setEnableNdkAppHangTracking(boolean value) {
        this.enableNdkAppHangTracking = value;
    }

    public void setEnableScopeSync(boolean value) {
        this.enableScopeSync = value;
    }
}
