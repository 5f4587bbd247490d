/*
 * Serializable tag attached to a deal, carrying a color, text content, a leading picture link and
 * a title; TripPackageDealBaseInfo keeps lists of these as detail tags and recommendation reasons.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class DetailTagsBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String color;
    public String content;
    public String prePicUrl;
    public String title;

    public DetailTagsBean() {
        // When PatchProxy.isSupport accepts this call it is handed to accessDispatch; otherwise
        // construction adds nothing to the field defaults.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5dc719358d09fe07288ce494bbca726", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5dc719358d09fe07288ce494bbca726", new Class[0], Void.TYPE);
        }
    }
}
