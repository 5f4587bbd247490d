/*
 * Fragment that shows abroad destinations as tappable grids inside list headers and returns the
 * tapped one to its host activity. newInstance packs the places and category id into the
 * arguments. onActivityCreated unpacks them, sorts the places, and uses createSection to build an
 * optional recent section followed by a section of all places. A tap on any grid cell goes through
 * PlaceGridClickListener to selectPlace, which writes the place to the shared RecentCityCache and
 * finishes the activity with it. The recent section reads that same cache under getTitle and this
 * category id, so earlier selections appear there. searchCities filters the same sorted list by
 * name prefix.
 */
package com.meituan.android.travel.destination;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Page of abroad destinations for category 343: recently viewed countries, then every
 * destination in pinyin order as a grid. A tap returns the chosen place to the calling activity.
 */
public class DestinationAbroadBlock extends BaseListFragment implements TravelDestinationCitiesFragment.SearchableCities {
    /**
     * Shared by the PatchProxy guards that open most methods below. When PatchProxy.isSupport
     * returns true, the call is routed to PatchProxy.accessDispatch and the rest of the method
     * body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Category id from the arguments. It is -1 until onActivityCreated reads them, and -1 is also
     * the fallback when the arguments hold no cateId. It is passed with getTitle to the
     * recent-city store on both read and write.
     */
    private long cateId;
    /**
     * Filled from the arguments in onActivityCreated and sorted there in place. It is null before
     * that, so searchCities returns an empty list if called earlier.
     */
    private List<Place> places;
    /**
     * Recent-city store taken from TravelDestinationHolder. It is read to build the recent section
     * and written by selectPlace.
     */
    private RecentCityCache cityStore;

    /**
     * The list is cast to Serializable for the Bundle, so a List implementation that is not
     * Serializable throws ClassCastException here. Passing -1 as cateId looks the same to
     * onActivityCreated as passing no category.
     */
    public static DestinationAbroadBlock newInstance(List<Place> places, long cateId) {
        if (PatchProxy.isSupport(new Object[]{places, new Long(cateId)}, null, changeQuickRedirect, true, "1a3c5e7a9c1e3a5c7e9a1c3e5a7c9e1f", 4611686018427387904L, new Class[]{List.class, Long.TYPE}, DestinationAbroadBlock.class)) {
            return (DestinationAbroadBlock) PatchProxy.accessDispatch(new Object[]{places, new Long(cateId)}, null, changeQuickRedirect, true, "1a3c5e7a9c1e3a5c7e9a1c3e5a7c9e1f", new Class[]{List.class, Long.TYPE}, DestinationAbroadBlock.class);
        }
        DestinationAbroadBlock block = new DestinationAbroadBlock();
        Bundle bundle = new Bundle();
        bundle.putSerializable("places", (Serializable) places);
        bundle.putLong("cateId", cateId);
        block.setArguments(bundle);
        return block;
    }

    public DestinationAbroadBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b4d6f8b0d2f4b6d8f0b2d4f6b8d0f2a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b4d6f8b0d2f4b6d8f0b2d4f6b8d0f2a", new Class[0], Void.TYPE);
            return;
        }
        // -1 means no category until onActivityCreated reads the arguments.
        this.cateId = -1;
        this.cityStore = TravelDestinationHolder.getDestination();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "3c5e7a9c1e3a5c7e9a1c3e5a7c9e1a3b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "3c5e7a9c1e3a5c7e9a1c3e5a7c9e1a3b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Divider, selector, cache colour hint and fast scroll are turned off, so the header grids
        // draw on a plain white list.
        getListView().setDivider(null);
        getListView().setSelector(R.color.transparent);
        getListView().setCacheColorHint(0);
        getListView().setFastScrollEnabled(false);
        getListView().setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4d6f8b0d2f4b6d8f0b2d4f6b8d0f2b4c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4d6f8b0d2f4b6d8f0b2d4f6b8d0f2b4c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Arguments are read here, so places and cateId stay unset until this callback runs.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.places = (List) arguments.getSerializable("places");
            this.cateId = arguments.getLong("cateId", -1);
        }
        // With no places, the list is shown at once and no section or adapter is added.
        if (CollectionUtils.isEmpty(this.places)) {
            setListShown(true);
            return;
        }
        // Sorting mutates the list taken from the arguments, so searchCities later returns matches
        // in pinyin order. Every place needs a non-null pinyin here, or the comparator throws
        // NullPointerException.
        Collections.sort(this.places, new PlacePinyinComparator(this));
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Recent cities are looked up under "abroad" and cateId. Only the first four are shown, so
        // six stored cities give four cells and two give two.
        List<City> recentCities = this.cityStore.getRecentCities(getTitle(), this.cateId);
        if (!CollectionUtils.isEmpty(recentCities)) {
            List<Place> recentPlaces = new ArrayList<>();
            for (City city : recentCities.subList(0, Math.min(4, recentCities.size()))) {
                // Each recent Place is rebuilt from the stored id and name only.
                recentPlaces.add(new Place(city.id.longValue(), city.name));
            }
            getListView().addHeaderView(createSection(inflater, getString(R.string.trip_travel__citylist_recent_lookat), recentPlaces));
        }
        // The all-destinations section always comes after the recent one, because header views
        // keep the order in which they are added.
        getListView().addHeaderView(createSection(inflater, getString(R.string.trip_travel__visa_hot_city), this.places));
        // Both headers are added before setListAdapter, because on platform versions before KitKat
        // ListView throws if addHeaderView is called after an adapter is set. The adapter receives
        // null for both lists, so the visible places come from the header grids.
        CityListAdapter adapter = new CityListAdapter(getActivity(), null, null);
        adapter.emptyEnabled = false;
        setListAdapter(adapter);
    }

    private LinearLayout createSection(LayoutInflater inflater, String title, List<Place> list) {
        // Inflated against the list to get its layout parameters, but with attachToRoot false,
        // because the caller adds it through addHeaderView.
        LinearLayout section = (LinearLayout) inflater.inflate(R.layout.trip_travel__citylist_title_item, getListView(), false);
        ((TextView) section.findViewById(R.id.citylist_title)).setText(title);
        SimpleGridView gridView = new SimpleGridView(getActivity());
        // Uses 12dp side padding, 15dp bottom padding and 8dp gaps. With four columns, a fifth
        // place starts a second row.
        gridView.setPadding(BaseConfig.dp2px(12), 0, BaseConfig.dp2px(12), BaseConfig.dp2px(15));
        gridView.setNumColumns(4);
        gridView.setHorizontalSpacing(BaseConfig.dp2px(8));
        gridView.setVerticalSpacing(BaseConfig.dp2px(8));
        // Reuses the mainland page's adapter. PlaceGridClickListener depends on this adapter type
        // for its cast.
        gridView.setAdapter(new DestinationInternalBlock.PlaceGridAdapter(getActivity(), list));
        gridView.setOnItemClickListener(new PlaceGridClickListener(this));
        ((LinearLayout) section.findViewById(R.id.ll_container)).addView(gridView);
        return section;
    }

    /**
     * Records the place under "abroad" and this category, then finishes with RESULT_OK (-1) and a
     * PoiOrPlace extra.
     */
    public final void selectPlace(Place place) {
        // A null place, or a cityId of 0 or less, does nothing: no recent entry is saved, no
        // result is set and the activity stays open.
        if (PatchProxy.isSupport(new Object[]{place}, this, changeQuickRedirect, false, "5e7a9c1e3a5c7e9a1c3e5a7c9e1a3c5d", 4611686018427387904L, new Class[]{Place.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{place}, this, changeQuickRedirect, false, "5e7a9c1e3a5c7e9a1c3e5a7c9e1a3c5d", new Class[]{Place.class}, Void.TYPE);
        } else if (place != null && place.cityId > 0) {
            // The place is copied into a City for the store and saved before the activity
            // finishes.
            City city = new City(Long.valueOf(place.cityId));
            city.name = place.cityName;
            city.pinyin = place.pinyin;
            this.cityStore.saveRecentCity(city, getTitle(), this.cateId);
            Intent intent = new Intent();
            intent.putExtra("place", new PoiOrPlace(place.cityName, place.cityId, 0));
            intent.putExtra("type", RequestTypes.RequestType.TO);
            // setResult comes before finish, so the result travels back with the closing activity.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public final List<Place> searchCities(String str) {
        // Matching is a case-sensitive prefix test on cityName only: "Par" finds "Paris" but "par"
        // does not. An empty query matches every place with a name. str must be non-null, because
        // String.startsWith throws NullPointerException on null.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "6f8b0d2f4b6d8f0b2d4f6b8d0f2b4d6e", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "6f8b0d2f4b6d8f0b2d4f6b8d0f2b4d6e", new Class[]{String.class}, List.class);
        }
        List<Place> result = new ArrayList<>();
        if (this.places != null) {
            for (Place place : this.places) {
                if (place.cityName != null && place.cityName.startsWith(str)) {
                    result.add(place);
                }
            }
        }
        return result;
    }

    @Override
    public final String getTitle() {
        // Used as the recent-city key together with cateId. The mainland page passes "internal",
        // so the two pages use different keys.
        return "abroad";
    }

    /**
     * Orders Place objects by pinyin, ignoring case. Both sides must hold a non-null pinyin, or
     * compare throws.
     */
    public static final class PlacePinyinComparator implements Comparator {
        /**
         * Guard field for the PatchProxy check in compare, separate from the outer class's field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DestinationAbroadBlock block;

        public PlacePinyinComparator(DestinationAbroadBlock destinationAbroadBlock) {
            this.block = destinationAbroadBlock;
        }

        @Override
        public final int compare(Object first, Object second) {
            // This is a raw Comparator, so any element that is not a Place throws
            // ClassCastException at these casts.
            Place place = (Place) first;
            Place place2 = (Place) second;
            // Both names are upper-cased before comparing, so "beijing" sorts before "Shanghai" and
            // equal spellings in any case return 0.
            return (PatchProxy.isSupport(new Object[]{place, place2}, this, changeQuickRedirect, false, "c8c19e41f2d1a657f18be68ba84bd45f", 4611686018427387904L, new Class[]{Place.class, Place.class}, Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[]{place, place2}, this, changeQuickRedirect, false, "c8c19e41f2d1a657f18be68ba84bd45f", new Class[]{Place.class, Place.class}, Integer.TYPE)).intValue() : place.pinyin.toUpperCase().compareTo(place2.pinyin.toUpperCase());
        }
    }

    /**
     * Click handler for a place grid: looks up the tapped place and hands it to the block's
     * selectPlace.
     */
    public static final class PlaceGridClickListener implements AdapterView.OnItemClickListener {
        /**
         * Guard field for the PatchProxy check in onItemClick.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DestinationAbroadBlock block;

        public PlaceGridClickListener(DestinationAbroadBlock destinationAbroadBlock) {
            this.block = destinationAbroadBlock;
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "40e7561f2367747ac669713c9f25fd66", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "40e7561f2367747ac669713c9f25fd66", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            // The grid must be backed by a PlaceGridAdapter, or this cast throws. Position i indexes
            // that adapter directly, since the grid adds no header rows.
            Place item = ((DestinationInternalBlock.PlaceGridAdapter) adapterView.getAdapter()).getItem(i);
            // selectPlace ignores places without a positive cityId, so tapping such a cell changes
            // nothing.
            this.block.selectPlace(item);
        }
    }
}
