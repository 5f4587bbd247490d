/*
 * Serializable summary of a package deal: title, price, promo, sold count, rating, comment and
 * image counts, head images, tag lists, map text, POI entries and share data. BaseInfoPresenter
 * copies just title, price, promo and sold from it into the base-info block, so the other fields
 * reach the screen by other paths or not at all.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.bean;

import com.meituan.android.travel.hoteltrip.map.bean.HotelTripPoiInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripPackageDealBaseInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int commentCount;
    public List<DetailTagsBean> detailTags;
    public long dealId;
    public String desc;
    public List<String> headImgs;
    public boolean hasComment;
    public int imgCount;
    public String mapDesc;
    public String mapTitle;
    public List<HotelTripPoiInfo> poiInfos;
    /**
     * BaseInfoView divides this by 100 before formatting and hides the price line when it is 0 or
     * less.
     */
    public int price;
    public String promo;
    public String recommendPic;
    public List<DetailTagsBean> recommendReasons;
    public String recommendTitle;
    public float score;
    public boolean sellHotel;
    private String shareText;
    public String shareUrl;
    /**
     * A value of 0 or less hides the sold line in BaseInfoView.
     */
    public int sold;
    public String title;

    public TripPackageDealBaseInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65da19e35ee82458ec6cfab83fa2a201", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65da19e35ee82458ec6cfab83fa2a201", new Class[0], Void.TYPE);
        }
    }
}
