package com.meituan.android.travel.buy.grouptour;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.buy.grouptour.event.OrderIdEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Writes an order analytics event once an order id arrives.
 */
public final class GroupTourOrderFragment$7 implements Action1<OrderIdEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupTourOrderFragment this$0;

    public GroupTourOrderFragment$7(GroupTourOrderFragment groupTourOrderFragment) {
        this.this$0 = groupTourOrderFragment;
    }

    public final void call(OrderIdEvent orderIdEvent) {
        Map hashMap;
        if (PatchProxy.isSupport(new Object[]{orderIdEvent}, this, changeQuickRedirect, false, "f5955ae1708823b1ed3c552c4ec5ce73", 4611686018427387904L, new Class[]{OrderIdEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderIdEvent}, this, changeQuickRedirect, false, "f5955ae1708823b1ed3c552c4ec5ce73", new Class[]{OrderIdEvent.class}, Void.TYPE);
        } else if (orderIdEvent == null) {
        } else {
            // Reached only for a non-null event. A null event writes nothing.
            String generatePageInfoKey = AppUtil.generatePageInfoKey(this.this$0.getActivity());
            // Travel type 2 uses its own event id plus an extra label argument. The return stops
            // the general event from also being written.
            if (GroupTourOrderFragment.getTravelType(this.this$0) == 2) {
                hashMap = new HashMap();
                // deal_id is stored boxed as a Long. order_id is put in as the event holds it.
                hashMap.put("deal_id", GroupTourOrderFragment.getDealId(this.this$0));
                hashMap.put("order_id", orderIdEvent.orderId);
                Statistics.getChannel("travel").writeBizOrder(generatePageInfoKey, "b_ohbsjrn6", hashMap, "createorder_travel_all_paternity");
                return;
            }
            hashMap = new HashMap();
            hashMap.put("deal_id", GroupTourOrderFragment.getDealId(this.this$0));
            hashMap.put("order_id", orderIdEvent.orderId);
            Statistics.getChannel("travel").writeBizOrder(generatePageInfoKey, "b_mbo51pao", hashMap);
        }
    }
}
