package com.meituan.android.travel.destinationhomepage;

import com.meituan.android.travel.destinationhomepage.data.DestinationPoiData;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reports tracking for the travel notes block.
 */
public final class TravelDestinationHomepageBaseFragment$6 implements TravelDestinationHomepageBaseFragment.BlockEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageBaseFragment fragment;

    public TravelDestinationHomepageBaseFragment$6(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
        this.fragment = travelDestinationHomepageBaseFragment;
    }

    @Override
    public void onItemClick(Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "8947817e59973e8ec6225e067dde932f", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "8947817e59973e8ec6225e067dde932f", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else if (obj instanceof DestinationPoiData) {
            MgeEventBuilder event = new MgeEventBuilder();
            event.valBid = "b_vxJTY";
            event.elementId = "travel_notes";
            event.eventType = "click";
            event.valAct = "notes_cell";
            event.addLabel("title", ((DestinationPoiData) obj).getTitle()).addCustom("destination_city", this.fragment.cityId).send();
        } else if (obj instanceof IconTitleArrowView.ArrowViewData) {
            MgeEventBuilder event = new MgeEventBuilder();
            event.valBid = "b_52eUk";
            event.elementId = "travel_notes";
            event.eventType = "click";
            event.valAct = "notes";
            event.addCustom("destination_city", this.fragment.cityId).send();
        }
    }

    @Override
    public void onItemExposed(Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "c2f757865576a3f2d476cc961e8cf737", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "c2f757865576a3f2d476cc961e8cf737", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The exposure event is the same for every item and position, tagged only with the city.
        MgeEventBuilder event = new MgeEventBuilder();
        event.valBid = "b_stjUg";
        event.elementId = "travel_notes";
        event.eventType = "view";
        event.valAct = "travel_notes";
        event.addCustom("destination_city", this.fragment.cityId).send();
    }
}
