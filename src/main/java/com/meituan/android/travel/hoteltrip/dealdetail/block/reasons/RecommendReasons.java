/*
 * Data carrier for the reasons block: title, header picture URL and reason tags.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.reasons;

import com.meituan.android.travel.hoteltrip.dealdetail.bean.DetailTagsBean;

import java.util.List;

public class RecommendReasons {

    public String title;

    public String picUrl;

    public List<DetailTagsBean> reasons;
}
