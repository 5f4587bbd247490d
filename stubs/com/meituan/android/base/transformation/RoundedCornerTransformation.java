// Stand-in for the larger app's Picasso transformation: the image with rounded corners.
package com.meituan.android.base.transformation;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class RoundedCornerTransformation implements Transformation {

    public enum CornerType {
        ALL,
        TOP,
        BOTTOM
    }

    private final RoundedCornersTransformation delegate;

    public RoundedCornerTransformation(int radius, CornerType cornerType) {
        this.delegate = new RoundedCornersTransformation(radius,
                RoundedCornersTransformation.CornerType.valueOf((cornerType == null ? CornerType.ALL : cornerType).name()));
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return delegate.transform(source);
    }

    @Override
    public String key() {
        return delegate.key();
    }
}
