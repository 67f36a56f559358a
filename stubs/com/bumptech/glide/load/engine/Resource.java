// Stand-in for com.bumptech.glide.load.engine.Resource: get the value, recycle it.
package com.bumptech.glide.load.engine;

public interface Resource {
    Object get();

    void recycle();
}
