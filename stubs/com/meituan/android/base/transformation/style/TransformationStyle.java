// Stand-in for the larger app's image styles: each is a corner radius (dp).
package com.meituan.android.base.transformation.style;

public enum TransformationStyle {
    LIST_IMAGE(2),
    CARD_IMAGE(4);

    public final int radiusDp;

    TransformationStyle(int radiusDp) {
        this.radiusDp = radiusDp;
    }
}
