package com.meituan.android.travel.buy.grouptour;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.grouptour.event.GroupTourEventRegistry;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Copies each promotion response into the block data store.
 */
public final class GroupTourOrderFragment$4 implements Action1<TravelGroupTourBuyOrderPromotionResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupTourOrderFragment this$0;

    public GroupTourOrderFragment$4(GroupTourOrderFragment groupTourOrderFragment) {
        this.this$0 = groupTourOrderFragment;
    }

    public final void call(TravelGroupTourBuyOrderPromotionResponseData travelGroupTourBuyOrderPromotionResponseData) {
        if (PatchProxy.isSupport(new Object[]{travelGroupTourBuyOrderPromotionResponseData}, this, changeQuickRedirect, false, "d97cf143b49197c032deafa64c0444dd", 4611686018427387904L, new Class[]{TravelGroupTourBuyOrderPromotionResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelGroupTourBuyOrderPromotionResponseData}, this, changeQuickRedirect, false, "d97cf143b49197c032deafa64c0444dd", new Class[]{TravelGroupTourBuyOrderPromotionResponseData.class}, Void.TYPE);
        } else {
            // Stored under the GroupTourEventRegistry key, not the response class key that
            // GroupTourOrderFragment$6 loads with. Readers of the registry key therefore see each
            // response.
            GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putValue(Event.getKey(GroupTourEventRegistry.class), travelGroupTourBuyOrderPromotionResponseData);
        }
    }
}
