// The one Picasso the singletons hand out, made on first use for the application.
package com.meituan.android.singleton;

import com.squareup.picasso.Picasso;

final class Pictures {

    private static volatile Picasso picasso;

    private Pictures() {
    }

    static Picasso get() {
        if (picasso == null) {
            synchronized (Pictures.class) {
                if (picasso == null) {
                    picasso = new Picasso.Builder(ContextSingleton.getInstance()).build();
                }
            }
        }
        return picasso;
    }
}
