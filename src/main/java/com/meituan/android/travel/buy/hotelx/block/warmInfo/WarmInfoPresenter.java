/*
 * Keeps the warm-info block's model in step with the whiteboard without drawing anything itself.
 * When attached through setBlock, it subscribes to the TravelHotelXCombineBean key and copies the
 * bean's warm-info list into the view's WarmInfoModel. It also subscribes to "login_event" and
 * sets the model's loggedIn flag when that event arrives. WarmInfoView reads both fields only in
 * onViewCreated, so only values written before that call affect what is shown. onEvent ignores
 * whatever it receives.
 */
package com.meituan.android.travel.buy.hotelx.block.warmInfo;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class WarmInfoPresenter extends BasePresenter<WarmInfoView> {
    /**
     * Redirect handle for the PatchProxy checks in this class; each anonymous listener carries its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public WarmInfoPresenter(Context context, BaseRipperView baseRipperView) {
        // The view is cast to WarmInfoView, so passing any other BaseRipperView subclass fails
        // here with a ClassCastException.
        super(context, (WarmInfoView) baseRipperView);
        if (PatchProxy.isSupport(new Object[]{context, baseRipperView}, this, changeQuickRedirect, false, "08a1ff5e718a9218fee678e6bd347ae5", 6917529027641081856L, new Class[]{Context.class, BaseRipperView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, baseRipperView}, this, changeQuickRedirect, false, "08a1ff5e718a9218fee678e6bd347ae5", new Class[]{Context.class, BaseRipperView.class}, Void.TYPE);
        }
    }

    /**
     * Any event delivered here is dropped; all work happens in the subscriptions that setBlock
     * sets up.
     */
    @Override
    public final void onEvent(Object obj) {
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "9eb31b380ee23018e8cf1a9d01143919", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "9eb31b380ee23018e8cf1a9d01143919", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Base setup runs before either subscription is added, the same order
        // VisitorBlock.setBlock uses.
        super.setBlock(block);
        subscribeKey(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class, new Action1() { // from class: com.meituan.android.travel.buy.hotelx.block.warmInfo.WarmInfoPresenter.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(Object obj) {
                TravelHotelXCombineBean travelHotelXCombineBean = (TravelHotelXCombineBean) obj;
                if (PatchProxy.isSupport(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "b1093fa4d9eeaf658737a322813ec413", 4611686018427387904L, new Class[]{TravelHotelXCombineBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "b1093fa4d9eeaf658737a322813ec413", new Class[]{TravelHotelXCombineBean.class}, Void.TYPE);
                } else if (travelHotelXCombineBean != null && travelHotelXCombineBean.getBuyFormData() != null) {
                    // The view's model object is changed in place, not replaced.
                    WarmInfoModel warmInfoModel = (WarmInfoModel) WarmInfoPresenter.this.getView().getModel();
                    // Only the model field is updated here; the view shows the list when
                    // onViewCreated binds it.
                    warmInfoModel.warmInfos = travelHotelXCombineBean.primaryData.data.warmInfo;
                }
            }
        });
        // The payload is never inspected: any emission on "login_event" sets loggedIn to true, and
        // nothing here sets it back to false.
        subscribeKey("login_event", Object.class, new Action1() { // from class: com.meituan.android.travel.buy.hotelx.block.warmInfo.WarmInfoPresenter.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "0db5b41ff692c91d4a1abe84cf4995fb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "0db5b41ff692c91d4a1abe84cf4995fb", new Class[]{Object.class}, Void.TYPE);
                } else {
                    ((WarmInfoModel) WarmInfoPresenter.this.getView().getModel()).loggedIn = true;
                }
            }
        });
    }
}
