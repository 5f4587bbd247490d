/*
 * Keeps the submit bar's SubmitData in step with incoming order data and reacts to the submit tap.
 * setBlock subscribes to TravelTicketCombineOrderCoreData on its event key, and each arrival that
 * carries submit data copies the deal id, calendar flag, travel date and a clamped total into the
 * SubmitData held by the view's SubmitViewModel. When SubmitView sends an EmptyAction through
 * onEvent, the presenter writes a BuyRefreshEvent entry to the whiteboard and then tracks the
 * submit with the stored deal id. View and presenter work on that one SubmitData object.
 */
package com.meituan.android.travel.buy.ticketcombine.block.submit;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.common.action.EmptyAction;
import com.meituan.android.travel.buy.common.event.BuyRefreshEvent;
import com.meituan.android.travel.buy.ticketcombine.bean.TravelTicketCombineOrderCoreData;
import com.meituan.android.travel.buy.ticketcombine.block.submit.viewmodel.SubmitData;
import com.meituan.android.travel.buy.ticketcombine.block.submit.viewmodel.SubmitViewModel;
import com.meituan.android.travel.buy.ticketcombine.buried.TicketCombineTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitPresenter extends BasePresenter<SubmitView> {

    /**
     * Each method body below first asks PatchProxy with this field; when it reports support, the
     * call goes to accessDispatch and the method's own code is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SubmitPresenter(Context context, SubmitView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "deaa1f3e843481c2b3c3974d2f6794fa", 6917529027641081856L, new Class[]{Context.class, SubmitView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "deaa1f3e843481c2b3c3974d2f6794fa", new Class[]{Context.class, SubmitView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "195ff33e77e9aefd1e83ce3cfde70d19", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "195ff33e77e9aefd1e83ce3cfde70d19", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            // BasePresenter gets the block before the order-data subscription below is registered.
            super.setBlock(ripperBlock);
            subscribeKey(Event.getKey(TravelTicketCombineOrderCoreData.class), TravelTicketCombineOrderCoreData.class, new Action1<TravelTicketCombineOrderCoreData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(TravelTicketCombineOrderCoreData travelTicketCombineOrderCoreData) {
                    if (PatchProxy.isSupport(new Object[]{travelTicketCombineOrderCoreData}, this, changeQuickRedirect, false, "e57ec000ebe2d1fbf7c2704c33ff7232", 4611686018427387904L, new Class[]{TravelTicketCombineOrderCoreData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelTicketCombineOrderCoreData}, this, changeQuickRedirect, false, "e57ec000ebe2d1fbf7c2704c33ff7232", new Class[]{TravelTicketCombineOrderCoreData.class}, Void.TYPE);
                    } else if (travelTicketCombineOrderCoreData != null && travelTicketCombineOrderCoreData.coreSubmitData != null) {
                        // Writes straight into the SubmitData owned by SubmitView's model; the
                        // cast relies on SubmitView.createModel returning a SubmitViewModel.
                        SubmitData value = ((SubmitViewModel) SubmitPresenter.this.getView().getModel()).getValue();
                        TravelTicketCombineOrderCoreData.CoreSubmitData coreSubmitData = travelTicketCombineOrderCoreData.coreSubmitData;
                        // The deal id is stored in updatedAt, which onEvent later hands to the
                        // tracker.
                        long j = coreSubmitData.dealId;
                        if (PatchProxy.isSupport(new Object[]{new Long(j)}, value, SubmitData.changeQuickRedirect, false, "b7ece862362135bd2ed60e86dce142cf", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Long(j)}, value, SubmitData.changeQuickRedirect, false, "b7ece862362135bd2ed60e86dce142cf", new Class[]{Long.TYPE}, Void.TYPE);
                        } else {
                            value.updatedAt = j;
                        }
                        // Without deal config the enabled flag keeps its earlier value; with it,
                        // enabled mirrors calendarType, which the view uses to choose between the
                        // total label and the minimum-price hint.
                        if (travelTicketCombineOrderCoreData.coreDealConfigData != null) {
                            value.enabled = travelTicketCombineOrderCoreData.coreDealConfigData.calendarType;
                        }
                        // The travel date goes into message; on a calendar deal an empty one makes
                        // the view show the minimum-price hint.
                        value.message = coreSubmitData.travelDate;
                        // The total is unit price times quantity, for example 1500 × 2 = 3000,
                        // which the view then formats as cents.
                        value.count = coreSubmitData.sellPrice * coreSubmitData.quantity;
                        // A negative product, such as one from a negative quantity, is clamped so
                        // the total written here is at least zero.
                        if (value.count < 0) {
                            value.count = 0;
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7f84b8d610c083dc59e29b5ec1d248a9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7f84b8d610c083dc59e29b5ec1d248a9", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null && (obj instanceof EmptyAction)) {
            // A second PatchProxy check covers the EmptyAction handling alone; when it dispatches,
            // the return skips both the refresh write and the tracking.
            if (PatchProxy.isSupport(new Object[]{(EmptyAction) obj}, this, changeQuickRedirect, false, "7e9bb535ccfb9d38b19870e4be8a815c", 4611686018427387904L, new Class[]{EmptyAction.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{(EmptyAction) obj}, this, changeQuickRedirect, false, "7e9bb535ccfb9d38b19870e4be8a815c", new Class[]{EmptyAction.class}, Void.TYPE);
                return;
            }
            // Writes null under the BuyRefreshEvent key on the whiteboard; only the key carries
            // meaning here, not a payload, and it is written before tracking.
            resolveWhiteBoard().putValue(Event.getKey(BuyRefreshEvent.class), (Object) null);
            // Tracks with updatedAt, the deal id from the last order data, or whatever SubmitData
            // started with if none has arrived yet.
            TicketCombineTracker.trackSubmit(((SubmitViewModel) getView().getModel()).getValue().updatedAt);
        }
    }
}
