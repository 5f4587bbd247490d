/*
 * Feeds the recommendation-reasons block from deal base info. Once the block is attached, it
 * subscribes to TripPackageDealBaseInfo events. Each non-null event copies the recommend title,
 * picture and reasons into the view's ReasonsModel and raises its hasReasons flag, which
 * ReasonsView.onViewReady checks before redrawing. The block sends no actions back, so onEvent
 * does nothing.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.reasons;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealBaseInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Description: 推荐理由Block的Presenter
 */
public final class ReasonsPresenter extends BasePresenter<ReasonsView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ReasonsPresenter(Context context, ReasonsView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "29974907931635b3afdcbd91b0fdbf3e", 6917529027641081856L, new Class[]{Context.class, ReasonsView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "29974907931635b3afdcbd91b0fdbf3e", new Class[]{Context.class, ReasonsView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        // When a patch is registered in changeQuickRedirect, PatchProxy runs it in place of this
        // body.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "337b8f7ea774ec934065a7f207de35c9", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "337b8f7ea774ec934065a7f207de35c9", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Listens on the key that Event.getKey derives from TripPackageDealBaseInfo; events
        // published under that key arrive in call below.
        subscribeKey(Event.getKey(TripPackageDealBaseInfo.class), TripPackageDealBaseInfo.class, new Action1<TripPackageDealBaseInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(TripPackageDealBaseInfo dealBaseInfo) {
                if (PatchProxy.isSupport(new Object[]{dealBaseInfo}, this, changeQuickRedirect, false, "53755fe5e3c2f05a39618c75793dfff0", 4611686018427387904L, new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealBaseInfo}, this, changeQuickRedirect, false, "53755fe5e3c2f05a39618c75793dfff0", new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE);
                    return;
                }
                // A null payload is ignored, leaving the flag and the old value as they were.
                if (dealBaseInfo != null) {
                    // The cast holds because ReasonsView.createModel builds a ReasonsModel.
                    ReasonsModel model = (ReasonsModel) getView().getModel();
                    // The flag is raised even when every copied field is null; the view then finds
                    // no reasons and hides the block.
                    model.hasReasons = true;
                    // set data
                    RecommendReasons modelData = model.getValue();
                    // The model starts with an empty RecommendReasons, so this fallback matters
                    // only if the value was later set to null.
                    if (modelData == null) {
                        modelData = new RecommendReasons();
                    }
                    // All three fields are overwritten, so a null in the incoming info clears what
                    // an earlier event had set.
                    modelData.title = dealBaseInfo.recommendTitle;
                    modelData.picUrl = dealBaseInfo.recommendPic;
                    modelData.reasons = dealBaseInfo.recommendReasons;
                    model.setValue(modelData);
                }
            }
        });
    }

    @Override
    public final void onEvent(Object event) {

    }
}
