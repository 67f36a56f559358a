// Stand-in for Glide (renamed com.bumptech.glide.b_2): c(context) = Glide.with(context).
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static RequestManager c(Context context) {
        return new RequestManager(context);
    }
}
