// Stand-in for the class R8 named io.sentry.internal.debugmeta.b_2 as app.events.EventCallback's camera
// surface-provider branch casts it (only null-checked; not a Flutter type there). Its Flutter use, the platform
// channel, is io.flutter.embedding.engine.systemchannels.PlatformChannel.
package io.sentry.internal.debugmeta;

public final class b_2 {
}
