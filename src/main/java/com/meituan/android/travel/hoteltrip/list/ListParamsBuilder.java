/*
 * Assembles request parameters for a paged list load from a base map supplied by the caller plus
 * optional filter entries. buildPagedParams writes offset and limit into that base map, then
 * copies the base and filter entries into one reused map. setFilterAndNotify swaps the filter
 * entries and then tells the FilterCallback. The base map is shared with the caller and is changed
 * in place by buildPagedParams and clearCityTag.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.content.Context;

import com.meituan.android.travel.hoteltrip.list.filter.HotelFilterController;
import com.meituan.android.travel.hoteltrip.list.filter.TripPackageCategoryLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.meituan.model.datarequest.QueryFilter;

import java.util.HashMap;
import java.util.Map;

public class ListParamsBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FilterCallback filterCallback;
    /**
     * Reused by every buildPagedParams call, so a map returned earlier changes when the next page
     * is built.
     */
    private Map<String, String> pagedParams;
    Map<String, String> params;
    public Context context;
    /**
     * Null until setFilterAndNotify runs. Its entries override base entries that share the same
     * key.
     */
    private Map<String, String> extraParams;
    HotelFilterController.FilterChangeListener filterListener;
    public LocationProvider locationService;
    TripPackageCategoryLoader filterHelper;
    HotelFilterController filterManager;

    /**
     * The params map is kept by reference, not copied. If a patch handles the constructor, none of
     * these fields are set.
     */
    public ListParamsBuilder(FilterCallback callback, Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{callback, params}, this, changeQuickRedirect, false, "aad33360967b7ab5caec2d5f66a6ee62", 6917529027641081856L, new Class[]{FilterCallback.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, params}, this, changeQuickRedirect, false, "aad33360967b7ab5caec2d5f66a6ee62", new Class[]{FilterCallback.class, Map.class}, Void.TYPE);
            return;
        }
        this.filterHelper = new TripPackageCategoryLoader();
        this.filterManager = new HotelFilterController();
        this.filterListener = FilterDispatcher.create(this);
        this.filterCallback = callback;
        this.params = params;
        this.pagedParams = new HashMap();
    }

    public final Map buildPagedParams(int offset, int maxItems) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offset), new Integer(20)}, this, changeQuickRedirect, false, "b4f1aeb4804bd2134798db29fc656337", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{new Integer(offset), new Integer(20)}, this, changeQuickRedirect, false, "b4f1aeb4804bd2134798db29fc656337", new Class[]{Integer.TYPE, Integer.TYPE}, Map.class);
        }
        // Writes into the caller's base map itself. For example, offset 40 stores offset="40" and
        // limit="20"; the limit written here is 20.
        this.params.put("offset", String.valueOf(offset));
        this.params.put("limit", String.valueOf(20));
        // Clearing first drops keys left by an earlier filter. Filter entries are added after the
        // base entries, so they win on a shared key.
        this.pagedParams.clear();
        this.pagedParams.putAll(this.params);
        if (this.extraParams != null) {
            this.pagedParams.putAll(this.extraParams);
        }
        return this.pagedParams;
    }

    public static void setFilterAndNotify(ListParamsBuilder builder, QueryFilter filter) {
        if (PatchProxy.isSupport(new Object[]{builder, filter}, null, changeQuickRedirect, true, "d8b499f9c866cbd0458b5195696f5a68", 4611686018427387904L, new Class[]{ListParamsBuilder.class, QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder, filter}, null, changeQuickRedirect, true, "d8b499f9c866cbd0458b5195696f5a68", new Class[]{ListParamsBuilder.class, QueryFilter.class}, Void.TYPE);
            return;
        }
        // The QueryFilter becomes the map of extra entries. It takes effect only at the next
        // buildPagedParams call, and the callback is fired right after the swap.
        builder.extraParams = filter;
        builder.filterCallback.onFilterChanged();
    }

    /**
     * Removes cityTag from the shared base map, so later pages and the caller's map both lose it.
     * Does nothing when the key is absent.
     */
    void clearCityTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aff9993c1b2a35b9a1381e39f0a0fd33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aff9993c1b2a35b9a1381e39f0a0fd33", new Class[0], Void.TYPE);
        } else if (this.params.containsKey("cityTag")) {
            this.params.remove("cityTag");
        }
    }
}
