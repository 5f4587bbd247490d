package com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.util.List;

/**
 * The panorama (VR) points of one scenic spot: each has a map coordinate, a thumbnail shown on the
 * map and the url its panorama opens.
 */
@NoProguard
public class ScenicPanoramaMaterielResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int status;
    public int code;
    public Data data;

    @NoProguard
    public static class Data {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<ScenicPanoramaMateriel> vrItemVOList;
    }

    @NoProguard
    public static class ScenicPanoramaMateriel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        /**
         * What the panorama is: 2 a video, any other value a picture.
         */
        public int type;
        public String url;
        public String thumbnails;
        public TravelLatLng coordinate;
        /**
         * The size of the loaded thumbnail, set with bitmap by PanoramaTarget.
         */
        public int iconWidth;
        public int iconHeight;
        public transient Bitmap bitmap;

        /**
         * A point can be shown only with a place on the map, a thumbnail and something to open.
         */
        public final boolean valid() {
            return this.coordinate != null && !TextUtils.isEmpty(this.thumbnails) && !TextUtils.isEmpty(this.url);
        }
    }
}
