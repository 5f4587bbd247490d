/*
 * Bridges the hotel flagship module interface to the shelf fragment: createFragment builds and
 * remembers a fragment for the parsed poi id, and updateData reloads that remembered fragment.
 * updateData does nothing before createFragment has run or when the id cannot be parsed.
 */
package com.meituan.android.travel.hoteltrip.newshelf;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.meituan.android.hotel.flagshipmodule.IJJNewShelfModuleIInterface;
import com.meituan.android.travel.utils.PriceUtils;

public class TravelJJNewShelfModuleImp implements IJJNewShelfModuleIInterface {
    private TravelJJNewShelfFragment fragment;

    public TravelJJNewShelfModuleImp() {
    }

    @Override
    public final void updateData(Context context, String extraInfo, String builtinPoiId) {
        // -1 when the poi id can't be parsed
        int poiId = PriceUtils.parseIntOrDefault(builtinPoiId, -1);
        if (fragment != null && poiId != -1) {
            fragment.loadData(poiId, extraInfo);
        }
    }

    @Override
    public final Fragment createFragment(Context context, String extraInfo, String builtinPoiId) {
        // Unlike updateData, an unparsable id still yields a fragment, created with poi id -1.
        int poiId = PriceUtils.parseIntOrDefault(builtinPoiId, -1);
        fragment = TravelJJNewShelfFragment.newInstance(extraInfo, poiId);
        return fragment;
    }
}
