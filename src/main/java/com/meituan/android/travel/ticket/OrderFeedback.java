/*
 * Serializable record of feedback on an order: a score, a comment, and two short values read from
 * the JSON keys canfeedback and wantmore. The constructor assigns no field. It only lets a
 * registered patch take over the call, so every field starts at its Java default of 0 or null.
 */
package com.meituan.android.travel.ticket;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class OrderFeedback implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private short score;
    @SerializedName("canfeedback")
    private short canFeedback;
    @SerializedName("wantmore")
    private short wantMore;
    private String comment;

    public OrderFeedback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41d749eaee58791788fb260d10531fac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41d749eaee58791788fb260d10531fac", new Class[0], Void.TYPE);
        }
    }

}
