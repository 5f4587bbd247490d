/*
 * Plain public fields holding the promotion block's state; the block view reads them in
 * onViewCreated and itself sets dataLoaded, voucherChanged and voucherMessage.
 */
package com.meituan.android.travel.buy.hotelx.block.promotion;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionData;
import com.meituan.android.travel.data.VoucherInfoData;

import java.util.List;

/**
 * Block state the view reads on each onViewCreated call.
 */
public class PromotionBlockModel extends ValueHolder {
    /**
     * Set true by the view once the list is bound, so a later onViewCreated skips rebinding.
     */
    public boolean dataLoaded = false;

    public boolean dataReady = false;

    public List<TravelHotelXPromotionData> promotionList;

    public int count;

    public int selectedIndex;

    public int initialIndex;

    public int pendingIndex;

    public boolean showBlock;


    public boolean voucherChanged;

    public VoucherInfoData voucherInfo;

    public String voucherMessage;


    public long updatedTime;

}
