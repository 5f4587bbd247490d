/*
 * Builds a destination header: a tip line, a grid of up to eight places taken from a
 * HotPoiAndPlaceResponse, and a look-destination link. Callers set the response and optionally a
 * preselected PoiOrPlace, then call refreshView, which filters the response list in place, caps
 * it, binds a HotPoiAdapter and marks the preselected entry. onGridItemClick toggles the adapter's
 * selected position, stores the result in selectedPoi and reports it to GridItemListener, while
 * onLookDestClick forwards to LookDestListener. selectedPoi is shared by these clicks, refreshView
 * and the tip text from getTips.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.trip.list.deallist.HotPoiAdapter;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceRetrofit;
import com.meituan.android.travel.widgets.SimpleGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.Iterator;
import java.util.List;

public class TripDestinationSelectView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private LinearLayout destinationHeader;
    private GridItemListener gridItemListener;
    private LookDestListener lookDestListener;
    private TextView lookDestination;
    private SimpleGridView gridView;
    /**
     * Currently chosen place, or null; written by setPoiOrPlace and onGridItemClick, and read by
     * refreshView to restore the highlight and by getTips for the tip text.
     */
    private PoiOrPlace selectedPoi;
    /**
     * Source of grid data; refreshView hides the whole header while this or its data list is null.
     */
    private TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse hotPoiResponse;
    private TextView tipsView;

    public TripDestinationSelectView(Context context) {
        super(context);
        // When redirected, the constructor returns before storing context or running init, so the
        // child view fields stay unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "82fe73ca03da80922498d54e66497b9e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "82fe73ca03da80922498d54e66497b9e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        init();
    }

    /**
     * Static handler taking the view explicitly; the adapter is read from the clicked AdapterView
     * and must be a HotPoiAdapter or the cast fails.
     */
    public static void onGridItemClick(TripDestinationSelectView view, AdapterView parent, View itemView, int i, long id) {
        if (PatchProxy.isSupport(new Object[]{view, parent, itemView, Integer.valueOf(i), Long.valueOf(id)}, null, changeQuickRedirect, true, "1af9a50fc58f959c2c6390fceb0033e3", 4611686018427387904L, new Class[]{TripDestinationSelectView.class, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, parent, itemView, Integer.valueOf(i), Long.valueOf(id)}, null, changeQuickRedirect, true, "1af9a50fc58f959c2c6390fceb0033e3", new Class[]{TripDestinationSelectView.class, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            HotPoiAdapter adapter = (HotPoiAdapter) parent.getAdapter();
            // place stays null on deselect, so the listener receives null to mean no selection.
            // Example: with position 2 selected, tapping 2 sets -1 and reports null; tapping 5
            // then selects 5 and reports item 5.
            PoiOrPlace place = null;
            // Clicking the selected item again clears the selection
            if (i == adapter.selectedPosition) {
                adapter.setSelectedPosition(-1);
            } else {
                place = adapter.getItem(i);
                adapter.setSelectedPosition(i);
            }
            adapter.notifyDataSetChanged();
            view.selectedPoi = place;
            if (view.gridItemListener != null) {
                view.gridItemListener.onClick(view.selectedPoi);
            }
        }
    }

    public static void onLookDestClick(TripDestinationSelectView view, View v) {
        if (PatchProxy.isSupport(new Object[]{view, v}, null, changeQuickRedirect, true, "297a7aae46bd756bd111a059cf45237c", 4611686018427387904L, new Class[]{TripDestinationSelectView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, v}, null, changeQuickRedirect, true, "297a7aae46bd756bd111a059cf45237c", new Class[]{TripDestinationSelectView.class, View.class}, Void.TYPE);
            return;
        }
        if (view.lookDestListener != null) {
            view.lookDestListener.onClick();
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eacecfe3a6d6f9d1829edd577615bd23", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eacecfe3a6d6f9d1829edd577615bd23", new Class[0], Void.TYPE);
            return;
        }
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the findViewById lookups below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__deallist_deatination_header_new, this, true);
        this.destinationHeader = (LinearLayout) findViewById(R.id.destination_header);
        this.tipsView = (TextView) findViewById(R.id.destination_tips);
        this.lookDestination = (TextView) findViewById(R.id.look_destination);
        this.gridView = (SimpleGridView) findViewById(R.id.simple_gridview);
        this.gridView.setOnItemClickListener(DestinationItemClickListener.createItemClickListener(this));
        this.lookDestination.setOnClickListener(DestinationSelectClickListener.create(this));
    }

    /**
     * Must be called after setHotPoiAndPlaceResponse (and setPoiOrPlace, if used) for their values
     * to show, because the setters themselves do not redraw.
     */
    public final void refreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "500d70a13b279ea781e26a28c7629a5d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "500d70a13b279ea781e26a28c7629a5d", new Class[0], Void.TYPE);
        } else if (this.hotPoiResponse == null || this.hotPoiResponse.data == null) {
            this.destinationHeader.setVisibility(View.GONE);
        } else {
            this.tipsView.setText(getTips());
            List<PoiOrPlace> poiOrPlaceList = this.hotPoiResponse.data;
            // Drop entries without an id or a name
            if (PatchProxy.isSupport(new Object[]{poiOrPlaceList}, this, changeQuickRedirect, false, "001df91e30dba168307e3aad65ad613b", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                PatchProxy.accessDispatch(new Object[]{poiOrPlaceList}, this, changeQuickRedirect, false, "001df91e30dba168307e3aad65ad613b", new Class[]{List.class}, List.class);
            } else if (!CollectionUtils.isEmpty(poiOrPlaceList)) {
                // Iterator.remove edits hotPoiResponse.data itself, so the filtering carries into
                // later refreshes; an id of 0 counts as missing.
                Iterator<PoiOrPlace> iterator = poiOrPlaceList.iterator();
                while (iterator.hasNext()) {
                    PoiOrPlace place = iterator.next();
                    if (place == null || place.id == 0L || TextUtils.isEmpty(place.name)) {
                        iterator.remove();
                    }
                }
            }
            // subList is a view of the filtered list capped at eight: with 12 valid entries the
            // grid gets the first 8, with 5 it gets all 5, with 0 an empty list.
            List<PoiOrPlace> hotPoiData = poiOrPlaceList.subList(0, Math.min(poiOrPlaceList.size(), 8));
            HotPoiAdapter mAdapter = new HotPoiAdapter(this.context, hotPoiData);
            // contains and indexOf use PoiOrPlace.equals, so a preselected place is highlighted
            // only if an equal entry is among the first eight.
            if (hotPoiData.contains(this.selectedPoi)) {
                mAdapter.setSelectedPosition(hotPoiData.indexOf(this.selectedPoi));
            }
            this.gridView.setAdapter(mAdapter);
            this.destinationHeader.setVisibility(View.VISIBLE);
            // The header stays visible with its tip even when no entries survive filtering; only
            // the grid is hidden then.
            if (CollectionUtils.isEmpty(poiOrPlaceList)) {
                this.gridView.setVisibility(View.GONE);
            } else {
                this.gridView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the response only; call refreshView to show it.
     */
    public void setHotPoiAndPlaceResponse(TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse response) {
        this.hotPoiResponse = response;
    }

    /**
     * Preselects a place for the next refreshView and getTips; does not notify gridItemListener.
     */
    public void setPoiOrPlace(PoiOrPlace place) {
        this.selectedPoi = place;
    }

    /**
     * Returns the current-destination text filled with the selected name, or the generic tip when
     * nothing is selected.
     */
    private String getTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52a8f0430e770b2a5572d07582b2f715", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52a8f0430e770b2a5572d07582b2f715", new Class[0], String.class);
        }
        if (this.selectedPoi != null) {
            String name = this.selectedPoi.name;
            // Shorten the destination name to at most 6 characters
            if (PatchProxy.isSupport(new Object[]{name, Integer.valueOf(6)}, this, changeQuickRedirect, false, "92a00b3209194e6e2b55613ebdc3f340", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, String.class)) {
                name = (String) PatchProxy.accessDispatch(new Object[]{name, Integer.valueOf(6)}, this, changeQuickRedirect, false, "92a00b3209194e6e2b55613ebdc3f340", new Class[]{String.class, Integer.TYPE}, String.class);
            } else if (!TextUtils.isEmpty(name) && name.length() > 6) {
                name = name.substring(0, 6);
            }
            // String.format fills the resource's placeholder with the shortened name, which may be
            // null if the place has no name.
            return String.format(this.context.getString(R.string.trip_travel__deal_current_destination), new Object[]{name});
        }
        return this.context.getString(R.string.trip_travel__destination_tips_new);
    }

    public void setGridItemListener(GridItemListener gridItemListener) {
        this.gridItemListener = gridItemListener;
    }

    public void setLookDestListener(LookDestListener lookDestListener) {
        this.lookDestListener = lookDestListener;
    }

    /**
     * Callback for taps on the look-destination link, delivered by onLookDestClick.
     */
    public interface LookDestListener {
        public abstract void onClick();
    }

    /**
     * Receives the newly selected place, or null when the selection was cleared.
     */
    public interface GridItemListener {
        public abstract void onClick(PoiOrPlace poiOrPlace);
    }
}
