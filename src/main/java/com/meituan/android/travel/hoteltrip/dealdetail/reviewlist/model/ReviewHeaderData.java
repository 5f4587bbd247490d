/*
 * Deserialized header payload for the review list. Gson fills pois from either the pois or the
 * scoreList key, and the object is Serializable so it can be stored or passed whole.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class ReviewHeaderData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName(alternate = {"scoreList"}, value = "pois")
    public List<ReviewPoiInfo> pois;

    public long dealId;
}
