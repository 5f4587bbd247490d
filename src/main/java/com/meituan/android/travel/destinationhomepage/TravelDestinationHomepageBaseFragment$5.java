package com.meituan.android.travel.destinationhomepage;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.destinationhomepage.data.TravelBannerData;
import com.meituan.android.travel.utils.ChannelTagger;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports tracking for the banner and city-change parts of the destination header.
 */
public final class TravelDestinationHomepageBaseFragment$5 implements TravelDestinationHomepageBaseFragment.BlockEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageBaseFragment fragment;

    public TravelDestinationHomepageBaseFragment$5(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
        this.fragment = travelDestinationHomepageBaseFragment;
    }

    @Override
    public void onItemExposed(Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "25f2e90a889c42813757f3475d3ae1b6", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "25f2e90a889c42813757f3475d3ae1b6", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Every exposure sends the same event, whatever the item or position.
            MgeEventBuilder event = new MgeEventBuilder();
            event.valBid = "b_COC7P";
            event.elementId = "dynamicinfo";
            event.eventType = "view";
            event.valAct = "dynamicinfo";
            event.addCustom("destination_city", this.fragment.cityId).send();
        }
    }

    @Override
    public void onItemClick(Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "a0503db3c6072c1311fb85f1bc69803a", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "a0503db3c6072c1311fb85f1bc69803a", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else if (obj instanceof TravelBannerData.PhotoInfoData) {
            // For photos, i picks the event. 1 and 2 map to different bids, and any other value
            // sends nothing.
            if (i == 1) {
                MgeEventBuilder event = new MgeEventBuilder();
                event.valBid = "b_HwQbE";
                event.elementId = "photo";
                event.eventType = "click";
                event.valAct = "photo";
                event.addCustom("destination_city", this.fragment.cityId).send();
            } else if (i == 2) {
                MgeEventBuilder event = new MgeEventBuilder();
                event.valCid = "channelhomepage_travel_mdd";
                event.valBid = "b_k5nwg7ra";
                event.eventName = EventName.CLICK;
                event.send();
            }
        } else if (obj instanceof String) {
            Map hashMap = new HashMap();
            hashMap.put("city_id", this.fragment.cityId);
            hashMap.put("module", "channelhomepage_travel_all_mdd_changecity");
            new ChannelTagger().putTag("channelhomepage_travel_mdd", hashMap);
            MgeEventBuilder event = new MgeEventBuilder();
            event.valCid = "channelhomepage_travel_mdd";
            event.valBid = "b_24r14n4j";
            event.eventName = EventName.CLICK;
            event.addLabel("city_id", this.fragment.cityId).send();
        }
    }
}
