/*
 * Builds a fragment that carries the list of purchasable hotel pairs as a JSON string in its
 * arguments.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelonely;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.meituan.android.base.GsonProvider2;
import com.sankuai.common.utils.ListUtils;

import java.util.List;

public class DealHotelBuyFragment extends Fragment {

    public static DealHotelBuyFragment newInstance(List<Pair<Long, String>> hotels) {
        DealHotelBuyFragment fragment = new DealHotelBuyFragment();////每次都创建新fram
        // For a null or empty list no Bundle is attached, so getArguments() stays null on the new
        // fragment.
        if (!ListUtils.isEmpty(hotels)) {
            Bundle args = new Bundle();
            // The id and name pairs are serialized as one JSON string under the key
            // can_buy_hotels.
            args.putString("can_buy_hotels", GsonProvider2.JsonUtils.toJson(hotels));
            fragment.setArguments(args);
        }
        return fragment;
    }
}
