/*
 * Feeds the visitor section from data on the shared whiteboard by filling in the hooks of
 * VisitorBlockPresenter. The constructor fixes the two event keys the base presenter uses. The two
 * getters read visitor fields and common contact attributes from the TravelHotelXCombineBean
 * stored on the whiteboard. setBlock subscribes to that same bean so that each new bean refreshes
 * the visitor view model. Each method except refreshViewModel first asks PatchProxy whether a
 * redirect applies and, if so, goes through PatchProxy.accessDispatch instead of its own body.
 */
package com.meituan.android.travel.buy.hotelx.block.visitor;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlockPresenter;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlockView;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.RecommendViewModel;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.VisitorBlockViewModel;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXPrimaryResponse;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.List;

import rx.functions.Action1;

public final class VisitorBlock extends VisitorBlockPresenter {
    /**
     * Redirect handle handed to every PatchProxy check in this class; the anonymous listener has
     * its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Lets the listener below reach the inherited view-model update.
    public static void refreshViewModel(VisitorBlock block, RecommendViewModel model) {
        block.postModel(model);
    }

    public VisitorBlock(Context context, VisitorBlockView view) {
        super(context, view);
        // When the redirect is taken, the constructor returns before assigning the event keys, so
        // both inherited key fields keep whatever the base constructor left in them.
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "4d374412c37506c6cd8794f5d8299add", 6917529027641081856L, new Class[]{Context.class, VisitorBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "4d374412c37506c6cd8794f5d8299add", new Class[]{Context.class, VisitorBlockView.class}, Void.TYPE);
            return;
        }
        // Inherited keys that VisitorBlockPresenter uses for count and visitor change events; they
        // are assigned after super(...) returns, so later calls see these values.
        this.commonEventKey = "count_changed_event";
        this.visitorEventKey = "visitor_changed_event";
    }

    @Override // com.meituan.android.travel.buy.common.block.visitor.VisitorBlockPresenter
    @Nullable
    public final List<TravelContactsData.KeyRequiredData> getKeyRequiredDataList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96ecbfc83516cc1487d401a2a7ba4122", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96ecbfc83516cc1487d401a2a7ba4122", new Class[0], List.class);
        }
        // Looks up the TravelHotelXCombineBean stored under its class key and returns
        // primaryData.data.visitor; nothing along the chain is null-checked, so callers need such
        // a bean with primaryData.data already stored, while the returned list itself may be null.
        return (resolveWhiteBoard().getValue(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class)).primaryData.data.visitor;
    }

    @Override // com.meituan.android.travel.buy.common.block.visitor.VisitorBlockPresenter
    @Nullable
    public final List<TravelContactsData.TravelContactsAttr> getTravelContactsAttrs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "766ade0b0011c229f3ece273a742393c", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "766ade0b0011c229f3ece273a742393c", new Class[0], List.class);
        }
        // Same lookup and same precondition as getKeyRequiredDataList, but returns the commonAttr
        // list.
        return (resolveWhiteBoard().getValue(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class)).primaryData.data.commonAttr;
    }

    @Override // com.meituan.android.travel.buy.common.block.visitor.VisitorBlockPresenter
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "525ba802a6abbdef1feafb28913404c6", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "525ba802a6abbdef1feafb28913404c6", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // Base setup runs first, then the subscription is added; each bean later published under
        // the TravelHotelXCombineBean key reaches call below.
        super.setBlock(block);
        subscribeKey(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class, new Action1() { // from class: com.meituan.android.travel.buy.hotelx.block.visitor.VisitorBlock.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(Object obj) {
                TravelHotelXCombineBean travelHotelXCombineBean = (TravelHotelXCombineBean) obj;
                if (PatchProxy.isSupport(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "d584fe44b00757482d0f0e4394b64e03", 4611686018427387904L, new Class[]{TravelHotelXCombineBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "d584fe44b00757482d0f0e4394b64e03", new Class[]{TravelHotelXCombineBean.class}, Void.TYPE);
                } else if (travelHotelXCombineBean != null && travelHotelXCombineBean.getBuyFormData() != null && !CollectionUtils.isEmpty(travelHotelXCombineBean.getBuyFormData().visitor)) {
                    HotelXPrimaryResponse.BuyFormData buyFormData = travelHotelXCombineBean.getBuyFormData();
                    // i is 1 when numberPerPackage is 0 and 2 for any other value, e.g. 0 gives 1
                    // while 3 or -1 gives 2; it becomes the last argument of refreshVisitors.
                    int i = buyFormData.numberPerPackage == 0 ? 1 : 2;
                    // The model already held by the view is changed in place rather than replaced,
                    // then posted back through refreshViewModel.
                    RecommendViewModel recommendViewModel = ((VisitorBlockViewModel) VisitorBlock.this.getView().getModel()).getValue();
                    // Passes the buy form's package id, required flag, default count, maximum,
                    // visitor fields, common attributes and per-package number, with a fixed 1
                    // between the required flag and the default count.
                    recommendViewModel.refreshVisitors(buyFormData.packageId, buyFormData.visitorRequired, 1, buyFormData.defaultCount, buyFormData.maximum, buyFormData.visitor, buyFormData.commonAttr, buyFormData.numberPerPackage, i);
                    // Recommendations come from the bean's own visitors, not from the buy form,
                    // and are applied after refreshVisitors has loaded the new form data.
                    recommendViewModel.updateRecommendations(travelHotelXCombineBean.getVisitors());
                    // Posting only after both changes means a single post carries the refreshed
                    // visitors and the recommendations together.
                    VisitorBlock.refreshViewModel(VisitorBlock.this, recommendViewModel);
                }
            }
        });
    }
}
