// Stand-in for io.sentry.flutter.SentryFlutterPlugin (the sentry_flutter plugin's Android part, a pub
// package): only the companion helper a(Integration) that the tree's merged lambda names. That plugin is
// not hosted here, so its integration filter is not available.
package io.sentry.flutter

import io.sentry.Integration

class SentryFlutterPlugin {
    companion object {
        fun a(integration: Integration): Boolean =
            throw UnsupportedOperationException("the sentry_flutter plugin is not hosted here")
    }
}
