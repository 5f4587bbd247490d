/*
 * Plain holder for the title, tags and notes that the presenter copies from the buy-form data and
 * the view renders.
 */
package com.meituan.android.travel.buy.hotelx.block.dealinfo;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXPrimaryResponse;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionData;

import java.util.List;

public class DealInfoModel extends ValueHolder {
    public String title;
    public List<HotelXPrimaryResponse.TagModule> tags;

    /**
     * A null value hides the tips row and its arrow.
     */
    public PackageDescriptionData notes;

    public DealInfoModel() {
    }
}
