/*
 * Holds the image URL, title, guarantee tags and sold text that DealInfoView displays for one
 * deal.
 */
package com.meituan.android.travel.dealdetail.weak.block.dealinfo;

import com.meituan.android.travel.widgets.guarantee.GuaranteeData;

import java.util.List;

public class DealInfoData {
    public String imageUrl;
    public String title;
    public List<GuaranteeData.TagsBean> tags;
    public String soldDesc;
}
