/*
 * Holds a titled list of hot-sale deals; the @SerializedName tags make Gson read the list from the
 * JSON key "data" and the title from "hotsaletitle" instead of the field names.
 */
package com.meituan.android.travel.model.request;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class TravelHotSale {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Left null, not empty, when the key is missing from the JSON.
     */
    @SerializedName("data")
    public List<TravelHotSaleDeal> deals;
    @SerializedName("hotsaletitle")
    public String title;

    public TravelHotSale() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8fdd6d4e9be22f26f05306ed53d3250", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8fdd6d4e9be22f26f05306ed53d3250", new Class[0], Void.TYPE);
        }
    }
}
