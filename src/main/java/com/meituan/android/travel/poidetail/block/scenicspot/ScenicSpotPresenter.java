/*
 * Connects scenic spot data and actions to the block. setBlock subscribes to ScenicSpotInfoBean
 * values and, for each one, marks the block's ScenicSpotBlockModel as needing a render and stores
 * the bean as its value. onEvent opens the URL of a ScenicSpotAction through TravelUtils and
 * ignores every other event type.
 */
package com.meituan.android.travel.poidetail.block.scenicspot;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.poidetail.retrofit.bean.ScenicSpotInfoBean;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicSpotPresenter extends BasePresenter<ScenicSpotBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScenicSpotPresenter(Context context, ScenicSpotBlock scenicSpotBlock) {
        super(context, scenicSpotBlock);
        // A patch registered for the constructor runs only after the superclass has been set up
        // with the context and the block.
        if (PatchProxy.isSupport(new Object[]{context, scenicSpotBlock}, this, changeQuickRedirect, false, "56ee7b531cb5a546f099461f0c4c5496", 6917529027641081856L, new Class[]{Context.class, ScenicSpotBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, scenicSpotBlock}, this, changeQuickRedirect, false, "56ee7b531cb5a546f099461f0c4c5496", new Class[]{Context.class, ScenicSpotBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 blockContainer) {
        if (PatchProxy.isSupport(new Object[]{blockContainer}, this, changeQuickRedirect, false, "ebc77266f8cb770698bb37fd3c145071", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockContainer}, this, changeQuickRedirect, false, "ebc77266f8cb770698bb37fd3c145071", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(blockContainer);
        // Each call to setBlock registers a new anonymous callback.
        subscribeType(ScenicSpotInfoBean.class, new Action1<ScenicSpotInfoBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs for each ScenicSpotInfoBean delivered through subscribeType and stores the bean
            // without checks. getView().getModel() is cast to ScenicSpotBlockModel, which throws
            // ClassCastException for any other model type.
            public final void call(ScenicSpotInfoBean scenicSpotInfoBean) {
                if (PatchProxy.isSupport(new Object[]{scenicSpotInfoBean}, this, changeQuickRedirect, false, "6e198f3dc8e395fadc25cade72b6b3a7", 4611686018427387904L, new Class[]{ScenicSpotInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{scenicSpotInfoBean}, this, changeQuickRedirect, false, "6e198f3dc8e395fadc25cade72b6b3a7", new Class[]{ScenicSpotInfoBean.class}, Void.TYPE);
                    return;
                }
                ((ScenicSpotBlockModel) ScenicSpotPresenter.this.getView().getModel()).needsRender = true;
                ((ScenicSpotBlockModel) ScenicSpotPresenter.this.getView().getModel()).setValue(scenicSpotInfoBean);
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "add43df1e5d62c094e253ebf80ba85f9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "add43df1e5d62c094e253ebf80ba85f9", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ScenicSpotAction) {
            ScenicSpotAction scenicSpotAction = (ScenicSpotAction) obj;
            if (!TextUtils.isEmpty(scenicSpotAction.url)) {
                TravelUtils.openUrl(getContext(), scenicSpotAction.url);
            }
        }
    }
}
