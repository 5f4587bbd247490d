/*
 * Fills the deal base-info block's view model from published deal data. setBlock subscribes to the
 * TripPackageDealBaseInfo key; each non-null value is copied into the view's BaseInfoModel and its
 * dataChanged flag is raised, which BaseInfoView.onViewReady checks and clears before redrawing.
 * Presenter and view share that model, and the cast here relies on BaseInfoView.createModel
 * returning a BaseInfoModel.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.baseinfo;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealBaseInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BaseInfoPresenter extends BasePresenter<BaseInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseInfoPresenter(Context context, BaseInfoView baseInfoView) {
        super(context, baseInfoView);
        // super runs before the patch check because Java requires it first, so a patched
        // constructor can add work but never skips base initialization.
        if (PatchProxy.isSupport(new Object[]{context, baseInfoView}, this, changeQuickRedirect, false, "16cd12e7267655c55777b22a684d22e0", 6917529027641081856L, new Class[]{Context.class, BaseInfoView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, baseInfoView}, this, changeQuickRedirect, false, "16cd12e7267655c55777b22a684d22e0", new Class[]{Context.class, BaseInfoView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        // A registered patch replaces the whole method, including the subscription below.
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "85bdce335727a55534c01ad116a51d41", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "85bdce335727a55534c01ad116a51d41", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Copy the deal's base info into the view model whenever it is published
        subscribeKey(Event.getKey(TripPackageDealBaseInfo.class), TripPackageDealBaseInfo.class, new Action1<TripPackageDealBaseInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TripPackageDealBaseInfo tripPackageDealBaseInfo) {
                if (PatchProxy.isSupport(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "bd275a3750b749fb40bcdd9121f038e0", 4611686018427387904L, new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripPackageDealBaseInfo}, this, changeQuickRedirect, false, "bd275a3750b749fb40bcdd9121f038e0", new Class[]{TripPackageDealBaseInfo.class}, Void.TYPE);
                    return;
                }
                // Null events are ignored, leaving the model and its flag as they were, so the
                // view keeps what it last showed.
                if (tripPackageDealBaseInfo != null) {
                    BaseInfoModel model = (BaseInfoModel) BaseInfoPresenter.this.getView().getModel();
                    // Raised for every non-null event, even when the values match the old ones, so
                    // each event leads to a redraw.
                    model.dataChanged = true;
                    BaseInfoData baseInfoData = model.getValue();
                    // The current holder is reused and filled in place; a new one is made only if
                    // the model holds none, which createModel avoids by starting with an empty
                    // BaseInfoData.
                    if (baseInfoData == null) {
                        baseInfoData = new BaseInfoData();
                    }
                    // Null title or promo values are copied as they are and make the view hide
                    // those lines; a price or sold count of 0 hides its line too.
                    baseInfoData.title = tripPackageDealBaseInfo.title;
                    baseInfoData.price = tripPackageDealBaseInfo.price;
                    baseInfoData.promo = tripPackageDealBaseInfo.promo;
                    baseInfoData.sold = tripPackageDealBaseInfo.sold;
                    model.setValue(baseInfoData);
                }
            }
        });
    }

    /**
     * This block reacts only to the subscribed key; other events pass through unhandled.
     */
    @Override
    public final void onEvent(Object obj) {
    }
}
