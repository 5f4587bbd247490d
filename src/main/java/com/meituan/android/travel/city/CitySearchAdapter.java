/*
 * Backs a city list that switches between a full sectioned list and prefix search results. The
 * adapter holds items (what setData supplies), cities (what the filter scans) and data (the rows
 * the list view draws). Typed text goes to the inner CityFilter: performFiltering builds the
 * result list and sets the searching flag, then publishResults swaps data and notifies the view.
 * While searching is true, setData only replaces items, so a refreshed full list does not
 * overwrite search results until the query is cleared.
 */
package com.meituan.android.travel.city;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.city.model.CitySuggest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseListAdapter;
import com.sankuai.meituan.model.dao.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Search list with three row types: String headers (type 0), City (type 1) and CitySuggest (type
 * 2). items is the full list, cities is the search source, and data is what is currently shown.
 */
public class CitySearchAdapter extends BaseListAdapter<Object> {
    /**
     * When a method's opening PatchProxy.isSupport check returns true, the call is handed to
     * PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Scanned by CityFilter; its entries are shown only when a non-empty query matches them.
     */
    private List<City> cities;
    /**
     * Public so the owner can call filter.filter(text); one instance is created per adapter in the
     * constructor.
     */
    public Filter filter;
    /**
     * Full list with String headers mixed in; shown whenever no query is active.
     */
    private List<Object> items;
    /**
     * True while a non-empty query is in force; written by CityFilter.performFiltering and read by
     * setData.
     */
    private boolean searching;

    // 以下静态方法供内部 Filter 读写适配器状态
    public static List getAllItems(CitySearchAdapter citySearchAdapter) {
        return citySearchAdapter.items;
    }

    /**
     * Replaces only the shown rows; items and cities are left as they are.
     */
    public static List setShownData(CitySearchAdapter citySearchAdapter, List list) {
        citySearchAdapter.data = list;
        return list;
    }

    public static boolean setSearching(CitySearchAdapter citySearchAdapter, boolean searching) {
        citySearchAdapter.searching = searching;
        return searching;
    }

    public static List getAllCities(CitySearchAdapter citySearchAdapter) {
        return citySearchAdapter.cities;
    }

    /**
     * data starts as the same list object as items, so the full list is shown until the first
     * query. Both lists are stored by reference, not copied.
     */
    public CitySearchAdapter(Context context, List<Object> list, List<City> cityList) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, list, cityList}, this, changeQuickRedirect, false, "2b7e096d75e7592a6cd50c27650f46ff", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list, cityList}, this, changeQuickRedirect, false, "2b7e096d75e7592a6cd50c27650f46ff", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
            return;
        }
        this.filter = new CityFilter();
        this.items = list;
        this.cities = cityList;
        this.data = this.items;
    }

    @Override
    public void setData(List<Object> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "709b4f0a38ad7bc68ec54abcbeff9803", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "709b4f0a38ad7bc68ec54abcbeff9803", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.items = data;
        if (!this.searching) {
            this.data = this.items;
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the shown rows without touching items or cities, and tells the view the data set is
     * invalid rather than merely changed.
     */
    public final void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa54f4a51e764e12944156f26656fc0c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa54f4a51e764e12944156f26656fc0c", new Class[0], Void.TYPE);
            return;
        }
        this.data = null;
        notifyDataSetInvalidated();
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "1e509b5286c589797f2d4a816e7df9b8", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "1e509b5286c589797f2d4a816e7df9b8", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (getItem(position) instanceof String) {
            return 0;
        } else {
            if (getItem(position) instanceof CitySuggest) {
                return 2;
            }
            return 1;
        }
    }

    /**
     * Must cover the three values getItemViewType returns (0, 1, 2) so the list view keeps a
     * separate recycle pool per type.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "83a1d2a83f53336a8a4729d9bfc5ec2c", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "83a1d2a83f53336a8a4729d9bfc5ec2c", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        if (getItemViewType(position) == 0) {
            String str = (String) getItem(position);
            // An empty or null header string inflates nothing, so the convertView passed in is
            // returned as it came.
            if (!TextUtils.isEmpty(str)) {
                // Example: a header "B" uses the letter layout; a header of two or more characters
                // uses the title layout.
                if (str.length() == 1) {
                    convertView = this.mInflater.inflate(R.layout.citylist_letter_title_item, parent, false);
                    ((TextView) convertView.findViewById(R.id.citylist_letter_textview)).setText((String) getItem(position));
                } else {
                    convertView = this.mInflater.inflate(R.layout.citylist_title_item, parent, false);
                    ((TextView) convertView.findViewById(R.id.citylist_title)).setText((String) getItem(position));
                }
            }
        } else if (getItemViewType(position) == 2) {
            // City and suggestion rows share one layout, so a recycled view is reused and only its
            // text is replaced; suggestion names are parsed as HTML, city names are set as plain
            // text.
            if (convertView == null) {
                convertView = this.mInflater.inflate(R.layout.citylist_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.citylist_textview)).setText(Html.fromHtml(((CitySuggest) getItem(position)).name));
        } else {
            if (convertView == null) {
                convertView = this.mInflater.inflate(R.layout.citylist_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.citylist_textview)).setText(((City) getItem(position)).name);
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Runs the prefix search; Filter calls performFiltering off the main thread and publishes
     * through publishResults.
     */
    private final class CityFilter extends Filter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CityFilter() {
            if (PatchProxy.isSupport(new Object[]{CitySearchAdapter.this}, this, changeQuickRedirect, false, "bee935988947a93b1a5c26b7846f80f8", 6917529027641081856L, new Class[]{CitySearchAdapter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CitySearchAdapter.this}, this, changeQuickRedirect, false, "bee935988947a93b1a5c26b7846f80f8", new Class[]{CitySearchAdapter.class}, Void.TYPE);
            }
        }

        @Override
        public final Filter.FilterResults performFiltering(CharSequence charSequence) {
            List list;
            if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "a846537f2f77534e689e1b52ed11f172", 4611686018427387904L, new Class[]{CharSequence.class}, Filter.FilterResults.class)) {
                return (Filter.FilterResults) PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "a846537f2f77534e689e1b52ed11f172", new Class[]{CharSequence.class}, Filter.FilterResults.class);
            }
            String keyword = charSequence.toString();
            // An empty query restores the full list and clears searching.
            if (TextUtils.isEmpty(keyword)) {
                CitySearchAdapter.setSearching(CitySearchAdapter.this, false);
                list = CitySearchAdapter.getAllItems(CitySearchAdapter.this);
            } else {
                // Builds a new list of matching cities in the order they appear in cities; headers
                // are never part of search results.
                CitySearchAdapter.setSearching(CitySearchAdapter.this, true);
                List arrayList = new ArrayList();
                for (City city : (List<City>) CitySearchAdapter.getAllCities(CitySearchAdapter.this)) {
                    // A city matches when its name starts with the query as typed, or its pinyin
                    // starts with the lower-cased query. Example: query "Bei" matches pinyin
                    // "beijing" because it becomes "bei", while the name check stays
                    // case-sensitive.
                    if (city.name.startsWith(keyword) || city.pinyin.startsWith(keyword.toLowerCase())) {
                        arrayList.add(city);
                    }
                }
                list = arrayList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = list;
            filterResults.count = list.size();
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            if (PatchProxy.isSupport(new Object[]{charSequence, filterResults}, this, changeQuickRedirect, false, "5dfa9368953a5006c9bb61cb4fefb8df", 4611686018427387904L, new Class[]{CharSequence.class, Filter.FilterResults.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{charSequence, filterResults}, this, changeQuickRedirect, false, "5dfa9368953a5006c9bb61cb4fefb8df", new Class[]{CharSequence.class, Filter.FilterResults.class}, Void.TYPE);
                return;
            }
            // publishResults runs on the UI thread, so data is replaced there rather than inside
            // performFiltering.
            CitySearchAdapter.setShownData(CitySearchAdapter.this, (List) filterResults.values);
            // Example: a query with no matching city publishes an empty list and calls
            // notifyDataSetInvalidated instead of notifyDataSetChanged.
            if (filterResults.count > 0) {
                CitySearchAdapter.this.notifyDataSetChanged();
            } else {
                CitySearchAdapter.this.notifyDataSetInvalidated();
            }
        }
    }
}
