/*
 * Reports each fold or unfold of the tag cloud to analytics, then has the fragment update the tag
 * height. Both branches send the same event id, act string and category; only the label differs.
 */
package com.meituan.android.travel.trip.list.poilist;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.cloudtagview.CloudTagView;
import com.sankuai.android.spawn.utils.AnalyseUtils;

/**
 * Reports folding and unfolding of the tag view to analytics.
 */
public final class PoiListTagFoldListener implements CloudTagView.OnFoldToggledListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiListFragment fragment;

    public PoiListTagFoldListener(TravelPoiListFragment travelPoiListFragment) {
        this.fragment = travelPoiListFragment;
    }

    /**
     * Both states log the same event id and then call showTags. Only the "UNFOLD" or "FOLD" label
     * differs.
     */
    public final void onFoldToggled(boolean unfolded) {
        // With a patch installed, the call goes to it and nothing below runs. The flag is passed
        // boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(unfolded ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "121699e85da56955247b20b073b40cb2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(unfolded ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "121699e85da56955247b20b073b40cb2", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (unfolded) {
            // The last value is the category id of the fragment's query as text, so fragment.query
            // must be non-null whenever the tags can be toggled.
            AnalyseUtils.bidmge("0102100311", this.fragment.getString(R.string.trip_travel__around_list_cid), this.fragment.getString(R.string.trip_travel__around_list_click_toggle_act), "UNFOLD", String.valueOf(this.fragment.query.getCategoryId()));
            // The height update comes after the event is logged, and it runs in either state.
            TravelPoiListFragment.updateTagHeight(this.fragment);
        } else {
            AnalyseUtils.bidmge("0102100311", this.fragment.getString(R.string.trip_travel__around_list_cid), this.fragment.getString(R.string.trip_travel__around_list_click_toggle_act), "FOLD", String.valueOf(this.fragment.query.getCategoryId()));
            TravelPoiListFragment.updateTagHeight(this.fragment);
        }
    }
}
