/*
 * Plain holder for the block's input: a hidden flag and shop details, defaulting to not hidden
 * with an empty mutable list.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo;

import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageShopDetail;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoData {
    public boolean hidden;
    public List<TripPackageShopDetail> shopDetails;

    public ShopInfoData() {
        this.hidden = false;
        this.shopDetails = new ArrayList();
    }
}
