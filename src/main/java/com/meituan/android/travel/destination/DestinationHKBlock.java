/*
 * Shows a list screen of selectable places in one of two variants, abroad or Hong Kong, chosen by
 * isAbroad. It holds a grid of up to four recently chosen cities and then a grid of the places
 * passed in, both added as ListView header views over an adapter with no rows. newInstance packs
 * places, cateId and isAbroad into the arguments. onViewCreated builds the empty header views, and
 * onActivityCreated then reads the arguments and fills them in, so it depends on running
 * afterwards. Tapping a cell calls selectPlace, which saves the city to the shared recent-city
 * store under the key the recent grid reads, then finishes the activity with the place as its
 * result.
 */
package com.meituan.android.travel.destination;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.place.CityListAdapter;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.singleton.TravelDestinationHolder;
import com.meituan.android.travel.widgets.SimpleGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListFragment;
import com.sankuai.meituan.model.dao.City;
import com.sankuai.model.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DestinationHKBlock extends BaseListFragment implements TravelDestinationCitiesFragment.SearchableCities {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout container;
    /**
     * Picks the recent-city store key ("abroad" or "hongkong"), the title text and getTitle's
     * value; it is true until the arguments say otherwise.
     */
    private boolean isAbroad;
    /**
     * Category id from the arguments, -1 until then; it scopes the recent-city store. The value
     * 343 hides the place title and skips the recent grid.
     */
    private long cateId;
    private LinearLayout headerLayout;
    private TextView titleView;
    private LinearLayout placeHeader;
    /**
     * Shared store taken from TravelDestinationHolder at construction; it is saved to and read
     * from with the same key and cateId.
     */
    private RecentCityCache cityStore;
    /**
     * Null when the arguments lack places, which onActivityCreated treats as empty and
     * searchCities as no matches.
     */
    private List<Place> places;

    public static DestinationHKBlock newInstance(List<Place> list, long j, boolean z) {
        if (PatchProxy.isSupport(new Object[]{list, new Long(j), new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "11c1415c2b6160c46b7359dd94d8520b", 4611686018427387904L, new Class[]{List.class, Long.TYPE, Boolean.TYPE}, DestinationHKBlock.class)) {
            return (DestinationHKBlock) PatchProxy.accessDispatch(new Object[]{list, new Long(j), new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "11c1415c2b6160c46b7359dd94d8520b", new Class[]{List.class, Long.TYPE, Boolean.TYPE}, DestinationHKBlock.class);
        }
        DestinationHKBlock destinationHKBlock = new DestinationHKBlock();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAbroad", z);
        // The cast needs a Serializable List such as ArrayList; any other List implementation
        // throws ClassCastException before the arguments are set.
        bundle.putSerializable("places", (Serializable) list);
        bundle.putLong("cateId", j);
        destinationHKBlock.setArguments(bundle);
        return destinationHKBlock;
    }

    public DestinationHKBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68e8000f000427ea59e65a449d71bc9c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68e8000f000427ea59e65a449d71bc9c", new Class[0], Void.TYPE);
            return;
        }
        this.cateId = -1;
        this.isAbroad = true;
        this.cityStore = TravelDestinationHolder.getDestination();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "c1087a7cb9a3c83bbbd3588b92ed4f6a", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "c1087a7cb9a3c83bbbd3588b92ed4f6a", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe8cd907107770134c3508dd78cf87d3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe8cd907107770134c3508dd78cf87d3", new Class[0], Void.TYPE);
        } else {
            // Builds both headers without data. Inflating against the ListView with attachToRoot
            // false gives them list-compatible layout params, and addHeaderView attaches them
            // later.
            LayoutInflater from = LayoutInflater.from(getActivity());
            this.headerLayout = new LinearLayout(getActivity());
            // The title row and the recent-city grid stack top to bottom.
            this.headerLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout linearLayout = (LinearLayout) from.inflate(R.layout.trip_travel__citylist_title_item, this.getListView(), false);
            ((TextView) linearLayout.findViewById(R.id.citylist_title)).setText(getString(R.string.trip_travel__citylist_recent_lookat));
            this.headerLayout.addView(linearLayout);
            // The place header reuses the same title-row layout. Its ll_container will hold the
            // place grid, and its title shows the Hong Kong text until onActivityCreated picks one
            // by isAbroad.
            this.placeHeader = (LinearLayout) from.inflate(R.layout.trip_travel__citylist_title_item, this.getListView(), false);
            this.container = (LinearLayout) this.placeHeader.findViewById(R.id.ll_container);
            this.titleView = (TextView) this.placeHeader.findViewById(R.id.citylist_title);
            this.titleView.setText(getString(R.string.trip_travel__citylist_hk__toplace));
        }
        // The list carries only header views, so dividers, the selection highlight and fast scroll
        // are turned off.
        this.getListView().setDivider(null);
        this.getListView().setSelector(R.color.transparent);
        this.getListView().setCacheColorHint(0);
        this.getListView().setFastScrollEnabled(false);
        this.getListView().setDescendantFocusability(131072);
        this.getListView().setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "594884590c280b8831ffc9b4cdd760a3", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "594884590c280b8831ffc9b4cdd760a3", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        onCreateView.setBackgroundResource(R.color.background_color);
        return onCreateView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7e6e6a69371bcbd99000135c61342713", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7e6e6a69371bcbd99000135c61342713", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each value is read only when its key is present, so a missing key keeps the
            // constructor default; getBoolean's false fallback never applies.
            if (arguments.containsKey("isAbroad")) {
                this.isAbroad = arguments.getBoolean("isAbroad", false);
            }
            if (arguments.containsKey("places")) {
                this.places = (List) arguments.getSerializable("places");
            }
            if (arguments.containsKey("cateId")) {
                this.cateId = arguments.getLong("cateId");
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4acfe04d0297caae5aa8e800d6cb991f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4acfe04d0297caae5aa8e800d6cb991f", new Class[0], Void.TYPE);
        } else if (CollectionUtils.isEmpty(this.places)) {
            setListShown(true);
            setLoadingShown(false);
        } else {
            // For 343 only the place title is hidden, and the recent grid is skipped because it is
            // built in the else branch; the place grid below is still added.
            if (this.cateId == 343) {
                this.titleView.setVisibility(View.GONE);
            } else {
                this.titleView.setText(this.isAbroad ? getString(R.string.trip_travel__citylist_abroad__toplace) : getString(R.string.trip_travel__citylist_hk__toplace));
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "561a912cd3206ea40b57be4dbf1bdba1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "561a912cd3206ea40b57be4dbf1bdba1", new Class[0], Void.TYPE);
                } else {
                    // Reads with the same key and cateId that selectPlace saves under, so a city
                    // tapped earlier in this variant and category appears here.
                    List<City> recentCities = this.isAbroad ? this.cityStore.getRecentCities("abroad", this.cateId) : this.cityStore.getRecentCities("hongkong", this.cateId);
                    if (!CollectionUtils.isEmpty(recentCities)) {
                        // Keeps at most four cities, one row of the four-column grid: six saved
                        // cities show the first four, two show two. Only id and name are copied
                        // into each Place.
                        recentCities = recentCities.subList(0, Math.min(4, recentCities.size()));
                        ArrayList arrayList = new ArrayList();
                        for (City city : recentCities) {
                            arrayList.add(new Place(city.id.longValue(), city.name));
                        }
                        // The recent header is added only when there are recent cities, and before
                        // the place header, so it sits above the places.
                        this.headerLayout.addView(createGrid(arrayList));
                        getListView().addHeaderView(this.headerLayout);
                    }
                }
            }
            List<Place> list = this.places;
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "71d6e4fc687fc03dcdaed472797f32bd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "71d6e4fc687fc03dcdaed472797f32bd", new Class[]{List.class}, Void.TYPE);
            } else {
                // Both headers go in before setListAdapter, because older Android ListView
                // versions refuse header views added after an adapter is set.
                this.container.addView(createGrid(list));
                getListView().addHeaderView(this.placeHeader);
            }
            // The adapter has no data. A ListView shows its header views only once an adapter is
            // set, and all visible content lives in those headers.
            CityListAdapter cityListAdapter = new CityListAdapter(getActivity(), null, null);
            cityListAdapter.emptyEnabled = false;
            setListAdapter(cityListAdapter);
        }
    }

    private SimpleGridView createGrid(List<Place> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "55462a699ebce6732b94fdf798cc139d", 4611686018427387904L, new Class[]{List.class}, SimpleGridView.class)) {
            return (SimpleGridView) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "55462a699ebce6732b94fdf798cc139d", new Class[]{List.class}, SimpleGridView.class);
        }
        SimpleGridView simpleGridView = new SimpleGridView(getActivity());
        // Each call builds a separate grid and adapter, laid out in four columns with 8dp spacing,
        // 12dp side padding and 15dp bottom padding.
        simpleGridView.setPadding(BaseConfig.dp2px(12), 0, BaseConfig.dp2px(12), BaseConfig.dp2px(15));
        simpleGridView.setNumColumns(4);
        simpleGridView.setHorizontalSpacing(BaseConfig.dp2px(8));
        simpleGridView.setVerticalSpacing(BaseConfig.dp2px(8));
        simpleGridView.setAdapter(new DestinationInternalBlock.PlaceGridAdapter(getActivity(), list));
        simpleGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "3418b4a0171e81393b6be0741c048c02", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "3418b4a0171e81393b6be0741c048c02", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // Same lookup as DestinationCitiesGridClickListener, but the selection stays in
                // this block; the cast relies on the PlaceGridAdapter set above.
                Place item = ((DestinationInternalBlock.PlaceGridAdapter) adapterView.getAdapter()).getItem(i);
                DestinationHKBlock.this.selectPlace(item);
            }
        });
        return simpleGridView;
    }

    public final void selectPlace(Place place) {
        if (PatchProxy.isSupport(new Object[]{place}, this, changeQuickRedirect, false, "fc3b84bccd83932ec78c1c959518ab5c", 4611686018427387904L, new Class[]{Place.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{place}, this, changeQuickRedirect, false, "fc3b84bccd83932ec78c1c959518ab5c", new Class[]{Place.class}, Void.TYPE);
            return;
        }
        // The recent-city store takes City objects, so the Place's id, name and pinyin are copied
        // over.
        City city = new City(Long.valueOf(place.cityId));
        city.name = place.cityName;
        city.pinyin = place.pinyin;
        // Uses the same key that onActivityCreated reads and getTitle returns, so this city
        // appears in the variant's recent grid next time.
        if (this.isAbroad) {
            this.cityStore.saveRecentCity(city, "abroad", this.cateId);
        } else {
            this.cityStore.saveRecentCity(city, "hongkong", this.cateId);
        }
        Intent intent = new Intent();
        // The result carries the place as a PoiOrPlace built from its name and id, and finishing
        // the hosting activity delivers it to the caller with RESULT_OK.
        intent.putExtra("place", new PoiOrPlace(place.cityName, place.cityId, 0));
        intent.putExtra("type", ((RequestTypes.RequestType) null).TO);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public final List<Place> searchCities(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "caad2dc7e08d16131a950f1df5d244c3", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "caad2dc7e08d16131a950f1df5d244c3", new Class[]{String.class}, List.class);
        }
        // Case-sensitive prefix match over the passed-in places only, keeping their order. "Ho"
        // matches "Hong Kong" but not "hong kong", and an empty query matches every place.
        ArrayList arrayList = new ArrayList();
        if (this.places != null) {
            for (Place next : this.places) {
                if (next.cityName.startsWith(str)) {
                    arrayList.add(next);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final String getTitle() {
        return this.isAbroad ? "abroad" : "hongkong";
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "527798721cf138881ae87ae826a86539", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "527798721cf138881ae87ae826a86539", new Class[0], Void.TYPE);
            return;
        }
        // Only delegates to BaseListFragment; the headers are not rebuilt here.
        super.refresh();
    }
}
