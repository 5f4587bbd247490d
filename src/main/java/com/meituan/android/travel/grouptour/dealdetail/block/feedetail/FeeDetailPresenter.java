/*
 * Links FeeDetailBlock to the event stream. Once its block is set, it subscribes to FeeDetailBean
 * values and writes each one into the block's FeeDetailModel, marking it pending so that the
 * block's onViewReady redraws. In the other direction, onEvent forwards ViewItemAction events from
 * the block through postEvent and drops any other object.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.feedetail;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.grouptour.dealdetail.action.ViewItemAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.FeeDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FeeDetailPresenter extends BasePresenter<FeeDetailBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The superclass constructor already receives the block; the redirect check runs after it and
     * has no else branch.
     */
    public FeeDetailPresenter(Context context, FeeDetailBlock feeDetailBlock) {
        super(context, feeDetailBlock);
        if (PatchProxy.isSupport(new Object[]{context, feeDetailBlock}, this, changeQuickRedirect, false, "fe4c3390e336214aab3f90ded08ecb7b", 6917529027641081856L, new Class[]{Context.class, FeeDetailBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, feeDetailBlock}, this, changeQuickRedirect, false, "fe4c3390e336214aab3f90ded08ecb7b", new Class[]{Context.class, FeeDetailBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "f524f7fc7e64250ff4916d484ca4ca99", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "f524f7fc7e64250ff4916d484ca4ca99", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The superclass setup runs before subscribing, so the presenter is bound to its block by
        // the time a bean can arrive.
        super.setBlock(ripperBlock2);
        subscribeType(FeeDetailBean.class, new Action1<FeeDetailBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(FeeDetailBean bean) {
                // Unless redirected, each delivered bean first marks the model pending and is then
                // stored; a stored null makes hasFeeData report no data, so the block hides.
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "ca82955c454208f9a82752b8b7451990", 4611686018427387904L, new Class[]{FeeDetailBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "ca82955c454208f9a82752b8b7451990", new Class[]{FeeDetailBean.class}, Void.TYPE);
                } else {
                    ((FeeDetailModel) FeeDetailPresenter.this.getView().getModel()).pendingUpdate = true;
                    ((FeeDetailModel) FeeDetailPresenter.this.getView().getModel()).setValue(bean);
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f3f73a90ff96136a1b9461edbfed0044", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f3f73a90ff96136a1b9461edbfed0044", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ViewItemAction) {
            postEvent(obj);
        }
    }
}
