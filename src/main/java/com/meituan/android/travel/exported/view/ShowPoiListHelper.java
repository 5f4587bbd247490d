/*
 * Converts a list of TravelPoi into ShowPoi entries and fills each entry's distance text relative
 * to a Location. toShowPois builds one ShowPoi per input through TravelUtils.buildShowPoi, then
 * passes the new list to updateDistances, which writes the distance field in place. Both methods
 * are static and share only the patch hook.
 */
package com.meituan.android.travel.exported.view;

import android.location.Location;

import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DistanceUtils;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class ShowPoiListHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShowPoiListHelper() {
        // Does nothing beyond the patch check; the class holds no instance state.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27322aa48821dd0afa4e97018e3d9014", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27322aa48821dd0afa4e97018e3d9014", new Class[0], Void.TYPE);
        }
    }

    // Fills in each poi's distance to the given location, or "" when either is unknown.
    private static void updateDistances(List<ShowPoi> pois, Location location) {
        if (PatchProxy.isSupport(new Object[]{pois, location}, null, changeQuickRedirect, true, "44d5e7b19fb4601587c949b6a51fc76c", 4611686018427387904L, new Class[]{List.class, Location.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pois, location}, null, changeQuickRedirect, true, "44d5e7b19fb4601587c949b6a51fc76c", new Class[]{List.class, Location.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(pois)) {
            for (ShowPoi poi : pois) {
                // A missing TravelPoi or location yields "" instead of a null dereference on
                // getLat.
                if (poi.getTravelPoi() == null || location == null) {
                    poi.distance = "";
                } else {
                    // The coordinates are joined as "lat,lng", so lat 31.2 and lng 121.5 give
                    // "31.2,121.5". That string is measured against the location by
                    // DistanceUtils.getDistance, then the result is boxed and formatted by
                    // TravelUtils.formatDistance.
                    poi.distance = TravelUtils.formatDistance(Float.valueOf(DistanceUtils.getDistance(poi.getTravelPoi().getLat() + "," + poi.getTravelPoi().getLng(), location)));
                }
            }
        }
    }

    public static List<ShowPoi> toShowPois(List<TravelPoi> pois, Location location) {
        if (PatchProxy.isSupport(new Object[]{pois, location}, null, changeQuickRedirect, true, "a8f8539d880a7590d052a67f3ff3ae37", 4611686018427387904L, new Class[]{List.class, Location.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{pois, location}, null, changeQuickRedirect, true, "a8f8539d880a7590d052a67f3ff3ae37", new Class[]{List.class, Location.class}, List.class);
        } else if (pois == null) {
            // A null input gives null, not an empty list, so callers must check for null. An empty
            // input gives an empty list.
            return null;
        } else {
            List<ShowPoi> showPois = new ArrayList<>(pois.size());
            for (TravelPoi poi : pois) {
                showPois.add(TravelUtils.buildShowPoi(poi, null));
            }
            updateDistances(showPois, location);
            return showPois;
        }
    }
}
