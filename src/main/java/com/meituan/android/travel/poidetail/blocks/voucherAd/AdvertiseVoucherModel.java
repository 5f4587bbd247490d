/*
 * Holds an AdvertisementVoucherResult plus a needsRefresh flag, false by default, and a POI id,
 * both read by AdvertiseVoucherBlock.
 */
package com.meituan.android.travel.poidetail.blocks.voucherAd;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;

public class AdvertiseVoucherModel extends ValueHolder<AdvertisementVoucherResult> {
    public boolean needsRefresh = false;
    public long poiId;
}
