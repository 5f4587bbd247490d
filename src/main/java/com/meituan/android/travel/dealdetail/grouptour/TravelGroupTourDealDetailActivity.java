/*
 * Shows the detail page for one group-tour deal. It reads a deal id from the launching intent and
 * requests detail, schedule, chat and aggregation data as one zipped Rx stream, then binds the
 * result into the image, calendar, schedule, fee, notice and bottom blocks. Scrolling fades the
 * action bar between a transparent mode 0 and an opaque mode 1, and moves a tab bar whose
 * highlight follows section tops recorded by layout listeners. A Ripper whiteboard carries
 * DealIdEvent, BaseInfoEvent, BaseInfoOffsetEvent and DealEvent between blocks. onCreate must run
 * getData, initPresenter and the view setup before loadDeal, because loading needs the requested
 * id, the whiteboard and the DealModel.
 */
package com.meituan.android.travel.dealdetail.grouptour;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonProvider;
import com.meituan.android.base.util.DisplayUtils;
import com.meituan.android.base.util.NumberUtils;
import com.meituan.android.cashier.base.utils.EmptyUtils;
import com.meituan.android.common.performance.ListViewOnScrollerListener;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.commonmenu.CommonMenuActionProvider;
import com.meituan.android.ripperweaver.event.EventKeys;
import com.meituan.android.singleton.UserCenterSingleton;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TypedRxActivity;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.dealdetail.bean.DataConverter;
import com.meituan.android.travel.dealdetail.bean.FormItemBean;
import com.meituan.android.travel.dealdetail.bean.PurchaseTipsBean;
import com.meituan.android.travel.dealdetail.block.DealBlockListener;
import com.meituan.android.travel.dealdetail.common.event.DealEvent;
import com.meituan.android.travel.dealdetail.grouptour.bean.GroupBaseInfo;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourCombineData;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourDetailBean;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourScheduleBean;
import com.meituan.android.travel.dealdetail.grouptour.block.BaseInfoBlock;
import com.meituan.android.travel.dealdetail.grouptour.block.BottomBlock;
import com.meituan.android.travel.dealdetail.grouptour.block.TravelGroupDealCalendarBlock;
import com.meituan.android.travel.dealdetail.grouptour.block.CalendarDateItemClickListener;
import com.meituan.android.travel.dealdetail.grouptour.block.TravelGroupDealTopImageBlock;
import com.meituan.android.travel.dealdetail.grouptour.block.TravelGroupTourDealDetailScheduleView;
import com.meituan.android.travel.dealdetail.grouptour.block.TravelGroupTourDealDetailTabBlock;
import com.meituan.android.travel.dealdetail.grouptour.block.TravelGroupTourDealFeeDetailView;
import com.meituan.android.travel.dealdetail.grouptour.block.baseinfo.event.BaseInfoEvent;
import com.meituan.android.travel.dealdetail.grouptour.block.baseinfo.event.BaseInfoOffsetEvent;
import com.meituan.android.travel.dealdetail.grouptour.model.DealModel;
import com.meituan.android.travel.dealdetail.grouptour.ripper.Ripper;
import com.meituan.android.travel.dealdetail.neoblock.DealShopNeoBlock;
import com.meituan.android.travel.dealdetail.neoblock.ModuleViewBuilder;
import com.meituan.android.travel.dealdetail.rx.DealDetailRetrofit;
import com.meituan.android.travel.qa.deal.DealIdEvent;
import com.meituan.android.travel.utils.ActionBarUtils;
import com.meituan.android.travel.utils.ColorSpan;
import com.meituan.android.travel.utils.FavoriteClickListener;
import com.meituan.android.travel.utils.FavoriteListenerHolder;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.android.travel.widgets.TravelTrickyScrollView;
import com.meituan.android.travel.widgets.feed.block.TravelFeedRatingView;
import com.meituan.android.travel.widgets.feed.request.DealReviewListRequest;
import com.meituan.hotel.android.compat.geo.GeoProvider;
import com.meituan.hotel.android.compat.geo.GeoProviderFactory;
import com.meituan.hotel.android.compat.passport.PassportCompat;
import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.hertz.HertzMonitor;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.meituan.aspect.ActivityLifecycleAspect;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.model.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

/**
 * The activity is typed on PackageTourCombineData, so createObservable supplies the stream and
 * onDataResult receives its combined result. It also listens to scrolling of its own scroll view
 * and to taps on its tab bar.
 */
public class TravelGroupTourDealDetailActivity extends TypedRxActivity<PackageTourCombineData>
        implements ViewTreeObserver.OnScrollChangedListener, TravelGroupTourDealDetailTabBlock.OnTabSelectedListener {
    /**
     * Static join-point descriptors for onStart and onStop. They are filled once at class load and
     * passed to ActivityLifecycleAspect from those two callbacks.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Most methods below first ask PatchProxy whether a replacement is registered here. When one
     * is, they forward the call to it and skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared user-center instance. Menu code checks isLogin on it before adding or updating the
     * favourite item.
     */
    private UserCenter loginHelper;
    private DealReviewListRequest ratingRequest;
    private Menu menu;
    private MenuItem moreItem;
    private CommonMenuActionProvider moreActionProvider;
    /**
     * These three are loaded lazily on the first onCreateOptionsMenu and reused when the menu is
     * rebuilt. applyThemeMode changes the alpha of moreBackground.
     */
    private String moreDesc;
    private Drawable moreIcon;
    private Drawable moreBackground;
    /**
     * Rebuilt each time the menu is created while logged in. updateCollectIcon only updates an
     * existing holder and never creates one.
     */
    private FavoriteListenerHolder favorHelper;
    /**
     * Set from ServerTime in onStart and subtracted in onStop to report how long the page was
     * visible.
     */
    private long startTime;
    /**
     * Home-indicator layers. applyThemeMode shows layer 0 in mode 0 and layer 2 in mode 1.
     */
    private LayerDrawable actionBarBackDrawable;
    private Drawable actionBarBackground;
    /**
     * Color span over the whole title. setTitleAlpha changes its alpha, and the spannable must be
     * set on the action bar again before the new alpha shows.
     */
    private ColorSpan titleSpan;
    private SpannableString titleSpannable;
    private TravelGroupDealTopImageBlock topImageBlock;
    /**
     * Created in initPresenter. reload, onActivityResult, getActionBarOffset and
     * subscribeDealEvent all read its whiteboard, so none of them may run before initPresenter.
     */
    private Ripper ripper;
    /**
     * Holds the deal id that createObservable requests. updateForNewDeal keeps it equal to dealId.
     */
    private DealModel dealModel;
    private Channel channel;
    private TravelGroupDealCalendarBlock calendarBlock;
    private TravelGroupTourDealDetailTabBlock tabBlock;
    private TravelGroupTourDealDetailScheduleView scheduleView;
    private BaseInfoBlock baseInfoBlock;
    private TravelGroupTourDealFeeDetailView feeDetailView;
    private BottomBlock bottomBlock;
    private ImageView toTopButton;

    /**
     * Filled by getData. It stays 0 when the intent has neither a known query key nor the id
     * extra, or when a query value does not parse. It is -1 when the extra exists but getLongExtra
     * cannot read it as a long.
     */
    private long requestedDealId;
    /**
     * The deal currently shown or being requested. updateForNewDeal sets it before each reload,
     * and every analytics payload in this class reads it.
     */
    private long dealId;
    private String stid;
    /**
     * Detail from the last successful result. loadDeal sets it to null, so hasContent reports the
     * pending state until onDataResult sets it again.
     */
    private PackageTourDetailBean.DataBean detail;
    /**
     * Sent as source_deal_id in the next page view. writePageView then sets it to the current
     * dealId, so after a deal switch the report names the previous deal. It starts at 0.
     */
    private long sourceDealId;
    /**
     * 0 is the transparent header mode used at the top of the page; 1 is the opaque mode used once
     * the header has scrolled away. onScrollChanged switches between them, and the menu resource
     * and more icon are chosen to match.
     */
    private int themeMode;
    /**
     * Analytics callback shared by the blocks wired in initBlocks. Every event it sends carries a
     * cid string from resources.
     */
    private DealBlockListener blockListener;
    /**
     * -1 until the first scroll event. onDataResult restores only positive values.
     */
    private int scrollY;
    /**
     * Static, so a selection cached here is seen by any instance of this activity. onStart
     * restores from it and onDestroy clears it to null.
     */
    private static TravelGroupDealCalendarBlock.GroupPriceDate lastGroupPriceDate;

    static {
        // At class load, ajc$preClinit fills the two join points unless PatchProxy supplies a
        // replacement.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5e9f493f580fe16c197c7b01f2842f37",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "5e9f493f580fe16c197c7b01f2842f37", new Class[0], Void.TYPE);
        } else {
            TravelGroupTourDealDetailActivity.ajc$preClinit();
        }
    }

    /**
     * Uses an AspectJ Factory bound to this class to make method-execution join points with the
     * signatures of onStart and onStop. onStart and onStop later wrap them with Factory.makeJP for
     * the lifecycle aspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TravelGroupTourDealDetailActivity.java",
                TravelGroupTourDealDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("4", "onStart",
                        "com.meituan.android.travel.dealdetail.grouptour.TravelGroupTourDealDetailActivity", "", "", "",
                        "void"),
                239);
        ajc$tjp_1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("4", "onStop",
                        "com.meituan.android.travel.dealdetail.grouptour.TravelGroupTourDealDetailActivity", "", "", "",
                        "void"),
                283);
    }

    /**
     * Sets defaults that hold before onCreate: sourceDealId 0, themeMode 0 and scrollY -1. It also
     * builds the block analytics listener, which reads dealId when each event fires, so events
     * after a deal switch carry the new id.
     */
    public TravelGroupTourDealDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fda769ae7f01f53b1e0145b7276fde9",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7fda769ae7f01f53b1e0145b7276fde9", new Class[0], Void.TYPE);
            return;
        }
        this.sourceDealId = 0L;
        this.themeMode = 0;
        // The user center is taken here, so login checks work as soon as the menu is built.
        this.loginHelper = UserCenterSingleton.getInstance();
        this.blockListener = new DealBlockListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnalyseEvent(String bid, String cid, int type) {
                if (PatchProxy.isSupport(new Object[]{bid, cid, new Integer(type)}, this, changeQuickRedirect, false,
                        "3b5f8c8de337efaf9a07078235bc9b03", 4611686018427387904L,
                        new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bid, cid, new Integer(type)}, this, changeQuickRedirect,
                            false, "3b5f8c8de337efaf9a07078235bc9b03",
                            new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Type 0 sends the event with no payload. Type 1 adds the current deal id as JSON,
                // for example {"dealId":42} when dealId is 42. Any other type sends nothing.
                switch (type) {
                    case 0:
                        AnalyseUtils.bidmge(bid,
                                TravelGroupTourDealDetailActivity.this.getString(R.string.trip_travel__tour_deal_cid),
                                cid, null, null);
                        break;
                    case 1:
                        AnalyseUtils
                                .bidmge(bid,
                                        TravelGroupTourDealDetailActivity.this
                                                .getString(R.string.trip_travel__tour_deal_cid),
                                        cid, null, String.format("{\"dealId\":%d}",
                                        TravelGroupTourDealDetailActivity.getDealId(
                                                TravelGroupTourDealDetailActivity.this)));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public final void onOffsetAnalyseEvent(String bid, String cid, int offset) {
                if (PatchProxy.isSupport(new Object[]{bid, cid, new Integer(offset)}, this, changeQuickRedirect, false,
                        "b28303cbf3206030b48482273af30407", 4611686018427387904L,
                        new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bid, cid, new Integer(offset)}, this, changeQuickRedirect,
                            false, "b28303cbf3206030b48482273af30407",
                            new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Puts the offset next to the deal id, for example {"dealId":42,"offset":3} for
                // deal 42 and offset 3.
                AnalyseUtils.bidmge(bid,
                        TravelGroupTourDealDetailActivity.this.getResources()
                                .getString(R.string.trip_travel__tour_deal_cid),
                        cid, null,
                        String.format("{\"dealId\":%d,\"offset\":%d}",
                                TravelGroupTourDealDetailActivity.getDealId(TravelGroupTourDealDetailActivity.this),
                                offset));
            }

            @Override
            public final void onScheduleAnalyseEvent(String bid, String cid, String name, String url) {
                if (PatchProxy.isSupport(new Object[]{bid, cid, name, url}, this, changeQuickRedirect, false,
                        "854692ce9db67f9f9affc7c62fbacffd", 4611686018427387904L,
                        new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bid, cid, name, url}, this, changeQuickRedirect, false,
                            "854692ce9db67f9f9affc7c62fbacffd",
                            new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
                    return;
                }
                // Uses the schedule cid rather than the tour deal cid. name and url are put into
                // the payload exactly as given.
                AnalyseUtils.bidmge(bid,
                        TravelGroupTourDealDetailActivity.this.getResources()
                                .getString(R.string.trip_travel__group_deal_detail_schedule_cid),
                        cid, null,
                        String.format("{\"dealId\":%d,\"scenery\":%s,\"url\":%s}",
                                TravelGroupTourDealDetailActivity.getDealId(TravelGroupTourDealDetailActivity.this),
                                name, url));
            }
        };
        // -1 marks that no scroll has happened yet. onDataResult restores only positive values, so
        // the first load stays at the top.
        this.scrollY = -1;
    }

    /**
     * Static accessor that lets code outside this class, including the anonymous block listener,
     * read the private dealId.
     */
    public static long getDealId(TravelGroupTourDealDetailActivity activity) {
        return activity.dealId;
    }

    /**
     * Writes a model click naming the target deal, with the current deal id attached. It does
     * nothing when channel was never set. Any exception while building or writing the event drops
     * the event silently.
     */
    public static void sendTargetDealClick(TravelGroupTourDealDetailActivity activity, long targetDealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(targetDealId)}, activity, changeQuickRedirect, false,
                "64759e139e8504625a0102eaf3831815", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(targetDealId)}, activity, changeQuickRedirect, false,
                    "64759e139e8504625a0102eaf3831815", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }

        if (activity.channel != null) {
            String pageInfoKey = AppUtil.generatePageInfoKey(activity);
            Map params = new HashMap<String, Object>();
            try {
                JSONObject custom = new JSONObject();
                custom.put("target_deal_id", targetDealId);
                params.put("custom", custom);
                params.put("deal_id", Long.valueOf(activity.dealId));
                activity.channel.writeModelClick(pageInfoKey, "c_LTXn0_0814a", params, null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Exposes the inherited pull-to-refresh view to code outside this class.
     */
    public static TripPullToRefreshScrollView getScrollView(TravelGroupTourDealDetailActivity activity) {
        return activity.pullToRefreshView;
    }

    /**
     * Static entry point that makes the given activity load another deal through loadDeal. It
     * clears detail, switches the id and reloads.
     */
    public static void loadDealFromActivity(TravelGroupTourDealDetailActivity activity, long newDealId) {
        activity.loadDeal(newDealId);
    }

    /**
     * Exposes the tab bar to code outside this class.
     */
    public static TravelGroupTourDealDetailTabBlock getTabBlock(TravelGroupTourDealDetailActivity activity) {
        return activity.tabBlock;
    }

    @Override
    public final void onDataResult(PackageTourCombineData result, Throwable error) {
        PackageTourCombineData data = result;
        if (PatchProxy.isSupport(new Object[]{data, error}, this, changeQuickRedirect, false,
                "6b2454f819a5bfa1ee4cd065be60b19f", 4611686018427387904L,
                new Class[]{PackageTourCombineData.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, error}, this, changeQuickRedirect, false,
                    "6b2454f819a5bfa1ee4cd065be60b19f", new Class[]{PackageTourCombineData.class, Throwable.class},
                    Void.TYPE);
            return;
        }

        this.writePageView();
        if (data != null) {
            this.detail = data.detail;
            if (this.detail != null) {
                // The intent's stid is copied into the detail, so that setDealInfo in showDealInfo
                // passes it on to the bottom block.
                this.detail.stid = this.stid;
                // Restores the position that onScrollChanged recorded before the reload. Both 0
                // and the initial -1 are skipped, so a page opened fresh stays at the top.
                if (this.scrollY > 0) {
                    this.pullToRefreshView.getRefreshableView().smoothScrollTo(0, this.scrollY);
                }

                // Closes the timing that onCreate opened under the same key.
                HertzMonitor.getInstance().endRequest("volga-grouptravel/api/v3/trip/product/basic/info");
                // Binds every block before the base info event is posted and before the rating
                // view is attached.
                this.showDealInfo(this.detail, data);
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                        "7627fc500b1735e527d7d186817ce25d", 4611686018427387904L,
                        new Class[]{PackageTourCombineData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                            "7627fc500b1735e527d7d186817ce25d", new Class[]{PackageTourCombineData.class}, Void.TYPE);
                } else {
                    // Posts the base info together with the aggregation data on the whiteboard, so
                    // blocks subscribed to BaseInfoEvent can render it.
                    GroupBaseInfo groupBaseInfo = new GroupBaseInfo(this.detail);
                    this.ripper.getWhiteBoard().putValue(EventKeys.getKey(BaseInfoEvent.class),
                            new BaseInfoEvent(groupBaseInfo, data.aggregationBean));
                }

                // A new review request is built for each result. After a deal switch, the rating
                // view is therefore attached to the new dealId.
                this.ratingRequest = new DealReviewListRequest(new WeakReference<>(this), this.dealId);
                TravelFeedRatingView ratingView =
                        ((TravelFeedRatingView) this.findViewById(R.id.feed_block_deal_comments_rating));
                // The rating view may be absent from the layout. When it is present, its smile is
                // hidden before the source is attached.
                if (ratingView != null) {
                    ratingView.smileHidden = true;
                    ratingView.attachSource(this.ratingRequest, 1);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "efc6135bab286cf5ca9474eeda3eebc8", 4611686018427387904L, new Class[]{Bundle.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "efc6135bab286cf5ca9474eeda3eebc8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        // The theme has to be set before super.onCreate builds the window, or the overlay action
        // bar style would not take effect.
        this.setTheme(R.style.App_ActionBarOverlay);
        // Takes the statistics channel and switches off the automatic page view for this page's
        // key before the base onCreate runs. Page views are then written only by writePageView.
        this.initChannel();
        super.onCreate(savedInstanceState);
        // Looks up the blocks by id and wires blockListener into them. The later setup steps all
        // use these fields.
        this.initBlocks();
        // Fills requestedDealId and stid from the intent. recordStid below uses stid, and loadDeal
        // uses requestedDealId.
        this.getData();
        // Creates ripper and dealModel. loadDeal needs both: reload uses the whiteboard and
        // the data request uses the model.
        this.initPresenter(savedInstanceState);
        CollectionUtils2.recordStid(this, this.stid);
        // setupView creates toTopButton and bottomBlock. onScrollChanged and showDealInfo use
        // them, so the scroll listener is attached only after this step.
        this.setupView();
        this.setupTitle();
        this.setupScrollListener();
        // Started before loadDeal so the timing covers the whole request. It ends in
        // onDataResult.
        HertzMonitor.getInstance().startRequest("volga-grouptravel/api/v3/trip/product/basic/info");
        // Starts the first request: detail is cleared, the id is pushed to the model and the menu,
        // and reload runs.
        this.loadDeal(this.requestedDealId);
        // The view event is written once per creation, not once per reload.
        this.sendEvent();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "815fd2b9b05dbcb9816b04ed0f7297e5",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "815fd2b9b05dbcb9816b04ed0f7297e5", new Class[0], Void.TYPE);
            return;
        }

        // beforeOnStart is called only when startCounter.isValid() is false. The counter is
        // incremented around the body and decremented in the finally block, so it is restored even
        // if the body throws.
        if (!ActivityLifecycleAspect.startCounter.isValid()) {
            ActivityLifecycleAspect.aspectOf().beforeOnStart(Factory.makeJP(ajc$tjp_0, this, this));
        }
        ActivityLifecycleAspect.startCounter.inc();
        try {
            super.onStart();
            // Records stid on every start, not only in onCreate.
            CollectionUtils2.recordStid(this, this.stid);
            // Runs only when a cached selection with at least one date exists.
            if (lastGroupPriceDate != null && !EmptyUtils.isEmpty(lastGroupPriceDate.getPriceDateList())) {
                // work on a copy so the cached dates stay untouched
                String json = GsonProvider.gson.toJson(lastGroupPriceDate);
                TravelGroupDealCalendarBlock.GroupPriceDate priceDate =
                        GsonProvider.gson.fromJson(json,
                                TravelGroupDealCalendarBlock.GroupPriceDate.class);
                long selectedDate = 0L;
                // Each selected date updates the bottom price. If several are marked selected, the
                // last one in the list wins both the price and selectedDate. If none is selected,
                // selectedDate stays 0.
                for (PackageTourDeal.StartDateEntity.PriceDate date : priceDate.getPriceDateList()) {
                    if (date.isSelected()) {
                        this.updateDealPrice(date);
                        selectedDate = date.getDate();
                    }
                }

                // Refreshes the calendar only when it already has an adapter, which showDealInfo
                // creates when the deal has dates.
                if (this.calendarBlock != null) {
                    TravelGroupDealCalendarBlock calendar = this.calendarBlock;
                    if (PatchProxy.isSupport(new Object[]{priceDate, new Long(selectedDate)}, calendar,
                            TravelGroupDealCalendarBlock.changeQuickRedirect, false,
                            "fd5a3941bbc764ebc41375732953deb8", 4611686018427387904L,
                            new Class[]{TravelGroupDealCalendarBlock.GroupPriceDate.class, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{priceDate, new Long(selectedDate)}, calendar,
                                TravelGroupDealCalendarBlock.changeQuickRedirect, false,
                                "fd5a3941bbc764ebc41375732953deb8",
                                new Class[]{TravelGroupDealCalendarBlock.GroupPriceDate.class, Long.TYPE}, Void.TYPE);
                    } else if (calendar.adapter != null) {
                        calendar.bookDate = selectedDate;
                        calendar.adapter.showMore = priceDate.hasMore;
                        // Shows at most the first 4 dates. Whether a show-more cell appears comes
                        // from the cached hasMore flag.
                        calendar.adapter.setData(priceDate.getPriceDateList().subList(0,
                                Math.min(priceDate.getPriceDateList().size(), 4)));
                        // Each column takes a fifth of the screen width. With width 1080 and 4
                        // dates the grid is 864 wide; with 2 dates it is 432. The column count
                        // matches the number of dates shown.
                        int gridWidth = BaseConfig.width * calendar.adapter.getCount() / 5;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                        calendar.dateGrid.setLayoutParams(params);
                        calendar.dateGrid.setNumColumns(calendar.adapter.getCount());
                    }
                }
            }

            // Start of the visible period that onStop reports.
            this.startTime = ServerTime.currentTimeMillis();
            if (this.topImageBlock != null) {
                // Auto scrolling of the top images restarts on every start. onStop cancels it.
                this.topImageBlock.startAutoScroll();
            }

            // ripper receives onStart after the base class. onStop stops it before the base class,
            // mirroring this order.
            if (this.ripper != null) {
                this.ripper.onStart();
            }
        } finally {
            ActivityLifecycleAspect.startCounter.dec();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a6b9afb13ede9e7291406d905522ad9",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2a6b9afb13ede9e7291406d905522ad9", new Class[0], Void.TYPE);
            return;
        }

        // Resume reaches ripper after the base class; onPause pauses ripper before the base class.
        super.onResume();
        if (this.ripper != null) {
            this.ripper.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45373dfdb764ea42555f018ec41cd8b1",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "45373dfdb764ea42555f018ec41cd8b1", new Class[0], Void.TYPE);
            return;
        }

        if (this.ripper != null) {
            this.ripper.onPause();
        }

        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3295dada8da3fe8ff917f280bb2e9e9",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e3295dada8da3fe8ff917f280bb2e9e9", new Class[0], Void.TYPE);
            return;
        }

        // The stop counter wraps the body the same way the start counter does in onStart.
        // afterOnStop runs from the outer finally, so the aspect is told even if the body throws,
        // provided stopCounter.isValid() is false.
        try {
            ActivityLifecycleAspect.stopCounter.inc();
            try {
                if (this.ripper != null) {
                    this.ripper.onStop();
                }
                super.onStop();
                // Top-image auto scrolling is cancelled here and resumed in onStart.
                if (this.topImageBlock != null) {
                    this.topImageBlock.cancelAutoScroll();
                }
                // report how long the page stayed visible
                long now = ServerTime.currentTimeMillis();
                // Stay time is now minus startTime, both taken from ServerTime. For example, a
                // page shown for 65 seconds reports {"time":65000}.
                AnalyseUtils.bidmge("0102100407", this.getString(R.string.trip_travel__tour_deal_cid),
                        this.getString(R.string.trip_travel__group_deal_detail_stay_time_act), null,
                        String.format(String.format("{\"time\":%d}", Long.valueOf(now - this.startTime))));
            } finally {
                ActivityLifecycleAspect.stopCounter.dec();
            }
        } finally {
            if (!ActivityLifecycleAspect.stopCounter.isValid()) {
                ActivityLifecycleAspect.aspectOf().afterOnStop(Factory.makeJP(ajc$tjp_1, this, this));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91f8c89776b3ab8424c3e28e1f52da3a",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "91f8c89776b3ab8424c3e28e1f52da3a", new Class[0], Void.TYPE);
            return;
        }

        // ripper is destroyed before the base class, reversing the order used in onCreate.
        if (this.ripper != null) {
            this.ripper.onDestroy();
        }

        super.onDestroy();
        // Clears the static cache, so a later instance does not restore this page's date
        // selection.
        lastGroupPriceDate = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu optionsMenu) {
        if (PatchProxy.isSupport(new Object[]{optionsMenu}, this, changeQuickRedirect, false,
                "cd9b410329e9814311f802a28251dbfb", 4611686018427387904L, new Class[]{Menu.class},
                Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{optionsMenu}, this, changeQuickRedirect, false,
                    "cd9b410329e9814311f802a28251dbfb", new Class[]{Menu.class}, Boolean.TYPE);
        }

        // The menu is kept so updateForNewDeal can refresh the favourite item after a deal switch.
        this.menu = optionsMenu;
        // Each of the three resources is loaded once and reused when applyThemeMode's invalidate
        // runs this method again.
        if (this.moreDesc == null) {
            this.moreDesc = this.getResources().getString(R.string.trip_travel__actionbar_more_deal_desc);
        }

        if (this.moreIcon == null) {
            this.moreIcon = this.getResources().getDrawable(R.drawable.trip_travel__actionbar_more_white);
        }

        if (this.moreBackground == null) {
            this.moreBackground =
                    this.getResources().getDrawable(R.drawable.trip_travel__actionbar_icon_background);
        }

        // Mode 0 inflates the menu meant for the transparent header; any other mode inflates the
        // gray one.
        if (this.themeMode == 0) {
            this.getMenuInflater().inflate(R.menu.trip_travel__menu_group_tour_deal_detail, optionsMenu);
        } else {
            this.getMenuInflater().inflate(R.menu.trip_travel__menu_tour_deal_detail_gray, optionsMenu);
        }

        // The favourite item is added before the more item is looked up. initMoreMenuItem then
        // takes whatever item sits at the last position.
        this.inflateCollectIcon(optionsMenu, this.dealId);
        this.initMoreMenuItem(optionsMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false,
                "6c22591e569062561ad7287c1b2eee3f", 4611686018427387904L, new Class[]{MenuItem.class},
                Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "6c22591e569062561ad7287c1b2eee3f", new Class[]{MenuItem.class}, Boolean.TYPE);
        }

        // Share logs a click with the deal id before opening the share dialog, and home closes the
        // page. Every item, known or not, is reported as handled.
        if (R.id.action_share == item.getItemId()) {
            AnalyseUtils.bidmge("0102100356", this.getString(R.string.trip_travel__tour_deal_cid),
                    this.getString(R.string.trip_travel__group_deal_detail_share_act), null,
                    String.format("{\"dealId\":%d}", Long.valueOf(this.dealId)));
            this.shareDeal();
        } else if (android.R.id.home == item.getItemId()) {
            this.finish();
        }

        return true;
    }

    @Override
    public final View createPullToRefreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "152a164089788318a5e136e2daa9d462",
                4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "152a164089788318a5e136e2daa9d462", new Class[0], View.class);
        }

        this.pullToRefreshView = ((TripPullToRefreshScrollView) LayoutInflater.from(this)
                .inflate(R.layout.trip_travel__fragment_pull_to_refresh, null));
        this.pullToRefreshView.addView(this.createContentView((ViewGroup) null));
        return this.pullToRefreshView;
    }

    @Override
    public final View createContentView(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false,
                "0bae87e177acd6a78b46c08041fc2be1", 4611686018427387904L, new Class[]{ViewGroup.class},
                View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false,
                    "0bae87e177acd6a78b46c08041fc2be1", new Class[]{ViewGroup.class}, View.class);
        }

        // The layout is inflated without a parent, so the parent argument has no effect.
        return LayoutInflater.from(this).inflate(R.layout.trip_travel__activity_tour_deal_detail_new, null);
    }

    @Override
    public final void onTabSelected(TravelGroupTourDealDetailTabBlock.Tab tab, int position) {
        if (PatchProxy.isSupport(new Object[]{tab, new Integer(position)}, this, changeQuickRedirect, false,
                "a38a0ee51f364e8261b1f1ce9a04cf40", 4611686018427387904L,
                new Class[]{TravelGroupTourDealDetailTabBlock.Tab.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tab, new Integer(position)}, this, changeQuickRedirect, false,
                    "a38a0ee51f364e8261b1f1ce9a04cf40",
                    new Class[]{TravelGroupTourDealDetailTabBlock.Tab.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The tab title is logged only when position indexes an existing tab. The scroll below
        // runs in every case.
        if ((this.tabBlock != null) && (!EmptyUtils.isEmpty(this.tabBlock.getTabList())) && position >= 0
                && position < this.tabBlock.getTabList().size()) {
            String title = this.tabBlock.getTabList().get(position).label;
            AnalyseUtils.bidmge("0102100677", this.getString(R.string.trip_travel__tour_deal_cid),
                    this.getString(R.string.trip_travel__group_deal_detail_tab_click),
                    String.format("{dealId:%d,tabtitle:%s}", Long.valueOf(this.dealId), title), null);
        }
        // Scrolls so the section top lands just under the covered area. Example: tab top 2000 and
        // offset 303 give 1698. scrollY plus offset is then 2001, one past the top, which the
        // strict comparison in updateTabBar needs to select this tab rather than the one before
        // it.
        int step = this.getActionBarOffset();
        this.pullToRefreshView.getRefreshableView()
                .smoothScrollTo(0, tab.id - step + 1);
    }

    @Override
    public void onScrollChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d37203b34942879a0714bc41fa6d4cb9",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d37203b34942879a0714bc41fa6d4cb9", new Class[0], Void.TYPE);
            return;
        }

        // The fade distance is 210dp minus the action bar height. Example at density 3 with a
        // 168px bar: step is 630 - 168 = 462, and scrollY 231 gives progress 0.5.
        int step = BaseConfig.dp2px(210) - this.getSupportActionBar().getHeight();
        this.scrollY = this.pullToRefreshView.getRefreshableView().getScrollY();
        // scrollY is clamped to 0..step first, so an overscroll above the top counts as 0 and
        // anything past step counts as 1.
        float progress = ((float) Math.min(Math.max(this.scrollY, 0), step)) / step;
        // Only the ends switch mode: progress 1 while in mode 0, or progress 0 while in mode 1,
        // calls applyThemeMode, which also rebuilds the menu. In between, only the alphas follow
        // progress.
        if (this.themeMode == 0 && (progress == 1f)) {
            this.applyThemeMode(1);
        } else if (this.themeMode == 1 && (progress == 0f)) {
            this.applyThemeMode(0);
        } else {
            // Continuing the example, progress 0.5 gives alpha 127 for both the background and the
            // title, because the cast truncates 127.5.
            int alpha = ((int) (progress * 255f));
            this.setActionBarAlpha(alpha);
            this.setTitleAlpha(alpha);
        }

        // The button shows only after any downward scroll.
        this.toTopButton.setVisibility((this.scrollY > 0 ? View.VISIBLE : View.GONE));
        // The tab highlight and underline follow the same scrollY that was just recorded.
        this.updateTabBar();
    }

    @Override
    public final boolean hasContent() {
        // Returns true while detail is null, that is, from loadDeal until a result with detail
        // arrives.
        return this.detail == null;
    }

    @Override
    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ac8238b91f8544856c2ad6437f14370",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4ac8238b91f8544856c2ad6437f14370", new Class[0], Void.TYPE);
            return;
        }

        super.reload();
        if (this.ripper.getWhiteBoard() != null) {
            this.ripper.getWhiteBoard().putValue(EventKeys.getKey(DealIdEvent.class),
                    new DealIdEvent(this.dealId));
        }
    }

    @Override
    public final rx.Observable<PackageTourCombineData> createObservable(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, "6c67084a26f321c9a1910131ac1f0340", 4611686018427387904L, new Class[]{Boolean.TYPE},
                rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, "6c67084a26f321c9a1910131ac1f0340", new Class[]{Boolean.TYPE},
                    rx.Observable.class);
        }

        DealModel model = this.dealModel;
        if (PatchProxy.isSupport(new Object[0], model, DealModel.changeQuickRedirect, false,
                "93d8e9f28088dc3cc6e4fd171fc6d91a", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], model, DealModel.changeQuickRedirect, false,
                    "93d8e9f28088dc3cc6e4fd171fc6d91a", new Class[0], rx.Observable.class);
        }

        if (model.contextRef == null) {
            return null;
        }

        Context context = model.contextRef.get();
        if (context == null) {
            return null;
        }

        // The detail and schedule requests both use the current city id from the geo provider.
        GeoProvider geoProvider = GeoProviderFactory.getProvider(context);
        rx.Observable detailObservable = DealDetailRetrofit.requestDealDetail(model.dealId,
                geoProvider.getCityId())
                .map(new DealModel.DetailDataMapper(model));
        rx.Observable scheduleObservable =
                DealDetailRetrofit.requestDealSchedule(model.dealId, geoProvider.getCityId())
                        .map(new DealModel.ScheduleDataMapper(model));
        // Chat info is requested for the logged-in user's id, together with fixed source
        // arguments.
        long userId = PassportCompat.getInstance(context).getUserId(context);
        rx.Observable chatObservable = DealDetailRetrofit.requestChatInfo(model.dealId, 1L, userId,
                "android", "mt");

        // The detail, schedule, chat and aggregation requests are joined through DealModel.CombineDataZipper into
        // one PackageTourCombineData.
        rx.Observable combined =
                rx.Observable.zip(detailObservable, scheduleObservable, chatObservable,
                        DealDetailRetrofit.requestAggregation(model.dealId),
                        new DealModel.CombineDataZipper(model)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // zip emits once all four requests have emitted, and an error from any one of them ends
        // the stream with that error. observeOn delivers on the main thread, so onDataResult can
        // touch views.
        return combined;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                changeQuickRedirect, false, "9f2c423859aeb6cf713204691d5d3c98", 4611686018427387904L,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                    changeQuickRedirect, false, "9f2c423859aeb6cf713204691d5d3c98",
                    new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 with result 2 passes result 2 on to this page's caller and closes the
        // page. Request code 1 posts the deal id again so listening blocks refresh. Other codes
        // only reach the base class.
        if (4 == requestCode) {
            if (2 == resultCode) {
                this.setResult(2);
                this.finish();
            }
        } else if (requestCode == 1) {
            if (this.ripper.getWhiteBoard() != null) {
                this.ripper.getWhiteBoard().putValue(EventKeys.getKey(DealIdEvent.class),
                        new DealIdEvent(this.dealId));
            }
        }
    }

    private void initChannel() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "da534179d644dc5b4fc8c3b9298d5c41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "da534179d644dc5b4fc8c3b9298d5c41", new Class[0], Void.TYPE);
            return;
        }
        // The travel channel is used by writePageView and sendTargetDealClick. Automatic page
        // views for this page's key are switched off so that those manual reports stand alone.
        this.channel = Statistics.getChannel("travel");
        Statistics.disableAutoPV(AppUtil.generatePageInfoKey(this));
    }

    private void getData() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "62a378f7f496ab77c5f4f7faf61b0ed7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "62a378f7f496ab77c5f4f7faf61b0ed7", new Class[0], Void.TYPE);
            return;
        }
        // A URI takes precedence: when one exists, the extras are never read. Among the query
        // keys, dealId is tried first, then did, then dealid. A value that does not parse gives 0.
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            if (uri.getQueryParameter("dealId") != null) {
                this.requestedDealId = NumberUtils.parseLong(uri.getQueryParameter("dealId"), 0L);
            } else if (uri.getQueryParameter("did") != null) {
                this.requestedDealId = NumberUtils.parseLong(uri.getQueryParameter("did"), 0L);
            } else if (uri.getQueryParameter("dealid") != null) {
                this.requestedDealId = NumberUtils.parseLong(uri.getQueryParameter("dealid"), 0L);
            }

            // stid is overwritten only when the query has it, so otherwise it stays null.
            if (uri.getQueryParameter("stid") != null) {
                this.stid = uri.getQueryParameter("stid");
            }
        } else if (this.getIntent().hasExtra("extra_key_deal_id")) {
            // Without a URI, the id and stid come from extras. When neither a URI nor the id extra
            // exists, requestedDealId stays 0.
            this.requestedDealId = this.getIntent().getLongExtra("extra_key_deal_id", -1L);
            this.stid = this.getIntent().getStringExtra("extra_key_deal_stid");
        }
    }

    private void initBlocks() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d6d64bca9cbc031ce509546430b75104", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d6d64bca9cbc031ce509546430b75104", new Class[0], Void.TYPE);
            return;
        }
        this.topImageBlock = (TravelGroupDealTopImageBlock) this.findViewById(R.id.block_deal_top_image);
        TravelGroupDealTopImageBlock imageBlock = this.topImageBlock;
        // Sets the top images to scroll every 4000 ms and marks auto scrolling on. The scrolling
        // itself starts in onStart and in showDealInfo.
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1), new Long(4000L)}, imageBlock,
                TravelGroupDealTopImageBlock.changeQuickRedirect, false, "c850866ec905986bc8c897e8f83ee07a",
                4611686018427387904L, new Class[]{Boolean.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1), new Long(4000L)}, imageBlock,
                    TravelGroupDealTopImageBlock.changeQuickRedirect, false, "c850866ec905986bc8c897e8f83ee07a",
                    new Class[]{Boolean.TYPE, Long.TYPE}, Void.TYPE);
        } else if (4000L > 500L) {
            imageBlock.scrollInterval = 4000L;
            imageBlock.autoScrolling = true;
        }
        // The top image, calendar, schedule and base info blocks report analytics through the
        // shared blockListener. The tab bar and fee view do not.
        this.topImageBlock.setBlockInterface(this.blockListener);
        this.calendarBlock = (TravelGroupDealCalendarBlock) this.findViewById(R.id.block_deal_calendar);
        this.calendarBlock.setBlockInterface(this.blockListener);
        this.tabBlock = (TravelGroupTourDealDetailTabBlock) this.findViewById(R.id.block_sticky);
        this.scheduleView = (TravelGroupTourDealDetailScheduleView) this.findViewById(R.id.travel__deal_detail_schedule_view);
        this.scheduleView.setBlockInterface(this.blockListener);
        this.baseInfoBlock = (BaseInfoBlock) this.findViewById(R.id.travel__deal_detail_detail_view);
        this.baseInfoBlock.setBlockInterface(this.blockListener);
        this.feeDetailView = (TravelGroupTourDealFeeDetailView) this.findViewById(R.id.travel__deal_detail_fee_view);
    }

    private void initPresenter(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "8e0f267cfaa2ebf6ab64a1ced59998e3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "8e0f267cfaa2ebf6ab64a1ced59998e3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The Ripper holds only a weak reference to this activity and is attached to rootLayout.
        // The deal event subscription needs its whiteboard, so the subscription follows, and the
        // model is created last.
        this.ripper = new Ripper(new WeakReference<>(this));
        this.ripper.onCreate(this.rootLayout, savedInstanceState);
        this.subscribeDealEvent();
        this.initDealModel();
    }

    private void setupView() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "96a06b9abd0f8646cbf2462b788b4437", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "96a06b9abd0f8646cbf2462b788b4437", new Class[0], Void.TYPE);
            return;
        }
        // The bottom block is pinned to the foot of the root layout, full
        // width.
        this.bottomBlock = new BottomBlock(this);
        // The bottom block is given GroupTourDealResultStarter, built with this activity, to start
        // activities for a result.
        this.bottomBlock.setStartActivityForResult(new GroupTourDealResultStarter(this));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        this.bottomBlock.setLayoutParams(layoutParams);
        this.rootLayout.addView(this.bottomBlock);
        // Selected tab text and the underline share the same blue. Taps come back to
        // onTabSelected.
        this.tabBlock.setSelectedTextColor(R.color.trip_travel__deal_tab_blue);
        this.tabBlock.setTabBottomLineColor(R.color.trip_travel__deal_tab_blue);
        this.tabBlock.setOnTabSelectedListener(this);
        // The to-top button is built in code and added to rootLayout after bottomBlock. It stays
        // hidden until onScrollChanged sees scrollY above 0.
        this.toTopButton = new ImageView(this);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.toTopButton.setScaleType(ImageView.ScaleType.FIT_XY);
        // Margins of 75dp from the bottom and 15dp from
        // the right.
        buttonParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // At density 3 these margins are 225px from the bottom and 45px from the right.
        buttonParams.bottomMargin = BaseConfig.dp2px(75);
        buttonParams.rightMargin = BaseConfig.dp2px(15);
        this.toTopButton.setLayoutParams(buttonParams);
        this.rootLayout.addView(this.toTopButton);
        this.toTopButton.setBackground(this.getResources().getDrawable(R.drawable.trip_travel__ic_tour_deal_detail_to_top_selector));
        // Clicks go to GroupTourDealToTopClickListener, which is built with this activity.
        this.toTopButton.setOnClickListener(new GroupTourDealToTopClickListener(this));
        this.toTopButton.setVisibility(View.GONE);
        this.tabBlock.setTag(new TravelTrickyScrollView.HeaderTag(2));
    }

    private void setupTitle() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "dde0a41563d7be49fc7618d0fe39099f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "dde0a41563d7be49fc7618d0fe39099f", new Class[0], Void.TYPE);
            return;
        }
        // The home indicator is a layer drawable whose layers applyThemeMode fades. The white
        // background is the drawable whose alpha setActionBarAlpha sets.
        this.actionBarBackDrawable = (LayerDrawable) this.getResources().getDrawable(R.drawable.trip_travel__actionbar_back_shape);
        this.getSupportActionBar().setHomeAsUpIndicator(this.actionBarBackDrawable);
        this.actionBarBackground = this.getResources().getDrawable(R.drawable.bg_actionbar_white);
        this.getSupportActionBar().setBackgroundDrawable(this.actionBarBackground);
        this.getSupportActionBar().setLogo(this.getResources().getDrawable(R.drawable.trip_travel__transparent_acitonbar_logo));
        // The title starts black, with a color span covering the whole text. applyThemeMode(0)
        // then makes both the title and the background transparent.
        this.titleSpannable = new SpannableString(this.getString(R.string.trip_travel__group_detail_opt_title));
        this.titleSpan = new ColorSpan(this.getResources().getColor(R.color.black1));
        this.titleSpannable.setSpan(this.titleSpan, 0, this.titleSpannable.length(), 33);
        this.getSupportActionBar().setTitle(this.titleSpannable);
        this.applyThemeMode(0);
        // The scroll view gets the action bar height as its top offset.
        TravelTrickyScrollView scrollView = ((TravelTrickyScrollView) this.pullToRefreshView.getRefreshableView());
        if (scrollView != null) {
            int actionBarHeight;
            if (PatchProxy.isSupport(new Object[]{this}, null, ActionBarUtils.changeQuickRedirect, true,
                    "e7d9738b76597cadc8240b135353a70b", 4611686018427387904L,
                    new Class[]{android.support.v7.app.AppCompatActivity.class}, Integer.TYPE)) {
                actionBarHeight = (Integer) PatchProxy.accessDispatch(new Object[]{this}, null,
                        ActionBarUtils.changeQuickRedirect, true, "e7d9738b76597cadc8240b135353a70b",
                        new Class[]{android.support.v7.app.AppCompatActivity.class}, Integer.TYPE);
            } else if (this == null) {
                actionBarHeight = 0;
            } else {
                actionBarHeight = this.getSupportActionBar().getHeight();
                if (actionBarHeight == 0) {
                    // fall back to the theme's action bar size
                    TypedValue value = new TypedValue();
                    // When the attribute does not resolve either, the height stays 0.
                    if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                        actionBarHeight = TypedValue.complexToDimensionPixelSize(value.data,
                                this.getResources().getDisplayMetrics());
                    }
                }
            }
            scrollView.setTopOffset(actionBarHeight);
        }
    }

    private void setupScrollListener() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a03d802c26e1c7462b499ff197fde5ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a03d802c26e1c7462b499ff197fde5ed", new Class[0], Void.TYPE);
            return;
        }
        // Two listeners are attached. The view tree observer calls onScrollChanged on every
        // scroll, and the pull-to-refresh view also gets this activity as its scroll listener.
        this.pullToRefreshView.getRefreshableView().getViewTreeObserver().addOnScrollChangedListener(this);
        this.pullToRefreshView.setOnScrollListener(this);
    }

    private void updateTabBar() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ef2b2ef07b159d64fe24558b59d2b007", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ef2b2ef07b159d64fe24558b59d2b007", new Class[0], Void.TYPE);
            return;
        }
        // Nothing happens before setupTabLabels has given the tab bar its labels.
        if (EmptyUtils.isEmpty(this.tabBlock.getTabList())) {
            return;
        }

        // Each tab gets an equal share of the screen width, for example 1080 / 3 = 360.
        int tabWidth = BaseConfig.width / this.tabBlock.getTabList().size();
        // The offset includes the tab bar and action bar heights, so a section counts as reached
        // once its top passes under them.
        int offset = this.getActionBarOffset();

        // find the last tab whose section top has been scrolled past
        int current;
        // Walks back from the last tab and stops at the first whose top is below scrollY plus
        // offset. -1 means no section has reached the covered area yet. Example: with tops 800,
        // 2000 and 3000, offset 303 and scrollY 1000, the sum is 1303, which passes only 800, so
        // current is 0.
        for (current = this.tabBlock.getTabList().size() - 1; current >= 0
                && this.scrollY + offset <= this.tabBlock.getTabList().get(current).id;
                current--) {
        }

        // On the last tab the underline is pinned under it, for example 360 * 2 = 720 with three
        // tabs of 360.
        if (current == this.tabBlock.getTabList().size() - 1) {
            this.tabBlock.getTabBottomLine().setTranslationX(tabWidth * (this.tabBlock.getTabList().size() - 1));
            if (this.tabBlock.getCurrentSelectTab() != current) {
                this.tabBlock.setSelectTab(current);
                this.tabBlock.refreshTabColors();
            }
        } else if (current == -1) {
            this.tabBlock.getTabBottomLine().setTranslationX(0.0F);
        } else {
            // Between two sections the underline moves in proportion to progress through the
            // current one. Continuing the example: distance is 1200, and (303 + 1000 - 800) * 360
            // / 1200 = 150 in integer math, so the underline sits 150px into the first tab.
            int distance = this.tabBlock.getTabList().get(current + 1).id
                    - this.tabBlock.getTabList().get(current).id;
            int currentTop = this.tabBlock.getTabList().get(current).id;
            float lineOffset = (offset + this.scrollY - currentTop) * tabWidth / distance;
            this.tabBlock.getTabBottomLine().setTranslationX(lineOffset + tabWidth * current);
            // Selection and colors change only when the tab actually changes, not on every scroll
            // event.
            if (this.tabBlock.getCurrentSelectTab() != current) {
                this.tabBlock.setSelectTab(current);
                this.tabBlock.refreshTabColors();
            }
        }
    }

    /**
     * Vertical space covered at the top of the scroll view: 45dp for the tab bar, plus
     * getSupportActionBar().getHeight(), plus the offset last posted as a BaseInfoOffsetEvent (0 if none
     * has been posted). Example at density 3: 135 + 168 + 0 = 303 when d() returns 168. Calling
     * this needs ripper, so it must not run before initPresenter.
     */
    private int getActionBarOffset() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b652bd46fd2bf3365f9da42250396bdd", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b652bd46fd2bf3365f9da42250396bdd", new Class[0], Integer.TYPE);
        }
        int actionbarHeight = this.getSupportActionBar().getHeight();

        int tabBarBottom = BaseConfig.dp2px(45) + actionbarHeight;
        // The offset event is read, not subscribed to, so each call uses the latest value posted.
        BaseInfoOffsetEvent offsetEvent = (this.ripper.getWhiteBoard().getValue(
                EventKeys.getKey(BaseInfoOffsetEvent.class), BaseInfoOffsetEvent.class));
        int offset = offsetEvent != null ? offsetEvent.offset : 0;
        int total = tabBarBottom + offset;
        return total;
    }

    private void applyThemeMode(int mode) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{new Integer(mode)}, this, changeQuickRedirect,
                false, "5a0fff363c9db8f23ffecc30c17ae998", 4611686018427387904L, new Class[]{Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false,
                    "5a0fff363c9db8f23ffecc30c17ae998", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Mode 0 makes the background and title fully transparent (alpha 0); mode 1 makes them
        // fully opaque (alpha 255).
        this.themeMode = mode;
        this.setActionBarAlpha((this.themeMode == 0 ? 0 : 255));
        this.setTitleAlpha(((this.themeMode == 0 ? 0 : 255)));
        int backgroundAlpha = this.themeMode == 0 ? 0 : 255;
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{new Integer(backgroundAlpha)}, this,
                changeQuickRedirect, false, "9f82f58864c6788c74ea636539a29341", 4611686018427387904L,
                new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(backgroundAlpha)}, this, changeQuickRedirect, false,
                    "9f82f58864c6788c74ea636539a29341", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.moreBackground != null) {
            // The circle behind the more icon does the inverse: alpha 255 in mode 0 and 0 in mode
            // 1.
            this.moreBackground.setAlpha(255 - backgroundAlpha);
        }

        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "05d8693fd263e0f2061860bfeaccd71d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "05d8693fd263e0f2061860bfeaccd71d", new Class[0], Void.TYPE);
        } else {
            int backAlpha = this.themeMode == 0 ? 0 : 255;
            // mutate gives these layers their own state, so changing alpha does not affect other
            // users of the same drawable resource. Mode 0 shows only layer 0 and mode 1 only layer
            // 2; layer 1 is left untouched.
            this.actionBarBackDrawable.getDrawable(0).mutate().setAlpha(255 - backAlpha);
            this.actionBarBackDrawable.getDrawable(2).mutate().setAlpha(backAlpha);
        }

        // Rebuilding the menu runs onCreateOptionsMenu again, which picks the menu resource and
        // the more icon for the new mode.
        this.supportInvalidateOptionsMenu();
    }

    private void setActionBarAlpha(int alpha) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{new Integer(alpha)}, this, changeQuickRedirect,
                false, "cf7164cd0ba6316cb57b31cbc7bf1289", 4611686018427387904L, new Class[]{Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false,
                    "cf7164cd0ba6316cb57b31cbc7bf1289", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Applies to the background drawable set in setupTitle, which the action bar draws.
        this.actionBarBackground.setAlpha(alpha);
    }

    private void setTitleAlpha(int alpha) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{new Integer(alpha)}, this, changeQuickRedirect,
                false, "d1adbb34b4c4ccf15c432bf1e813c048", 4611686018427387904L, new Class[]{Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false,
                    "d1adbb34b4c4ccf15c432bf1e813c048", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.titleSpan.alpha = alpha;
        // Setting the span and the title again makes the action bar redraw the text with the new
        // alpha.
        this.titleSpannable.setSpan(this.titleSpan, 0, this.titleSpannable.length(), 33);
        this.getSupportActionBar().setTitle(this.titleSpannable);
    }

    private void updateDealPrice(PackageTourDeal.StartDateEntity.PriceDate priceDate) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{priceDate}, this, changeQuickRedirect, false,
                "8ba8079876f5abf61849deca1f7c1d9a", 4611686018427387904L,
                new Class[]{PackageTourDeal.StartDateEntity.PriceDate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceDate}, this, changeQuickRedirect, false,
                    "8ba8079876f5abf61849deca1f7c1d9a", new Class[]{PackageTourDeal.StartDateEntity.PriceDate.class},
                    Void.TYPE);
            return;
        }
        // Nothing happens until a detail has been loaded.
        if (this.detail == null) {
            return;
        }

        // The detail's extra params are reused when present. Otherwise a new object is created and
        // stored back into detail below.
        PackageTourDeal.ExtraParams extraParams = this.detail.extraParams;
        if (extraParams == null) {
            extraParams = new PackageTourDeal.ExtraParams();
        }

        extraParams.timestamp = priceDate.getDate();
        // The adult price is divided by 100; for example, 129900 becomes 1299.0.
        extraParams.rate = priceDate.getAdultPrice() / 100.0F;
        if (this.detail == null || this.bottomBlock == null) {
            return;
        }

        this.detail.extraParams = extraParams;
        // The bottom block gets the updated timestamp and rate, together with the detail's own id,
        // stid, status and price.
        this.bottomBlock.setDealInfo(this.detail.id, this.detail.stid, this.detail.status, this.detail.price,
                this.detail.extraParams);
    }

    /**
     * Clearing detail first makes hasContent true. The new id must be set before reload so
     * the request targets the new deal.
     */
    private void loadDeal(long newDealId) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{new Long(newDealId)}, this, changeQuickRedirect,
                false, "e8a4c53d281d0e7de62aefc9ed19f202", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(newDealId)}, this, changeQuickRedirect, false,
                    "e8a4c53d281d0e7de62aefc9ed19f202", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // detail is cleared before the id changes, so hasContent reports loading while the new
        // request runs.
        this.detail = null;
        this.updateForNewDeal(newDealId);
        this.reload();
    }

    private void updateForNewDeal(long newDealId) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{new Long(newDealId)}, this, changeQuickRedirect,
                false, "5417193344c67ea56d191250b21c7a85", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(newDealId)}, this, changeQuickRedirect, false,
                    "5417193344c67ea56d191250b21c7a85", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // dealId, the favourite item and the model are set together, so analytics, the menu and
        // the next request agree on the deal.
        this.dealId = newDealId;
        // menu is null until the options menu is first created; in that case updateCollectIcon
        // does nothing.
        this.updateCollectIcon(this.menu, newDealId);
        DealModel model = this.dealModel;
        if (PatchProxy.isSupport(new Object[]{new Long(newDealId)}, model, DealModel.changeQuickRedirect, false,
                "737d45b5a9a0cdfb1062908c467bbbc8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(newDealId)}, model, DealModel.changeQuickRedirect, false,
                    "737d45b5a9a0cdfb1062908c467bbbc8", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // The model's id is what createObservable puts into all four requests.
            model.dealId = newDealId;
        }
    }

    private void setMenuIconMargin(ImageView gettingView) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{gettingView}, this, changeQuickRedirect, false,
                "e09aca68143631368754923588570770", 4611686018427387904L, new Class[]{ImageView.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gettingView}, this, changeQuickRedirect, false,
                    "e09aca68143631368754923588570770", new Class[]{ImageView.class}, Void.TYPE);
            return;
        }
        // This works only when the view's layout params are LinearLayout params. Otherwise the
        // cast fails, the exception is swallowed and the margin is left as it was. At density 3,
        // 10dp is 30px.
        try {
            android.widget.LinearLayout.LayoutParams layoutParams =
                    (android.widget.LinearLayout.LayoutParams) gettingView.getLayoutParams();
            layoutParams.leftMargin = DisplayUtils.dp2px(this, 10f);
            gettingView.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    private void sendEvent() {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0dbfb3e3ce72075acbb59ba1251bf8ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0dbfb3e3ce72075acbb59ba1251bf8ac", new Class[0], Void.TYPE);
            return;
        }

        // The event's label is built from this activity and the switch state read from ListUtils.
        // The event is written to a channel fetched fresh from Statistics rather than the stored
        // channel field.
        boolean switchOn = ListUtils.isSwitchOn(this);
        Channel travelChannel =
                Statistics.getChannel("travel");
        EventInfo info = new EventInfo();
        info.val_bid = "c_y5cn0p9_913a";
        info.event_type = "view";
        info.val_lab = new GroupTourVoiceOverLab(this, switchOn);
        travelChannel.writeEvent(info);
    }

    private void writePageView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4ce34cb95cf75ffa75b485ac0a166ef",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d4ce34cb95cf75ffa75b485ac0a166ef", new Class[0], Void.TYPE);
            return;
        }
        // Does nothing before initChannel. Otherwise it reports deal_id with the previous deal as
        // source_deal_id, then remembers the current deal. Example: the first report after opening
        // deal 42 sends source 0; after switching to deal 57, the next report sends source 42.
        if (this.channel != null) {
            String pageInfoKey = AppUtil.generatePageInfoKey(this);
            String name = this.getClass().getName();
            Map params = new HashMap<>();
            try {
                JSONObject custom = new JSONObject();
                custom.put("source_deal_id", this.sourceDealId);
                params.put("custom", custom);
                params.put("deal_id", this.dealId);
                this.channel.writePageView(pageInfoKey, name, params);
            } catch (Exception e) {
            }
            // The current deal is remembered even when writing failed, because this assignment
            // sits outside the try.
            this.sourceDealId = this.dealId;
        }
    }

    private void showDealInfo(PackageTourDetailBean.DataBean dealDetail, PackageTourCombineData data) {
        if (PatchProxy.isSupport(new Object[]{dealDetail, data}, this, changeQuickRedirect, false,
                "9206c85b384a484d88fc55be251aa641", 4611686018427387904L,
                new Class[]{PackageTourDetailBean.DataBean.class, PackageTourCombineData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealDetail, data}, this, changeQuickRedirect, false,
                    "9206c85b384a484d88fc55be251aa641",
                    new Class[]{PackageTourDetailBean.DataBean.class, PackageTourCombineData.class}, Void.TYPE);
            return;
        }
        // A null detail leaves every block as it was.
        if (dealDetail == null) {
            return;
        }

        BaseInfoBlock infoBlock = this.baseInfoBlock;
        PurchaseTipsBean purchaseTips = dealDetail.purchaseTips;
        long infoDealId = dealDetail.id;
        GroupTourDealNoticeClickListener moreClickListener = new GroupTourDealNoticeClickListener(this, dealDetail);
        // Fills the base info block. It hides itself when purchase tips are missing. Otherwise it
        // shows the attention notes, the provider name and service time, and a more link handled
        // by GroupTourDealNoticeClickListener.
        if (PatchProxy.isSupport(new Object[]{purchaseTips, new Long(infoDealId), moreClickListener}, infoBlock,
                BaseInfoBlock.changeQuickRedirect, false, "cace71ce25a4bec913f35a7fc0bc6c92", 4611686018427387904L,
                new Class[]{PurchaseTipsBean.class, Long.TYPE, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{purchaseTips, new Long(infoDealId), moreClickListener}, infoBlock,
                    BaseInfoBlock.changeQuickRedirect, false, "cace71ce25a4bec913f35a7fc0bc6c92",
                    new Class[]{PurchaseTipsBean.class, Long.TYPE, View.OnClickListener.class}, Void.TYPE);
        } else {
            infoBlock.purchaseTips = purchaseTips;
            infoBlock.dealId = infoDealId;
            if (infoBlock.purchaseTips == null) {
                infoBlock.setVisibility(View.GONE);
            } else {
                infoBlock.initViews();
                if (PatchProxy.isSupport(new Object[0], infoBlock, BaseInfoBlock.changeQuickRedirect, false,
                        "eeec42d949174193a8734d267fc34d2b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], infoBlock, BaseInfoBlock.changeQuickRedirect, false,
                            "eeec42d949174193a8734d267fc34d2b", new Class[0], Void.TYPE);
                } else if (infoBlock.noticeLayout != null) {
                    infoBlock.noticeLayout.removeAllViews();
                    // The notice list is cleared and rebuilt on each result, and hidden when there
                    // are no attentions.
                    if (infoBlock.purchaseTips != null && infoBlock.purchaseTips.attentions != null) {
                        infoBlock.noticeLayout.setVisibility(View.VISIBLE);
                        ModuleViewBuilder.addTextOutline(infoBlock.noticeLayout,
                                infoBlock.getResources().getText(R.string.trip_travel__order_book_group_tips)
                                        .toString(), infoBlock.purchaseTips.attentions);
                        infoBlock.noticeLayout.requestLayout();
                    } else {
                        infoBlock.noticeLayout.setVisibility(View.GONE);
                    }
                }
                if (PatchProxy.isSupport(new Object[0], infoBlock, BaseInfoBlock.changeQuickRedirect, false,
                        "1f17b54da5f1f90c09755fd0392d5534", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], infoBlock, BaseInfoBlock.changeQuickRedirect, false,
                            "1f17b54da5f1f90c09755fd0392d5534", new Class[0], Void.TYPE);
                } else {
                    infoBlock.providerTitleView.setText(R.string.trip_travel__book_provider);
                    if (infoBlock.shopBlock != null) {
                        // Without provider info the shop section is hidden.
                        if (infoBlock.purchaseTips != null && infoBlock.purchaseTips.providerInfo != null) {
                            DealShopNeoBlock shopBlock = infoBlock.shopBlock;
                            PurchaseTipsBean.ProviderInfoBean providerInfo = infoBlock.purchaseTips.providerInfo;
                            long shopDealId = infoBlock.dealId;
                            if (PatchProxy.isSupport(new Object[]{providerInfo, new Long(shopDealId)}, shopBlock,
                                    DealShopNeoBlock.changeQuickRedirect, false, "4086c9a7d355d045bcc56cdd5767c1c9",
                                    4611686018427387904L,
                                    new Class[]{PurchaseTipsBean.ProviderInfoBean.class, Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{providerInfo, new Long(shopDealId)}, shopBlock,
                                        DealShopNeoBlock.changeQuickRedirect, false,
                                        "4086c9a7d355d045bcc56cdd5767c1c9",
                                        new Class[]{PurchaseTipsBean.ProviderInfoBean.class, Long.TYPE}, Void.TYPE);
                            } else {
                                shopBlock.providerInfo = providerInfo;
                                shopBlock.dealId = shopDealId;
                                if (shopBlock.providerInfo != null) {
                                    shopBlock.shopNameView.setText(shopBlock.providerInfo.title);
                                    shopBlock.serviceTimeView.setText(shopBlock.providerInfo.serviceTime);
                                }
                            }
                        } else {
                            infoBlock.shopBlock.setVisibility(View.GONE);
                        }
                    }
                }
                // The more link text and blue color are set here on every result, and clicks go to
                // the listener built for this detail.
                TextView moreView = (TextView) infoBlock.findViewById(R.id.group_deal_notice_more);
                moreView.setText(R.string.trip_travel__order_book_group_more);
                moreView.setTextColor(infoBlock.getResources().getColor(R.color.trip_travel__deal_tab_blue));
                moreView.setOnClickListener(moreClickListener);
            }
        }

        TravelGroupTourDealFeeDetailView feeView =
                (TravelGroupTourDealFeeDetailView) this.findViewById(R.id.travel__deal_detail_fee_view);
        // With a purchase notice, the fee view is rebuilt with three sections in a fixed order:
        // included, excluded, then refund. Without one, the view is hidden.
        if (dealDetail.purchaseNotice != null) {
            List<FormItemBean> includeItems = DataConverter.convertCostInclude(dealDetail.purchaseNotice.getCostInclude());
            List<FormItemBean> excludeItems =
                    DataConverter.convertCostNotInclude(dealDetail.purchaseNotice.getCostNotInclude());
            List<FormItemBean> refundItems = DataConverter.convertRefundInfo(dealDetail.purchaseNotice.getRefundInfo());
            if (PatchProxy.isSupport(new Object[]{includeItems, excludeItems, refundItems}, feeView,
                    TravelGroupTourDealFeeDetailView.changeQuickRedirect, false, "1f376a277bacdc89fd65d8d96021f5ad",
                    4611686018427387904L, new Class[]{List.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{includeItems, excludeItems, refundItems}, feeView,
                        TravelGroupTourDealFeeDetailView.changeQuickRedirect, false,
                        "1f376a277bacdc89fd65d8d96021f5ad", new Class[]{List.class, List.class, List.class},
                        Void.TYPE);
            } else {
                feeView.noticeContents.removeAllViews();
                ModuleViewBuilder.addFormSection(feeView.noticeContents,
                        feeView.getResources().getText(R.string.trip_travel__deal_fee_include).toString(),
                        includeItems);
                ModuleViewBuilder.addFormSection(feeView.noticeContents,
                        feeView.getResources().getText(R.string.trip_travel__deal_fee_exclude).toString(),
                        excludeItems);
                ModuleViewBuilder.addFormSection(feeView.noticeContents,
                        feeView.getResources().getText(R.string.trip_travel__deal_fee_refund_notice).toString(),
                        refundItems);
            }
        } else {
            feeView.setVisibility(View.GONE);
        }

        // The schedule may be null; bindSchedule receives it unchanged.
        PackageTourScheduleBean.DataBean schedule = data.schedule;
        ((TravelGroupTourDealDetailScheduleView) this.findViewById(R.id.travel__deal_detail_schedule_view))
                .bindSchedule(schedule, dealDetail.id);

        TravelGroupDealTopImageBlock imageBlock = this.topImageBlock;
        long imageDealId = dealDetail.id;
        List<String> imageUrls = dealDetail.imgurl;
        String imageTitle = dealDetail.imgTitle;
        String logoImgUrl;
        // Without a ztcDetail the logo URL is empty, and the adapter's cover is left unchanged.
        if (dealDetail.ztcDetail != null) {
            logoImgUrl = dealDetail.ztcDetail.logoImgUrl;
        } else {
            logoImgUrl = "";
        }
        if (PatchProxy.isSupport(new Object[]{new Long(imageDealId), imageUrls, imageTitle, logoImgUrl}, imageBlock,
                TravelGroupDealTopImageBlock.changeQuickRedirect, false, "96657b753e327345c58ecb5bc8f35723",
                4611686018427387904L, new Class[]{Long.TYPE, List.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(imageDealId), imageUrls, imageTitle, logoImgUrl},
                    imageBlock, TravelGroupDealTopImageBlock.changeQuickRedirect, false,
                    "96657b753e327345c58ecb5bc8f35723", new Class[]{Long.TYPE, List.class, String.class, String.class},
                    Void.TYPE);
        } else {
            imageBlock.dealId = imageDealId;
            imageBlock.picUrls = imageUrls;
            imageBlock.titleView.setText(imageTitle);
            if (!TextUtils.isEmpty(logoImgUrl)) {
                imageBlock.pagerAdapter.coverUrl = logoImgUrl;
            }
            TravelGroupDealTopImageBlock.ImagePagerAdapter imageAdapter = imageBlock.pagerAdapter;
            // A null image list keeps the adapter's previous URLs, while picUrls takes the null.
            if (imageUrls != null) {
                imageAdapter.imageUrls = imageUrls;
            }
            imageBlock.pagerAdapter.notifyDataSetChanged();
            // Auto scrolling starts as soon as the new images are bound.
            imageBlock.startAutoScroll();
        }

        TravelGroupDealCalendarBlock calendar = this.calendarBlock;
        long calendarDealId = dealDetail.id;
        PackageTourDeal.StartDateEntity startDate = dealDetail.startDate;
        if (PatchProxy.isSupport(new Object[]{new Long(calendarDealId), startDate}, calendar,
                TravelGroupDealCalendarBlock.changeQuickRedirect, false, "aea842a5a839455dda3a4ce9b16a83e8",
                4611686018427387904L, new Class[]{Long.TYPE, PackageTourDeal.StartDateEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(calendarDealId), startDate}, calendar,
                    TravelGroupDealCalendarBlock.changeQuickRedirect, false, "aea842a5a839455dda3a4ce9b16a83e8",
                    new Class[]{Long.TYPE, PackageTourDeal.StartDateEntity.class}, Void.TYPE);
        } else {
            calendar.dealId = calendarDealId;
            String title = "";
            List<PackageTourDeal.StartDateEntity.PriceDate> priceStockList;
            // Without start dates the title stays empty, so the empty tips view shows empty text.
            if (startDate != null) {
                title = startDate.getTitle();
                calendar.tipsView.setText(String.format("\uff08%s\uff09", title));
                priceStockList = startDate.getPriceStockList();
            } else {
                priceStockList = null;
            }
            // With dates, a grid shows at most 4 of them, using the same one-fifth width rule as
            // onStart. The adapter's show-more flag is true only when there are more than 4. A new
            // adapter replaces the old one on each result.
            if (!CollectionUtils.isEmpty(priceStockList)) {
                calendar.dateGrid.setVisibility(View.VISIBLE);
                calendar.tipsView.setVisibility(View.VISIBLE);
                calendar.emptyTipsView.setVisibility(View.GONE);
                calendar.findViewById(R.id.calendar_navigate_calendar_page).setClickable(true);
                if (PatchProxy.isSupport(new Object[]{priceStockList}, calendar,
                        TravelGroupDealCalendarBlock.changeQuickRedirect, false, "f7516d4c81589ad8634253471519ccab",
                        4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{priceStockList}, calendar,
                            TravelGroupDealCalendarBlock.changeQuickRedirect, false,
                            "f7516d4c81589ad8634253471519ccab", new Class[]{List.class}, Void.TYPE);
                } else {
                    calendar.adapter = calendar.new CalendarAdapter(calendar.getContext(),
                            priceStockList.size() > 4);
                    calendar.adapter.setData(priceStockList.subList(0, Math.min(priceStockList.size(), 4)));
                    int gridWidth = BaseConfig.width * calendar.adapter.getCount() / 5;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    calendar.dateGrid.setLayoutParams(params);
                    calendar.dateGrid.setNumColumns(calendar.adapter.getCount());
                    GridView dateGrid = calendar.dateGrid;
                    TravelGroupDealCalendarBlock.CalendarAdapter dateAdapter = calendar.adapter;
                    new ListViewOnScrollerListener().setOnScrollerListener(dateGrid);
                    dateGrid.setAdapter(dateAdapter);
                    calendar.dateGrid.setOnItemClickListener(new CalendarDateItemClickListener(calendar));
                }
            } else {
                // Without dates the grid is hidden, the title moves to the empty tips view, and
                // the calendar page link stops taking clicks.
                calendar.dateGrid.setVisibility(View.GONE);
                calendar.tipsView.setVisibility(View.GONE);
                calendar.emptyTipsView.setVisibility(View.VISIBLE);
                calendar.emptyTipsView.setText(title);
                calendar.findViewById(R.id.calendar_navigate_calendar_page).setClickable(false);
            }
        }

        // The bottom block receives the price info before the chat info below.
        this.bottomBlock.setDealInfo(dealDetail.id, dealDetail.stid, dealDetail.status, dealDetail.price,
                dealDetail.extraParams);
        // The first tab label counts schedule days; a missing schedule counts as 1.
        if (schedule != null && schedule.schedule != null) {
            this.setupTabLabels(schedule.schedule.size());
        } else {
            this.setupTabLabels(1);
        }
        this.scheduleView.bindSchedule(schedule, dealDetail.id);
        GroupBaseInfo info = new GroupBaseInfo(dealDetail);
        // Chat info is paired with the price that GroupBaseInfo works out from the detail.
        this.bottomBlock.setChatInfo(data.chatBean, info.getDealPrice());
    }

    private void setupTabLabels(int days) {
        if (PatchProxy.isSupport(new Object[]{new Integer(days)}, this, changeQuickRedirect, false,
                "c1f5f59d93ac13008510123973953636", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(days)}, this, changeQuickRedirect, false,
                    "c1f5f59d93ac13008510123973953636", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Three labels are set in a fixed order, matching tabs 0, 1 and 2, which the layout
        // listeners below fill with the tops of the schedule view, the fee view and the base info
        // block.
        this.tabBlock.setLabels(new String[]{String.format("%d\u65e5\u884c\u7a0b", Integer.valueOf(days)),
                this.getString(R.string.trip_travel__deal_fee_detail), "\u9884\u8ba2\u987b\u77e5"});
        // keep each tab's scroll target in sync with its section's position
        this.scheduleView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight,
                oldBottom) -> updateTab0Top(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight,
                oldBottom));
        this.feeDetailView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight,
                oldBottom) -> updateTab1Top(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight,
                oldBottom));
        this.baseInfoBlock.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight,
                oldBottom) -> updateTab2Top(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight,
                oldBottom));
    }

    /**
     * Stores the schedule view's top, as returned by getTop relative to its parent, as tab 0's
     * position. updateTabBar and onTabSelected compare scroll positions against it. It expects the
     * tab list to hold at least one tab.
     */
    public static void updateTab0Top(TravelGroupTourDealDetailActivity container, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        if (PatchProxy.isSupport(new Object[]{container, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, TravelGroupTourDealDetailActivity.changeQuickRedirect, true, "6bf57a902cb4b1ce60addb1c62d868a7", 4611686018427387904L, new Class[]{TravelGroupTourDealDetailActivity.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[]{container, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, TravelGroupTourDealDetailActivity.changeQuickRedirect, true, "6bf57a902cb4b1ce60addb1c62d868a7", new Class[]{TravelGroupTourDealDetailActivity.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else
        {
            TravelGroupTourDealDetailTabBlock.Tab tab = container.tabBlock.getTabList().get(0);
            int index = container.scheduleView.getTop();
            tab.id = index;
        }
    }

    /**
     * Stores the fee view's top as tab 1's position. It expects the tab list to hold at least two
     * tabs.
     */
    public static void updateTab1Top(TravelGroupTourDealDetailActivity container, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        if (PatchProxy.isSupport(new Object[]{container, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, TravelGroupTourDealDetailActivity.changeQuickRedirect, true, "4a595e9f6b5a1a1395de852da0644c3e", 4611686018427387904L, new Class[]{TravelGroupTourDealDetailActivity.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[]{container, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, TravelGroupTourDealDetailActivity.changeQuickRedirect, true, "4a595e9f6b5a1a1395de852da0644c3e", new Class[]{TravelGroupTourDealDetailActivity.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else
        {
            TravelGroupTourDealDetailTabBlock.Tab tab = container.tabBlock.getTabList().get(1);
            int index = container.feeDetailView.getTop();
            tab.id = index;
        }
    }

    /**
     * Stores the base info block's top as tab 2's position. It expects the tab list to hold the
     * three tabs set in setupTabLabels.
     */
    public static void updateTab2Top(TravelGroupTourDealDetailActivity container, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        if (PatchProxy.isSupport(new Object[]{container, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, TravelGroupTourDealDetailActivity.changeQuickRedirect, true, "5e66cf4ac6d3dd01f6d5f22f0ae069ac", 4611686018427387904L, new Class[]{TravelGroupTourDealDetailActivity.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[]{container, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, TravelGroupTourDealDetailActivity.changeQuickRedirect, true, "5e66cf4ac6d3dd01f6d5f22f0ae069ac", new Class[]{TravelGroupTourDealDetailActivity.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else
        {
            TravelGroupTourDealDetailTabBlock.Tab tab = container.tabBlock.getTabList().get(2);
            int index = container.baseInfoBlock.getTop();
            tab.id = index;
        }
    }

    /**
     * Adds the favourite item only when the menu is non-null and the user is logged in. A fresh
     * holder is created on every menu build; it takes the deal id and theme mode, and reports
     * favourite changes through GroupTourDealFavoriteListener.
     */
    private void inflateCollectIcon(Menu optionsMenu, long id) {
        if (PatchProxy.isSupport(new Object[]{optionsMenu, new Long(id)}, this, changeQuickRedirect, false,
                "110281f1ae6c4e70b53b8fbdcfe1fad0", 4611686018427387904L, new Class[]{Menu.class, Long.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{optionsMenu, new Long(id)}, this, changeQuickRedirect, false,
                    "110281f1ae6c4e70b53b8fbdcfe1fad0", new Class[]{Menu.class, Long.TYPE}, Void.TYPE);
            return;
        }
        if (optionsMenu != null && this.loginHelper.isLogin()) {
            this.favorHelper = new FavoriteListenerHolder(this);
            this.favorHelper.setDealId(id);
            FavoriteListenerHolder holder = this.favorHelper;
            if (PatchProxy.isSupport(new Object[]{optionsMenu}, holder, FavoriteListenerHolder.changeQuickRedirect,
                    false, "e83cfc3d28af1d0e9bcf12fb80d846ff", 4611686018427387904L, new Class[]{Menu.class},
                    MenuItem.class)) {
                PatchProxy.accessDispatch(new Object[]{optionsMenu}, holder,
                        FavoriteListenerHolder.changeQuickRedirect, false, "e83cfc3d28af1d0e9bcf12fb80d846ff",
                        new Class[]{Menu.class}, MenuItem.class);
            } else {
                // The item uses a custom action view whose clicks go to the listener made by
                // FavoriteClickListener.create.
                holder.favorItem = optionsMenu.add(0, 0, 1, "\u6536\u85cf")
                        .setActionView(R.layout.trip_travel__actionbar_group_favor);
                MenuItemCompat.setShowAsAction(holder.favorItem, 2);
                MenuItemCompat.getActionView(holder.favorItem).setOnClickListener(FavoriteClickListener.create(holder));
            }
            this.favorHelper.setThemeMode(this.themeMode);
            this.favorHelper.favorListener = new GroupTourDealFavoriteListener(this);
        }
    }

    private void initMoreMenuItem(Menu optionsMenu) {
        if (PatchProxy.isSupport(new Object[]{optionsMenu}, this, changeQuickRedirect, false,
                "5644a476e8c9daf71b99e4e5aa7b49bc", 4611686018427387904L, new Class[]{Menu.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{optionsMenu}, this, changeQuickRedirect, false,
                    "5644a476e8c9daf71b99e4e5aa7b49bc", new Class[]{Menu.class}, Void.TYPE);
            return;
        }
        // Takes the item at the last position. It expects that item's action view to contain
        // commonmenu_more_btn and its action provider to be a CommonMenuActionProvider.
        this.moreItem = optionsMenu.getItem(optionsMenu.size() - 1);
        ImageView moreButton =
                (ImageView) MenuItemCompat.getActionView(this.moreItem).findViewById(R.id.commonmenu_more_btn);
        moreButton.setScaleType(ImageView.ScaleType.CENTER);
        // The background is the shared drawable whose alpha applyThemeMode changes, so the circle
        // fades with the mode.
        moreButton.setBackground(this.moreBackground);
        this.setMenuIconMargin(moreButton);
        // The icon is white in mode 0 and black in any other mode.
        int iconRes = R.drawable.trip_travel__actionbar_more_white;
        if (this.themeMode != 0) {
            iconRes = R.drawable.trip_travel__actionbar_more_black;
        }

        moreButton.setImageResource(iconRes);
        this.moreActionProvider =
                (CommonMenuActionProvider) (Object) MenuItemCompat.getActionProvider(this.moreItem);
        this.moreActionProvider.setMenuDescription(this.moreDesc);
    }

    private void updateCollectIcon(Menu optionsMenu, long id) {
        if (PatchProxy.isSupport(new Object[]{optionsMenu, new Long(id)}, this, changeQuickRedirect, false,
                "4683993398166cb9c3507a52cd113087", 4611686018427387904L, new Class[]{Menu.class, Long.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{optionsMenu, new Long(id)}, this, changeQuickRedirect, false,
                    "4683993398166cb9c3507a52cd113087", new Class[]{Menu.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Only refreshes an existing holder. A deal switch before the menu exists, or while logged
        // out, leaves the item to the next onCreateOptionsMenu.
        if (optionsMenu != null && this.loginHelper.isLogin() && this.favorHelper != null) {
            this.favorHelper.setDealId(id);
            this.favorHelper.setThemeMode(this.themeMode);
        }
    }

    private void shareDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08a6500bedf7d2071cdf3dff7ce3e095",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "08a6500bedf7d2071cdf3dff7ce3e095", new Class[0], Void.TYPE);
            return;
        }
        // Shares only once detail is loaded. The shared deal takes the current id, title, price
        // and value, the first image if there is one, and the provider title as its brand name.
        if (this.detail != null) {
            Intent intent = new Intent("com.meituan.android.intent.action.COMMON_SHARE_DIALOG");
            intent.putExtra("extra_from", 2);
            Deal deal = new Deal();
            deal.setId(this.dealId);
            if (this.detail != null) {
                deal.setTitle(this.detail.title);
                deal.setPrice(this.detail.price);
                deal.setValue(this.detail.value);
                if (!EmptyUtils.isEmpty(this.detail.imgurl)) {
                    deal.setImgurl(this.detail.imgurl.get(0));
                }
                if (this.detail.purchaseTips != null && this.detail.purchaseTips.providerInfo != null
                        && this.detail.purchaseTips.providerInfo.title != null) {
                    deal.setBrandname(this.detail.purchaseTips.providerInfo.title);
                }
            }
            intent.putExtra("extra_share_data", deal);
            this.startActivity(intent);
        }
    }

    private void subscribeDealEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49e5838d1dece91d80ded876770f4cfc",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "49e5838d1dece91d80ded876770f4cfc", new Class[0], Void.TYPE);
            return;
        }
        // Deal events posted on the whiteboard are handled by GroupTourDealSwitchAction, built
        // with this activity.
        this.ripper.getWhiteBoard().getObservable(EventKeys.getKey(DealEvent.class), DealEvent.class)
                .subscribe(new GroupTourDealSwitchAction(this));
    }

    private void initDealModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ec4c3c09ab0ff214ad6b01e41a41043",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3ec4c3c09ab0ff214ad6b01e41a41043", new Class[0], Void.TYPE);
            return;
        }
        // The model is keyed by the PackageTourCombineData event key and built with this activity.
        // createObservable later reads its contextRef and dealId.
        this.dealModel = new DealModel(EventKeys.getKey(PackageTourCombineData.class), this, null);
    }

}
