// Stand-in for the larger app's singleton access: hands out the one Picasso.
package com.meituan.android.singleton;

import com.squareup.picasso.Picasso;

public final class PicassoProvider {

    private PicassoProvider() {
    }

    public static Picasso getInstance() {
        return Pictures.get();
    }

    public static Picasso get() {
        return Pictures.get();
    }

    public static Picasso getPicasso() {
        return Pictures.get();
    }
}
