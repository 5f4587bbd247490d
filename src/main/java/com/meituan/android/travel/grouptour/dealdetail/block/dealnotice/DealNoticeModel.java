/*
 * Holds the deal notice bean for DealNoticeBlock together with a needsUpdate flag. The block reads
 * and clears that flag before rebinding its view. hasPurchaseNotice tells the block whether there
 * is anything to show.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.dealnotice;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealNoticeBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealNoticeModel extends ValueHolder<DealNoticeBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, DealNoticeBlock.onViewReady rebinds the view once and then resets the flag to
     * false. It starts false.
     */
    public boolean needsUpdate;

    public DealNoticeModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49b0e17d3622adf8d03f3ddac1a2e809", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49b0e17d3622adf8d03f3ddac1a2e809", new Class[0], Void.TYPE);
            return;
        }
        this.needsUpdate = false;
    }

    public final boolean hasPurchaseNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b8a6776d96d76c7836e7035705c0e97", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b8a6776d96d76c7836e7035705c0e97", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Returns false when no bean is held or its purchaseNoticeBean is null. The block uses the
        // result both to show or hide its view and to gate its layout reports.
        return (getValue() == null || getValue().purchaseNoticeBean == null) ? false : true;
    }
}
