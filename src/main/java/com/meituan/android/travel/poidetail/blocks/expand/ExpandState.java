/*
 * Holds the expand list for the view together with a needsRefresh flag. The flag starts true and
 * is set again on every setValue. ExpandView.onViewReady clears it and rebinds only while it is
 * true, so each new value is applied once.
 */
package com.meituan.android.travel.poidetail.blocks.expand;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.widgets.picasso.ExpandListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpandState extends ValueHolder<ExpandListBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean needsRefresh;

    public ExpandState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c177d001b71535fdf374d084074a708", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c177d001b71535fdf374d084074a708", new Class[0], Void.TYPE);
            return;
        }
        // Starts true so the first onViewReady binds, even with a null value, which hides the
        // frame.
        this.needsRefresh = true;
    }

    @Override
    public final void setValue(ExpandListBean expandListBean) {
        if (!PatchProxy.isSupport(new Object[]{expandListBean}, this, changeQuickRedirect, false, "f368244c6ca79dbe5861fd2c966c2406", 4611686018427387904L, new Class[]{ExpandListBean.class}, Void.TYPE)) {
            // Setting null also marks a refresh, which lets the view hide the frame after an error
            // or an unparsed response.
            super.setValue(expandListBean);
            this.needsRefresh = true;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{expandListBean}, this, changeQuickRedirect, false, "f368244c6ca79dbe5861fd2c966c2406", new Class[]{ExpandListBean.class}, Void.TYPE);
    }
}
