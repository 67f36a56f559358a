// Stand-in for Media3 DefaultMediaSourceFactory.DelegateFactoryLoader (renamed F.F0_2): s = the data source factory,
// q and r = the per-type media source factory suppliers and factories built with it.
package F;

import java.util.HashMap;
import java.util.Map;

public final class F0_2 {
    public Object s;
    public final Map q = new HashMap();
    public final Map r = new HashMap();

    public F0_2() {
    }
}
