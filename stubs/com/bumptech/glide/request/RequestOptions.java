// Stand-in for com.bumptech.glide.request.RequestOptions: option values and the priority.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;

import java.util.HashMap;
import java.util.Map;

public final class RequestOptions {
    public final Map<Object, Object> options = new HashMap<>();
    /**
     * Null until set, unlike Glide's default of Priority.NORMAL.
     */
    public Priority priority;

    public RequestOptions() {
    }

    public RequestOptions set(Object option, Object value) {
        options.put(option, value);
        return this;
    }

    public RequestOptions priority(Priority priority) {
        this.priority = priority;
        return this;
    }
}
