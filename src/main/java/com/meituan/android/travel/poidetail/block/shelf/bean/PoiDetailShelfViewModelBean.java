/*
 * Plain holder for what a shelf view is built from: tab titles, product models, booking-info intro
 * data with header and footer, and the POI id. All fields are public and set by callers, and the
 * constructor does nothing.
 */
package com.meituan.android.travel.poidetail.block.shelf.bean;

import com.meituan.android.travel.travelscenicintro.data.DescData;
import com.meituan.android.travel.travelscenicintro.data.IntroDataSource;
import com.meituan.android.travel.travelscenicintro.data.IntroHeaderFooter;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PoiDetailShelfViewModelBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String[] tabTitles;
    public List<FullPoiDetail.DataBean.ProductModelsBean> productModelsBeans;
    public IntroDataSource<IntroHeaderFooter, List<DescData>, IntroHeaderFooter> bookInfoData; //数据
    public long poiId;

    public PoiDetailShelfViewModelBean() {
    }
}
