/*
 * Wraps one network response for the surrounding map. It adds a URL-keyed bitmap cache and a list
 * of list-row items built from the response's city cells. On its first successful call, getItems
 * creates one SurroundingMapItem per city cell and reuses that list afterwards, with only index 0
 * highlighted. Each item adapts its cell's fields to the list-item interface and returns null for
 * cell-based fields while it has no cell. putBitmap and getBitmap share one map, which the
 * constructor creates empty.
 */
package com.meituan.android.travel.destinationsurroundingmap.data;

import android.content.Context;
import android.graphics.Bitmap;

import com.meituan.android.travel.destinationsurroundingmap.block.list.TravelDestinationSurroundingListItemView;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.LabelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurroundingMapDataHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cache from URL to bitmap. A later put for the same URL replaces the earlier bitmap, and
     * getBitmap returns null for any URL not yet put.
     */
    private Map<String, Bitmap> bitmaps;
    /**
     * Null until getItems builds it. It stays null while netData is null or its city cells are
     * null or empty.
     */
    private List<SurroundingMapItem> items;
    public TravelDestinationSurroundingMapNetData netData;

    /**
     * Adapter from one city cell to a list row. Every getter that reads the cell checks cityCell
     * for null first.
     */
    public static class SurroundingMapItem implements TravelDestinationSurroundingListItemView.Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TravelDestinationSurroundingMapNetData.CityCellData cityCell;
        /**
         * Set true in getItems only for the item at index 0. isHighlighted reports it as is.
         */
        public boolean first;

        public SurroundingMapItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ce9b6806557b0b28c5114b5243c2cc7", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ce9b6806557b0b28c5114b5243c2cc7", new Class[0], Void.TYPE);
            } else {
                this.first = false;
            }
        }

        @Override
        public final String getImageUrl() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "170990c5c6a15520790ff4d45bd45258", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "170990c5c6a15520790ff4d45bd45258", new Class[0], String.class) : this.cityCell != null ? ImageUrlUtils.getPlainImageUrl(this.cityCell.imageUrl) : null;
        }

        @Override
        public final String getTitle() {
            return this.cityCell != null ? this.cityCell.name : null;
        }

        @Override
        public final List<LabelView.LabelStyle> getLabels(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ac98a264cc5e0a454d68020369e0160d", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ac98a264cc5e0a454d68020369e0160d", new Class[]{Context.class}, List.class);
            } else if (this.cityCell == null || this.cityCell.officialDestIcon == null) {
                return null;
            } else {
                ArrayList<LabelView.LabelStyle> labels = new ArrayList<>();
                LabelView.LabelStyle label = new LabelView.LabelStyle();
                label.text = this.cityCell.officialDestIcon.text;
                // -16777216 (opaque black as an ARGB int) is the default passed to getColor. On
                // the next line, solidColor 0 is a fully transparent fill, so the label is drawn
                // as an outline with 1-wide stroke and size-10 text.
                label.textColor = this.cityCell.officialDestIcon.getColor(-16777216);
                label.solidColor = 0;
                label.strokeWidth = 1;
                label.textSize = 10;
                labels.add(label);
                return labels;
            }
        }

        @Override
        public final String getDistance() {
            return this.cityCell != null ? this.cityCell.distance : null;
        }

        @Override
        public final String getDesc() {
            return this.cityCell != null ? this.cityCell.coreScenicTitle : null;
        }

        @Override
        public final boolean isHighlighted() {
            return this.first;
        }

        @Override
        public final String getPoiId() {
            // The row's POI id is the cell's uri field, not its numeric cityId.
            return this.cityCell != null ? this.cityCell.uri : null;
        }
    }

    public SurroundingMapDataHolder(TravelDestinationSurroundingMapNetData dataItem) {
        if (PatchProxy.isSupport(new Object[]{dataItem}, this, changeQuickRedirect, false, "2dc3407d1624d9b2dab1dd03c1da22e6", 6917529027641081856L, new Class[]{TravelDestinationSurroundingMapNetData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataItem}, this, changeQuickRedirect, false, "2dc3407d1624d9b2dab1dd03c1da22e6", new Class[]{TravelDestinationSurroundingMapNetData.class}, Void.TYPE);
            return;
        }
        // The cache is created here. On the patched path this line is skipped along with the rest
        // of the body.
        this.bitmaps = new HashMap<>();
        this.netData = dataItem;
    }

    public final void putBitmap(String url, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{url, bitmap}, this, changeQuickRedirect, false, "5dccfb0019e1a2324431ef31c02a32c0", 4611686018427387904L, new Class[]{String.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, bitmap}, this, changeQuickRedirect, false, "5dccfb0019e1a2324431ef31c02a32c0", new Class[]{String.class, Bitmap.class}, Void.TYPE);
        } else {
            this.bitmaps.put(url, bitmap);
        }
    }

    public final Bitmap getBitmap(String url) {
        return PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "7eb9bb9187f496942f9c229317e7fc34", 4611686018427387904L, new Class[]{String.class}, Bitmap.class) ? (Bitmap) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "7eb9bb9187f496942f9c229317e7fc34", new Class[]{String.class}, Bitmap.class) : this.bitmaps.get(url);
    }

    public final List<SurroundingMapItem> getItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a6cce90ab6c16e5ee76af2a0a8e956d", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a6cce90ab6c16e5ee76af2a0a8e956d", new Class[0], List.class);
        }
        // Built lazily once; only the first cell starts highlighted.
        if (this.items == null && this.netData != null && !TravelCompatUtils.isCollectionEmpty(this.netData.cityCells)) {
            this.items = new ArrayList<>();
            // For three cells, items ends up with three entries whose first flags are true, false,
            // false. A later call returns this same list even if netData.cityCells has changed
            // since.
            for (int i = 0; i < this.netData.cityCells.size(); i++) {
                TravelDestinationSurroundingMapNetData.CityCellData cell = this.netData.cityCells.get(i);
                SurroundingMapItem item = new SurroundingMapItem();
                item.cityCell = cell;
                item.first = i == 0;
                this.items.add(item);
            }
        }
        // Callers receive the shared list itself, so any changes they make are seen by later
        // calls. When there were no cells, the build is retried on the next call.
        return this.items;
    }
}
