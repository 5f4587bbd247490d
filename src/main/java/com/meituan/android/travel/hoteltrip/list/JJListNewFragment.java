/*
 * Shows a paged, pull-to-refresh list of travel package deals for one source poi, with a top
 * banner pager and a filter/date bar. onCreate turns the fragment arguments, cached location and
 * locate city into a base query map and hands it to a ListQueryController; onCreateView wires the
 * date block and query block to that controller's query manager and adds a recommendation header.
 * DealListLoader builds each page request from the controller's base params and filter params,
 * keeps the merged map in requestParams, and maps the response to a TravelDealList that buildItems
 * turns into rows. Date picks and deal clicks read and write the shared startDate, and every click
 * is reported to the "travel" statistics channel before navigating.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ICityController;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.hoteltrip.list.bean.JJListResponse;
import com.meituan.android.travel.hoteltrip.list.query.FilterQueryRequest;
import com.meituan.android.travel.hoteltrip.list.query.TripJJQueryBlock;
import com.meituan.android.travel.hoteltrip.list.query.TripPackageQueryManager;
import com.meituan.android.travel.hoteltrip.list.retrofit.JJBanner;
import com.meituan.android.travel.hoteltrip.list.retrofit.TravelDealList;
import com.meituan.android.travel.hoteltrip.list.retrofit.TripListApi;
import com.meituan.android.travel.hoteltrip.list.widget.TripJJDateBlock;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.trip.list.jjdata.SourcePoi;
import com.meituan.android.travel.ui.adapter.TravelDealListAdapter;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.NumberUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.travel.ImagePager;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.hotel.android.compat.template.base.PagedDataSource;
import com.meituan.hotel.android.compat.template.base.PagingJudge;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedListFragment;
import com.meituan.hotel.android.compat.template.rx.RxPagedLoader;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.common.utils.ListUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Page data is a TravelDealList and rows are TravelDealBean items; the static accessors near the
 * end let the anonymous listeners, lambdas and inner loader reach this fragment's private state.
 */
public class JJListNewFragment extends PullToRefreshPagedListFragment<TravelDealList, TravelDealBean, Object> {
    public static final String ARGS_CATE_NAME = "cateName";
    /**
     * Holds the same key string as ARGS.SESSION_CITY, so onCreate can test with one constant and
     * read with the other.
     */
    public static final String ARGS_SESSION_CITY = "sessionCity";
    /**
     * Shown as the action bar sub title, but only when the source poi has a name.
     */
    private static final String PACKAGE_TYPE_SIFT_TAGS_WITHOUT_HOTEL = "门票+酒店";
    private String cateName;
    private String cityId;
    private String cityName;
    private TextView placeText;
    private Place place;
    /**
     * Built once in onCreate and passed to the ListQueryController constructor; later code reads
     * and writes the controller's baseParams instead.
     */
    private Map<String, String> queryParams;
    /**
     * Set by requestPage to the controller's pendingParams map itself, so it always reflects the
     * latest page request; it stays null until the first request, and deal-click tracking is
     * skipped while it is null.
     */
    private Map<String, String> requestParams;
    /**
     * Empty by default so the "startDate" key is always present in the query, even when the
     * arguments carry no date.
     */
    private String startDate = "";
    /**
     * Empty by default so "siftTags" is always sent; a comma-separated value is split into single
     * tags in onCreateView.
     */
    private String siftTags = "";
    private SourcePoi sourcePoi;
    /**
     * Stays 0 when the "type" argument is absent; it is sent as the "type" query value and passed
     * to the date block, the banner request and the list request.
     */
    private int type;

    /**
     * Created in onCreate; onCreateView completes its wiring, and onDestroy cancels its pending
     * filter request.
     */
    private ListQueryController presenter;
    private ListView listView;
    private Picasso picasso = PicassoHolder.getInstance();
    private LocationProvider locationService = LocationHolder.getInstance();
    private ICityController cityController = CityControllerProvider.getInstance();

    private ImagePager topBanner;
    private TextView titleText;
    private TextView subTitleText;
    private View recommendView;
    private View recommendTipsView;

    /**
     * Argument keys read in onCreate.
     */
    public static class ARGS {
        public static final String CATE_ID = "cateId";
        public static final String SESSION_CITY = "sessionCity";
        public static final String START_DATE = "startDate";
        public static final String SOURCE_POI = "sourcePoi";
    }

    public static JJListNewFragment newInstance(Bundle args) {
        JJListNewFragment fragment = new JJListNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments must be set, as newInstance does, because getArguments() is dereferenced without a
     * check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        queryParams = new HashMap<>();
        if (getArguments().containsKey(ARGS.CATE_ID)) {
            queryParams.put(ARGS.CATE_ID, getArguments().getString(ARGS.CATE_ID));
        }
        if (getArguments().containsKey(ARGS_CATE_NAME)) {
            cateName = getArguments().getString(ARGS_CATE_NAME);
        }
        if (getArguments().containsKey("siftTags")) {
            siftTags = getArguments().getString("siftTags");
        }
        queryParams.put("siftTags", siftTags);
        if (getArguments().containsKey(ARGS_SESSION_CITY)) {
            // The place is read as a Serializable; cityId becomes the "ci" and "cityId" query
            // values and the city passed to getJJList.
            place = (Place) getArguments().getSerializable(ARGS.SESSION_CITY);
            cityId = String.valueOf(place.cityId);
            cityName = String.valueOf(place.cityName);

            queryParams.put("ci", cityId);
            queryParams.put("cityId", cityId);
        }
        // First page is offset 0, limit 20; requestPage overwrites both for every page it loads.
        queryParams.put("limit", "20");
        queryParams.put("offset", "0");
        // Locale.US keeps the decimal separator a dot, so latitude 39.9 and longitude 116.4 become
        // "39.900000,116.400000" on any device locale.
        if (getLocation() != null) {
            queryParams.put("mypos", String.format(Locale.US, "%f,%f", getLocation().getLatitude(),
                    getLocation().getLongitude()));

        }
        // Only a positive locate city id is sent; otherwise the key is omitted.
        if (cityController.getLocateCityId() > 0) {
            queryParams.put("locateCityId", String.valueOf(cityController.getLocateCityId()));
        }
        if (getArguments().containsKey(ARGS.START_DATE)) {
            startDate = getArguments().getString(ARGS.START_DATE);
        }
        queryParams.put("startDate", startDate);
        if (getArguments().containsKey(ARGS.SOURCE_POI)) {
            // When the key is present the source poi is assumed non-null, and its poiId goes into
            // the query as "poiId".
            sourcePoi = (SourcePoi) getArguments().getSerializable(ARGS.SOURCE_POI);
            queryParams.put("poiId", sourcePoi.poiId);
        }
        if (getArguments().containsKey("type")) {
            type = getArguments().getInt("type");
        }
        // Always sent, as "0" when no type argument was given.
        queryParams.put("type", String.valueOf(type));

        // Context and location provider are assigned as fields after construction, before the
        // controller is used in onCreateView.
        ListQueryController listQueryController = new ListQueryController(this, queryParams);
        listQueryController.context = getContext();
        listQueryController.locationService = this.locationService;
        this.presenter = listQueryController;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must be an android.support.v7.app.AppCompatActivity with a support action bar. The
        // action bar is configured before the content is inflated.
        ActionBar actionBar
                = ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();
        configActionBar(actionBar, inflater);

        // The layout root must be a LinearLayout, since the query block and the list frame are
        // appended to it below.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.trip_travel__jj_list, container, false);

        topBanner = (ImagePager) root.findViewById(R.id.topbanner);
        topBanner.setNeedIndicator(true);
        topBanner.setAutoLoop(true);
        topBanner.setLoopTime(2000L);
        topBanner.setChangeStyle(1);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topBanner.getLayoutParams();
        // Banner height is the width divided by 6.25, e.g. 1080 gives 172.8, truncated to 172;
        // showBanners requests images with the same ratio.
        params.height = (int) (BaseConfig.width / 6.25f);

        TripJJDateBlock dateBlock = (TripJJDateBlock) root.findViewById(R.id.dateview);
        dateBlock.setType(type);
        // The date block is preset only when a start date came in the arguments.
        if (!TextUtils.isEmpty(startDate)) {
            dateBlock.setDate(startDate);
        }
        dateBlock.setPoiId(sourcePoi == null ? null : sourcePoi.poiId);
        // A picked date updates the fragment's startDate and the controller's baseParams, so the
        // next page request and the click URLs carry it; the filter reload runs only when a source
        // poi exists, using its poiId as the manager's cityId.
        dateBlock.setOnDateChangeListener(new TripJJDateBlock.DateChangeListener() {
            @Override
            public void onDateSelected(String date) {
                TripPackageQueryManager queryHelper = getPresenter(JJListNewFragment.this).queryHelper;
                startDate = date;
                getPresenter(JJListNewFragment.this).baseParams.put("startDate", startDate);
                if (queryHelper != null && getSourcePoi(JJListNewFragment.this) != null) {
                    queryHelper.cityId = getSourcePoi(JJListNewFragment.this).poiId;
                    queryHelper.reloadList(startDate, true, getType(JJListNewFragment.this));
                }
            }
        });

        TripJJQueryBlock queryBlock = new TripJJQueryBlock(getContext(), getFragmentManager());
        // Query block and date block both receive the poi id, or null without a source poi.
        queryBlock.setPoiId(sourcePoi == null ? null : sourcePoi.poiId);
        queryBlock.setPresenter(presenter.queryHelper);

        // bind the query block to the presenter and preselect the sift tags from the arguments
        ListQueryController controller = presenter;
        TripPackageQueryManager queryManager = controller.queryHelper;
        // Preselects sift tags: "a,b" adds "a" and "b", a single "a" adds just "a", and an empty
        // value adds nothing.
        String tags = controller.baseParams.get("siftTags");
        if (!TextUtils.isEmpty(tags)) {
            if (tags.contains(",")) {
                for (String tag : tags.split(",")) {
                    queryManager.selectedSiftTags.add(tag);
                }
            } else {
                queryManager.selectedSiftTags.add(tags);
            }
        }
        // The query manager's cityId holds the poi id here too, matching what the date listener
        // sets on a later change.
        controller.queryHelper.cityId = controller.baseParams.get("poiId");
        // The loader points back to the query manager and the manager to the block and the loader;
        // all links are set before the first reloadList below.
        controller.queryLoader = new FilterQueryRequest();
        controller.queryLoader.presenter = controller.queryHelper;
        controller.queryHelper.queryBlock = queryBlock;
        controller.queryHelper.requester = controller.queryLoader;
        // An empty type gives 0; otherwise NumberUtils.parseInt is called with 0 as its default.
        int queryType = TextUtils.isEmpty(controller.baseParams.get("type"))
                ? 0 : NumberUtils.parseInt(controller.baseParams.get("type"), 0);
        controller.queryHelper.reloadList(controller.baseParams.get("startDate"), false, queryType);
        // The listener is attached only after this first reloadList call has been made.
        controller.queryHelper.listener = controller.queryCallback;

        // The query block is appended to the root hidden.
        queryBlock.setVisibility(View.GONE);
        root.addView(queryBlock);

        // The superclass view must be a FrameLayout holding the list with id android.R.id.list.
        FrameLayout frameLayout = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);

        root.addView(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        listView = (ListView) frameLayout.findViewById(android.R.id.list);
        // The recommendation header is inflated without a parent; buildItems later fills its title
        // and sub title or hides its tips container.
        recommendView = inflater.inflate(R.layout.trip_travel__jj_recommend, null);
        recommendTipsView = recommendView.findViewById(R.id.recommend_tips_container);
        titleText = (TextView) recommendView.findViewById(R.id.title);
        subTitleText = (TextView) recommendView.findViewById(R.id.sub_title);
        listView.addHeaderView(recommendView);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a source poi id there is nothing to list, so the host activity is finished and
        // the banner request is skipped.
        if (sourcePoi == null || TextUtils.isEmpty(sourcePoi.poiId)) {
            if (getActivity() != null) {
                getActivity().finish();
                return;
            }
        }

        // Banners load on the io scheduler and are delivered on the main thread; fallbackDealList
        // turns an upstream error into a null list, which goes to showBanners rather than
        // hideBanners.
        TripListApi.getBanners(sourcePoi.poiId, type)
                .onErrorReturn(throwable -> fallbackDealList(throwable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(banners -> showBanners(this, banners), throwable -> hideBanners(this, throwable));
    }

    /**
     * Replaces the standard action bar with a custom view: the plain title, place and search views
     * are always hidden, and the poi title block shows only when the source poi has a name.
     */
    private void configActionBar(ActionBar actionBar, LayoutInflater inflater) {
        View rootActionBar = inflater.inflate(R.layout.trip_travel__jj_actionbar, null, false);

        rootActionBar.setBackgroundColor(Color.parseColor("#fafafa"));
        // The back button finishes the host activity through onBackClick.
        rootActionBar.findViewById(R.id.back).setOnClickListener(v -> onBackClick(this, v));

        TextView normal_title = (TextView) rootActionBar.findViewById(R.id.normal_title);
        LinearLayout poiContainer = (LinearLayout) rootActionBar.findViewById(R.id.poi_title_container);
        TextView poiTitle = (TextView) rootActionBar.findViewById(R.id.actionbar_title);
        TextView subTitle = (TextView) rootActionBar.findViewById(R.id.actionbar_sub_title);
        View searchButton = rootActionBar.findViewById(R.id.search);
        placeText = (TextView) rootActionBar.findViewById(R.id.place);
        normal_title.setVisibility(View.GONE);
        placeText.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);

        if (sourcePoi == null || TextUtils.isEmpty(sourcePoi.poiName)) {
            poiContainer.setVisibility(View.GONE);
        } else {
            poiContainer.setVisibility(View.VISIBLE);
            poiTitle.setText(sourcePoi.poiName);
            subTitle.setText(PACKAGE_TYPE_SIFT_TAGS_WITHOUT_HOTEL);
        }
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);

        actionBar.setDisplayShowHomeEnabled(false);
        // The custom view fills the action bar.
        actionBar.setCustomView(rootActionBar, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The result is cast to TravelDealList; hasMoreData carries the response's isRecommend flag,
     * and nextPageKey and lastPageKey carry the recommendation title and sub title set in
     * requestPage.
     */
    @Override
    public List buildItems(Object result) {
        final TravelDealList deals = (TravelDealList) result;
        if (deals.hasMoreData) {
            recommendTipsView.setVisibility(View.VISIBLE);
            titleText.setText(deals.nextPageKey);
            subTitleText.setText(deals.lastPageKey);
        } else {
            recommendTipsView.setVisibility(View.GONE);
        }

        List<TravelDealBean> items = new ArrayList<>();
        // Each deal becomes one row; when it has poi info, the distance is computed from the
        // cached location, which may be null.
        for (TravelListDeal deal : deals.deals) {
            TravelDealBean item = TravelUtils.toTravelDealItem(deal, getResources(), null);
            if (deal.poiInfo != null) {
                // The item shares the deal's poiInfo object, so setting the distance also changes
                // the deal's poiInfo.
                item.poiInfo = deal.poiInfo;
                item.poiInfo.setDistance(TravelUtils.getPoiDistance(deal.poiInfo, getLocation()));
            }
            items.add(item);
        }
        return items;
    }

    @Override
    public ListAdapter2 createAdapter() {
        return new DealAdapter(getContext(), picasso);
    }

    /**
     * Maps any banner-loading error to a null list.
     */
    public static List<JJBanner> fallbackDealList(Throwable error) {
        return null;
    }

    /**
     * An inner class, so click handling reads the fragment's requestParams, sourcePoi and
     * startDate as they are at click time.
     */
    public class DealAdapter extends ListAdapter2<TravelDealBean> {

        private Context context;
        private Picasso picasso;

        public DealAdapter(Context context, Picasso picasso) {
            this.context = context;
            this.picasso = picasso;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The recycled convertView is passed through the params so the cell factory can reuse
            // it.
            final TravelDealBean dealBean = getItem(position);
            TravelDealListAdapter.GetViewParams params
                    = new TravelDealListAdapter.GetViewParams();
            params.view = convertView;
            params.context = context;
            params.picasso = picasso;
            params.deal = dealBean;

            return TravelDealListAdapter.createJJDealCellView(JJListNewFragment.this.getContext(), params, new JJDealCellNewView.OnDealCellClickListener() {
                @Override
                public void onDealClick(String url) {
                    // Tracking runs only after a page request has set requestParams: the tab comes
                    // from "sort" or "default", the tag from "siftTags" or "", sale status is "1"
                    // when the deal has remaining stock and "2" otherwise, and updateTime goes in
                    // as the deal id value.
                    if (requestParams != null) {
                        String globalId = dealBean.deal == null ? "" : dealBean.deal.globalId;
                        String tag_source = requestParams.containsKey("sort") ? requestParams.get("sort") : "default";
                        String selectTag = requestParams.containsKey("siftTags") ? requestParams.get("siftTags") : "";
                        trackDealClick(JJListNewFragment.this, globalId, sourcePoi.poiId, String.valueOf(position),
                                String.valueOf(dealBean.updateTime), dealBean.deal.hasRemain ? "1" : "2", selectTag, tag_source, startDate);
                    }

                    // The date is appended after "&", so a URL like "x?id=1" becomes
                    // "x?id=1&defaultDate=" followed by the date; with no start date the URL is
                    // opened as given.
                    StringBuilder builder = new StringBuilder(url);
                    if (!TextUtils.isEmpty(startDate)) {
                        builder.append("&").append("defaultDate").append("=").append(startDate);
                    }
                    TravelNavigator.openUri(JJListNewFragment.this.getContext(), builder.toString());
                }
            });
        }

    }

    @Override
    public PagedDataSource createDataSource() {
        // Pages start at offset 0 with 20 items each.
        DealListLoader loader = new DealListLoader(this, new TravelDealList(), 0, 20);
        loader.setPagingJudge(new PagingJudge() {
            @Override
            public boolean hasMore(PagedData data) {
                // More pages exist while the loaded count is below the total, e.g. 40 of 45 loads
                // again from offset 40, while 45 of 45 stops.
                return data instanceof TravelDealList && data.size() < loader.getTotalCount((TravelDealList) data);
            }
            @Override
            public int getOffset(PagedData data) {
                return data.size();
            }
        });
        return loader;
    }

    /**
     * Null when there is no location provider or it has no cached location.
     */
    private Location getLocation() {
        return locationService != null ? locationService.getCachedLocation() : null;
    }

    @Override
    public final void onItemClick(ListView l, View v, int position, long id) {
        super.onItemClick(l, v, position, id);
        DealAdapter adapter = (DealAdapter) getAdapter();
        // Opens the deal only for a non-negative position whose row and deal are both non-null.
        if (position >= 0 && adapter != null && adapter.getItem(position) != null &&
                adapter.getItem(position).deal != null) {
            final TravelListDeal deal = adapter.getItem(position).deal;
            String stid = deal.stid;
            TravelNavigator.openDeal(getActivity(), deal.id, deal.channel, stid);
        }
    }

    /**
     * Does nothing when the banner view does not exist; an empty or null list hides it.
     */
    public static void showBanners(final JJListNewFragment fragment, final List<JJBanner> banners) {
        if (fragment.topBanner != null) {
            if (!ListUtils.isEmpty(banners)) {
                fragment.topBanner.setVisibility(View.VISIBLE);
                List<String> bannerList = new ArrayList<>();
                final List<String> idList = new ArrayList<>();
                for (final JJBanner banner : banners) {
                    // Each banner image is requested at the configured width and the same 1/6.25
                    // height used for the view.
                    ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(banner.getSrc());
                    builder.width = BaseConfig.width;
                    builder.height = (int) (BaseConfig.width / 6.25f);
                    bannerList.add(builder.buildUrl());
                    idList.add(banner.boothResourceId);
                    fragment.topBanner.setOnIceBergListener(new ImagePager.BannerListener() {
                        @Override
                        public void onItemShown(View view, int position) {
                            IcebergTracker.viewEvent(view).bid("c_fH26K_1031d").channel("travel");
                            IcebergTracker.extras(view).put("content_id", banner.boothResourceId).put("position", String.valueOf(position)).put("poi_id", getSourcePoi(fragment).poiId);
                        }

                        @Override
                        public void onItemLoaded(View view, int position) {
                            IcebergTracker.viewEvent(view).bid("c_fH26K_1031c").channel("travel");
                            IcebergTracker.extras(view).put("content_id", banner.boothResourceId).put("position", String.valueOf(position)).put("poi_id", getSourcePoi(fragment).poiId);
                        }

                        @Override
                        public void onPageChanged(int position) {
                            trackTopBanner(fragment, getSourcePoi(fragment).poiId, banner.boothResourceId, String.valueOf(position));
                        }
                    });
                }
                // Images keep the order of banners, so a click position indexes the same banner
                // list.
                fragment.topBanner.setImages(bannerList);
                fragment.topBanner.setOnItemClickListener(new ImagePager.OnItemClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        // A missing banner or empty jump URL ignores the click.
                        if (banners.get(position) == null || TextUtils.isEmpty(banners.get(position).getJumpUrl())) {
                            return;
                        }
                        TravelNavigator.openUri(fragment.getContext(), banners.get(position).getJumpUrl());
                    }
                });
            } else {
                fragment.topBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates the "travel" channel tag with the top banner's poi, content id and position; target
     * is not read.
     */
    public static void trackTopBanner(JJListNewFragment target, String poiId, String contentId, String position) {
        Map<String, String> params = new HashMap<>();
        params.put("deal_list", "deal_list_top_banner");
        params.put("content_id", contentId);
        params.put("position", position);
        params.put("poi_id", poiId);
        Statistics.getChannel("travel").updateTag(
                "travel", params);
    }

    /**
     * Writes the same values twice: once as the "travel" channel tag and once as a click event
     * keyed by the page info of target.
     */
    public static void trackDealClick(JJListNewFragment target, String globalId, String poiId, String position, String dealId, String hasRemain, String selectTag, String tab, String startDate) {

        Map<String, String> params = new HashMap<String, String>();
        String poiIdValue = poiId;
        String globalIdValue = globalId;
        String positionValue = position;
        String dealIdValue = dealId;
        String hasRemainValue = hasRemain;
        String selectTagValue = selectTag;
        String tabValue = tab;
        String startDateValue = startDate;
        params.put("deal_list", "deal_list_deal");
        params.put("poi_id", poiIdValue);
        params.put("global_id", globalIdValue);
        params.put("position", positionValue);
        params.put("deal_id", dealIdValue);
        params.put("sale_status", hasRemainValue);
        params.put("tab_id", selectTagValue);
        params.put("content", tabValue);
        params.put("select_date", startDateValue);

        Statistics.getChannel("travel").updateTag(
                "travel", params);

        final Channel channel = Statistics.getChannel("travel");
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "c_fH26K_1031e";
        eventInfo.nm = EventName.CLICK;
        HashMap<String, Object> val_lab_map = new HashMap<>();
        val_lab_map.put("poi_id", poiIdValue);
        val_lab_map.put("global_id", globalIdValue);
        val_lab_map.put("position", positionValue);
        val_lab_map.put("deal_id", dealIdValue);
        val_lab_map.put("sale_status", hasRemainValue);
        val_lab_map.put("tab_id", selectTagValue);
        val_lab_map.put("content", tabValue);
        val_lab_map.put("select_date", startDateValue);
        eventInfo.val_lab = val_lab_map;
        channel.writeEvent(AppUtil.generatePageInfoKey(target), eventInfo);
    }

    /**
     * Hides the banner when the banner request fails after the error fallback.
     */
    public static void hideBanners(JJListNewFragment fragment, Throwable throwable) {
        if (fragment.topBanner != null) {
            fragment.topBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListQueryController controller = presenter;
        // queryLoader exists only once onCreateView has run, hence the null check.
        if (controller.queryLoader != null) {
            controller.queryLoader.cancelRequest();
        }
    }

    /**
     * Used as the back button handler; assumes the fragment is still attached to an activity.
     */
    public static void onBackClick(JJListNewFragment target, View v) {
        target.getActivity().finish();
    }

    /**
     * The static accessors below expose private state to the anonymous classes, lambdas and the
     * inner loader.
     */
    public static SourcePoi getSourcePoi(JJListNewFragment target) {
        return target.sourcePoi;
    }

    public static int getType(JJListNewFragment target) {
        return target.type;
    }

    public static String getStartDate(JJListNewFragment target) {
        return target.startDate;
    }

    public static ListQueryController getPresenter(JJListNewFragment target) {
        return target.presenter;
    }

    /**
     * Returns the date it stores.
     */
    public static String setStartDate(JJListNewFragment target, String date) {
        return target.startDate = date;
    }

    public static String getCityId(JJListNewFragment target) {
        return target.cityId;
    }

    /**
     * Stores the map itself, not a copy, so a later pendingParams.clear() also empties what this
     * field holds.
     */
    public static Map setRequestParams(JJListNewFragment target, Map params) {
        return target.requestParams = params;
    }

    public static Map getRequestParams(JJListNewFragment target) {
        return target.requestParams;
    }

    /**
     * Paged loader bound to this fragment, so requestPage reads the presenter, city, source poi
     * and type through the static accessors.
     */
    public final class DealListLoader extends RxPagedLoader<TravelDealList> {
        public DealListLoader(Fragment host, TravelDealList holder, int start, int pageSize) {
            super(host, holder, start, pageSize);
        }

        @Override
        public void clearAndReload(int start, int pageSize) {
            if (this.data.size() > 0) {
                this.data.deals.clear();
            }
            refresh();
        }

        @NonNull
        @Override
        public rx.Observable<TravelDealList> requestPage(int start, int pageSize) {
            // Order matters here. offset and limit go into baseParams first, then pendingParams is
            // rebuilt from baseParams, and filter values are copied last so they win on any shared
            // key.
            ListQueryController controller = getPresenter(JJListNewFragment.this);
            controller.baseParams.put("offset", String.valueOf(start));
            controller.baseParams.put("limit", String.valueOf(pageSize));
            controller.pendingParams.clear();
            controller.pendingParams.putAll(controller.baseParams);
            // Without filter params the request uses the "smart" sort.
            if (controller.params != null) {
                controller.pendingParams.putAll(controller.params);
            } else {
                controller.pendingParams.put("sort", "smart");
            }
            setRequestParams(JJListNewFragment.this, controller.pendingParams);
            // String.valueOf turns a null cityId into "null" when no session city argument was
            // given.
            return TripListApi.getJJList(String.valueOf(getCityId(JJListNewFragment.this)), getRequestParams(JJListNewFragment.this), getSourcePoi(JJListNewFragment.this), getType(JJListNewFragment.this))
                    .map(new Func1<JJListResponse, TravelDealList>() {
                        @Override
                        public TravelDealList call(JJListResponse jjListResponse) {
                            // A null response or null data list maps to a null page.
                            if (jjListResponse == null || jjListResponse.data == null) {
                                return null;
                            }
                            // The total is updated only when paging info is present; otherwise the
                            // previous value is kept.
                            if (jjListResponse.paging != null) {
                                DealListLoader.this.totalCount = jjListResponse.paging.count;
                            }
                            TravelDealList travelDealList = new TravelDealList();
                            // isRecommend decides whether buildItems shows the recommendation tips
                            // in the header.
                            travelDealList.hasMoreData = jjListResponse.isRecommend;
                            if (jjListResponse.recommendTips != null) {
                                travelDealList.lastPageKey = jjListResponse.recommendTips.subTitle;
                                travelDealList.nextPageKey = jjListResponse.recommendTips.title;
                            }
                            // The source poi's gfPoi is appended to the deals' stids; without a
                            // source poi nothing is appended.
                            jjListResponse.appendStid(getSourcePoi(JJListNewFragment.this) == null ? "" : getSourcePoi(JJListNewFragment.this).gfPoi);
                            // every deal inherits the response's global id
                            if (!ListUtils.isEmpty(jjListResponse.data) && !TextUtils.isEmpty(jjListResponse.globalId)) {
                                for (TravelListDeal deal : jjListResponse.data) {
                                    deal.globalId = jjListResponse.globalId;
                                }
                            }
                            // The mapped deals go into a new TravelDealList for this page.
                            travelDealList.deals.addAll(jjListResponse.data);
                            return travelDealList;
                        }
                    });
        }

        @Override
        public int getTotalCount(TravelDealList result) {
            if (this.totalCount < 0) {
                return this.defaultTotalCount;
            } else {
                return this.totalCount;
            }
        }
    }
}
