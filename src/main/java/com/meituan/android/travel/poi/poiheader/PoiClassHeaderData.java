package com.meituan.android.travel.poi.poiheader;

import com.sankuai.model.NoProguard;

/**
 * Header data of a poi page; the top image block reads the scenic map entrance from it.
 */
@NoProguard
public class PoiClassHeaderData {
    public ScenicMapInfoBean scenicMapInfo;

    /**
     * The scenic map entrance: shown only when the poi has a map uri.
     */
    @NoProguard
    public static class ScenicMapInfoBean {
        public String uri;

        public String getUri() {
            return uri;
        }
    }
}
