/*
 * Serializable data holder for a bar with an image URL, text content and a logo URL, plus a nested
 * ZtcDetailBean with further detail. All fields are public and start null, and the constructor
 * only runs a PatchProxy dispatch when one is reported.
 */
package com.meituan.android.travel.model.request.ztc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class ZtcBean implements Serializable {

    private static final int NUM_FOUR = 4;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String barImgUrl;
    public String barContent;
    public String logoImgUrl;
    public ZtcDetailBean detailBean;

    public ZtcBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }
}
