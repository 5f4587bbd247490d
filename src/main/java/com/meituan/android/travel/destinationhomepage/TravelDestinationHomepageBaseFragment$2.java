package com.meituan.android.travel.destinationhomepage;

import com.meituan.android.travel.destinationhomepage.block.scenicspotsblock.ScenicSpotsData;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reports tracking events for the scenic spots block. It never navigates; it only sends events.
 */
public final class TravelDestinationHomepageBaseFragment$2 implements TravelDestinationHomepageBaseFragment.BlockEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageBaseFragment fragment;

    public TravelDestinationHomepageBaseFragment$2(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
        this.fragment = travelDestinationHomepageBaseFragment;
    }

    @Override
    public void onItemExposed(Object obj, int i) {
        // A patch registered for this method replaces the body below.
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "68308374f27c8f23b557d0dd1722c6a5", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "68308374f27c8f23b557d0dd1722c6a5", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The exposure event ignores both the item and its position: one event carries only the
        // city.
        MgeEventBuilder event = new MgeEventBuilder();
        event.valBid = "b_S5eg2";
        event.elementId = "hotpoi";
        event.valAct = "hotpoi";
        event.eventType = "view";
        event.addCustom("destination_city", this.fragment.cityId).send();
    }

    @Override
    public void onItemClick(Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "695057674692239938b1e6d9e9df950d", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "695057674692239938b1e6d9e9df950d", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else if (obj instanceof ScenicSpotsData.ScenicSpotItem) {
            ScenicSpotsData.ScenicSpotItem scenicSpotItem = (ScenicSpotsData.ScenicSpotItem) obj;
            MgeEventBuilder event = new MgeEventBuilder();
            event.valBid = "b_jWNio";
            event.elementId = "hotpoi";
            event.valAct = "hotpoi_cell";
            event.eventType = "click";
            // cellId is sent as a string label, and the city id goes in as a custom field.
            event.addLabel("poi_id", String.valueOf(scenicSpotItem.cellId)).addCustom("destination_city", this.fragment.cityId).send();
        } else if (obj instanceof IconTitleArrowView.ArrowViewData) {
            MgeEventBuilder event = new MgeEventBuilder();
            event.valBid = "b_NcX22";
            event.elementId = "hotpoi";
            event.valAct = "hotpoi_detail";
            event.eventType = "click";
            event.addCustom("destination_city", this.fragment.cityId).send();
        }
    }
}
