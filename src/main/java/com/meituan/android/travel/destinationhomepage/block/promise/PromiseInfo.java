/*
 * Plain holder for the promise block's display state: texts, image URLs and Android visibility
 * values (0 visible, 8 gone) that PromisePresenter fills from footer data and PromiseView applies.
 */
package com.meituan.android.travel.destinationhomepage.block.promise;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PromiseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bgImageUrl;
    public String desc;
    public String logo;
    public String logoUrl;
    public String subTitle;
    public int subTitleVisibility;
    public String title;
    public int titleVisibility;
    public int visibility;

    public PromiseInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82bee942b5acd6afda0bd619d2fb3351", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82bee942b5acd6afda0bd619d2fb3351", new Class[0], Void.TYPE);
            return;
        }
        // Defaults to 8 (View.GONE), so an info never filled from data keeps the block hidden and
        // makes PromiseView.isCacheable return false.
        this.visibility = 8;
    }
}
