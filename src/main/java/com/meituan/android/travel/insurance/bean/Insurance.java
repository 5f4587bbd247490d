/*
 * Plain data holder for one insurance package: its id, name, price in cents, description text and
 * description link, all public and mutable.
 */
package com.meituan.android.travel.insurance.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Insurance {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long packageId;
    public String packageName;
    public int costByCent;// 单位分
    public String description;
    public String descURL;

    public Insurance() {
        // When PatchProxy reports a replacement for this constructor, it runs that replacement
        // without returning early, so the object is built with default field values either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30ad55c2d6d9a76ce87a362472637101", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30ad55c2d6d9a76ce87a362472637101", new Class[0], Void.TYPE);
        }
    }
}
