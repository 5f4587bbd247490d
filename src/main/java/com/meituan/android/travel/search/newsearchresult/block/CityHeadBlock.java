/*
 * Builds the city header for travel search results, which is a city card plus an optional list of
 * hot POIs, bound from the TravelTripSearchResultData held in a SearchResultModel. createView
 * inflates the layout and finds both child views. It installs click, display and visibility
 * callbacks that read the model's current value each time they fire, log statistics through
 * TravelTripStatistics and open URLs with CollectionUtils2.openUrl. onViewReady binds data only
 * while the model's hasResult flag is set, then clears the flag, and it relies on createView
 * having already assigned the child view fields. isCacheable and getLayoutId both depend on
 * whether the model holds a city.
 */
package com.meituan.android.travel.search.newsearchresult.block;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;
import com.meituan.android.travel.search.newsearchresult.TravelTripStatistics;
import com.meituan.android.travel.search.newsearchresult.view.CityCardView;
import com.meituan.android.travel.search.newsearchresult.view.HotPoiListView;
import com.meituan.android.travel.search.newsearchresult.view.ItemClickListener;
import com.meituan.android.travel.search.newsearchresult.view.SelectionListener;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public class CityHeadBlock extends BaseRipperView {
    /**
     * Every method body first asks PatchProxy.isSupport whether a redirect is registered under
     * this field. If one is, the call goes to PatchProxy.accessDispatch and the rest of the body
     * is skipped; the constructor still runs super before the check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned from the inflated layout in createView, then bound to the city and given its click
     * listener in onViewReady.
     */
    private CityCardView cityCardView;
    /**
     * Also assigned in createView; onViewReady shows it only when the city carries a non-empty hot
     * POI collection.
     */
    private HotPoiListView hotPoiListView;
    /**
     * Watches how much of cityCardView is on screen. It is created at the end of createView, so
     * refresh does nothing before then.
     */
    private VisibilityTracker cityCardHelper;

    public CityHeadBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "749cdfa022686481c9aff89ed4fa704c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "749cdfa022686481c9aff89ed4fa704c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe34a9279a3d05ceaafa698a352c1787", 4611686018427387904L, new Class[0], SearchResultModel.class)) {
            return (SearchResultModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe34a9279a3d05ceaafa698a352c1787", new Class[0], SearchResultModel.class);
        }
        // Returns a fresh model per block. The callbacks and onViewReady cast getModel() back to
        // SearchResultModel, so this type has to stay consistent with those casts.
        return new SearchResultModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "cc99cd2e814ab7dba41e1d11eb1e3c90", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "cc99cd2e814ab7dba41e1d11eb1e3c90", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Runs before cityCardHelper is assigned below, so on the first createView it does
        // nothing. On a later call it re-checks the tracker built for the previous view.
        refresh();
        // attachToRoot is false because the view is handed back as the return value for the caller
        // to attach.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__search_result_city_head, parent, false);
        HotPoiListView hotPoiListView = (HotPoiListView) v.findViewById(R.id.hotPoiListView);
        this.hotPoiListView = hotPoiListView;
        // The more-button handler picks its statistics ids in order of preference: the first
        // poiMdInfo entry if that list is non-empty, else the first dealMdInfo entry, else empty
        // strings.
        hotPoiListView.setOnMoreButtonClickListener(new ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(@NonNull Object item, int position) {
                String queryID;
                String msttId;
                TravelTripSearchResultData.HotPoiCollection collection = (TravelTripSearchResultData.HotPoiCollection) item;
                if (PatchProxy.isSupport(new Object[]{collection, Integer.valueOf(position)}, this, changeQuickRedirect, false, "1711d12a21dd34f3a643343fffcaaf72", 4611686018427387904L, new Class[]{TravelTripSearchResultData.HotPoiCollection.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{collection, Integer.valueOf(position)}, this, changeQuickRedirect, false, "1711d12a21dd34f3a643343fffcaaf72", new Class[]{TravelTripSearchResultData.HotPoiCollection.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                String queryID2 = "";
                String msttId2 = "";
                // The model is read at click time, not bind time, so the ids follow whatever value
                // the model holds when the button is pressed.
                TravelTripSearchResultData data = ((SearchResultModel) CityHeadBlock.this.getModel()).getValue();
                if (!TravelCompatUtils.isCollectionEmpty(data.poiMdInfo)) {
                    Iterator it2 = data.poiMdInfo.iterator();
                    if (it2.hasNext()) {
                        TravelTripSearchResultData.PoiMDData poiMdData = (TravelTripSearchResultData.PoiMDData) it2.next();
                        queryID2 = poiMdData.queryId;
                        msttId2 = poiMdData.msttId;
                    }
                    queryID = queryID2;
                    msttId = msttId2;
                } else if (!TravelCompatUtils.isCollectionEmpty(data.dealMdInfo)) {
                    Iterator it3 = data.dealMdInfo.iterator();
                    if (it3.hasNext()) {
                        TravelTripSearchResultData.DealMDData dealMDData = (TravelTripSearchResultData.DealMDData) it3.next();
                        queryID2 = dealMDData.queryId;
                        msttId2 = dealMDData.msttId;
                    }
                    queryID = queryID2;
                    msttId = msttId2;
                } else {
                    queryID = "";
                    msttId = "";
                }
                // The click is logged with the chosen ids before navigating to the collection's
                // moreUri.
                TravelTripStatistics.trackPoiClick(true, null, queryID, msttId);
                CollectionUtils2.openUrl(CityHeadBlock.this.getContext2(), collection.moreUri);
            }
        });
        this.hotPoiListView.setOnPoiClickListener(new ItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(@NonNull Object item, int position) {
                String queryID;
                String msttId;
                TravelTripSearchResultData.HotPoi poi = (TravelTripSearchResultData.HotPoi) item;
                if (PatchProxy.isSupport(new Object[]{poi, Integer.valueOf(position)}, this, changeQuickRedirect, false, "aef63e5cedf462d70e35ce45bba6304e", 4611686018427387904L, new Class[]{TravelTripSearchResultData.HotPoi.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poi, Integer.valueOf(position)}, this, changeQuickRedirect, false, "aef63e5cedf462d70e35ce45bba6304e", new Class[]{TravelTripSearchResultData.HotPoi.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                String queryID2 = "";
                String msttId2 = "";
                // Unlike the more-button handler, this one has no dealMdInfo fallback. When
                // poiMdInfo is empty, both ids stay empty strings.
                TravelTripSearchResultData data = ((SearchResultModel) CityHeadBlock.this.getModel()).getValue();
                if (!TravelCompatUtils.isCollectionEmpty(data.poiMdInfo)) {
                    Iterator it = data.poiMdInfo.iterator();
                    if (it.hasNext()) {
                        TravelTripSearchResultData.PoiMDData poiMdData = (TravelTripSearchResultData.PoiMDData) it.next();
                        queryID2 = poiMdData.queryId;
                        msttId2 = poiMdData.msttId;
                    }
                }
                queryID = queryID2;
                msttId = msttId2;
                // The logged click carries the poi's id and its list position along with the first
                // entry's ids; navigation to poi.url follows.
                TravelTripStatistics.trackItemClick(true, poi.id, position, null, queryID, msttId);
                CollectionUtils2.openUrl(CityHeadBlock.this.getContext2(), poi.url);
            }
        });
        this.hotPoiListView.setOnPoiDisplayListener(new SelectionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSelectionChanged(boolean isSelected, @NonNull Object item, int position) {
                String queryID;
                String msttId;
                TravelTripSearchResultData.HotPoi poi = (TravelTripSearchResultData.HotPoi) item;
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isSelected ? (byte) 1 : (byte) 0), poi, Integer.valueOf(position)}, this, changeQuickRedirect, false, "48ec295e1744b1ff65be55883db43c1c", 4611686018427387904L, new Class[]{Boolean.TYPE, TravelTripSearchResultData.HotPoi.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isSelected ? (byte) 1 : (byte) 0), poi, Integer.valueOf(position)}, this, changeQuickRedirect, false, "48ec295e1744b1ff65be55883db43c1c", new Class[]{Boolean.TYPE, TravelTripSearchResultData.HotPoi.class, Integer.TYPE}, Void.TYPE);
                } else if (!isSelected) {
                    String queryID2 = "";
                    String msttId2 = "";
                    TravelTripSearchResultData data = ((SearchResultModel) CityHeadBlock.this.getModel()).getValue();
                    if (!TravelCompatUtils.isCollectionEmpty(data.poiMdInfo)) {
                        Iterator it = data.poiMdInfo.iterator();
                        // use the statistics info belonging to the displayed poi
                        while (true) {
                            if (it.hasNext()) {
                                TravelTripSearchResultData.PoiMDData info = (TravelTripSearchResultData.PoiMDData) it.next();
                                // Example: if poiMdInfo has two entries and only the second one's
                                // poiId equals poi.id, the ids come from that second entry. If no
                                // entry matches, both stay empty.
                                if (info.poiId.equals(poi.id)) {
                                    queryID2 = info.queryId;
                                    msttId2 = info.msttId;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    queryID = queryID2;
                    msttId = msttId2;
                    TravelTripStatistics.trackItemView(true, poi.id, position, null, queryID, msttId);
                }
            }
        });
        this.cityCardView = (CityCardView) v.findViewById(R.id.cityCardView);
        // The tracker reports visibility states of cityCardView to this listener, and refresh()
        // later asks it to re-check.
        this.cityCardHelper = new VisibilityTracker(this.cityCardView, new VisibilityTracker.VisibilityListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
                if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "a1164606d74a7cfa4051db8dc5b1891d", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "a1164606d74a7cfa4051db8dc5b1891d", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                    return;
                }
                TravelTripSearchResultData data = ((SearchResultModel) CityHeadBlock.this.getModel()).getValue();
                // A cell view is logged only for the Show state, and only while the model
                // currently holds a city. Other states, or a model without a city, are ignored.
                if (data != null && data.city != null && state == VisibilityTracker.VisibilityState.Show) {
                    TravelTripStatistics.trackCellView(true, data.city.id);
                }
            }
        }, 0.1f, true);
        return v;
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bc6f20a627681f6f3680d0644d5a4c8", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bc6f20a627681f6f3680d0644d5a4c8", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns 0 when isCacheable finds a city in the model and 8 otherwise, so the value
        // changes with the model's contents.
        return isCacheable() ? 0 : 8;
    }

    @Override
    public final void onViewReady(View rootView, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{rootView, savedInstanceState, parent}, this, changeQuickRedirect, false, "9b6062a81d2462213a78d79bf8c84d4a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView, savedInstanceState, parent}, this, changeQuickRedirect, false, "9b6062a81d2462213a78d79bf8c84d4a", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(rootView, savedInstanceState, parent);
        SearchResultModel searchModel = (SearchResultModel) getModel();
        // hasResult works as a one-shot flag. Clearing it here means a repeated onViewReady skips
        // rebinding until something sets the flag again.
        if (searchModel.hasResult) {
            searchModel.hasResult = false;
            TravelTripSearchResultData data = searchModel.getValue();
            // Without a city, the whole header is hidden and returns early, so no click listener
            // is installed for this result.
            if (data == null || data.city == null) {
                rootView.setVisibility(View.GONE);
                return;
            }
            // Captured as a final local so the click listener keeps this city even if the model's
            // value changes later.
            final TravelTripSearchResultData.City city = data.city;
            this.cityCardView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "342ebe099e30a304ef9689f38142d610", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "342ebe099e30a304ef9689f38142d610", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The click is logged against the bound city's id before its url is opened.
                    TravelTripStatistics.trackCellClick(true, city.id);
                    CollectionUtils2.openUrl(CityHeadBlock.this.getContext2(), city.url);
                }
            });
            // Visibility is restored here because an earlier result without a city may have hidden
            // the root view.
            rootView.setVisibility(View.VISIBLE);
            this.cityCardView.setData(city);
            // The city card stays shown either way. Only the POI list is hidden, when
            // hotPOIListModel is null or its hotPOIModel collection is empty.
            if (city.hotPOIListModel == null || CollectionUtils2.isEmpty(city.hotPOIListModel.hotPOIModel)) {
                this.hotPoiListView.setVisibility(View.GONE);
                return;
            }
            this.hotPoiListView.setVisibility(View.VISIBLE);
            this.hotPoiListView.setData(city.hotPOIListModel);
        }
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cb09f8b23571100ad8174ab2954d58e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cb09f8b23571100ad8174ab2954d58e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        ValueHolder m = getModel();
        // True only when the model, its value and that value's city are all non-null; getLayoutId
        // depends on this result.
        return (m == null || m.getValue() == null || ((TravelTripSearchResultData) m.getValue()).city == null) ? false : true;
    }

    /**
     * Package-private. It asks cityCardHelper to re-check the card's visibility, and does nothing
     * while the helper has not yet been created.
     */
    void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ce0708d9f6a9ce3ac4bdc6de2733189", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ce0708d9f6a9ce3ac4bdc6de2733189", new Class[0], Void.TYPE);
        } else if (this.cityCardHelper != null) {
            this.cityCardHelper.checkVisibility();
        }
    }
}
