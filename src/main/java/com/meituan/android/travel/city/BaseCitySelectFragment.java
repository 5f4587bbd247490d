/*
 * Builds a city picker screen. onCreateView assembles a CityListLayout with stacked progress,
 * empty and error overlays, plus optional header and floating views from subclass hooks, and wires
 * up item taps. Once a subclass has filled cities, setupCityList orders them by pinyin, splits
 * them into letter sections with a String title row before each, records where each section
 * starts, and hands the mixed rows to a CitySearchAdapter. Taps on rows go back to onCitySelected
 * or onSuggestSelected, and a tap on the error overlay goes to onRetry, so subclasses supply both
 * the data and the reactions. Every method first asks PatchProxy whether a patch handles the call;
 * if so, it forwards the arguments to accessDispatch and skips its own body.
 */
package com.meituan.android.travel.city;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.city.model.CitySuggest;
import com.meituan.hplus.cityselect.CityListLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.roboguice.RoboFragment;
import com.sankuai.meituan.model.dao.City;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaseCitySelectFragment extends RoboFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Codes accepted by showState: 0 hides all overlays, 1 shows progress, 2 shows the error view
     * and 3 shows the empty view.
     */
    protected int stateNone;
    protected int stateProgress;
    protected int stateError;
    protected int stateEmpty;
    /**
     * Input for setupCityList, which sorts and reads this field rather than its argument, so a
     * subclass must fill it before calling that method.
     */
    protected List<City> cities;
    /**
     * One letter per section, in the order the sections appear; the list is created in onCreate
     * and is only appended to afterwards.
     */
    protected List<String> indexTitles;
    /**
     * Rows given to the adapter: a String letter title followed by that letter's City objects,
     * section after section.
     */
    protected List<Object> listItems;
    /**
     * Row index of each section title, followed by one closing entry for the last city row; every
     * value includes positionOffset.
     */
    protected List<Integer> sectionPositions;
    /**
     * Read by CityItemClickListener to turn a tapped row into a City or CitySuggest; it stays null
     * until setupCityList runs.
     */
    public CitySearchAdapter adapter;
    /**
     * Added to every entry of sectionPositions; onCreate sets it to 0, and it keeps that value
     * unless a subclass changes it.
     */
    protected int positionOffset;
    private CityListLayout cityListLayout;
    /**
     * The three overlays are created in createStateView and switched by showState, so showState
     * must not run before onCreateView.
     */
    private View progressView;
    private View emptyView;
    private View errorView;

    public BaseCitySelectFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b32525cd76c94a32c90933f8dd5f01ec", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b32525cd76c94a32c90933f8dd5f01ec", new Class[0], Void.TYPE);
            return;
        }
        // These values match the cases in showState's switch.
        this.stateNone = 0;
        this.stateProgress = 1;
        this.stateError = 2;
        this.stateEmpty = 3;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "87180412d2fb0a2433b51388d1d09c50", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "87180412d2fb0a2433b51388d1d09c50", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The list fields are created here, before any view exists, so setupCityList can append to
        // them once the layout is built.
        super.onCreate(bundle);
        this.indexTitles = new ArrayList();
        this.sectionPositions = new ArrayList();
        this.positionOffset = 0;
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "4dbf1f63007c6a2b26de13effc6048ff", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "4dbf1f63007c6a2b26de13effc6048ff", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The overlay, header and float view are all handed over before buildLayout; the header
        // and float hooks here return null unless a subclass overrides them.
        this.cityListLayout = new CityListLayout(getContext());
        this.cityListLayout.setStateView(createStateView());
        this.cityListLayout.setHeaderView(createHeaderView());
        this.cityListLayout.setFloatView(createFloatView());
        this.cityListLayout.buildLayout();
        // This list setup has its own patch check, so a patch can replace it while the layout
        // building above still runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8a44233afc9ed89eca9ae4ae5983e4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8a44233afc9ed89eca9ae4ae5983e4d", new Class[0], Void.TYPE);
        } else {
            ListView listView = this.cityListLayout.getListView();
            listView.setDrawSelectorOnTop(true);
            listView.setFastScrollEnabled(false);
            // The list takes focus before its row children, and it has no divider and a
            // transparent selector and cache hint.
            listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            listView.setDivider(null);
            listView.setSelector(R.color.transparent);
            listView.setCacheColorHint(0);
            // The listener keeps the ListView so it can subtract the list's header rows from each
            // tapped position.
            listView.setOnItemClickListener(new CityItemClickListener(this, listView));
        }
        return this.cityListLayout;
    }

    /**
     * Hook for a view placed above the list; returning null means there is none.
     */
    public View createHeaderView() {
        return null;
    }

    /**
     * Hook for a view floating over the list; returning null means there is none.
     */
    public View createFloatView() {
        return null;
    }

    /**
     * Called for a tapped CitySuggest row whose cityId is above 0; it does nothing here.
     */
    public void onSuggestSelected(CitySuggest citySuggest) {
    }

    /**
     * Called for a tapped City row; it does nothing here.
     */
    public void onCitySelected(City city) {
    }

    /**
     * Called when the error overlay is tapped; it does nothing here, so a subclass has to reload
     * and call showState itself.
     */
    public void onRetry() {
    }

    /**
     * Sorts in place. Collections.sort is stable, so cities that compare equal keep the order they
     * arrived in, which in setupCityList is pinyin order.
     */
    public void sortCities(List<City> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "a0fa6a011c284f12b5bd8d6b45a7ffa0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "a0fa6a011c284f12b5bd8d6b45a7ffa0", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Open cities first, then rank "S", then the remaining ranks in order
        Collections.sort(list, new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final int compare(Object o, Object o1) {
                int result = 0;
                City city = (City) o;
                City city1 = (City) o1;
                if (PatchProxy.isSupport(new Object[]{city, city1}, this, changeQuickRedirect, false, "59835b170a13f10b0908c6f3a45cf4fc", 4611686018427387904L, new Class[]{City.class, City.class}, Integer.TYPE)) {
                    result = (Integer) PatchProxy.accessDispatch(new Object[]{city, city1}, this, changeQuickRedirect, false, "59835b170a13f10b0908c6f3a45cf4fc", new Class[]{City.class, City.class}, Integer.TYPE);
                } else if (city.isOpen && !city1.isOpen) {
                    result = -1;
                } else if (!city.isOpen && city1.isOpen) {
                    result = 1;
                } else if (!TextUtils.equals(city.rank, "S") && !TextUtils.equals(city1.rank, "S")) {
                    result = city.rank.compareTo(city1.rank);
                } else if (!TextUtils.equals(city.rank, "S") || !TextUtils.equals(city1.rank, "S")) {
                    result = TextUtils.equals(city.rank, "S") && !TextUtils.equals(city1.rank, "S") ? -1 : 1;
                }
                return result;
            }
        });
    }

    public final void setupCityList(List<City> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d9020e8bc0d18baf6910487488a119f0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d9020e8bc0d18baf6910487488a119f0", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The sorting and grouping below read the cities field, not the list argument, and this
        // block can be replaced by a patch on its own.
        List<City> cities = this.cities;
        if (PatchProxy.isSupport(new Object[]{cities}, this, changeQuickRedirect, false, "3e12a8f2d97be775609562667112e69b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cities}, this, changeQuickRedirect, false, "3e12a8f2d97be775609562667112e69b", new Class[]{List.class}, Void.TYPE);
        } else {
            // Pinyin order comes first, so each letter's cities sit next to each other and the
            // loop can start a section whenever the first letter changes.
            Collections.sort(cities, new CityPinyinComparator(this));
            this.listItems = new ArrayList();
            // c starts as a space, so the first pinyin beginning with any other character opens a
            // section; arrayList collects the current letter's cities until the next letter
            // starts.
            char c = ' ';
            List arrayList = new ArrayList();
            int headerCount = 0;
            int index = 0;
            // Groups the cities under the upper-case first letter of their pinyin
            while (index < cities.size()) {
                char charAt;
                int updatedCount;
                int nextHeaderCount;
                String str = cities.get(index).pinyin;
                // A city with null or empty pinyin joins no group and never reaches listItems.
                if (!TextUtils.isEmpty(str)) {
                    charAt = str.toUpperCase().charAt(0);
                    // A leading space, or the same letter as before, keeps the city in the current
                    // group, while a new letter closes that group. For the first section the
                    // previous group is empty, so only the title is added.
                    if (charAt != ' ' && charAt != c) {
                        // Each finished group is reordered by openness and rank before its rows
                        // are added, so within a letter the open cities come first.
                        sortCities(arrayList);
                        this.listItems.addAll(arrayList);
                        arrayList = new ArrayList();
                        this.listItems.add(String.valueOf(charAt));
                        this.indexTitles.add(String.valueOf(charAt));
                        // A header's row is the number of listed rows before it plus
                        // positionOffset. For A1, A2, B1 with offset 0, header A is at 0 and
                        // header B is at 0 + 2 + 1 = 3.
                        this.sectionPositions.add(Integer.valueOf(this.positionOffset + this.listItems.size() - 1));
                        updatedCount = headerCount + 1;
                    } else {
                        charAt = c;
                        updatedCount = headerCount;
                    }
                    arrayList.add(cities.get(index));
                    nextHeaderCount = updatedCount;
                } else {
                    charAt = c;
                    nextHeaderCount = headerCount;
                }
                index++;
                c = charAt;
                headerCount = nextHeaderCount;
            }
            // The closing entry marks the last row. In that example it is 4 + 1 + 0 - 1 = 4, the
            // row of B1.
            this.sectionPositions.add(Integer.valueOf(((this.listItems.size() + arrayList.size() + this.positionOffset) - 1)));
            // The last group is added after the loop because no later letter change closes it.
            // With no cities at all, listItems stays empty and the closing entry is positionOffset
            // - 1, which is -1 for an offset of 0.
            if (!CollectionUtils.isEmpty(arrayList)) {
                sortCities(arrayList);
                this.listItems.addAll(arrayList);
            }
        }
        // A patch may supply the adapter; otherwise it is built from both the mixed rows and the
        // city list, and the list view is made visible only when the adapter and the list view
        // both exist.
        this.adapter = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2363bb6bbb076437da05146006c93b13", 4611686018427387904L, new Class[0], CitySearchAdapter.class) ? (CitySearchAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2363bb6bbb076437da05146006c93b13", new Class[0], CitySearchAdapter.class) : new CitySearchAdapter(getActivity(), this.listItems, this.cities);
        if (!(this.adapter == null || this.cityListLayout.getListView() == null)) {
            this.cityListLayout.getListView().setVisibility(View.VISIBLE);
        }
        // Showing state 0 hides every overlay now that the rows are in place.
        this.cityListLayout.setAdapter(this.adapter);
        showState(0);
    }

    /**
     * Any code other than 1, 2 or 3 hides all three overlays. emptyVisible starts at 1 so that
     * case 3 keeps it set; showState(3) shows only the empty view.
     */
    public final void showState(int i) {
        int emptyVisible = 1;
        int errorVisible = 0;
        int progressVisible;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dd06ff51ae9f976272c190acddd509ce", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dd06ff51ae9f976272c190acddd509ce", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (i) {
            case 1:
                errorVisible = 0;
                progressVisible = 1;
                emptyVisible = 0;
                break;
            case 2:
                errorVisible = 1;
                progressVisible = 0;
                emptyVisible = 0;
                break;
            case 3:
                errorVisible = 0;
                progressVisible = 0;
                break;
            default:
                emptyVisible = 0;
                errorVisible = 0;
                progressVisible = 0;
                break;
        }
        // Hidden overlays are GONE, so they take no space.
        this.progressView.setVisibility(progressVisible != 0 ? View.VISIBLE : View.GONE);
        this.errorView.setVisibility(errorVisible != 0 ? View.VISIBLE : View.GONE);
        this.emptyView.setVisibility(emptyVisible != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Valid only after onCreateView, because the layout is created there.
     */
    public final ListView getListView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0cd892cb2cccb6a9ab139d73975bd67", 4611686018427387904L, new Class[0], ListView.class) ? (ListView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0cd892cb2cccb6a9ab139d73975bd67", new Class[0], ListView.class) : this.cityListLayout.getListView();
    }

    private View createStateView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b34a41b7939882363770d478147ee1c", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b34a41b7939882363770d478147ee1c", new Class[0], View.class);
        }
        // The progress and empty views fill the frame, while the error view is only as big as its
        // content. Gravity 17 is Gravity.CENTER, so each view is centered, and a child added later
        // draws over an earlier one.
        FrameLayout frameLayout = new FrameLayout(getContext());
        LayoutInflater from = LayoutInflater.from(getContext());
        // Each overlay is inflated with no parent, so the params given to addView decide its size;
        // all three start GONE until showState picks one.
        this.progressView = from.inflate(R.layout.progress_layout, null);
        this.progressView.setVisibility(View.GONE);
        frameLayout.addView(this.progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 17));
        this.emptyView = from.inflate(R.layout.info_empty_view, null);
        this.emptyView.setVisibility(View.GONE);
        frameLayout.addView(this.emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 17));
        this.errorView = from.inflate(R.layout.error, null);
        this.errorView.setVisibility(View.GONE);
        // Tapping the error view asks the fragment to retry.
        this.errorView.setOnClickListener(new ErrorRetryClickListener(this));
        frameLayout.addView(this.errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17));
        return frameLayout;
    }

    /**
     * Turns a tapped list row into a call to one of the fragment's selection hooks.
     */
    public static final class CityItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final BaseCitySelectFragment fragment;
        public final ListView listView;

        public CityItemClickListener(BaseCitySelectFragment baseCitySelectFragment, ListView listView) {
            this.fragment = baseCitySelectFragment;
            this.listView = listView;
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "2b12d3f29b7576f496d4a357adf51b34", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "2b12d3f29b7576f496d4a357adf51b34", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            } else {
                // ListView positions count header views but adapter positions do not; with one
                // header, a tap on row 3 reads adapter item 2.
                position -= this.listView.getHeaderViewsCount();
                // Taps on header or footer rows fall outside 0 to getCount() - 1 and are ignored,
                // as are all taps made before an adapter exists.
                if (this.fragment.adapter != null && position < this.fragment.adapter.getCount() && position >= 0) {
                    Object item = this.fragment.adapter.getItem(position);
                    if (item != null) {
                        // Letter title rows are Strings, so they match neither type and tapping
                        // them does nothing.
                        if (item instanceof City) {
                            this.fragment.onCitySelected((City) item);
                        } else if ((item instanceof CitySuggest) && ((CitySuggest) item).cityId > 0) {
                            this.fragment.onSuggestSelected((CitySuggest) item);
                        }
                    }
                }
            }
        }
    }

    /**
     * Orders cities by upper-cased pinyin, so "beijing" and "Beijing" compare as equal.
     */
    public static final class CityPinyinComparator implements Comparator {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final BaseCitySelectFragment fragment;

        public CityPinyinComparator(BaseCitySelectFragment baseCitySelectFragment) {
            this.fragment = baseCitySelectFragment;
        }

        @Override
        public final int compare(Object first, Object second) {
            City city = (City) first;
            City city2 = (City) second;
            // Without upper-casing, compareTo works on character codes and lower-case names would
            // sort after every capitalised one: "a" is 97 and "B" is 66.
            return PatchProxy.isSupport(new Object[]{city, city2}, this, changeQuickRedirect, false, "1318d4ca94bb81b49189eb379313d126", 4611686018427387904L, new Class[]{City.class, City.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{city, city2}, this, changeQuickRedirect, false, "1318d4ca94bb81b49189eb379313d126", new Class[]{City.class, City.class}, Integer.TYPE)).intValue() : city.pinyin.toUpperCase().compareTo(city2.pinyin.toUpperCase());
        }
    }

    /**
     * Forwards a tap on the error overlay to the fragment's onRetry.
     */
    public static final class ErrorRetryClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final BaseCitySelectFragment fragment;

        public ErrorRetryClickListener(BaseCitySelectFragment baseCitySelectFragment) {
            this.fragment = baseCitySelectFragment;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c7a76f6e2fe4b3a72294e30e10058c3a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c7a76f6e2fe4b3a72294e30e10058c3a", new Class[]{View.class}, Void.TYPE);
            } else {
                this.fragment.onRetry();
            }
        }
    }
}
