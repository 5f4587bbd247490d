/*
 * Forwards each hot-city click to the static TravelHotCityViewLayer.reportCityClick, passing the
 * layer captured at construction along with the clicked label, its index and its item. Every
 * method first asks PatchProxy.isSupport whether to redirect; only when it answers false does the
 * body run.
 */
package com.meituan.android.travel.block.hotcity;

import com.meituan.android.travel.widgets.LabelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotCityItemBinder implements TravelHotCityViewLayer.HotCityLayout.OnHotCityClickListener {
    /**
     * Static hook passed to every PatchProxy check in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The layer that receives every click; it is fixed once the binder is built.
     */
    private final TravelHotCityViewLayer layer;

    public HotCityItemBinder(TravelHotCityViewLayer travelHotCityViewLayer) {
        this.layer = travelHotCityViewLayer;
    }

    /**
     * Factory for the listener; unless PatchProxy redirects, each call wraps the given layer in a
     * new binder.
     */
    public static TravelHotCityViewLayer.HotCityLayout.OnHotCityClickListener create(TravelHotCityViewLayer travelHotCityViewLayer) {
        return PatchProxy.isSupport(new Object[]{travelHotCityViewLayer}, null, changeQuickRedirect, true, "5445f5e901ca77bd47ebd2572d03c409", 4611686018427387904L, new Class[]{TravelHotCityViewLayer.class}, TravelHotCityViewLayer.HotCityLayout.OnHotCityClickListener.class) ? (TravelHotCityViewLayer.HotCityLayout.OnHotCityClickListener) PatchProxy.accessDispatch(new Object[]{travelHotCityViewLayer}, null, changeQuickRedirect, true, "5445f5e901ca77bd47ebd2572d03c409", new Class[]{TravelHotCityViewLayer.class}, TravelHotCityViewLayer.HotCityLayout.OnHotCityClickListener.class) : new HotCityItemBinder(travelHotCityViewLayer);
    }

    @Override
    public final void onCityClick(LabelView labelView, int i, TravelHotCityViewLayer.HotCityLayout.HotCityItem hotCityItem) {
        if (PatchProxy.isSupport(new Object[]{labelView, new Integer(i), hotCityItem}, this, changeQuickRedirect, false, "465a394b7ccd7a20a5b18c2858f1ae0b", 4611686018427387904L, new Class[]{LabelView.class, Integer.TYPE, TravelHotCityViewLayer.HotCityLayout.HotCityItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{labelView, new Integer(i), hotCityItem}, this, changeQuickRedirect, false, "465a394b7ccd7a20a5b18c2858f1ae0b", new Class[]{LabelView.class, Integer.TYPE, TravelHotCityViewLayer.HotCityLayout.HotCityItem.class}, Void.TYPE);
        } else {
            // The report method is static, so the layer has to travel as its first argument.
            TravelHotCityViewLayer.reportCityClick(this.layer, labelView, i, hotCityItem);
        }
    }
}
