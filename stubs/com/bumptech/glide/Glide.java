// Stand-in for com.bumptech.glide.Glide: with(context) gives a RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
