/*
 * Serializable picture entry and the element type of Comment's picinfo list, with an id, owning
 * order id, category, title and URL. The constructor leaves every field at its default: 0 for
 * numbers and null for strings.
 */
package com.meituan.android.travel.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class PicInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int category;
    private long id;
    private long orderid;
    private String title;
    private String url;

    public PicInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dc2674f41ce42154243a2611eb91723", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dc2674f41ce42154243a2611eb91723", new Class[0], Void.TYPE);
        }
    }
}
