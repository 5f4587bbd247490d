package com.meituan.android.travel.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

/**
 * These private fields have no accessors in this class, so they can only be filled or read by
 * reflection. Their names must stay as they are.
 */
@NoProguard
public class DealFilterConfigCell {

    /**
     * patch flag for robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;
//	    标签ID
    private String tagId;

//	    标签名称
    private String tagName;

    private String icon;

    //	    标签边框颜色
    private String borderColor;

    //	    标签背景颜色
    private String backGroundColor;

    //	    标签文字颜色
    private String textColor;

    private String clientTextColor;

    private String clientBorderColor;

    public DealFilterConfigCell() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e739b06f5b91457bc6ce7610f206cf4e", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e739b06f5b91457bc6ce7610f206cf4e", new Class[0], void.class);
        }
    }

}
