/*
 * A block that joins the deal-info presenter to the ripper model. On every resume it finishes the
 * base resume and then hands the presenter a DealInfoFinalAction. DealInfoPresenter.onEvent skips
 * that action type, so in the code here a resume triggers no tracking and no model change.
 */
package com.meituan.android.travel.buy.ticketcombine.block.dealinfo;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.buy.ticketcombine.block.dealinfo.action.DealInfoFinalAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealInfoBlock extends WeaverBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealInfoBlock(DealInfoPresenter dealInfoPresenter, RipperModel ripperModel) {
        super(dealInfoPresenter, ripperModel);
        // The redirect check comes after super, so a redirected constructor still gets a built
        // WeaverBlock.
        if (PatchProxy.isSupport(new Object[]{dealInfoPresenter, ripperModel}, this, changeQuickRedirect, false, "234252226e1d629453b47ddd2580d154", 6917529027641081856L, new Class[]{DealInfoPresenter.class, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealInfoPresenter, ripperModel}, this, changeQuickRedirect, false, "234252226e1d629453b47ddd2580d154", new Class[]{DealInfoPresenter.class, RipperModel.class}, Void.TYPE);
        }
    }

    @Override
    public final void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a199be6def0e66438be7429f9481e22", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a199be6def0e66438be7429f9481e22", new Class[0], Void.TYPE);
            return;
        }
        // The base resume runs before the presenter is told, so the block is already resumed when
        // the action arrives.
        super.onResume();
        getPresenter().onEvent(new DealInfoFinalAction());
    }
}
