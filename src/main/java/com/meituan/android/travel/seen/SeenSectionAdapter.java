/*
 * Turns a list of TravelSeen groups into a sectioned list, where each group adds a header row with
 * its name and then one row per TravelPoi. The seenList field is filled from outside the class.
 * collectPoiIds must then run so that poiIds and getPoiIdCount match it, and removePoiIds filters
 * the groups and rebuilds that id list itself. Each item row binds a ShowPoi, built from the POI
 * plus its distance from the current location, and is then styled by SeenSelection: plain in
 * normal mode, or with a checkbox and highlight while editing. Nearly every method first asks
 * PatchProxy whether a patch handles the call and, if so, returns the patched result instead of
 * running its own body.
 */
package com.meituan.android.travel.seen;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ICityController;
import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.seen.request.TravelSeen;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.SectionedAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.common.utils.DistanceUtils;
import com.sankuai.common.utils.DisplayUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SeenSectionAdapter extends SectionedAdapter {
    /**
     * Shared by every PatchProxy check in this class and by no other code shown here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Flat list of every POI id across all sections, in display order. It is rebuilt only by
     * collectPoiIds, so it can lag behind seenList until that runs.
     */
    List<Long> poiIds;

    /**
     * Decides per row whether editing UI is shown and which ids count as selected.
     */
    private SeenSelection selection;
    /**
     * Groups to display, each with a name and a POI list. A null or empty list yields zero
     * sections and null items and headers.
     */
    List<TravelSeen> seenList;
    protected Context context;
    protected ICityController cityController;
    /**
     * Passed unchanged to each row's bindPoi call together with the located city id.
     */
    protected long categoryId;
    private Picasso picasso;
    private LocationProvider locator;

    /**
     * The city controller, image loader and location provider are fetched from their holders once
     * here and reused for every row bound later.
     */
    public SeenSectionAdapter(Context context, SeenSelection seenSelection, long categoryId) {
        if (PatchProxy.isSupport(new Object[]{context, seenSelection, new Long(categoryId)}, this, changeQuickRedirect, false, "ad5aa9f2bae1c8064bccae1b37da078b", 6917529027641081856L, new Class[]{Context.class, SeenSelection.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, seenSelection, new Long(categoryId)}, this, changeQuickRedirect, false, "ad5aa9f2bae1c8064bccae1b37da078b", new Class[]{Context.class, SeenSelection.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.categoryId = -2;
        this.poiIds = new ArrayList<>();
        this.context = context;
        this.selection = seenSelection;
        this.categoryId = categoryId;
        this.cityController = CityControllerProvider.getInstance();
        this.picasso = PicassoHolder.getInstance();
        this.locator = LocationHolder.getInstance();
    }

    /**
     * Rebuilds poiIds from scratch by walking each section's list in order. seenList and every
     * section's list must be non-null, or the loop throws.
     */
    void collectPoiIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fde47dd7567c75550dc2cfc3fd51e7dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fde47dd7567c75550dc2cfc3fd51e7dc", new Class[0], Void.TYPE);
            return;
        }
        this.poiIds.clear();
        for (TravelSeen travelSeen : this.seenList) {
            for (TravelPoi travelPoi : travelSeen.list) {
                this.poiIds.add(Long.valueOf(travelPoi.getId()));
            }
        }
    }

    @Override
    public final Object getSectionItem(int sectionPosition, int itemPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sectionPosition), new Integer(itemPosition)}, this, changeQuickRedirect, false, "b8be9cebf987f8aafb168369c2d96f50", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(sectionPosition), new Integer(itemPosition)}, this, changeQuickRedirect, false, "b8be9cebf987f8aafb168369c2d96f50", new Class[]{Integer.TYPE, Integer.TYPE}, Object.class);
        }
        // Returns null only when seenList is null or empty. Otherwise both indexes must be in
        // range, or List.get throws.
        return ListUtils.isEmpty(this.seenList) ? null : this.seenList.get(sectionPosition).list.get(itemPosition);
    }

    @Override
    public final long getSectionItemId(int sectionPosition, int itemPosition) {
        // Packs both indexes into one number, e.g. section 2, item 3 gives 23.
        return (long) ((sectionPosition * 10) + itemPosition);
    }

    @Override
    public final int computeSectionCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44370e6d57900e4e0dfff8558785aa8d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44370e6d57900e4e0dfff8558785aa8d", new Class[0], Integer.TYPE)).intValue();
        }
        // Section count is simply the number of groups, with null treated as zero.
        return ListUtils.isEmpty(this.seenList) ? 0 : this.seenList.size();
    }

    @Override
    public final int computeSectionSize(int sectionPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sectionPosition)}, this, changeQuickRedirect, false, "ab09a4191b5e2071ec7ea67cb6d5d72d", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(sectionPosition)}, this, changeQuickRedirect, false, "ab09a4191b5e2071ec7ea67cb6d5d72d", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Number of POI rows in the given group, not counting its header row.
        return ListUtils.isEmpty(this.seenList) ? 0 : this.seenList.get(sectionPosition).list.size();
    }

    @Override
    public final View getSectionItemView(int sectionPosition, int itemPosition, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sectionPosition), new Integer(itemPosition), convertView, parent}, this, changeQuickRedirect, false, "1aac8d41a5b79baf01a0c2f3951955d0", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(sectionPosition), new Integer(itemPosition), convertView, parent}, this, changeQuickRedirect, false, "1aac8d41a5b79baf01a0c2f3951955d0", new Class[]{Integer.TYPE, Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // View-holder reuse: a freshly inflated row stores its child views in the tag, and a
        // recycled row reads them back instead of calling findViewById again.
        PoiViewHolder poiViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__seen_section_item, parent, false);
            poiViewHolder = new PoiViewHolder();
            poiViewHolder.poiView = (TravelSeenPoiView) convertView.findViewById(R.id.poi_view);
            poiViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(poiViewHolder);
        } else {
            poiViewHolder = (PoiViewHolder) convertView.getTag();
        }
        // When no item comes back (empty seenList), binding is skipped and the inflated or
        // recycled view is returned as it is.
        TravelPoi travelPoi = (TravelPoi) getSectionItem(sectionPosition, itemPosition);
        if (travelPoi != null) {
            TravelSeenPoiView travelSeenPoiView = poiViewHolder.poiView;
            Picasso picasso = this.picasso;
            ShowPoi showPoi;
            // The ShowPoi is built here per bind and is not cached, so the distance reflects the
            // location at the moment the row is drawn.
            if (PatchProxy.isSupport(new Object[]{travelPoi}, this, changeQuickRedirect, false, "28e447a813b198e2019fceee7d93844d", 4611686018427387904L, new Class[]{TravelPoi.class}, ShowPoi.class)) {
                showPoi = (ShowPoi) PatchProxy.accessDispatch(new Object[]{travelPoi}, this, changeQuickRedirect, false, "28e447a813b198e2019fceee7d93844d", new Class[]{TravelPoi.class}, ShowPoi.class);
            } else {
                showPoi = TravelUtils.buildShowPoi(travelPoi, null);
                Location location = this.locator.getLocation();
                // Distance from the current location, empty when either end is unknown
                if (PatchProxy.isSupport(new Object[]{showPoi, location}, this, changeQuickRedirect, false, "1d055202d8b5f2323015428487d3927e", 4611686018427387904L, new Class[]{ShowPoi.class, Location.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{showPoi, location}, this, changeQuickRedirect, false, "1d055202d8b5f2323015428487d3927e", new Class[]{ShowPoi.class, Location.class}, Void.TYPE);
                } else if (showPoi.getTravelPoi() == null || location == null) {
                    showPoi.distance = "";
                } else {
                    // Latitude and longitude are joined into a "lat,lng" string before being
                    // measured against the current location and formatted for display.
                    showPoi.distance = TravelUtils.formatDistance(Float.valueOf(DistanceUtils.getDistance(showPoi.getTravelPoi().getLat() + "," + showPoi.getTravelPoi().getLng(), location)));
                }
            }
            // Read on every bind, so a change of located city shows up on the next redraw of a
            // row.
            long locateCityId = this.cityController.getLocateCityId();
            long categoryId = this.categoryId;
            if (PatchProxy.isSupport(new Object[]{picasso, showPoi, new Long(locateCityId), new Long(categoryId)}, travelSeenPoiView, TravelSeenPoiView.changeQuickRedirect, false, "ed1ace266f48aa8372074d1304f63918", 4611686018427387904L, new Class[]{Picasso.class, ShowPoi.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{picasso, showPoi, new Long(locateCityId), new Long(categoryId)}, travelSeenPoiView, TravelSeenPoiView.changeQuickRedirect, false, "ed1ace266f48aa8372074d1304f63918", new Class[]{Picasso.class, ShowPoi.class, Long.TYPE, Long.TYPE}, Void.TYPE);
            } else {
                // The row's inner poi view is bound, then given a 10 dp left padding.
                travelSeenPoiView.poiView.bindPoi(picasso, showPoi, locateCityId, categoryId);
                travelSeenPoiView.poiView.setPadding(BaseConfig.dp2px(10), 0, 0, 0);
                // Only the first user-specific tag is shown. A null or empty tag list hides the
                // label entirely.
                if (CollectionUtils2.isEmpty((Collection) showPoi.userSpecificTag)) {
                    travelSeenPoiView.rightTag.setVisibility(View.GONE);
                } else {
                    travelSeenPoiView.rightTag.setText(showPoi.userSpecificTag.get(0));
                    travelSeenPoiView.rightTag.setVisibility(View.VISIBLE);
                }
            }
            // Because rows are recycled, both branches set background, checkbox visibility and
            // translation, so state from a previous row never carries over.
            if (this.selection.isNormalMode()) {
                convertView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                poiViewHolder.checkBox.setVisibility(View.GONE);
                poiViewHolder.poiView.setTranslationX(0.0f);
            } else {
                // Editing: show the checkbox and shift the item to make room for it
                poiViewHolder.checkBox.setVisibility(View.VISIBLE);
                poiViewHolder.poiView.setTranslationX(DisplayUtils.dp2px(this.context, 40.0f));
                // A null selectedIds set is treated as nothing selected: white background,
                // unchecked box.
                if (this.selection.selectedIds == null || !this.selection.selectedIds.contains(travelPoi.getId())) {
                    convertView.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                    poiViewHolder.checkBox.setChecked(false);
                } else {
                    // Selected rows get the seen-cell background and a ticked checkbox. The
                    // checkbox is only drawn here and is not wired to a listener in this method.
                    convertView.setBackgroundColor(this.context.getResources().getColor(R.color.trip_travel__seen_cell_bg));
                    poiViewHolder.checkBox.setChecked(true);
                }
            }
        }
        return convertView;
    }

    /**
     * Header rows reuse the same holder pattern as item rows and show only the group's name.
     */
    @Override
    public final View getSectionHeaderView(int sectionPosition, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sectionPosition), convertView, parent}, this, changeQuickRedirect, false, "b3edd19960cf4e0e77a83d8e4eefffa9", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(sectionPosition), convertView, parent}, this, changeQuickRedirect, false, "b3edd19960cf4e0e77a83d8e4eefffa9", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        HeaderViewHolder headerViewHolder;
        if (convertView == null) {
            headerViewHolder = new HeaderViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__seen_section_header_item, parent, false);
            headerViewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
        }
        // The title is the section's name, or null when seenList is null or empty.
        headerViewHolder.titleView.setText(PatchProxy.isSupport(new Object[]{new Integer(sectionPosition)}, this, changeQuickRedirect, false, "42576b7a087e69fb4454907491acb04c", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(sectionPosition)}, this, changeQuickRedirect, false, "42576b7a087e69fb4454907491acb04c", new Class[]{Integer.TYPE}, String.class) : ListUtils.isEmpty(this.seenList) ? null : this.seenList.get(sectionPosition).name);
        return convertView;
    }

    /**
     * Drops the given POIs from every section, removes sections left empty and refreshes the id list.
     */
    public final void removePoiIds(List<Long> removedList) {
        if (PatchProxy.isSupport(new Object[]{removedList}, this, changeQuickRedirect, false, "b3e7a0a74bac5b5171143e733ef6ef9d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{removedList}, this, changeQuickRedirect, false, "b3e7a0a74bac5b5171143e733ef6ef9d", new Class[]{List.class}, Void.TYPE);
        } else if (this.seenList != null) {
            // The filtered groups go into a new list, and that list then replaces seenList.
            List<TravelSeen> keptSeenList = new ArrayList<>();
            for (TravelSeen travelSeen : this.seenList) {
                List<TravelPoi> keptPoiList = new ArrayList<>();
                for (TravelPoi travelPoi : travelSeen.list) {
                    // Ids are compared as boxed Long values through removedList.contains, so each
                    // POI costs one scan of removedList.
                    if (!removedList.contains(travelPoi.getId())) {
                        keptPoiList.add(travelPoi);
                    }
                }
                // Each group's POI list is replaced in place, even for a group that is then
                // dropped. For example, groups A[1,2] and B[3] with removedList [3] keep A[1,2],
                // drop B and leave poiIds as [1,2].
                travelSeen.list = keptPoiList;
                if (!ListUtils.isEmpty(keptPoiList)) {
                    keptSeenList.add(travelSeen);
                }
            }
            this.seenList = keptSeenList;
            // Rebuilding here keeps getPoiIdCount in step with the filtered sections.
            collectPoiIds();
        }
    }

    /**
     * Maps a flat list position to its section index. With section sizes 2 and 3, section 0 spans
     * positions 0–2 and section 1 spans 3–6, so position 4 gives section 1. The cached
     * sectionIndexByPosition entry is used only when the position is below the cache's size and
     * the key exists; any other lookup is computed and then stored.
     */
    @Override
    public final int getSectionForPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "1f583fb245935f363a2829004a8affef", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "1f583fb245935f363a2829004a8affef", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (position >= this.sectionIndexByPosition.size() || this.sectionIndexByPosition.indexOfKey(position) < 0) {
            // Each section takes one header row plus its items
            int i = 0;
            int i2 = 0;
            // Each pass advances the running start (i2) to the first position after the current
            // section. The loop stops at the section whose range contains the position.
            while (i < getSectionCount()) {
                int sectionSize = (getSectionSize(i) + i2) + 1;
                if (position < i2 || position >= sectionSize) {
                    i++;
                    i2 = sectionSize;
                } else {
                    this.sectionIndexByPosition.put(position, i);
                    return i;
                }
            }
            // A position past the last row matches no section, falls back to 0 and is not cached.
            return 0;
        } else {
            return this.sectionIndexByPosition.get(position);
        }
    }

    /**
     * Maps a flat list position to its index within its section, using and filling
     * itemIndexByPosition the same way getSectionForPosition uses its cache.
     */
    @Override
    public final int getPositionInSection(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "281d684e5baff12cdf95759288740e3e", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "281d684e5baff12cdf95759288740e3e", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (position < this.itemIndexByPosition.size() && this.itemIndexByPosition.indexOfKey(position) >= 0) {
            return this.itemIndexByPosition.get(position);
        } else {
            int i = 0;
            int i2 = 0;
            for (int i3 = 0; i3 < getSectionCount(); i3++) {
                int sectionSize = (getSectionSize(i3) + i) + 1;
                if (position >= i && position < sectionSize) {
                    // One is subtracted for the header row. With sizes 2 and 3, position 4 gives 4
                    // - 3 - 1 = 0, and the header position 3 gives -1.
                    i2 = (position - i) - 1;
                    this.itemIndexByPosition.put(position, i2);
                    break;
                }
                i = sectionSize;
            }
            // A position that falls in no section returns 0 and is not cached.
            return i2;
        }
    }

    /**
     * Counts ids from the last collectPoiIds run, whether called directly or by removePoiIds,
     * rather than counting seenList live.
     */
    public final int getPoiIdCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc206cae087844ec4777be2a52e2d076", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc206cae087844ec4777be2a52e2d076", new Class[0], Integer.TYPE)).intValue() : this.poiIds.size();
    }

	/**
	 * Stored as the tag of a header row so a recycled header reaches its title view without a
	 * lookup.
	 */
	public final class HeaderViewHolder {
		public TextView titleView;
	}

	/**
	 * Stored as the tag of an item row. The poi view is both bound and shifted sideways, and the
	 * checkbox is toggled per edit mode.
	 */
	public final class PoiViewHolder {
		public TravelSeenPoiView poiView;
		public CheckBox checkBox;
	}
}
