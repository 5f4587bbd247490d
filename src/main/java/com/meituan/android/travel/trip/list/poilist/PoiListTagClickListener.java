/*
 * Applies cloud-tag clicks to the fragment's query filter. Each tag id is parsed as an index into
 * the filter configs, and a state of 1 means selected. A selected tag with a non-empty value is
 * recorded as "selected". An unselected tag whose key is already in the filter is recorded as
 * "canceled". Both go under fixed keys in one map, so only the last of each kind is kept. After
 * the filter is updated, tag texts go to analytics, the adapter's flags are reset, and the
 * fragment is told to hide tags later.
 */
package com.meituan.android.travel.trip.list.poilist;

import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.model.PoiFilterConfigCell;
import com.meituan.android.travel.utils.DealFilterUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.cloudtagview.CloudTagView;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.ParseUtils;
import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.model.utils.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PoiListTagClickListener implements CloudTagView.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiListFragment fragment;
    /**
     * Raw list whose elements are cast to PoiFilterConfigCell and indexed by tag id.
     */
    public final List configs;

    public PoiListTagClickListener(TravelPoiListFragment travelPoiListFragment, List configs) {
        this.fragment = travelPoiListFragment;
        this.configs = configs;
    }

    public final void onTagClick(Map<CloudTagView.TagItem, Integer> map) {
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "c3a2d11ee3f3ed800edc4cdf9ade32d1", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "c3a2d11ee3f3ed800edc4cdf9ade32d1", new Class[]{Map.class}, Void.TYPE);
        } else if (map != null && !map.isEmpty()) {
            // A missing filter is created first so the later get, containsKey, put and remove
            // calls have a map to use.
            if (this.fragment.query.getFilter() == null) {
                this.fragment.query.setFilter(new QueryFilter());
            }
            ArrayList tagTexts = new ArrayList();
            HashMap changes = new HashMap();
            for (CloudTagView.TagItem tag : map.keySet()) {
                // A tag id that cannot be parsed becomes index 0, so it reads the first config.
                int index = ParseUtils.parseInt(tag.id, 0);
                // Any state other than 1 is handled as a deselection.
                if (map.get(tag).intValue() == 1) {
                    String value = DealFilterUtils.getSelectedValue(index, this.configs);
                    if (!TextUtils.isEmpty(value)) {
                        if (!TextUtils.isEmpty(tag.text)) {
                            tagTexts.add(tag.text);
                        }
                        // If two selected tags are in the click map, the one iterated later
                        // overwrites the earlier entry.
                        changes.put("selected", new TravelPoiListFragment.KeyValue(((PoiFilterConfigCell) this.configs.get(index)).getKey(), value));
                    }
                } else if (this.fragment.query.getFilter().containsKey(((PoiFilterConfigCell) this.configs.get(index)).getKey())) {
                    changes.put("canceled", new TravelPoiListFragment.KeyValue(((PoiFilterConfigCell) this.configs.get(index)).getKey(), this.fragment.query.getFilter().get(((PoiFilterConfigCell) this.configs.get(index)).getKey())));
                }
            }
            // Removal happens before the put. If the canceled and selected entries share a key,
            // say canceled "a" and selected "b", the filter ends up holding "b".
            if (changes.containsKey("canceled") && this.fragment.query.getFilter().containsKey(((TravelPoiListFragment.KeyValue) changes.get("canceled")).key) && ((TravelPoiListFragment.KeyValue) changes.get("canceled")).value.equals(this.fragment.query.getFilter().get(((TravelPoiListFragment.KeyValue) changes.get("canceled")).key))) {
                this.fragment.query.getFilter().remove(((TravelPoiListFragment.KeyValue) changes.get("canceled")).key);
            }
            if (changes.containsKey("selected")) {
                this.fragment.query.getFilter().put(((TravelPoiListFragment.KeyValue) changes.get("selected")).key, ((TravelPoiListFragment.KeyValue) changes.get("selected")).value);
            }
            // Texts are joined with commas, so "A" and "B" give "A,B". When nothing was selected
            // with text, the result is empty and no analytics event is sent.
            String tags = Strings.join(",", tagTexts);
            if (!TextUtils.isEmpty(tags)) {
                // A scrolled-down list reports through bidmge with the category id, and otherwise
                // through mge with the outside-filter action.
                if (TravelPoiListFragment.isScrolledDown(this.fragment)) {
                    AnalyseUtils.bidmge("0102100310", this.fragment.getString(R.string.trip_travel__around_list_cid), this.fragment.getString(R.string.trip_travel__around_list_click_tag_act), tags, String.valueOf(this.fragment.query.getCategoryId()));
                } else {
                    AnalyseUtils.mge(new String[]{this.fragment.getContext().getString(R.string.trip_travel__cid_trip_list), this.fragment.getContext().getString(R.string.trip_travel__act_click_outfilter), String.valueOf(tags)});
                }
            }
            // The more and empty flags are cleared only when the adapter is a PoiListAdapter.
            if (this.fragment.getListAdapter() instanceof PoiListAdapter) {
                PoiListAdapter poiListAdapter = (PoiListAdapter) this.fragment.getListAdapter();
                poiListAdapter.moreShown = false;
                poiListAdapter.emptyShown = false;
            }
            TravelPoiListFragment.setFirstLoadDone(this.fragment, true);
            TravelPoiListFragment.hideTagsLater(this.fragment);
        }
    }
}
