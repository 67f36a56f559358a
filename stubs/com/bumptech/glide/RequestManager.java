// Stand-in for Glide's RequestManager: a() = asBitmap().
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public n_2<Bitmap> a() {
        return new n_2<>(context);
    }
}
