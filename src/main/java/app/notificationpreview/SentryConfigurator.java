/*
 * Configures Sentry Android for error and ANR reporting with nearly every automatic feature off:
 * no default PII, sessions, breadcrumbs, frame tracking, screenshots, view hierarchy, traces or
 * profiles. Whether anything is sent is tied to one AtomicBoolean, which is handed to the
 * transport gate, the transport factory and the before-send callback alike.
 */
package app.notificationpreview;

import kotlin.collections.CollectionsKt;
import app.events.EventCallback;
import app.notifications.MappingFunction;
import kotlin.jvm.internal.Intrinsics;
import io.sentry.Integration;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SentryConfigurator implements Sentry.OptionsConfiguration {

    public final String dsn;
    public final String release;
    public final DiagnosticsChannel diagnostics;

    public final AtomicBoolean transportAllowed;

    public final CleanupState consentState;

    public final IntakeStore policy;

    public SentryConfigurator(
            String dsn,
            String release,
            DiagnosticsChannel diagnostics,
            AtomicBoolean transportAllowed,
            CleanupState consentState,
            IntakeStore policy) {
        this.dsn = dsn;
        this.release = release;
        this.diagnostics = diagnostics;
        this.transportAllowed = transportAllowed;
        this.consentState = consentState;
        this.policy = policy;
    }


    @Override
    public final void configure(SentryOptions options) {
        // The cast expects Android options; any other SentryOptions throws ClassCastException
        // before the null check.
        SentryAndroidOptions androidOptions = (SentryAndroidOptions) options;
        Intrinsics.checkNotNullParameter(
                androidOptions,
                "options");
        androidOptions.setDsn(this.dsn);
        androidOptions.setRelease(this.release);
        androidOptions.setEnvironment("beta");
        androidOptions.setSendDefaultPii(false);
        androidOptions.setEnableAutoSessionTracking(false);
        androidOptions.setEnableUserInteractionBreadcrumbs(false);
        androidOptions.setEnableActivityLifecycleBreadcrumbs(false);
        androidOptions.setEnableAppLifecycleBreadcrumbs(false);
        androidOptions.setEnableSystemEventBreadcrumbs(false);
        androidOptions.setEnableNetworkEventBreadcrumbs(false);
        androidOptions.setEnableFramesTracking(false);
        androidOptions.setAttachScreenshot(false);
        androidOptions.setAttachViewHierarchy(false);
        androidOptions.setEnableNdk(true);
        androidOptions.setAnrEnabled(true);
        // An ANR is reported once the main thread has been blocked for 5000 ms, and not in debug
        // builds.
        androidOptions.setAnrTimeoutIntervalMillis(5000L);
        androidOptions.setAnrReportInDebug(false);
        List<Integration> integrations = androidOptions.getIntegrations();
        Intrinsics.checkNotNullExpressionValue(
                integrations,
                "getIntegrations(...)");
        // Drops the integrations matched by MappingFunction kind 2 before adding a new
        // AnrIntegration, so the filter does not see the one added next.
        CollectionsKt.removeAll(integrations, new MappingFunction(2));
        androidOptions.addIntegration(new AnrIntegration(this.diagnostics.context));
        androidOptions.setTombstoneEnabled(false);
        androidOptions.setReportHistoricalAnrs(false);
        androidOptions.setReportHistoricalTombstones(false);
        androidOptions.setAttachAnrThreadDump(false);
        androidOptions.setAttachRawTombstone(false);
        androidOptions.setEnableNdkAppHangTracking(false);
        androidOptions.setEnableScopeSync(false);
        androidOptions.setSendClientReports(false);
        androidOptions.getLogs().setEnabled(false);
        androidOptions.getMetrics().setEnabled(false);
        // A limit of zero keeps no breadcrumbs, whatever the NoBreadcrumbs callback below lets
        // through.
        androidOptions.setMaxBreadcrumbs(0);
        // At most 20 cached items and 20 queued items, stored under lets-diagnostics in the app
        // cache directory.
        androidOptions.setMaxCacheItems(20);
        androidOptions.setMaxQueueSize(20);
        // Shutdown does not wait for pending events, while a flush waits up to 2000 ms.
        androidOptions.setShutdownTimeoutMillis(0L);
        androidOptions.setFlushTimeoutMillis(2000L);
        // The gate, factory and before-send callback get the same AtomicBoolean; the factory and
        // callback also share release and consentState.
        androidOptions.setTransportGate(new DiagnosticsTransportGate(this.transportAllowed));
        androidOptions.setTransportFactory(new DiagnosticsTransportFactory(this.transportAllowed, this.release, this.consentState, this.policy));
        androidOptions.setCacheDirPath(new File(this.diagnostics.context.getCacheDir(), "lets-diagnostics").getAbsolutePath());
        // Rates of 0.0 sample no transactions and no profiles.
        androidOptions.setTracesSampleRate(0.0);
        androidOptions.setProfilesSampleRate(0.0);
        androidOptions.setBeforeBreadcrumb(new NoBreadcrumbs(26));
        androidOptions.setBeforeSend(new EventCallback(this.transportAllowed, this.consentState, this.release, 13));
    }
}
