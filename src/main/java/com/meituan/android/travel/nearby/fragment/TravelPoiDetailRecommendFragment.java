/*
 * Shows a paged list of places returned by PoiDetailNearbyServiceFactory for one city and place
 * id, and opens a place when its row is tapped. newInstance packs the ids into a RecommendParam
 * and puts it, with the location, into the arguments; onCreate unpacks them. createDataSource
 * supplies a RecommendPageLoader whose requestPage fetches each page using the provider's current
 * location and maps the JSON into a TravelPoiList. buildItems then turns each page into ShowPoi
 * rows using the argument location. NearbyPoiAdapter tags each cell view with its ShowPoi so that
 * onItemClick can log an analytics event and navigate. Each method first asks PatchProxy for a
 * registered dispatch and runs its own body only when none is found.
 */
package com.meituan.android.travel.nearby.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.exported.view.ShowPoiListHelper;
import com.meituan.android.travel.nearby.response.TravelPoiDetailLookListData;
import com.meituan.android.travel.nearby.response.TravelPoiList;
import com.meituan.android.travel.nearby.rx.PoiDetailNearbyServiceFactory;
import com.meituan.android.travel.nearby.utils.BidInfo;
import com.meituan.android.travel.poi.PoiListAdapter;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.trip.list.poilist.widget.PoiListCellView;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.hotel.android.compat.template.base.PagedDataSource;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.model.GsonProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * poi列表页“附近热销”
 */
public class TravelPoiDetailRecommendFragment extends PullToRefreshPagedListFragment<TravelPoiList, ShowPoi, Object> {
    /**
     * Static hook checked by the PatchProxy.isSupport calls in this class; when a dispatch is
     * found, accessDispatch runs instead of the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String INPUT_PARAM = "inputParam";
    private static final String LOCATION_TAG = "LOCATION_TAG";

    /**
     * Read from the arguments in onCreate, and newInstance always supplies it. createAdapter and
     * requestPage need it non-null; onItemClick falls back to -1 without it.
     */
    private RecommendParam params;
    /**
     * May be null, in which case requestPage sends a null location to the location-string helper.
     */
    private LocationProvider locator;
    /**
     * The location taken from the arguments, fixed at creation; only buildItems uses it, for the
     * rows, while the request uses the provider's current location.
     */
    private Location location;

    public TravelPoiDetailRecommendFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d20d10be28f80de571885d94b344c8e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d20d10be28f80de571885d94b344c8e", new Class[0], Void.TYPE);
        } else {
            // The provider is taken once, at construction. requestPage asks it for a current
            // location on every page.
            this.locator = LocationHolder.getLocationProvider();
        }
    }

    /**
     * Serializable so that newInstance can store it in the arguments Bundle, which the framework
     * keeps across fragment recreation. The fields are package-private and read directly by the
     * fragment and its loader.
     */
    public static final class RecommendParam implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        long cityId;
        String poiId;


        public RecommendParam(long cityId, String poiId) {
            if (PatchProxy.isSupport(new Object[]{new Long(cityId), poiId}, this, changeQuickRedirect, false, "bbc48b34cd7086556043d8f9a85e835b", 6917529027641081856L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(cityId), poiId}, this, changeQuickRedirect, false, "bbc48b34cd7086556043d8f9a85e835b", new Class[]{Long.TYPE, String.class}, Void.TYPE);
                return;
            }
            this.cityId = cityId;
            this.poiId = poiId;
        }
    }

    public final class NearbyPoiAdapter extends PoiListAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Row views are built for the given city; the adapter is an inner class so it can live
         * alongside the fragment that creates it.
         */
        public NearbyPoiAdapter(Context context, long cityId) {
            super(context, cityId);
            if (PatchProxy.isSupport(new Object[]{TravelPoiDetailRecommendFragment.this, context, new Long(cityId)}, this, changeQuickRedirect, false, "2e2d0dfdd2ef2dd7c8d969bb74ebeff4", 6917529027641081856L, new Class[]{TravelPoiDetailRecommendFragment.class, Context.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelPoiDetailRecommendFragment.this, context, new Long(cityId)}, this, changeQuickRedirect, false, "2e2d0dfdd2ef2dd7c8d969bb74ebeff4", new Class[]{TravelPoiDetailRecommendFragment.class, Context.class, Long.TYPE}, Void.TYPE);
            }
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "7d1acb9416da4e8d557979be9a0d21c1", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "7d1acb9416da4e8d557979be9a0d21c1", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            View rv = super.getView(position, convertView, parent);
            // Only PoiListCellView rows get the item as their tag. onItemClick reads that tag back
            // and ignores rows whose tag is not a ShowPoi.
            if (rv instanceof PoiListCellView) {
                rv.setTag(getItem(position));
            }
            return rv;
        }
    }

    public static TravelPoiDetailRecommendFragment newInstance(long cityId, String poiId, Location location) {
        if (PatchProxy.isSupport(new Object[]{new Long(cityId), poiId, location}, null, changeQuickRedirect, true, "b4f44a561130a037fcdc6ed0b2bfb8a2", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Location.class}, TravelPoiDetailRecommendFragment.class)) {
            return (TravelPoiDetailRecommendFragment) PatchProxy.accessDispatch(new Object[]{new Long(cityId), poiId, location}, null, changeQuickRedirect, true, "b4f44a561130a037fcdc6ed0b2bfb8a2", new Class[]{Long.TYPE, String.class, Location.class}, TravelPoiDetailRecommendFragment.class);
        }
        // location may be null; putParcelable stores the null, and onCreate then reads null
        // because the key is still present.
        RecommendParam inputParam = new RecommendParam(cityId, poiId);
        TravelPoiDetailRecommendFragment fragment = new TravelPoiDetailRecommendFragment();
        Bundle args = new Bundle();
        args.putSerializable(INPUT_PARAM, inputParam);
        args.putParcelable(LOCATION_TAG, location);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fafcd0fbdf2c2ce7e50cdb395fd4b653", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fafcd0fbdf2c2ce7e50cdb395fd4b653", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The containsKey guards leave params and location null when a key is missing, instead
            // of reading a value that is not there.
            if (getArguments().containsKey(INPUT_PARAM)) {
                this.params = (RecommendParam) getArguments().getSerializable(INPUT_PARAM);
            }
            if (getArguments().containsKey(LOCATION_TAG)) {
                this.location = (Location) getArguments().getParcelable(LOCATION_TAG);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6e539039e719f871d3029a9507322b06", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6e539039e719f871d3029a9507322b06", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final PagedDataSource<TravelPoiList> createDataSource() {
        // Starts from an empty TravelPoiList; the loader's superclass receives start 0 and limit
        // 10.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f25e96a8ff23e1d7b67d60789a35d0a", 4611686018427387904L, new Class[0], PagedDataSource.class) ? (PagedDataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f25e96a8ff23e1d7b67d60789a35d0a", new Class[0], PagedDataSource.class) : new RecommendPageLoader(new TravelPoiList(), 0, 10);
    }

    @Override
    public final List buildItems(Object dataObject) {
        TravelPoiList data = (TravelPoiList) dataObject;
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9598f3602f0c55f688466b9b99bfa37f", 4611686018427387904L, new Class[]{TravelPoiList.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "9598f3602f0c55f688466b9b99bfa37f", new Class[]{TravelPoiList.class}, List.class);
        } else if (data == null) {
            return new ArrayList();
        } else {
            // Uses the location fixed in the arguments, not the provider's current position that
            // requestPage sends with the request.
            return ShowPoiListHelper.toShowPois(data.pois, this.location);
        }
    }

    @Override
    public final ListAdapter2<ShowPoi> createAdapter() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5477455cf31288235f447c5e2b185707", 4611686018427387904L, new Class[0], ListAdapter2.class)) {
            return (ListAdapter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5477455cf31288235f447c5e2b185707", new Class[0], ListAdapter2.class);
        } else {
            // The adapter's city comes from the arguments, so rows are built for the same city as
            // the requests.
            return new NearbyPoiAdapter(this.getActivity(), params.cityId);
        }
    }

    @Override
    public final void onItemClick(ListView l, View v, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "eb5bbe9a3cdcdf4a8a72b896f73df70c", 4611686018427387904L, new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "eb5bbe9a3cdcdf4a8a72b896f73df70c", new Class[]{ListView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The tag is set by NearbyPoiAdapter.getView. Taps on rows without a ShowPoi tag, or whose
        // ShowPoi has no TravelPoi, do nothing.
        if (v.getTag() instanceof ShowPoi) {
            ShowPoi showPoi = (ShowPoi) v.getTag();
            if (showPoi.getTravelPoi() != null) {
                long recPoiId = showPoi.getTravelPoi().getId();
                if (PatchProxy.isSupport(new Object[]{new Long(recPoiId)}, this, changeQuickRedirect, false, "9fc81bea1da4288dde5b98f7e2eb2023", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(recPoiId)}, this, changeQuickRedirect, false, "9fc81bea1da4288dde5b98f7e2eb2023", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    // BidInfo is a shared instance, so bid, cid, valAct and valLab are all
                    // rewritten before the event is sent; extra keeps whatever value it already
                    // held.
                    BidInfo bidInfo = BidInfo.getInstance();
                    bidInfo.bid = "0102100667";
                    bidInfo.cid = "POI\u5217\u8868\u9875-\u9644\u8fd1\u70ed\u9500-\u65c5\u6e38";
                    bidInfo.valAct = "\u70b9\u51fbPOI";
                    // Parses the source place id back from the text newInstance received, with -1
                    // passed as the fallback. With params null, or with the text "-1", the label
                    // gets -1.
                    long poiId = params != null ? NumberParser.parseLong(params.poiId, -1l) : -1l;
                    // the label carries the source poi and the clicked poi as JSON
                    if (PatchProxy.isSupport(new Object[]{new Long(poiId), new Long(recPoiId)}, bidInfo, BidInfo.changeQuickRedirect, false, "a84ce4d997363e11079120a8c02c9a3b", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, BidInfo.class)) {
                        bidInfo = (BidInfo) PatchProxy.accessDispatch(new Object[]{new Long(poiId), new Long(recPoiId)}, bidInfo, BidInfo.changeQuickRedirect, false, "a84ce4d997363e11079120a8c02c9a3b", new Class[]{Long.TYPE, Long.TYPE}, BidInfo.class);
                    } else {
                        // Example: a source id of 42 and a clicked id of 7 give the label
                        // {"poi_id":42,"rec_poi_id":7}.
                        JsonObject object = new JsonObject();
                        object.addProperty("poi_id", Long.valueOf(poiId));
                        object.addProperty("rec_poi_id", Long.valueOf(recPoiId));
                        bidInfo.valLab = object.toString();
                    }
                    if (PatchProxy.isSupport(new Object[0], bidInfo, BidInfo.changeQuickRedirect, false, "22c5aa6182cfea793d6e6498f1b98e4a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], bidInfo, BidInfo.changeQuickRedirect, false, "22c5aa6182cfea793d6e6498f1b98e4a", new Class[0], Void.TYPE);
                    } else {
                        // Sends the event with the five fields just assembled.
                        AnalyseUtils.bidmge(bidInfo.bid, bidInfo.cid, bidInfo.valAct, bidInfo.valLab, bidInfo.extra);
                    }
                }
                // Navigation runs after logging, whichever dispatch path logging took, using the
                // clicked place's id and stid.
                TravelNavigator.openPoi(getActivity(), showPoi.getTravelPoi().getId(), showPoi.getTravelPoi().getStid());
            }
        }
    }

    /**
     * A paged loader bound to this fragment: it reads params and locator from the outer instance
     * and keeps the server-reported total in totalCount.
     */
    public final class RecommendPageLoader extends com.meituan.hotel.android.compat.template.rx.RxPagedLoader<TravelPoiList> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Observable<TravelPoiList> requestPage(int index, int count) {
            if (PatchProxy.isSupport(new Object[]{new Integer(index), new Integer(count)}, this, changeQuickRedirect, false, "37170d76158fb098b55b4dbc63d55c87", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class)) {
                return (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(index), new Integer(count)}, this, changeQuickRedirect, false, "37170d76158fb098b55b4dbc63d55c87", new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
            }
            // index and count come from the paging superclass and go straight to the service,
            // together with the ids and the text form of the location.
            long cityId = params.cityId;
            String poiId = params.poiId;
            Location location = null;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79a2ef774c02519a7d7d678b87ed9328", 4611686018427387904L, new Class[0], Location.class)) {
                location = (Location) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79a2ef774c02519a7d7d678b87ed9328", new Class[0], Location.class);
            } else if (locator != null) {
                location = locator.getLocation();
            }

            // The service emits raw JSON; the map step below parses each emission into a
            // TravelPoiList before it reaches buildItems.
            return (PatchProxy.isSupport(new Object[]{new Long(cityId), poiId, location, new Integer(index), new Integer(count)}, null, PoiDetailNearbyServiceFactory.changeQuickRedirect, true, "771aa414600d639e5c2dd08589920271", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Location.class, Integer.TYPE, Integer.TYPE}, Observable.class)
                    ? (Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId), poiId, location, new Integer(index), new Integer(count)}, null, PoiDetailNearbyServiceFactory.changeQuickRedirect, true, "771aa414600d639e5c2dd08589920271", new Class[]{Long.TYPE, String.class, Location.class, Integer.TYPE, Integer.TYPE}, Observable.class)
                    : PoiDetailNearbyServiceFactory.getService().getLookListData(poiId, cityId, index, count, TravelCompatUtils.getLocationString(location))).map(new rx.functions.Func1<JsonElement, TravelPoiList>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final TravelPoiList call(JsonElement result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "8e84eaeb7982bbffb750e6acc067ba7c", 4611686018427387904L, new Class[]{JsonElement.class}, TravelPoiList.class)) {
                        return (TravelPoiList) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "8e84eaeb7982bbffb750e6acc067ba7c", new Class[]{JsonElement.class}, TravelPoiList.class);
                    } else {
                        // Gson maps the JSON onto TravelPoiDetailLookListData; its data.count
                        // feeds the total and its data.items feeds the page.
                        TravelPoiDetailLookListData data = GsonProvider.getInstance().get().fromJson(result, TravelPoiDetailLookListData.class);

                        // A new list is made for every emission, so each result holds only the
                        // current page's items.
                        TravelPoiList listData = new TravelPoiList();

                        // An empty or unparsable response yields an empty page and leaves
                        // totalCount unchanged. getTotalCount then keeps using the default until a
                        // count arrives.
                        if (data != null && data.data != null) {
                            // The server's count replaces the -1 marker and from then on drives
                            // getTotalCount.
                            totalCount = data.data.count;
                            List<TravelPoi> pois = data.data.items;
                            if (PatchProxy.isSupport(new Object[]{pois}, listData, TravelPoiList.changeQuickRedirect, false, "39b0184cc6983443657d4ccd7675ea73", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{pois}, listData, TravelPoiList.changeQuickRedirect, false, "39b0184cc6983443657d4ccd7675ea73", new Class[]{List.class}, Void.TYPE);
                            } else {
                                listData.pois.addAll(pois);
                            }
                        }
                        return listData;
                    }
                }
            }
            );
        }

        // falls back to the default total until the server has reported a count
        @Override
        public final int getTotalCount(TravelPoiList data) {
            // Example: before any response totalCount is -1, so defaultTotalCount is returned;
            // after a response with count 23 this returns 23, and a reported count of 0 gives 0.
            return this.totalCount < 0 ? defaultTotalCount : this.totalCount;
        }

        public RecommendPageLoader(TravelPoiList data, int start, int limit) {
            // The superclass gets the outer fragment, the starting data, start 0 and limit 10.
            super(TravelPoiDetailRecommendFragment.this, data, 0, 10);
            if (PatchProxy.isSupport(new Object[]{TravelPoiDetailRecommendFragment.this, data, new Integer(0), new Integer(10)}, this, changeQuickRedirect, false, "42730e0c3a446d60c40f2d0b183ffea8", 6917529027641081856L, new Class[]{TravelPoiDetailRecommendFragment.class, TravelPoiList.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelPoiDetailRecommendFragment.this, data, new Integer(0), new Integer(10)}, this, changeQuickRedirect, false, "42730e0c3a446d60c40f2d0b183ffea8", new Class[]{TravelPoiDetailRecommendFragment.class, TravelPoiList.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                // -1 means no count has been reported yet. Any negative value makes getTotalCount
                // use defaultTotalCount.
                this.totalCount = -1;
            }
        }
    }
}
