package com.meituan.android.travel.destinationhomepage;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reports tracking for the map block. Neither method checks the item type.
 */
public final class TravelDestinationHomepageBaseFragment$7 implements TravelDestinationHomepageBaseFragment.BlockEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageBaseFragment fragment;

    public TravelDestinationHomepageBaseFragment$7(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
        this.fragment = travelDestinationHomepageBaseFragment;
    }

    @Override
    public void onItemClick(Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "094e70ccc2d4811b62171f91d5445007", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "094e70ccc2d4811b62171f91d5445007", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Every click sends an event, whatever obj is, and the position i goes in as the index
            // label.
            MgeEventBuilder event = new MgeEventBuilder();
            event.eventName = EventName.CLICK;
            event.valBid = "c_T4Bsg_1120h";
            event.elementId = "map";
            event.valAct = "map";
            event.addLabel("destination_city", this.fragment.cityId).addLabel("index", Integer.valueOf(i)).send();
        }
    }

    @Override
    public void onItemExposed(Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "3500e560326498a48948165eed26d33b", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "3500e560326498a48948165eed26d33b", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The exposure event carries only the city, and the position is not reported.
            MgeEventBuilder event = new MgeEventBuilder();
            event.eventName = EventName.MODEL_VIEW;
            event.valBid = "c_T4Bsg_1120g";
            event.elementId = "map";
            event.valAct = "map";
            event.addLabel("destination_city", this.fragment.cityId).send();
        }
    }
}
