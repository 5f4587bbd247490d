/*
 * Carries the request parameters for the hot places lookup, together with the response type and an
 * Rx mapper that turns a response into its list. TravelHotPoiAndPlaceService emits
 * HotPoiAndPlaceResponse, and HotPoiAndPlaceMapper can be applied to that stream to pass on only
 * the PoiOrPlace list. The context, category and city fields are plain public state set by the
 * three-argument constructor.
 */
package com.meituan.android.travel.trip.list.deallist.rx;

import android.content.Context;

import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;
import rx.functions.Func1;

public final class TravelHotPoiAndPlaceRetrofit {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public long cateId;
    public long cityId;

    public TravelHotPoiAndPlaceRetrofit() {
        // A redirect found by PatchProxy replaces the body of this constructor, which is otherwise
        // empty.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8eca8384c7d683a77b39f7a2d9f17e61", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8eca8384c7d683a77b39f7a2d9f17e61", new Class[0], Void.TYPE);
        }
    }

    /** The hot places of the category for departures from the city. */
    public TravelHotPoiAndPlaceRetrofit(Context context, Long cateId, long cityId) {
        // Calling this() first runs the patch check before any field is assigned.
        this();
        this.context = context;
        // A null category id is stored as 0, because the field is a primitive long and unboxing
        // null would throw NullPointerException.
        this.cateId = cateId == null ? 0 : cateId;
        this.cityId = cityId;
    }

    /**
     * Response body; data holds the hot places and is what HotPoiAndPlaceMapper unwraps.
     */
    @NoProguard
    public static class HotPoiAndPlaceResponse implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<PoiOrPlace> data;

        public HotPoiAndPlaceResponse(List<PoiOrPlace> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "92ec2dd3152c9c5ea501abffd7be2372", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "92ec2dd3152c9c5ea501abffd7be2372", new Class[]{List.class}, Void.TYPE);
                return;
            }
            this.data = list;
        }
    }

    public static final class HotPoiAndPlaceMapper implements Func1<TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse, List<PoiOrPlace>> {

        public final List<PoiOrPlace> call(TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse hotPoiAndPlaceResponse) {
            // A null response yields null rather than an empty list, so subscribers must handle
            // null. A non-null response passes its data list through unchanged, and that list may
            // itself be null.
            if (hotPoiAndPlaceResponse != null) {
                return hotPoiAndPlaceResponse.data;
            }
            return null;
        }
    }
}
