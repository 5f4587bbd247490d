/*
 * Holds the popular-rank bean for the block's view and, through ChangeTrackingModel, the change
 * tracking that the view's onViewReady consumes before rebinding.
 */
package com.meituan.android.travel.destinationhomepage.block.popularrank;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.android.travel.homepage.block.listblock.ListItemShowInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PopularRankRipper extends ChangeTrackingModel<PopularRankViewModelBean> implements ListItemShowInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PopularRankRipper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    /**
     * True only for a bean with rank data and maxItems 0; beans the presenter marks hidden carry
     * maxItems 8, so they return false here and getLayoutId yields 8.
     */
    @Override
    public final boolean isShowInList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        PopularRankViewModelBean value = getValue();
        return (value == null || value.data == null || value.maxItems != 0) ? false : true;
    }
}
