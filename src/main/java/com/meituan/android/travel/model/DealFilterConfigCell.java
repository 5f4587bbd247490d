package com.meituan.android.travel.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

/**
 * A filter tag of the deal list, as the server sends it. Gson fills the fields by their names.
 */
@NoProguard
public class DealFilterConfigCell {

    /**
     * patch flag for robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;
//	    标签ID
    public String tagId;

//	    标签名称
    public String tagName;

    public String icon;

    //	    标签边框颜色
    public String borderColor;

    //	    标签背景颜色
    public String backGroundColor;

    //	    标签文字颜色
    public String textColor;

    public String clientTextColor;

    public String clientBorderColor;

    public DealFilterConfigCell() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e739b06f5b91457bc6ce7610f206cf4e", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e739b06f5b91457bc6ce7610f206cf4e", new Class[0], void.class);
        }
    }

}
