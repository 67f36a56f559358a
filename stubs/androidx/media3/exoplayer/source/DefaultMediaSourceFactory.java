// Stand-in for androidx.media3.exoplayer.source.DefaultMediaSourceFactory: delegateFactoryLoader and the data source
// factory. A new one uses a default DefaultDataSource.Factory over a default DefaultHttpDataSource.Factory.
package androidx.media3.exoplayer.source;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import java.util.HashMap;
import java.util.Map;

public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    /** DefaultMediaSourceFactory.DelegateFactoryLoader: the data source factory, and the per-type media source
     * factory suppliers and factories built with it. */
    public static final class DelegateFactoryLoader {
        public Object dataSourceFactory;
        public final Map mediaSourceFactorySuppliers = new HashMap();
        public final Map mediaSourceFactories = new HashMap();

        public DelegateFactoryLoader() {
        }
    }

    public final DelegateFactoryLoader delegateFactoryLoader;
    public Object dataSourceFactory;

    public DefaultMediaSourceFactory(Context context) {
        this.dataSourceFactory = new DefaultDataSource.Factory(context, new DefaultHttpDataSource.Factory());
        this.delegateFactoryLoader = new DelegateFactoryLoader();
        this.delegateFactoryLoader.dataSourceFactory = this.dataSourceFactory;
    }
}
