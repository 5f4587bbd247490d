/*
 * Holds one score entry from the header payload, with Gson-mapped counts, score, ids and labels.
 * The type field accepts either the type or the ugcType key, and the class is Serializable so it
 * travels inside ReviewHeaderData.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class ReviewPoiInfo implements Serializable {
    public int commentCount;
    @SerializedName(alternate = {"ugcType"}, value = "type")
    public int type;

    public long dealId;

    public long poiId;
    public float score;

    public long shopId;
    public String star;
    public String title;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String typeTitle;
}
