/*
 * One deal entry as mapped by Gson: brandName, imageUrl and tag come from the JSON keys brandname,
 * imgurl and hotsaletag, and every other field is matched by its own name.
 */
package com.meituan.android.travel.model.request;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class TravelHotSaleDeal {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("brandname")
    public String brandName;
    public String channel;
    public long id;
    @SerializedName("imgurl")
    public String imageUrl;
    /**
     * The price is a float, so values are subject to binary floating-point rounding.
     */
    public float price;
    private String range;
    public String stid;
    @SerializedName("hotsaletag")
    public String tag;
    public String title;

    public TravelHotSaleDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b5e6a8b18ff2a4450de5825123e04c1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b5e6a8b18ff2a4450de5825123e04c1", new Class[0], Void.TYPE);
        }
    }
}
