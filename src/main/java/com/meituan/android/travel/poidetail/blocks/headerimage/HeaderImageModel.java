/*
 * A change-tracking model holding one HeaderImageBean; HeaderImageBlock creates it, reads the bean
 * through getData() and binds only when consumeChanged() reports new data.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.android.travel.poidetail.retrofit.bean.HeaderImageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeaderImageModel extends ChangeTrackingModel<HeaderImageBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeaderImageModel() {
        // Dispatched to PatchProxy when a redirect is installed; otherwise nothing to set up.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8780fc94af3ed45aa4399231c7a86db0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8780fc94af3ed45aa4399231c7a86db0", new Class[0], Void.TYPE);
        }
    }
}
