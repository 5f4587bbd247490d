/*
 * Binds a list of PoiOrPlace items to checkable text rows inflated from the hot-item layout. Each
 * row shows the item's name and is checked only when its index equals selectedPosition. Callers
 * change the highlighted row through setSelectedPosition, and getView reads that index each time a
 * row is bound, so the check mark follows the stored value on the next redraw. Rows are recycled
 * through the view the list passes in.
 */
package com.meituan.android.travel.trip.list.deallist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.R;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.widgets.ListItemCheckableTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListAdapter;

import java.util.List;

public final class HotPoiAdapter extends BaseListAdapter<PoiOrPlace> {

    /**
     * Static redirect slot shared by all instances; PatchProxy consults it at the start of each
     * guarded method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the checked row; the constructor sets -1, which matches no row index, so no row
     * starts checked.
     */
    public int selectedPosition;

    public HotPoiAdapter(Context context, List<PoiOrPlace> list) {
        super(context, list);
        // When PatchProxy reports a redirect, the redirected constructor runs and the return skips
        // setting the default selection.
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "16eee5acc3e9917a874bf855249cb0c4", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "16eee5acc3e9917a874bf855249cb0c4", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.selectedPosition = -1;
    }

    /**
     * Only stores the index and redraws nothing, so the new check state appears when rows are next
     * bound.
     */
    public final void setSelectedPosition(int position) {
        if (position != this.selectedPosition) {
            this.selectedPosition = position;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PoiOrPlace poiOrPlace;
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "5eacc0651c5f0629549741f3b60c2f58", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "5eacc0651c5f0629549741f3b60c2f58", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A recycled row is reused as is; a fresh row is inflated only when the list has none to
        // hand back.
        if (view == null) {
            view = this.mInflater.inflate(R.layout.trip_travel__layout_search_hot_new_item, viewGroup, false);
        }
        PoiOrPlace item = getItem(i);
        ListItemCheckableTextView listItemCheckableTextView = (ListItemCheckableTextView) view.findViewById(R.id.place_text);
        // Long names are cut to four characters and shown with an ellipsis
        if (item != null && item.name.length() > 5) {
            poiOrPlace = item;
            // The cut applies only above five characters: a six-character name keeps its first
            // four inside the trip_travel__visa_city_ellipsize format, while a five-character name
            // is shown whole.
            listItemCheckableTextView.setText(this.mContext.getString(R.string.trip_travel__visa_city_ellipsize, item.name.substring(0, 4)));
        } else {
            poiOrPlace = item;
            // A null item sets no text.
            if (poiOrPlace != null) {
                listItemCheckableTextView.setText(poiOrPlace.name);
            }
        }
        // The checked state is written in both branches, so a recycled row never keeps the check
        // from its earlier position.
        if (this.selectedPosition == i) {
            listItemCheckableTextView.setChecked(true);
        } else {
            listItemCheckableTextView.setChecked(false);
        }
        return view;
    }
}
