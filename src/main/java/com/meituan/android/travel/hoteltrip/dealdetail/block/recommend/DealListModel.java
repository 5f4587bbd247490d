package com.meituan.android.travel.hoteltrip.dealdetail.block.recommend;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;

import java.util.List;

public class DealListModel extends ValueHolder<List<JJDealNewCellData>> {

    // set when a new list arrives, cleared once the view has refreshed
    public boolean loaded = false;

    /**
     * The given list is held as is, and the presenter later clears and refills it.
     */
    public DealListModel(List<JJDealNewCellData> value) {
        setValue(value);
    }
}
