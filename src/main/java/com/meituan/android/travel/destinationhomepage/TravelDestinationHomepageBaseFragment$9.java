package com.meituan.android.travel.destinationhomepage;

import com.meituan.android.travel.utils.StatisticsTracker;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Analytics listener for the mid banner. It reports clicks and views of a FloatAdConfig, tagged
 * with the fragment's city.
 */
public final class TravelDestinationHomepageBaseFragment$9 implements TravelDestinationHomepageBaseFragment.BlockEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelDestinationHomepageBaseFragment fragment;

    public TravelDestinationHomepageBaseFragment$9(TravelDestinationHomepageBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object o, int index) {
        // When PatchProxy reports a replacement for this method, the replacement runs instead of
        // the body below.
        if (PatchProxy.isSupport(new Object[]{o, new Integer(index)}, this, changeQuickRedirect, false, "70a1c17e1605059164d4ef705960e596", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o, new Integer(index)}, this, changeQuickRedirect, false, "70a1c17e1605059164d4ef705960e596", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else if (o != null && (o instanceof FloatAdConfig)) {
            // Null and objects of any other type are ignored. The index argument is never
            // reported.
            FloatAdConfig floatAdConfig = (FloatAdConfig) o;
            StatisticsTracker tracker = new StatisticsTracker();
            tracker.bid = "b_u22xo";
            tracker.moduleName = "mid_banner";
            tracker.action = "click";
            tracker.elementId = "mid_banner";
            // cityId is read when the click happens, so it reflects the fragment's city at that
            // moment.
            tracker.addExtra("destination_city", this.fragment.cityId).addLab("id", floatAdConfig.getBoothResourceId()).report();
        }
    }

    @Override
    public final void onItemExposed(Object o, int i) {
        if (PatchProxy.isSupport(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, "30aec5b260130e1acb9318fd729b2249", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, "30aec5b260130e1acb9318fd729b2249", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        } else if (o != null && (o instanceof FloatAdConfig)) {
            FloatAdConfig floatAdConfig = (FloatAdConfig) o;
            StatisticsTracker tracker = new StatisticsTracker();
            // Views use a different bid from clicks, which keeps the two events apart in reports.
            tracker.bid = "b_sY3Pl";
            tracker.moduleName = "mid_banner";
            tracker.action = "view";
            tracker.elementId = "mid_banner";
            tracker.addLab("id", floatAdConfig.getBoothResourceId()).addExtra("destination_city", this.fragment.cityId).report();
        }
    }
}
