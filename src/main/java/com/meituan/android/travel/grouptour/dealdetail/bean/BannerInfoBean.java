/*
 * Holds the list of image URLs and the title of a deal's banner. The no-argument constructor only
 * consults the PatchProxy hook and assigns nothing, so both fields start out null.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class BannerInfoBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 广告图的图片列表
     */
    public List<String> imgUrl;
    /**
     * 广告图标题
     */
    public String imgTitle;

    public BannerInfoBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8857dc1b2ca96acacb5009ea50ec8aa",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e8857dc1b2ca96acacb5009ea50ec8aa", new Class[0], void.class);
        }
    }
}
