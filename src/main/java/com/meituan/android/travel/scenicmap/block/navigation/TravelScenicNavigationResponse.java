/*
 * Response body for a route request: data holds the route, and code and status sit beside it as
 * plain ints.
 */
package com.meituan.android.travel.scenicmap.block.navigation;

import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.data.MapData;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class TravelScenicNavigationResponse extends MapData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Data data;
    public int code;
    public int status;

    /**
     * Route details: duration, distance, line colour and both icons arrive as strings, and the
     * path as a TravelLatLng list.
     */
    @NoProguard
    public static class Data extends MapData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String duration;
        public String distance;
        public String lineColor;
        public String startIcon;
        public String endIcon;
        public List<TravelLatLng> coordinates;
    }
}
