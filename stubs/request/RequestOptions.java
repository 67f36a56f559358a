// Stand-in for Glide's RequestOptions (request.RequestOptions): option values and the priority.
package request;

import com.bumptech.glide.g_2;

import java.util.HashMap;
import java.util.Map;

public final class RequestOptions {
    public final Map<Object, Object> options = new HashMap<>();
    public g_2 priority;

    public RequestOptions() {
    }

    public RequestOptions set(Object option, Object value) {
        options.put(option, value);
        return this;
    }

    public RequestOptions priority(g_2 priority) {
        this.priority = priority;
        return this;
    }
}
