/*
 * Backs an Android city list in which String entries act as section headers and Place entries as
 * selectable cities, and lets a text query narrow the list. The adapter keeps the full item list
 * and the searchable places. The inner filter builds a matching list of places by name or pinyin
 * prefix, then publishes it as the shown items together with the query length. getView uses that
 * length to tint the matched prefix of each city name green. Most methods first try a PatchProxy
 * dispatch and return its result when it takes over.
 */
package com.meituan.android.travel.place;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.ui.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseListAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filter driven from outside, for example by a search box; built once in the constructor and
     * bound to this adapter.
     */
    public Filter cityFilter;
    /**
     * When false, isEmpty reports false even with no items, so the list never counts as empty.
     */
    public boolean emptyEnabled;
    /**
     * Unfiltered list of headers and places; shown again whenever the query is empty.
     */
    private List<Object> allItems;
    /**
     * Places searched by the filter; only these can appear in a filtered result, never headers.
     */
    private List<Place> allPlaces;
    /**
     * True only after a non-empty query has been published; it turns on prefix highlighting and
     * keeps setData from replacing filtered items.
     */
    private boolean filtering;
    /**
     * Length of the last published query, which is the number of leading characters highlighted in
     * each city name.
     */
    private int matchLength;

    private final class CityFilter extends Filter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CityFilter() {
            if (PatchProxy.isSupport(new Object[]{CityListAdapter.this}, this, changeQuickRedirect, false, "6e1e47fb29571642c78df270fd9ecb54", 6917529027641081856L, new Class[]{CityListAdapter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CityListAdapter.this}, this, changeQuickRedirect, false, "6e1e47fb29571642c78df270fd9ecb54", new Class[]{CityListAdapter.class}, Void.TYPE);
            }
        }

        /**
         * Calls the no-argument constructor first, then runs its own PatchProxy check.
         */
        public CityFilter(CityFilterMarker marker) {
            this();
            if (PatchProxy.isSupport(new Object[]{CityListAdapter.this, null}, this, changeQuickRedirect, false, "7c0e26bc78bf1e71ce993deca70b6271", 6917529027641081856L, new Class[]{CityListAdapter.class, CityFilterMarker.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CityListAdapter.this, null}, this, changeQuickRedirect, false, "7c0e26bc78bf1e71ce993deca70b6271", new Class[]{CityListAdapter.class, CityFilterMarker.class}, Void.TYPE);
            }
        }

        public final FilterResults performFiltering(CharSequence cs) {
            if (PatchProxy.isSupport(new Object[]{cs}, this, changeQuickRedirect, false, "b654ca738757ad620b1f7ead1ff166f7", 4611686018427387904L, new Class[]{CharSequence.class}, FilterResults.class)) {
                return (FilterResults) PatchProxy.accessDispatch(new Object[]{cs}, this, changeQuickRedirect, false, "b654ca738757ad620b1f7ead1ff166f7", new Class[]{CharSequence.class}, FilterResults.class);
            }
            List<Object> list;
            String query = cs.toString();
            // Turns highlighting off for the whole run; publishResults sets it again from the new
            // query length.
            CityListAdapter.setFiltering(CityListAdapter.this, false);
            if (TextUtils.isEmpty(query)) {
                list = CityListAdapter.getAllItems(CityListAdapter.this);
            } else {
                // match on city name prefix or lower-case pinyin prefix
                list = new ArrayList();
                for (Place place : (List<Place>) CityListAdapter.getAllPlaces(CityListAdapter.this)) {
                    // The name match is case-sensitive, while the pinyin match lower-cases only
                    // the query. For example, "Bei" matches a place whose pinyin starts with
                    // "bei".
                    if (place.cityName.startsWith(query) || place.pinyin.startsWith(query.toLowerCase())) {
                        list.add(place);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = list;
            results.count = list.size();
            return results;
        }

        public final void publishResults(CharSequence cs, FilterResults result) {
            boolean z = false;
            if (PatchProxy.isSupport(new Object[]{cs, result}, this, changeQuickRedirect, false, "bb4683a8dd630899c5cbf5f02ec223cf", 4611686018427387904L, new Class[]{CharSequence.class, FilterResults.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cs, result}, this, changeQuickRedirect, false, "bb4683a8dd630899c5cbf5f02ec223cf", new Class[]{CharSequence.class, FilterResults.class}, Void.TYPE);
                return;
            }
            // Replaces the shown list with the filter's result, so an empty query restores the
            // full list.
            CityListAdapter.setItems(CityListAdapter.this, (List) result.values);
            CityListAdapter.setMatchLength(CityListAdapter.this, cs.length());
            CityListAdapter cityListAdapter = CityListAdapter.this;
            // Example: query "sh" gives matchLength 2 and filtering true; an empty query gives 0
            // and filtering false.
            if (CityListAdapter.getMatchLength(CityListAdapter.this) > 0) {
                z = true;
            }
            CityListAdapter.setFiltering(cityListAdapter, z);
            // A result with no matches invalidates the list rather than only refreshing it.
            if (result.count > 0) {
                CityListAdapter.this.notifyDataSetChanged();
            } else {
                CityListAdapter.this.notifyDataSetInvalidated();
            }
        }
    }

    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bfcc40ebbd9811b9dec4f5397bc3ba0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bfcc40ebbd9811b9dec4f5397bc3ba0", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.emptyEnabled) {
            return super.isEmpty();
        } else {
            return false;
        }
    }

    /**
     * The static accessors let the inner filter read and write this adapter's private state; each
     * setter returns the value it stored.
     */
    public static int setMatchLength(CityListAdapter adapter, int matchLength) {
        adapter.matchLength = matchLength;
        return matchLength;
    }

    public static int getMatchLength(CityListAdapter adapter) {
        return adapter.matchLength;
    }

    public static List setItems(CityListAdapter adapter, List items) {
        adapter.items = items;
        return items;
    }

    public static List getAllItems(CityListAdapter adapter) {
        return adapter.allItems;
    }

    public static boolean setFiltering(CityListAdapter adapter, boolean filtering) {
        adapter.filtering = filtering;
        return filtering;
    }

    public static List getAllPlaces(CityListAdapter adapter) {
        return adapter.allPlaces;
    }

    public CityListAdapter(Context context, List<Object> cityItems, List<Place> places) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, cityItems, places}, this, changeQuickRedirect, false, "ecec6c1683c2383d30a7028ed218b714", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, cityItems, places}, this, changeQuickRedirect, false, "ecec6c1683c2383d30a7028ed218b714", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
            return;
        }
        // Starts unfiltered, with the full list shown and empty reporting enabled.
        this.emptyEnabled = true;
        // The marker argument is always null here; the marker type only picks this constructor.
        this.cityFilter = new CityFilter(null);
        this.allItems = cityItems;
        this.allPlaces = places;
        this.items = this.allItems;
    }

    @Override
    public final void setData(List<Object> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "37d6487e18077df0d44d5887b98f9740", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "37d6487e18077df0d44d5887b98f9740", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The new data becomes the full list even while a filter is active. It is shown only when
        // the query is next cleared or if no filter is active now.
        this.allItems = data;
        // while a filter is active the shown items stay the filtered ones
        if (!this.filtering) {
            this.items = this.allItems;
        }
        notifyDataSetChanged();
    }

    public int getItemViewType(int position) {
        int z = 0;
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "65f0a2febeb03a29c9f9b151de9cc11e", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "65f0a2febeb03a29c9f9b151de9cc11e", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Strings are headers (type 0); anything else is treated as a Place (type 1). These are
        // the two types counted by getViewTypeCount.
        if (!(getItem(position) instanceof String)) {
            z = 1;
        }
        return z;
    }

    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Every row reports the same id, 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "ac19db8050325d3fda8af0fa10a51fed", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "ac19db8050325d3fda8af0fa10a51fed", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        } else if (getItemViewType(position) == 0) {
            String title = (String) getItem(position);
            if (!TextUtils.isEmpty(title)) {
                // single-character titles are index letters
                if (title.length() == 1) {
                    convertView = this.inflater.inflate(R.layout.trip_travel__citylist_letter_title_item, parent, false);
                    ((TextView) convertView.findViewById(R.id.citylist_letter_textview)).setText((String) getItem(position));
                } else {
                    convertView = this.inflater.inflate(R.layout.trip_travel__citylist_title_item, parent, false);
                    ((TextView) convertView.findViewById(R.id.citylist_title)).setText((String) getItem(position));
                }
            }
        } else {
            // Place rows reuse the recycled view when there is one, since all of them share one
            // layout.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.trip_travel__citylist_item, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.citylist_textview);
            String city = ((Place) getItem(position)).cityName;
            // The highlight needs a non-empty name, an active filter and a query no longer than
            // the name. A pinyin match can fail the last test: a three-letter query against a
            // two-character name shows plain text.
            if (TextUtils.isEmpty(city) || !this.filtering || this.matchLength <= 0 || this.matchLength > city.length()) {
                textView.setText(city);
            } else {
                // highlight the matched prefix
                SpannableString spannable = new SpannableString(city);
                int color = getColor(R.color.green);
                // Colors characters 0 up to matchLength, which counts query characters whether the
                // match came from the name or from the pinyin.
                spannable.setSpan(new ForegroundColorSpan(color), 0, this.matchLength, 33);
                textView.setText(spannable);
            }
        }
        return convertView;
    }

    /**
     * Marker type of the CityFilter constructor that CityListAdapter calls with null.
     */
    static final class CityFilterMarker {
        /**
         * The constructor is private, so no marker instance can be created and the CityFilter
         * constructor can only be given null.
         */
        private CityFilterMarker() {
        }
    }
}
