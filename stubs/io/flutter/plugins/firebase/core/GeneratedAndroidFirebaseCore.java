// Stand-in for firebase_core's Pigeon file io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore: the
// options Dart sends (PigeonFirebaseOptions) and the initialize-app response (PigeonInitializeResponse, whose
// options here are the app's FirebaseOptions).
package io.flutter.plugins.firebase.core;

import com.google.firebase.FirebaseOptions;

public final class GeneratedAndroidFirebaseCore {
    public static final class PigeonFirebaseOptions {
        public String apiKey;
        public String appId;
        public String messagingSenderId;
        public String projectId;
        public String authDomain;
        public String databaseURL;
        public String storageBucket;
        public String trackingId;
    }

    public static final class PigeonInitializeResponse {
        public final String name;
        public final FirebaseOptions options;

        public PigeonInitializeResponse(String name, FirebaseOptions options) {
            this.name = name;
            this.options = options;
        }
    }
}
