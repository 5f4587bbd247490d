/*
 * Shows a searchable, tabbed picker of destination cities and hands the chosen city back to the
 * calling activity. onActivityCreated starts a combined loader, and onCreateLoader builds its set
 * of requests from the cateId, fromCityId and fromCityName arguments. onLoadFinished sorts the
 * results by request type into the index-aligned pageTitles and fragments lists, which
 * DestinationPagerAdapter then serves to the ViewPager. Typing in the search box hides the tabs
 * and asks the current page, as SearchableCities, for matches that CitySearchAdapter lists with
 * the typed prefix highlighted. Picking a match calls selectPlace, which records the city as
 * recent, hides the keyboard and finishes the activity with a PoiOrPlace result.
 */
package com.meituan.android.travel.destination;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.HotPoiRequest;
import com.meituan.android.travel.model.request.HotCityRequest;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.singleton.TravelDestinationHolder;
import com.meituan.android.travel.ui.adapter.BaseListAdapter;
import com.meituan.android.travel.widgets.DefineScrollViewPager;
import com.meituan.android.travel.widgets.PagerSlidingTabStrip;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.base.BaseListFragment;
import com.sankuai.android.spawn.task.ComboRequestLoader;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.meituan.aspect.CallAspect;
import com.sankuai.meituan.model.dao.City;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.LocalComboRequest;
import com.sankuai.model.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelDestinationCitiesFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Map<Request, Object>>, TextWatcher {
    /**
     * Redirect hook passed to PatchProxy.isSupport at the top of each method; when isSupport
     * returns true the call goes to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Join point for the getSystemService call in selectPlace, built once in the static block and
     * handed to Factory.makeJP on each call.
     */
    private static JoinPoint.StaticPart getSystemServiceJoinPoint;
    /**
     * Stays -1 unless onCreate finds a "cateId" argument; it picks the search hint, the request
     * set, the tab order and the category saved with recent cities.
     */
    private long cateId;
    private EditText searchEdit;
    private TextView emptyText;
    private ListView searchResultList;
    private View emptyView;
    private PagerSlidingTabStrip tabStrip;
    private View tabContainer;
    private DefineScrollViewPager viewPager;
    private DestinationPagerAdapter pagerAdapter;
    /**
     * Stays -1 unless given as an argument; it is copied into HotCityRequest, DealCityRequest and
     * HotPoiRequest.
     */
    private long fromCityId;
    private String fromCityName;
    /**
     * Tab pages, kept index-aligned with pageTitles: pager position i shows fragments.get(i) under
     * pageTitles.get(i). Both lists are cleared and refilled on every finished load.
     */
    private List<BaseListFragment> fragments;
    private List<String> pageTitles;
    /**
     * Set from getFragmentManager in onViewCreated; onLoadFinished builds each new pager adapter
     * from it.
     */
    public FragmentManager fragmentManager;
    private DisplayMetrics displayMetrics;
    /**
     * Page last used for a search or selection; afterTextChanged keeps the previous value when the
     * pager position is outside fragments, so it can still be null before any page exists.
     */
    private SearchableCities currentSearchable;
    /**
     * Fetched once from TravelDestinationHolder when the fragment is constructed; selectPlace
     * writes chosen cities into it.
     */
    private RecentCityCache cityRecorder;
    private CitySearchAdapter searchAdapter;
    /**
     * Length of the last query that produced matches; CitySearchAdapter colours that many leading
     * characters of each name, and 0 means no highlight.
     */
    private int highlightLength;

    static {
        // Builds the static join point once at class load, unless PatchProxy redirects the static
        // initialiser.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "de59176a69ad9b5a60bd673daf390f34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "de59176a69ad9b5a60bd673daf390f34", new Class[0], Void.TYPE);
        } else {
            Factory factory = new Factory("TravelDestinationCitiesFragment.java", TravelDestinationCitiesFragment.class);
            getSystemServiceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "android.support.v4.app.FragmentActivity", "java.lang.String", "name", "", "java.lang.Object"), 215);
        }
    }

    /**
     * Adapter for the search result list, one Place per row, showing its cityName with the current
     * highlight applied.
     */
    public class CitySearchAdapter extends BaseListAdapter<Place> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "d7429e4b17bba9871ff49e8fac44496e", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "d7429e4b17bba9871ff49e8fac44496e", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            } else if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.trip_travel__citylist_item, parent, false);
                ViewHolder vh2 = new ViewHolder();
                vh2.titleView = (TextView) convertView.findViewById(R.id.citylist_textview);
                convertView.setTag(vh2);
                vh = vh2;
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            Place place = getItem(position);
            // A null item returns the row untouched, so a recycled row keeps whatever text it
            // showed before.
            if (place == null) {
                return convertView;
            }
            // Plain text when no query length is recorded or the name is empty, which also keeps
            // setSpan from getting an empty range.
            if (TravelDestinationCitiesFragment.this.highlightLength <= 0 || TextUtils.isEmpty(place.cityName)) {
                vh.titleView.setText(place.cityName);
            } else {
                SpannableString spannable = new SpannableString(place.cityName);
                // Caps the span end at the name length so setSpan stays in range; a query of
                // length 5 on a 3-character name colours characters 0 to 3.
                TravelDestinationCitiesFragment.this.highlightLength = Math.min(TravelDestinationCitiesFragment.this.highlightLength, place.cityName.length());
                spannable.setSpan(new ForegroundColorSpan(getColor(R.color.green)), 0, TravelDestinationCitiesFragment.this.highlightLength, 33);
                vh.titleView.setText(spannable);
            }
            return convertView;
        }

        /**
         * Inner class, so each adapter is bound to the fragment that creates it and reads its
         * highlightLength.
         */
        public CitySearchAdapter(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{TravelDestinationCitiesFragment.this, context}, this, changeQuickRedirect, false, "c4a42814aed665f8fa41c40250067b2c", 6917529027641081856L, new Class[]{TravelDestinationCitiesFragment.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelDestinationCitiesFragment.this, context}, this, changeQuickRedirect, false, "c4a42814aed665f8fa41c40250067b2c", new Class[]{TravelDestinationCitiesFragment.class, Context.class}, Void.TYPE);
            }
        }

        /**
         * Holds the row's title view so a reused row is filled without searching its layout again.
         */
        private final class ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            TextView titleView;

            public ViewHolder() {
                if (PatchProxy.isSupport(new Object[]{CitySearchAdapter.this}, this, changeQuickRedirect, false, "347bd4ba460cf206ead991901b013711", 6917529027641081856L, new Class[]{CitySearchAdapter.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{CitySearchAdapter.this}, this, changeQuickRedirect, false, "347bd4ba460cf206ead991901b013711", new Class[]{CitySearchAdapter.class}, Void.TYPE);
                }
            }
        }
    }

    /**
     * Serves the pager directly from the fragments and pageTitles lists, reading them on each
     * call; onLoadFinished creates a new instance after both lists are refilled.
     */
    public final class DestinationPagerAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "76ca34219810b3e7c42a4e78b6236774", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "76ca34219810b3e7c42a4e78b6236774", new Class[]{Integer.TYPE}, Fragment.class);
            } else if (position < TravelDestinationCitiesFragment.this.fragments.size()) {
                return (Fragment) TravelDestinationCitiesFragment.this.fragments.get(position);
            } else {
                throw new IllegalStateException("No fragment at position " + position);
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69ec23c40871579c3019218f9265e783", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69ec23c40871579c3019218f9265e783", new Class[0], Integer.TYPE)).intValue();
            }
            // Page count comes from pageTitles; onLoadFinished always adds a title and its
            // fragment together, so the two sizes match.
            return TravelDestinationCitiesFragment.this.pageTitles.size();
        }

        public DestinationPagerAdapter(FragmentManager fm) {
            super(fm);
            if (PatchProxy.isSupport(new Object[]{TravelDestinationCitiesFragment.this, fm}, this, changeQuickRedirect, false, "bd2a030933dc53f847535048223d57dc", 6917529027641081856L, new Class[]{TravelDestinationCitiesFragment.class, FragmentManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelDestinationCitiesFragment.this, fm}, this, changeQuickRedirect, false, "bd2a030933dc53f847535048223d57dc", new Class[]{TravelDestinationCitiesFragment.class, FragmentManager.class}, Void.TYPE);
            }
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2b65869fa45792df231ea9934da7d4d0", 4611686018427387904L, new Class[]{Integer.TYPE}, CharSequence.class)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2b65869fa45792df231ea9934da7d4d0", new Class[]{Integer.TYPE}, CharSequence.class);
            }
            // No range check here; the pager asks only for positions below getCount.
            return (CharSequence) TravelDestinationCitiesFragment.this.pageTitles.get(position);
        }
    }

    /** Scrolls the list of the current tab back to the top when the page changes. */
    private final class PageChangeListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PageChangeListener() {
            if (PatchProxy.isSupport(new Object[]{TravelDestinationCitiesFragment.this}, this, changeQuickRedirect, false, "f90c9583a10ad2b6632a5cb6b9be1104", 6917529027641081856L, new Class[]{TravelDestinationCitiesFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelDestinationCitiesFragment.this}, this, changeQuickRedirect, false, "f90c9583a10ad2b6632a5cb6b9be1104", new Class[]{TravelDestinationCitiesFragment.class}, Void.TYPE);
            }
        }

        /**
         * Scroll progress is not used; only onPageSelected acts.
         */
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public final void onPageSelected(int position) {
            // Reads the pager's current item rather than the position argument, then scrolls that
            // page's list back to row 0; nothing happens while the pager is null.
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c851ae223d93f5b635aa529aa8416802", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c851ae223d93f5b635aa529aa8416802", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (TravelDestinationCitiesFragment.getViewPager(TravelDestinationCitiesFragment.this) != null) {
                BaseListFragment fragment = TravelDestinationCitiesFragment.getFragments(TravelDestinationCitiesFragment.this).get(TravelDestinationCitiesFragment.getViewPager(TravelDestinationCitiesFragment.this).getCurrentItem());
                if (fragment != null) {
                    fragment.getListView().setSelection(0);
                }
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }
    }

    /** A tab page whose cities can be searched by the search box. */
    public interface SearchableCities {
        /**
         * Returns the page's matches for the typed text; afterTextChanged hands the list straight
         * to the search adapter.
         */
        List<Place> searchCities(String query);

        /**
         * The page title that selectPlace stores with a recent city.
         */
        String getTitle();
    }

    public TravelDestinationCitiesFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "844400b21a82f02fcb206f3a6a5f6faa", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "844400b21a82f02fcb206f3a6a5f6faa", new Class[0], Void.TYPE);
            return;
        }
        // Defaults that hold until onCreate finds the matching argument keys; onCreateLoader
        // treats an empty fromCityName as absent.
        this.cateId = -1;
        this.fromCityId = -1;
        this.fromCityName = "";
        this.fragments = new ArrayList();
        this.pageTitles = new ArrayList();
        // The recent-city store is looked up once per fragment instance, not per selection.
        this.cityRecorder = TravelDestinationHolder.getDestination();
    }

    /**
     * Turns the combined result map into page state and tabs. Loaders that are not RequestLoader
     * instances are ignored.
     */
    public void onLoadFinished(Loader<Map<Request, Object>> loader, Map<Request, Object> data) {
        if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "0f1ce89431c35e11d86e8a2b29bc0dad", 4611686018427387904L, new Class[]{Loader.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "0f1ce89431c35e11d86e8a2b29bc0dad", new Class[]{Loader.class, Map.class}, Void.TYPE);
        } else if (loader instanceof RequestLoader) {
            // Both lists are emptied first so a repeat load, such as a retry from the error view,
            // does not duplicate pages.
            this.pageTitles.clear();
            this.fragments.clear();
            List poiList = null;
            List hotCityList = null;
            List abroadList = null;
            List hkList = null;
            List allCityList = null;
            boolean hasError = false;
            // Entries can arrive in any order; each list is chosen by the type of its key. A null
            // or Exception value leaves that list null.
            for (Map.Entry<Request, Object> entry : data.entrySet()) {
                Request key = entry.getKey();
                if (key instanceof DestinationCitiesRequest && entry.getValue() != null) {
                    // Only a failed DestinationCitiesRequest sets the error flag; a failure of any
                    // other request just leaves its list null.
                    if (entry.getValue() instanceof Exception) {
                        hasError = true;
                        continue;
                    }
                    allCityList = ((DestinationCitiesRequest.Result) entry.getValue()).allCityList;
                    continue;
                }
                if (key instanceof HotCityRequest && entry.getValue() != null && !(entry.getValue() instanceof Exception)) {
                    hotCityList = (List) entry.getValue();
                    continue;
                }
                if (key instanceof DealCityRequest && entry.getValue() != null && !(entry.getValue() instanceof Exception)) {
                    // Both DealCityRequest results share one class. The useTripPath flag set in
                    // onCreateLoader (false, then true) decides whether the value lands in
                    // abroadList or hkList.
                    if (((DealCityRequest) key).useTripPath) {
                        abroadList = (List) entry.getValue();
                        continue;
                    }
                    hkList = (List) entry.getValue();
                    continue;
                }
                if (key instanceof HotPoiRequest && entry.getValue() != null && !(entry.getValue() instanceof Exception)) {
                    poiList = (List) entry.getValue();
                }
            }
            // The error state wins over content: one failed city request shows the error view even
            // when the other lists arrived.
            if (hasError) {
                showState(3);
            } else if (CollectionUtils.isEmpty(allCityList) && CollectionUtils.isEmpty(abroadList) && CollectionUtils.isEmpty(hkList)) {
                showState(2);
            } else {
                showState(1);
                // Pages are added in order: the domestic page first, then, for cateId 343, abroad
                // before HK, and for any other category HK before abroad. Each title is added
                // together with its fragment to keep the lists aligned.
                if (!CollectionUtils.isEmpty(allCityList)) {
                    this.pageTitles.add("\u56fd\u5185");
                    // The domestic page also receives the hot-city and POI lists, which are null
                    // when those requests failed or were not sent.
                    this.fragments.add(PatchProxy.isSupport(new Object[]{allCityList, hotCityList, poiList, new Long(this.cateId)}, this, changeQuickRedirect, false, "78740f24ffe5880907073c2d9d1a8f89", 4611686018427387904L, new Class[]{List.class, List.class, List.class, Long.TYPE}, BaseListFragment.class)
                            ? (BaseListFragment) PatchProxy.accessDispatch(new Object[]{allCityList, hotCityList, poiList, new Long(this.cateId)}, this, changeQuickRedirect, false, "78740f24ffe5880907073c2d9d1a8f89", new Class[]{List.class, List.class, List.class, Long.TYPE}, BaseListFragment.class)
                            : DestinationInternalBlock.newInstance(allCityList, hotCityList, poiList, this.cateId));
                }
                // For cateId 343 the abroad page is a DestinationAbroadBlock; other categories
                // build it with createPlaceBlock and abroad set to true.
                if (this.cateId == 343) {
                    if (!CollectionUtils.isEmpty(abroadList)) {
                        this.pageTitles.add("\u5883\u5916");
                        this.fragments.add(PatchProxy.isSupport(new Object[]{abroadList, new Long(this.cateId)}, this, changeQuickRedirect, false, "cf03b39f6cda0cc95f8a7f9b9ae9ff69", 4611686018427387904L, new Class[]{List.class, Long.TYPE}, BaseListFragment.class)
                                ? (BaseListFragment) PatchProxy.accessDispatch(new Object[]{abroadList, new Long(this.cateId)}, this, changeQuickRedirect, false, "cf03b39f6cda0cc95f8a7f9b9ae9ff69", new Class[]{List.class, Long.TYPE}, BaseListFragment.class)
                                : DestinationAbroadBlock.newInstance(abroadList, this.cateId));
                    }
                    if (!CollectionUtils.isEmpty(hkList)) {
                        this.pageTitles.add("\u6e2f\u6fb3\u53f0");
                        this.fragments.add(createPlaceBlock(hkList, this.cateId, false));
                    }
                } else {
                    if (!CollectionUtils.isEmpty(hkList)) {
                        this.pageTitles.add("\u6e2f\u6fb3\u53f0");
                        this.fragments.add(createPlaceBlock(hkList, this.cateId, false));
                    }
                    if (!CollectionUtils.isEmpty(abroadList)) {
                        this.pageTitles.add("\u5883\u5916");
                        this.fragments.add(createPlaceBlock(abroadList, this.cateId, true));
                    }
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "baa501776c37faca2ebcac89dce43a2e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "baa501776c37faca2ebcac89dce43a2e", new Class[0], Void.TYPE);
                } else {
                    // A new adapter on each load lets the pager pick up the rebuilt lists; the
                    // view resets to the first page.
                    this.pagerAdapter = new DestinationPagerAdapter(this.fragmentManager);
                    this.viewPager.setAdapter(this.pagerAdapter);
                    this.viewPager.setCurrentItem(0);
                    // The offscreen limit equals the page count, so with three pages every page
                    // stays attached while the user switches tabs.
                    this.viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
                    // The tab strip is shown only for two or more pages; a single page hides it
                    // and shows just that page.
                    if (this.pageTitles.size() > 1) {
                        this.tabStrip.setVisibility(View.VISIBLE);
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9f01cff802f4db53b1ea584aa89cd10", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9f01cff802f4db53b1ea584aa89cd10", new Class[0], Void.TYPE);
                        } else {
                            // Display metrics are read again on each load, so the pixel sizes
                            // below follow the current configuration.
                            this.displayMetrics = getResources().getDisplayMetrics();
                            // Full screen width by 40dp tall. At density 2.0 the
                            // height is 80px. The int cast truncates: 5dp at density 1.33 is 6.65,
                            // which becomes 6px.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.displayMetrics.widthPixels, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, this.displayMetrics));
                            this.tabStrip.setLayoutParams(params);
                            this.tabStrip.setShouldExpand(true);
                            // Divider colour 0 is fully transparent in ARGB.
                            this.tabStrip.setDividerColor(0);
                            // Underline 1dp and indicator 2dp; at density 2.0 these become 2px and
                            // 4px.
                            this.tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, this.displayMetrics));
                            this.tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, this.displayMetrics));
                            // The size follows the font scale. 15sp at
                            // scaledDensity 3.0 gives 45px.
                            this.tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.0F, this.displayMetrics));
                            this.tabStrip.setTabPaddingLeftRight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, this.displayMetrics));
                            this.tabStrip.setIndicatorColor(getResources().getColor(R.color.green));
                            this.tabStrip.setUnderlineColor(getResources().getColor(R.color.transparent));
                            this.tabStrip.setTextColor(getResources().getColor(R.color.black2));
                            this.tabStrip.setSelectedTextColor(getResources().getColor(R.color.green));
                            // Indicator width is 79dp, which is 237px at density 3.0.
                            this.tabStrip.setIndicatorWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 79.0F, this.displayMetrics));
                        }
                        // The strip is bound to the pager after styling, and each load attaches a
                        // new PageChangeListener to it.
                        this.tabStrip.setViewPager(this.viewPager);
                        this.tabStrip.setOnPageChangeListener(new PageChangeListener());
                    } else {
                        this.tabStrip.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6a5c18e8bb1d8dc1ffb7e6e2117bc3cd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6a5c18e8bb1d8dc1ffb7e6e2117bc3cd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // getArguments must return a Bundle; without arguments the containsKey call throws
        // NullPointerException.
        Bundle args = getArguments();
        if (args.containsKey("cateId")) {
            // The -1 default applies when the key holds a value that is not a long.
            this.cateId = args.getLong("cateId", -1);
        }
        if (args.containsKey("fromCityId")) {
            this.fromCityId = args.getLong("fromCityId", -1);
        }
        if (args.containsKey("fromCityName")) {
            // A key mapped to null sets fromCityName to null; onCreateLoader checks it with
            // TextUtils.isEmpty, so null is handled there.
            this.fromCityName = args.getString("fromCityName");
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a6e4bfaa52f1ab80579c09603b491614", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a6e4bfaa52f1ab80579c09603b491614", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Shows progress before the first load. The loader is registered on the activity's
        // LoaderManager under id 0, the same id restartLoader uses; initLoader reuses an existing
        // loader with that id.
        showState(0);
        getActivity().getSupportLoaderManager().initLoader(0, null, this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6515c02efa2de2c33c781e7d42423279", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6515c02efa2de2c33c781e7d42423279", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The whole screen is built in code as a vertical stack on a white background.
        LinearLayout wrap = new LinearLayout(getActivity());
        wrap.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        // Head, empty view
        // and tab container stack top to bottom in the order added.
        wrap.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wrap.setOrientation(LinearLayout.VERTICAL);
        View head = inflater.inflate(R.layout.trip_travel__citylist_search_head, (ViewGroup) wrap, false);
        this.searchEdit = (EditText) head.findViewById(R.id.citylist_search);
        // Drops focus from the search box on creation.
        this.searchEdit.clearFocus();
        this.emptyText = (TextView) head.findViewById(R.id.nocity);
        this.searchResultList = (ListView) head.findViewById(R.id.search_result_list);
        String hint;
        // The hint depends on cateId: 343 and 20125 each have their own string, and every other
        // value uses the general destination hint.
        if (this.cateId == 343) {
            hint = getString(R.string.trip_travel__visa_desti_search_hint);
        } else if (this.cateId == 20125) {
            hint = getString(R.string.trip_travel__local_category_search_hint);
        } else {
            hint = getString(R.string.trip_travel__list_seach_to_destination_hint);
        }
        this.searchEdit.setHint(hint);
        wrap.addView(head);
        // The no-match view starts hidden; afterTextChanged shows it when a query has no results.
        this.emptyView = inflater.inflate(R.layout.trip_travel__deallist_info_empty_view, (ViewGroup) wrap, false);
        ((TextView) this.emptyView.findViewById(R.id.empty_text)).setText(getString(R.string.trip_travel__citylist_search_nocity));
        this.emptyView.setVisibility(View.GONE);
        wrap.addView(this.emptyView);
        this.tabContainer = inflater.inflate(R.layout.trip_travel__destination_tab, (ViewGroup) wrap, false);
        this.tabStrip = (PagerSlidingTabStrip) this.tabContainer.findViewById(R.id.destination_tabs);
        this.viewPager = (DefineScrollViewPager) this.tabContainer.findViewById(R.id.destination_viewpager);
        this.viewPager.setPagingEnabled(false);
        // Tapping the error view shows progress again and restarts the loader with refresh set, so
        // onCreateLoader asks for Origin.NET.
        this.tabContainer.findViewById(R.id.error).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c21ec7d66c098b7461fa8442d6bcf45f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c21ec7d66c098b7461fa8442d6bcf45f", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TravelDestinationCitiesFragment.this.showState(0);
                TravelDestinationCitiesFragment.restartLoader(TravelDestinationCitiesFragment.this);
            }
        });
        wrap.addView(this.tabContainer);
        return wrap;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a3148f3b9514e7e41a84bd0e4a1c6678", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "a3148f3b9514e7e41a84bd0e4a1c6678", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The text watcher is registered only now, after onCreateView has assigned the views it
        // touches.
        this.searchEdit.addTextChangedListener(this);
        // The pager fragments are managed by this manager, the fragment's own manager rather than
        // a child manager.
        this.fragmentManager = getFragmentManager();
        this.searchAdapter = new CitySearchAdapter(getActivity());
        this.searchResultList.setAdapter(this.searchAdapter);
        // A tap on a search row reads the Place from the list's adapter; rows whose cityId is zero
        // or negative do nothing.
        this.searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int index, long intindex) {
                if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(index), new Long(intindex)}, this, changeQuickRedirect, false, "817e77eff6bb5621ffd31f1fb62edd2f", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(index), new Long(intindex)}, this, changeQuickRedirect, false, "817e77eff6bb5621ffd31f1fb62edd2f", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                Place data = (Place) TravelDestinationCitiesFragment.getSearchResultList(TravelDestinationCitiesFragment.this).getAdapter().getItem(index);
                if (data.cityId > 0) {
                    TravelDestinationCitiesFragment.this.selectPlace(data);
                }
            }
        });
    }

    /**
     * Returns the tapped place to the caller. A cityId of zero or below is ignored entirely:
     * nothing is recorded and the activity stays open.
     */
    public final void selectPlace(Place data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "584ba4dc6caa96cb3acce0aa70b167da", 4611686018427387904L, new Class[]{Place.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "584ba4dc6caa96cb3acce0aa70b167da", new Class[]{Place.class}, Void.TYPE);
        } else if (data.cityId > 0) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "cf95f40da362cf6b3ee569550720ce74", 4611686018427387904L, new Class[]{Place.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "cf95f40da362cf6b3ee569550720ce74", new Class[]{Place.class}, Void.TYPE);
            } else {
                // Copies id, name and pinyin from the place into a City for the recent-city store.
                City city = new City(Long.valueOf(data.cityId));
                city.name = data.cityName;
                city.pinyin = data.pinyin;
                // A recent city is recorded only when the pager position lies within fragments;
                // that page is cast to SearchableCities and its title is saved with the city and
                // cateId.
                if (!(this.viewPager == null || this.viewPager.getCurrentItem() >= this.fragments.size())) {
                    this.currentSearchable = (SearchableCities) this.fragments.get(this.viewPager.getCurrentItem());
                    if (this.currentSearchable != null) {
                        this.cityRecorder.saveRecentCity(city, this.currentSearchable.getTitle(), this.cateId);
                    }
                }
            }
            Intent intent = new Intent();
            // The result carries the name and id in a PoiOrPlace, with the third argument fixed at
            // 0, and marks the request type as TO.
            intent.putExtra("place", new PoiOrPlace(data.cityName, data.cityId, 0));
            intent.putExtra("type", RequestTypes.RequestType.TO);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56b28bb8d47c786cd029da3b1d72b5dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56b28bb8d47c786cd029da3b1d72b5dc", new Class[0], Void.TYPE);
            } else {
                FragmentActivity activity = getActivity();
                // getSystemService is routed through getSystemServiceAdvice with a join point,
                // rather than called directly on the activity.
                JoinPoint makeSJP = Factory.makeJP(getSystemServiceJoinPoint, this, activity, "input_method");
                InputMethodManager imm = (InputMethodManager) getSystemServiceAdvice(this, activity, "input_method", makeSJP, CallAspect.aspectOf(), (ProceedingJoinPoint) makeSJP);
                // The keyboard is hidden only when a manager came back and is active; the window
                // token comes from the fragment's view.
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(getView().getApplicationWindowToken(), 0);
                }
            }
            // Sets RESULT_OK with the intent before finish, so the caller receives the chosen
            // place.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * The plain getSystemService call the advice falls back to; the join point argument is not
     * used.
     */
    private static final Object getSystemServiceBody(TravelDestinationCitiesFragment fragment, FragmentActivity activity, String name, JoinPoint joinPoint) {
        return activity.getSystemService(name);
    }

    /** Connectivity and wifi services are taken from the application context; other services go through unchanged. */
    private static final Object getSystemServiceAdvice(TravelDestinationCitiesFragment fragment, FragmentActivity activity, String name, JoinPoint joinPoint, CallAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object service;
        // Redirects only "connectivity" and "wifi" lookups on a non-Application target to the
        // application context. The call from selectPlace asks for "input_method", so it takes the
        // plain path below.
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String serviceName = (String) args[0];
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    service = null;
                    try {
                        Context target = (Context) proceedingJoinPoint.getTarget();
                        // A target without an application context falls through to the plain
                        // lookup.
                        if (target != null && target.getApplicationContext() != null) {
                            return target.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        // An exception while reaching the application context yields null.
                        return service;
                    }
                }
            }
        }
        service = null;
        try {
            // Any Throwable from the plain lookup yields null, so callers must handle null;
            // selectPlace checks imm before use.
            service = getSystemServiceBody(fragment, activity, name, proceedingJoinPoint);
        } catch (Throwable e) {
        }
        return service;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text restores the tabs and hides every search view. Non-empty text hides the tab
        // container, and afterTextChanged, which runs next, fills and shows the results.
        if (!PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "8e0c6edc3f61bb62df38c15728d2318b", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            if (TextUtils.isEmpty(s)) {
                // 0 is View.VISIBLE.
                setTabVisibility(0);
                this.emptyText.setVisibility(View.GONE);
                this.searchResultList.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.GONE);
                return;
            }
            // 8 is View.GONE.
            setTabVisibility(8);
        } else {
            PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "8e0c6edc3f61bb62df38c15728d2318b", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Does nothing while tabContainer is null, for example before onCreateView.
     */
    private void setTabVisibility(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "73ec309b34638be7583853a5657ee6ab", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "73ec309b34638be7583853a5657ee6ab", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.tabContainer != null) {
            this.tabContainer.setVisibility(state);
        }
    }

    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "8cd69a0a6ac90eb5391793e765c899c1", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "8cd69a0a6ac90eb5391793e765c899c1", new Class[]{Editable.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(s)) {
            // Takes the current page as the search source. With no pages loaded, position 0 on a
            // list of size 0 keeps the previous source, which may still be null.
            if (!(this.viewPager == null || this.viewPager.getCurrentItem() >= this.fragments.size())) {
                this.currentSearchable = (SearchableCities) this.fragments.get(this.viewPager.getCurrentItem());
            }
            // With no source the adapter keeps its old data, and if that was never filled the
            // no-match views appear.
            if (this.currentSearchable != null) {
                List<Place> cities = this.currentSearchable.searchCities(s.toString());
                this.searchAdapter.setData(cities);
            }
            // Without matches, the no-match text and view replace the result list and the
            // highlight length is left unchanged.
            if (this.searchAdapter.isEmpty()) {
                this.emptyText.setVisibility(View.VISIBLE);
                this.emptyView.setVisibility(View.VISIBLE);
                this.searchResultList.setVisibility(View.GONE);
                return;
            }
            // The highlight is set only when matches exist; a 3-character query with results
            // colours the first 3 characters of each shown name.
            this.highlightLength = s.length();
            this.searchResultList.setVisibility(View.VISIBLE);
            this.emptyText.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
        }
    }

    public Loader<Map<Request, Object>> onCreateLoader(int id, Bundle args) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "9eaa5740062a1ce8e9de1e2d30cbc96c", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "9eaa5740062a1ce8e9de1e2d30cbc96c", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // The "refresh" flag is set only by restartLoader and then selects Origin.NET; the first
        // load uses Origin.UNSPECIFIED.
        boolean needForceRefresh = args != null && args.getBoolean("refresh");
        List<Request> requests = new ArrayList<>();
        DestinationCitiesRequest detRequest = new DestinationCitiesRequest(getActivity());
        // The category is set on the city request only when positive, so the -1 default is never
        // sent.
        if (this.cateId > 0) {
            detRequest.setCateId(this.cateId);
        }
        HotCityRequest hotCityRequest = new HotCityRequest(getActivity(), this.cateId);
        // Hot-city request asks for 16 entries with containAll 0.
        hotCityRequest.count = 16;
        hotCityRequest.containAll = 0;
        long cityId = this.fromCityId;
        if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, hotCityRequest, HotCityRequest.changeQuickRedirect, false, "a621f5756297f358a6f73d185c410e45", 4611686018427387904L, new Class[]{Long.TYPE}, HotCityRequest.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, hotCityRequest, HotCityRequest.changeQuickRedirect, false, "a621f5756297f358a6f73d185c410e45", new Class[]{Long.TYPE}, HotCityRequest.class);
        } else {
            hotCityRequest.fromCityId = cityId;
        }
        if (!TextUtils.isEmpty(this.fromCityName)) {
            hotCityRequest.fromCityName = this.fromCityName;
        }
        requests.add(detRequest);
        requests.add(hotCityRequest);
        boolean useDealCities;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbd3382f0f475c3e500d71813f6f742b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            useDealCities = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbd3382f0f475c3e500d71813f6f742b", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // Categories 343, 339 and 161 also request deal cities, as two DealCityRequests that
            // differ only in the last flag, which onLoadFinished uses to tell the abroad list from
            // the HK list.
            useDealCities = this.cateId == 343 || this.cateId == 339 || this.cateId == 161;
        }
        if (useDealCities) {
            DealCityRequest bookCityRequest = new DealCityRequest(getActivity(), this.cateId, this.fromCityId, this.fromCityName, false);
            DealCityRequest tripcityRequest = new DealCityRequest(getActivity(), this.cateId, this.fromCityId, this.fromCityName, true);
            // For 161 and 343 the city and hot-city requests are dropped. For 343 only the two
            // deal lists arrive, so there is no domestic tab, while 339 sends all four requests.
            if (this.cateId == 161 || this.cateId == 343) {
                requests.clear();
            }
            requests.add(bookCityRequest);
            requests.add(tripcityRequest);
        }
        // Categories 20126 and 37 add a HotPoiRequest, making three requests in total.
        if (this.cateId == 20126 || this.cateId == 37) {
            requests.add(new HotPoiRequest(getActivity(), this.cateId, this.fromCityId));
        }
        // All requests run as one LocalComboRequest, and their results come back to onLoadFinished
        // as a single map keyed by request.
        return new ComboRequestLoader(getActivity().getApplicationContext(), new LocalComboRequest(requests), needForceRefresh ? Request.Origin.NET : Request.Origin.UNSPECIFIED);
    }

    /**
     * Nothing to clear here; the lists are rebuilt on the next onLoadFinished.
     */
    public void onLoaderReset(Loader<Map<Request, Object>> loader) {
    }

    /**
     * Builds the HK page, and the abroad page for categories other than 343, passing the abroad
     * flag through to DestinationHKBlock.
     */
    private BaseListFragment createPlaceBlock(List<Place> cities, long cateId2, boolean abroad) {
        if (PatchProxy.isSupport(new Object[]{cities, new Long(cateId2), new Byte(abroad ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "e26e82ea17a1bb41e4716364144deae6", 4611686018427387904L, new Class[]{List.class, Long.TYPE, Boolean.TYPE}, BaseListFragment.class)) {
            return (BaseListFragment) PatchProxy.accessDispatch(new Object[]{cities, new Long(cateId2), new Byte(abroad ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "e26e82ea17a1bb41e4716364144deae6", new Class[]{List.class, Long.TYPE, Boolean.TYPE}, BaseListFragment.class);
        }
        return DestinationHKBlock.newInstance(cities, cateId2, abroad);
    }

    /** 0 shows progress, 1 the list, 2 the empty view, 3 the error view; anything else hides all. */
    public final void showState(int state) {
        boolean showList = false;
        boolean showProgress = false;
        boolean showError = false;
        boolean showEmpty = false;
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "9e60e1f872a023467fbaa32c7a0a4aeb", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "9e60e1f872a023467fbaa32c7a0a4aeb", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Maps the state to a single flag; an unknown state leaves all four flags false.
        switch (state) {
            case 0:
                showProgress = true;
                break;
            case 1:
                showList = true;
                break;
            case 2:
                showEmpty = true;
                break;
            case 3:
                showError = true;
                break;
            default:
                break;
        }
        // Needs tabContainer, so it works only after onCreateView.
        // For states 0 to 3 exactly one of the four views is visible.
        this.tabContainer.findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        this.tabContainer.findViewById(R.id.list).setVisibility(showList ? View.VISIBLE : View.GONE);
        this.tabContainer.findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
        this.tabContainer.findViewById(R.id.empty).setVisibility(showEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Reloads with the "refresh" flag under loader id 0; restartLoader drops the old loader, so
     * onCreateLoader runs again and onLoadFinished rebuilds the tabs.
     */
    public static void restartLoader(TravelDestinationCitiesFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "398ed456f8733d33a737dc40c9fb505c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "398ed456f8733d33a737dc40c9fb505c", new Class[0], Void.TYPE);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("refresh", true);
            fragment.getActivity().getSupportLoaderManager().restartLoader(0, bundle, fragment);
        }
    }

    /**
     * Static accessors give the inner listeners, such as the row click and page change handlers,
     * the fragment's private state.
     */
    public static ListView getSearchResultList(TravelDestinationCitiesFragment fragment) {
        return fragment.searchResultList;
    }

    public static List<BaseListFragment> getFragments(TravelDestinationCitiesFragment fragment) {
        return fragment.fragments;
    }

    public static List<String> getPageTitles(TravelDestinationCitiesFragment fragment) {
        return fragment.pageTitles;
    }

    public static int getHighlightLength(TravelDestinationCitiesFragment fragment) {
        return fragment.highlightLength;
    }

    public static DefineScrollViewPager getViewPager(TravelDestinationCitiesFragment fragment) {
        return fragment.viewPager;
    }

    /**
     * Stores the length and returns the same value.
     */
    public static int setHighlightLength(TravelDestinationCitiesFragment fragment, int length) {
        fragment.highlightLength = length;
        return length;
    }
}
