package com.meituan.android.travel.buy.grouptour;

import android.text.TextUtils;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.grouptour.event.SelectedStateEvent;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderInfoModel;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Reacts to a change in the selected state by loading either the base order info or a new order
 * result into the block data store.
 */
public final class GroupTourOrderFragment$2 implements Action1<SelectedStateEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupTourOrderFragment this$0;

    public GroupTourOrderFragment$2(GroupTourOrderFragment groupTourOrderFragment) {
        this.this$0 = groupTourOrderFragment;
    }

    public final void call(SelectedStateEvent selectedStateEvent) {
        GroupTourOrderInfoModel groupTourOrderInfoModel;
        // When a redirect is installed for this method, the call is handed to it and nothing below
        // runs.
        if (PatchProxy.isSupport(new Object[]{selectedStateEvent}, this, changeQuickRedirect, false, "23b472b1c7969f5f8934ecfabd68bda3", 4611686018427387904L, new Class[]{SelectedStateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedStateEvent}, this, changeQuickRedirect, false, "23b472b1c7969f5f8934ecfabd68bda3", new Class[]{SelectedStateEvent.class}, Void.TYPE);
            return;
        }
        // Read once and shared by both branches. It may be null if the store holds no booking
        // date.
        String bookDate = GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().getValue("bookDate", String.class);
        // A null event is treated the same as a deselected one.
        if (selectedStateEvent == null || !selectedStateEvent.selected) {
            GroupTourOrderInfoModel createdModel = new GroupTourOrderInfoModel("BaseInfoModelKey", null, GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper());
            long dealId = GroupTourOrderFragment.getDealId(this.this$0);
            // When this redirect is present, the two fields below are not assigned here.
            if (PatchProxy.isSupport(new Object[]{new Long(dealId), bookDate}, createdModel, GroupTourOrderInfoModel.changeQuickRedirect, false, "01e661fec37c31fc351b8ea99142ee73", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
                groupTourOrderInfoModel = createdModel;
                PatchProxy.accessDispatch(new Object[]{new Long(dealId), bookDate}, createdModel, GroupTourOrderInfoModel.changeQuickRedirect, false, "01e661fec37c31fc351b8ea99142ee73", new Class[]{Long.TYPE, String.class}, Void.TYPE);
            } else {
                createdModel.orderId = dealId;
                createdModel.orderKey = bookDate;
                groupTourOrderInfoModel = createdModel;
            }
            // A null or empty token leaves channel as the model already has it.
            if (!TextUtils.isEmpty(GroupTourOrderFragment.getUserToken(this.this$0))) {
                groupTourOrderInfoModel.channel = GroupTourOrderFragment.getUserToken(this.this$0);
            }
            // The model was built under "BaseInfoModelKey", so loading that same key reaches it.
            GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putModel(groupTourOrderInfoModel);
            GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().requestData("BaseInfoModelKey");
        } else {
            String orderResultKey = Event.getKey(GroupTourOrderModel.OrderResult2.class);
            // Each selected event replaces the fragment's order model with a new one before it is
            // registered.
            GroupTourOrderFragment.setOrderModel(this.this$0, new GroupTourOrderModel(orderResultKey, this.this$0.getContext(), null));
            GroupTourOrderFragment.getOrderModel(this.this$0).setOrderParams(GroupTourOrderFragment.getDealId(this.this$0), bookDate, GroupTourOrderFragment.getUserId(this.this$0));
            GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putModel(GroupTourOrderFragment.getOrderModel(this.this$0));
            GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().requestData(Event.getKey(GroupTourOrderModel.OrderResult2.class));
        }
        // Runs after either branch, so page state 0 is set in both cases.
        this.this$0.setState(0);
    }
}
