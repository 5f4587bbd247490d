/*
 * Packs the arguments of an SPU deal page into an Android Bundle, and also exposes the same values
 * as public fields. buildArguments always writes the three ids, count, stid and ct_poi. It writes
 * the title, tag ids, date and filter only when they are non-empty, so a reader finds those keys
 * absent rather than empty. In the buy bar, a SpuArgs read from the whiteboard supplies the poi,
 * spu and vspu ids sent with the click event.
 */
package com.meituan.android.travel.dealdetail.spu;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SpuArgs {
    /**
     * PatchProxy.isSupport checks this hook at the start of each method. When a redirect is
     * registered for that method, accessDispatch runs in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public String ctPoi;
    public long poiId;
    public String spuTitle;
    public String stid;
    public String date;
    public String poiDetailFilter;
    public long spuId;
    public List<Integer> tagIds;
    public long vSpuId;

    /**
     * The fields start at Java defaults: zero for the ids and count, null for the strings and
     * tagIds.
     */
    public SpuArgs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67dc694bda9efc88490ee385e7df0e3f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67dc694bda9efc88490ee385e7df0e3f", new Class[0], Void.TYPE);
        }
    }

    public static Bundle buildArguments(long poiId, long vSpuId, long spuId, String spuTitle, ArrayList<Integer> tagIds, String date, int count, String poiDetailFilter, String stid, String ctPoi) {
        // When a redirect is registered, the Bundle comes from accessDispatch and none of the puts
        // below run.
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), new Long(vSpuId), new Long(spuId), spuTitle, tagIds, date, new Integer(count), poiDetailFilter, stid, ctPoi}, null, changeQuickRedirect, true, "69b5684a7b78964fc04432d846d968c7", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class, ArrayList.class, String.class, Integer.TYPE, String.class, String.class, String.class}, Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{new Long(poiId), new Long(vSpuId), new Long(spuId), spuTitle, tagIds, date, new Integer(count), poiDetailFilter, stid, ctPoi}, null, changeQuickRedirect, true, "69b5684a7b78964fc04432d846d968c7", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class, ArrayList.class, String.class, Integer.TYPE, String.class, String.class, String.class}, Bundle.class);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("poiId", poiId);
        bundle.putLong("vSpuId", vSpuId);
        bundle.putLong("spuId", spuId);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the key out and a
        // reader's getString returns null.
        if (!TextUtils.isEmpty(spuTitle)) {
            bundle.putString("spuTitle", spuTitle);
        }
        // A null or empty list is left out, so getIntegerArrayList on the result returns null
        // rather than an empty list.
        if (!CollectionUtils.isEmpty(tagIds)) {
            bundle.putIntegerArrayList("tagIds", tagIds);
        }
        if (!TextUtils.isEmpty(date)) {
            bundle.putString("date", date);
        }
        // count, stid and ct_poi are written even when zero or null, unlike the optional keys
        // around them.
        bundle.putInt("count", count);
        bundle.putString("stid", stid);
        bundle.putString("ct_poi", ctPoi);
        if (!TextUtils.isEmpty(poiDetailFilter)) {
            // The filter is stored under this long key rather than under poiDetailFilter, so a
            // reader must use the same key.
            bundle.putString("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI", poiDetailFilter);
        }
        return bundle;
    }
}
