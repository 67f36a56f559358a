// Stand-in for Media3's DefaultDataSource, for its Factory only (R8 had merged the Factory with BouncyCastle's
// AsymmetricCipherKeyPair, which the tree uses under its own name): the context and the base data source factory.
package androidx.media3.datasource;

import android.content.Context;

public final class DefaultDataSource {
    private DefaultDataSource() {
    }

    public static final class Factory {
        public final Object context;
        public final Object baseDataSourceFactory;

        public Factory(Context context, Object baseDataSourceFactory) {
            this.context = context;
            this.baseDataSourceFactory = baseDataSourceFactory;
        }
    }
}
