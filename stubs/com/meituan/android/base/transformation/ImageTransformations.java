// Stand-in for the larger app's preset image transformations: each preset is a corner radius (dp).
package com.meituan.android.base.transformation;

public final class ImageTransformations {

    public enum Preset {
        CITY_CARD(4),
        LIST_IMAGE(2);

        public final int radiusDp;

        Preset(int radiusDp) {
            this.radiusDp = radiusDp;
        }
    }

    private ImageTransformations() {
    }

    public static RoundedCornersTransformation create(Preset preset, float density) {
        return new RoundedCornersTransformation((int) (preset.radiusDp * density + 0.5f),
                RoundedCornersTransformation.CornerType.ALL);
    }
}
