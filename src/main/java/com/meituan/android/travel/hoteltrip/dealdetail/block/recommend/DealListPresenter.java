/*
 * Drives the recommended-deals block on the deal detail page. Once attached, it subscribes to
 * JJListResponse events and rebuilds the view's DealListModel list from each response's deals. It
 * also raises the model's loaded flag, which DealListView.onViewReady checks before redrawing. In
 * the other direction, DealListView sends a DealRecommendAction when a row is clicked, and onEvent
 * turns it into an activity launch for that deal.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.recommend;

import android.content.Context;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.hoteltrip.dealdetail.block.recommend.action.DealRecommendAction;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;
import com.meituan.android.travel.hoteltrip.list.bean.JJListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class DealListPresenter extends BasePresenter<DealListView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public DealListPresenter(Context context, DealListView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "4dee0344802b5499ff30f36cb2c10edf", 6917529027641081856L, new Class[]{Context.class, DealListView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "4dee0344802b5499ff30f36cb2c10edf", new Class[]{Context.class, DealListView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        // When a patch is registered in changeQuickRedirect, PatchProxy runs it in place of this
        // body.
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "3ff4bd3a869d2a9d310e5a758b8ffa44", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "3ff4bd3a869d2a9d310e5a758b8ffa44", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // Listens on the key that Event.getKey derives from JJListResponse; responses published
        // there arrive in call below.
        subscribeKey(Event.getKey(JJListResponse.class), JJListResponse.class, new Action1<JJListResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(JJListResponse listResponse) {
                if (PatchProxy.isSupport(new Object[]{listResponse}, this, changeQuickRedirect, false, "f686893988c98df4d126a18c81b5d035", 4611686018427387904L, new Class[]{JJListResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{listResponse}, this, changeQuickRedirect, false, "f686893988c98df4d126a18c81b5d035", new Class[]{JJListResponse.class}, Void.TYPE);
                    return;
                }
                // A null response or a null deal list is ignored and leaves the flag and list
                // untouched. An empty deal list still raises the flag, so the view hides the
                // block.
                if (listResponse != null && listResponse.data != null) {
                    // The cast holds because DealListView.createModel builds a DealListModel.
                    DealListModel model = (DealListModel) getView().getModel();
                    model.loaded = true;
                    // The existing list is reused and cleared in place, so the model keeps one
                    // list instance; a new list is made only if the value was null.
                    List<JJDealNewCellData> dealNewCellDataList = model.getValue();
                    if (dealNewCellDataList == null) {
                        dealNewCellDataList = new ArrayList<>();
                    }
                    dealNewCellDataList.clear();
                    // Deals that JJDealNewCellData.fromDeal turns into null are dropped: a
                    // response of 3 deals where one converts to null leaves 2 cells.
                    for (TravelListDeal deal : listResponse.data) {
                        JJDealNewCellData cellData = JJDealNewCellData.fromDeal(deal);
                        if (cellData != null) {
                            dealNewCellDataList.add(cellData);
                        }
                    }
                    model.setValue(dealNewCellDataList);
                }
            }
        });
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "05298ea4898ecdf511dddba84a1937cf", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "05298ea4898ecdf511dddba84a1937cf", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Only DealRecommendAction is handled. Any other event is ignored, and so is an action
        // whose cellData is null.
        if (event instanceof DealRecommendAction) {
            JJDealNewCellData cellData = ((DealRecommendAction) event).cellData;
            if (cellData != null) {
                // Builds an intent for the hotel/packagedeal path, passing the cell's id as dealId
                // along with its stid, and starts it from the presenter's context.
                UriUtils.Builder builder = new UriUtils.Builder("hotel/packagedeal");
                builder.appendParam("dealId", cellData.id);
                builder.appendParam("stid", cellData.stid);
                getContext().startActivity(builder.toIntent());
            }
        }
    }
}
