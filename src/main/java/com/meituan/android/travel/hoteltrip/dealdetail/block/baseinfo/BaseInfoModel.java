package com.meituan.android.travel.hoteltrip.dealdetail.block.baseinfo;

import com.meituan.android.ripperweaver.model.ValueHolder;

/**
 * Holds the BaseInfoData shown by BaseInfoView along with a one-shot redraw flag.
 */
public class BaseInfoModel extends ValueHolder<BaseInfoData> {
    // Set when new data arrives; the view refreshes only then
    public boolean dataChanged = false;

    public BaseInfoModel(BaseInfoData baseInfoData) {
        setValue(baseInfoData);
    }
}
