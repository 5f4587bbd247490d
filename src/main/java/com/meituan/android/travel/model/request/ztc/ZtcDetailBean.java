/*
 * Serializable detail part referenced from ZtcBean, holding logo and star image URLs, a slogan and
 * a list of ZtcItemBean items. Every field is public and starts null, including items, so readers
 * must handle a missing list.
 */
package com.meituan.android.travel.model.request.ztc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.ArrayList;

@NoProguard
public class ZtcDetailBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String innerLogoImgUrl;
    public String starImagUrl;
    public String slogan;
    public ArrayList<ZtcItemBean> items;

    public ZtcDetailBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }
}
