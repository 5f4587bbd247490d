/*
 * Turns taps and exposures in the category grid into tracking events. onItemClick gets one
 * category and its zero-based position in the whole list, and works out a one-based screen number
 * from it. onItemExposed gets the whole category data and a one-based screen number, and reports
 * every category on that screen in a single event. Both methods assume ten categories per screen:
 * onItemClick divides the index by ten and onItemExposed multiplies the screen by ten. The two
 * must agree or clicks and exposures will name different screens.
 */
package com.meituan.android.travel.destinationhomepage;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.data.TripCategory;
import com.meituan.android.travel.triphomepage.block.TripCategoryView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.StatEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports tracking for the category grid. Positions are grouped into screens of ten.
 */
public final class DestinationCategoryEventListener implements TravelDestinationHomepageBaseFragment.BlockEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageBaseFragment fragment;

    public DestinationCategoryEventListener(TravelDestinationHomepageBaseFragment travelDestinationHomepageBaseFragment) {
        this.fragment = travelDestinationHomepageBaseFragment;
    }

    @Override
    public void onItemClick(Object obj, int i) {
        // When PatchProxy.isSupport finds a replacement for this method, accessDispatch runs it
        // and no event is sent from the code below.
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "b86274545bcb68dec5a69056745cbb3d", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "b86274545bcb68dec5a69056745cbb3d", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else if (obj instanceof TripCategory) {
            // Only TripCategory items are tracked. Any other object, null included, fails the
            // instanceof check and sends nothing.
            TripCategory tripCategory = (TripCategory) obj;
            // categories are laid out ten per screen
            int i2 = (i / 10) + 1;
            // Integer division makes the screen one-based. Index 9 gives 9 / 10 + 1 = 1, and index
            // 23 gives 23 / 10 + 1 = 3.
            Map hashMap = new HashMap();
            hashMap.put("cate_id", tripCategory.id);
            hashMap.put("cate_name", tripCategory.name);
            hashMap.put("index", Integer.valueOf(i));
            hashMap.put("screen", Integer.valueOf(i2));
            // The bid and module entries go only into the StatEvent map. The MgeEventBuilder event
            // below sets the same bid as valBid but has no module label.
            hashMap.put("bid", "b_QumnG");
            hashMap.put("module", "categeory");
            // The same click is reported twice, once through StatEvent and once through
            // MgeEventBuilder, with matching cate_id, cate_name, index and screen values.
            new StatEvent().putParam("channelhomepage_travel_destination", hashMap).commit();
            MgeEventBuilder event = new MgeEventBuilder();
            event.eventName = EventName.CLICK;
            event.valBid = "b_QumnG";
            event.addLabel("cate_id", tripCategory.id).addLabel("cate_name", tripCategory.name).addLabel("index", Integer.valueOf(i)).addLabel("screen", Integer.valueOf(i2)).send();
        }
    }

    @Override
    public void onItemExposed(Object obj, int i) {
        // Stays 0 when the category list is empty, so no index passes the bound check.
        int i2 = 0;
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "2da98323c8052c8008d9b452f92eb463", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "2da98323c8052c8008d9b452f92eb463", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else if (obj instanceof TripCategoryView.CategoryData) {
            // Here i is already the one-based screen number, which is the reverse of onItemClick,
            // where i is a zero-based index.
            List categories = ((TripCategoryView.CategoryData) obj).getCategories();
            if (!(obj == null || CollectionUtils2.isEmpty(categories))) {
                i2 = categories.size();
            }
            // When CollectionUtils2.isEmpty reports the list as empty, no exposure event is sent
            // for the screen.
            if (!CollectionUtils2.isEmpty(categories)) {
                int i3;
                List arrayList = new ArrayList();
                // Covers the ten slots of screen i. Example: screen 2 covers indices 10 to 19.
                // With 25 categories, screen 3 yields only 20 to 24 because of the size check.
                for (i3 = 0; i3 < 10; i3++) {
                    int i4 = ((i - 1) * 10) + i3;
                    if (i4 < i2) {
                        // Each entry carries the category's zero-based index in the full list, not
                        // its slot within the screen. Slot 3 of screen 2, for example, reports
                        // index 13.
                        TripCategory tripCategory = (TripCategory) categories.get(i4);
                        Map hashMap = new HashMap();
                        hashMap.put("cate_id", tripCategory.id);
                        hashMap.put("cate_name", tripCategory.name);
                        hashMap.put("screen", Integer.valueOf(i));
                        hashMap.put("index", Integer.valueOf(i4));
                        arrayList.add(hashMap);
                    }
                }
                Map hashMap2 = new HashMap();
                hashMap2.put("viewdata", arrayList);
                MgeEventBuilder event = new MgeEventBuilder();
                // Unlike the click, the exposure goes only through MgeEventBuilder, as a
                // MODEL_VIEW event with its own bid.
                event.eventName = EventName.MODEL_VIEW;
                event.valBid = "b_A0sBM";
                // One exposure event per screen lists every visible category under "viewdata".
                event.addLabel("custom", hashMap2).send();
            }
        }
    }
}
