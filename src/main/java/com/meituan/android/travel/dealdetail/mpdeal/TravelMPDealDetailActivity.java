/*
 * Shows one ticket deal page in a pull-to-refresh scroll view. onCreate reads the deal id from the
 * intent and either hands off to the MRN page or starts a load. createObservable zips the deal
 * request with a pre-sale chat request into a DealWithChat, and onDataResult sets up the action
 * bar, the scroller and the blocks before binding the deal to them. After that, scroll callbacks
 * fade the action bar between a transparent state and an opaque one, and the menu and buy bar send
 * statistics events. The buy flow returns through onActivityResult, which can reload the page or
 * close it.
 */
package com.meituan.android.travel.dealdetail.mpdeal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.cashier.base.utils.CollectionUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.pt.mtsuggestion.view.SuggestionView;
import com.meituan.android.singleton.FavoriteConfigHolder;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.abtest.AbTestStringLookup;
import com.meituan.android.travel.abtest.TravelAbTests;
import com.meituan.android.travel.base.activity.TypedRxActivity;
import com.meituan.android.travel.block.common.DealFavoriteMenu;
import com.meituan.android.travel.dealdetail.DealDetailUtils;
import com.meituan.android.travel.dealdetail.TravelDealDetailActivity;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealBuyBarBlockV2;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealGuaranteeBlock;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealInfoBlock;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealMerchantBlock;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealProviderBlock;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealRecommendsBlock;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealRelationsBlock;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealSenicNoticeBlock;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealTopImageBlock;
import com.meituan.android.travel.dealdetail.rx.DealDetailRequest;
import com.meituan.android.travel.dealdetail.rx.DealDetailRetrofit;
import com.meituan.android.travel.model.PreSaleChat;
import com.meituan.android.travel.utils.AlphaForegroundColorSpan;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.CountDownController;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.feed.block.TravelFeedRatingView;
import com.meituan.android.travel.widgets.feed.request.DealReviewListRequest;
import com.meituan.android.ugc.sectionreview.SectionReview;
import com.meituan.android.ugc.sectionreview.SectionReviewPresenter;
import com.meituan.android.ugc.sectionreview.SectionReviewCallback;
import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.bearseek.BearSeekHelper;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.hplatform.fpsanalyser.FpsAnalyser;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteConfig;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.model.GsonProvider;
import com.sankuai.meituan.model.dao.Poi;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import rx.functions.Func2;

/**
 * Acts as its own ViewTreeObserver scroll listener, which drives the action bar fade, and as the
 * pull-to-refresh scroll listener, which re-attaches the suggestion views.
 */
public class TravelMPDealDetailActivity extends TypedRxActivity implements ViewTreeObserver.OnScrollChangedListener, TripPullToRefreshScrollView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String className = TravelMPDealDetailActivity.class.getName();
    /**
     * Parsed from the "did" query parameter in onCreate. It stays 0 when that parameter is absent
     * or not a number, and the page then closes.
     */
    protected long dealId;
    /**
     * Set only in onDataResult after a successful load. Click handlers, the menu and the
     * statistics helpers skip their work or pass null while it is still unset.
     */
    protected MpDeal deal;
    protected Poi poi;
    private Drawable actionBarBackground;
    /**
     * 0 means the transparent header with white icons and 1 means the opaque header with dark
     * icons. Only updateHeaderState changes it, and onScrollChanged switches it at the ends of the
     * fade range.
     */
    private int headerState;
    private SuggestionView topSuggestionView;
    private SuggestionView bottomSuggestionView;
    private TravelDealTopImageBlock topImageBlock;
    private TravelDealSenicNoticeBlock senicNoticeBlock;
    private TravelDealInfoBlock infoBlock;
    private TravelDealMerchantBlock merchantBlock;
    private TravelDealGuaranteeBlock guaranteeBlock;
    private TravelDealProviderBlock providerBlock;
    private TravelDealRelationsBlock relationsBlock;
    private TravelDealBuyBarBlockV2 buyBarBlock;
    private TravelDealRecommendsBlock recommendsBlock;
    /**
     * Blocks that receive the deal through onDeal in bindBlocks. initBlocks fills it, so it stays
     * null until the first successful load.
     */
    private List<DealListener> blocks;
    private SpannableString titleSpannable;
    /**
     * Its alpha field is changed in place by setTitleAlpha, then the span is re-applied so the
     * action bar title shows the new value.
     */
    private AlphaForegroundColorSpan titleColorSpan;
    private Picasso picasso;
    private FavoriteConfig favoriteConfig;
    private boolean dealTypeEnabled;
    private DealFavoriteMenu dealMenuHelper;
    private LocationProvider locationService;
    private String stid;
    private String promotionSource;
    private VisibilityTracker resourceReleaser;
    private SpeedMeter speedMeter;
    private SectionReview sectionReview;
    /**
     * Counts down to the deal end on behalf of the buy bar. Each new countdown replaces the
     * previous one, and onDestroy cancels it.
     */
    private CountDownController countDownTimer;
    private SectionReviewPresenter reviewController;
    private DealReviewListRequest feedRequest;
    private View.OnClickListener imageClickListener;

    /**
     * Takes the picture loader, favorite config and location provider from their singleton holders
     * when the object is built, so they are ready before onCreate runs.
     */
    public TravelMPDealDetailActivity() {
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs
        // that replacement and the body below is skipped. Most methods in this class open with the
        // same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26ffc110ec91e864a357ddfc07d2487a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26ffc110ec91e864a357ddfc07d2487a", new Class[0], Void.TYPE);
            return;
        }
        this.headerState = 0;
        this.picasso = PicassoHolder.getInstance();
        this.favoriteConfig = FavoriteConfigHolder.getInstance();
        this.locationService = LocationHolder.getInstance();
        this.speedMeter = SpeedMeter.create(className);
        // Opens the deal album for the current deal and logs a click event that carries the page's
        // deal id. It does nothing while the deal has not loaded.
        this.imageClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "47c1269c1e72e4a8c6a21aaef389ba01", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "47c1269c1e72e4a8c6a21aaef389ba01", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (TravelMPDealDetailActivity.this.deal != null) {
                    // The album URI carries the loaded deal's id, title and brand name as query
                    // parameters.
                    Uri uri = UriUtils.uriBuilder().appendPath("deal/albums").appendQueryParameter("did", String.valueOf(TravelMPDealDetailActivity.this.deal.id)).appendQueryParameter("title", TravelMPDealDetailActivity.this.deal.title).appendQueryParameter("brandname", TravelMPDealDetailActivity.this.deal.brandname).build();
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addCategory("android.intent.category.DEFAULT");
                    TravelMPDealDetailActivity.this.startActivity(intent);
                    EventInfo eventInfo = new EventInfo();
                    eventInfo.val_bid = "b_c0l84cnu";
                    eventInfo.val_cid = "dealdetail_travel_ticket";
                    eventInfo.nm = EventName.CLICK;
                    eventInfo.val_lab = new HashMap();
                    eventInfo.val_lab.put("deal_id", Long.valueOf(TravelMPDealDetailActivity.this.dealId));
                    Statistics.getChannel("travel").writeEvent(eventInfo);
                }
            }
        };
    }

    /**
     * Static accessor used by the inner BuyClickListener to read the promotion source taken from
     * the launch intent.
     */
    public static String getPromotionSource(TravelMPDealDetailActivity travelMPDealDetailActivity) {
        return travelMPDealDetailActivity.promotionSource;
    }

    /**
     * Forwards one event id to DealEventTracker together with the current deal, which is still
     * null before the first successful load.
     */
    public static void trackEvent(TravelMPDealDetailActivity travelMPDealDetailActivity, EventName eventName, String str) {
        if (PatchProxy.isSupport(new Object[]{eventName, str}, travelMPDealDetailActivity, changeQuickRedirect, false, "32b57b000890a69af5ef6ab2222d0d51", 4611686018427387904L, new Class[]{EventName.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventName, str}, travelMPDealDetailActivity, changeQuickRedirect, false, "32b57b000890a69af5ef6ab2222d0d51", new Class[]{EventName.class, String.class}, Void.TYPE);
        } else {
            DealEventTracker.trackEvent(travelMPDealDetailActivity, eventName, str, travelMPDealDetailActivity.deal);
        }
    }

    /**
     * Starts the purchase flow for the loaded deal with request code 100, which onActivityResult
     * matches to decide when to reload.
     */
    private final class BuyClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BuyClickListener() {
            if (PatchProxy.isSupport(new Object[]{TravelMPDealDetailActivity.this}, this, changeQuickRedirect, false, "1726213ba37021c8419e4b486dd8a6e8", 6917529027641081856L, new Class[]{TravelMPDealDetailActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelMPDealDetailActivity.this}, this, changeQuickRedirect, false, "1726213ba37021c8419e4b486dd8a6e8", new Class[]{TravelMPDealDetailActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e80c1fd353b7ea7d5eab5bf7bff6cb11", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e80c1fd353b7ea7d5eab5bf7bff6cb11", new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (TravelMPDealDetailActivity.this.deal != null) {
                // Tags the page channel with the deal id and this click's event id before sending
                // the click event, so the tag is already in place when the event is written.
                Channel channel = Statistics.getChannel("travel");
                HashMap map = new HashMap();
                HashMap map2 = new HashMap();
                map2.put("deal_id", Long.valueOf(TravelMPDealDetailActivity.this.deal.id));
                map2.put("val_bid", "b_c9l7j38d");
                map.put("dealdetail_travel_ticket", map2);
                channel.updateTag("travel", map);
                TravelMPDealDetailActivity.trackEvent(TravelMPDealDetailActivity.this, EventName.CLICK, "b_c9l7j38d");
                // A deal with subProductType 1 opens the session selection page with only its id.
                // Every other deal opens the order page with its id plus the deal converted by
                // MpDeal.toDealWithAttrs and serialized to JSON by the shared Gson.
                UriUtils.Builder builder = TravelMPDealDetailActivity.this.deal.subProductType == 1 ? new UriUtils.Builder("mlp/session/select").appendParam("dealId", TravelMPDealDetailActivity.this.deal.id) : new UriUtils.Builder("mtp/order/buy").appendParam("dealId", TravelMPDealDetailActivity.this.deal.id).add("dealBean", GsonProvider.getInstance().get().toJson(MpDeal.toDealWithAttrs(TravelMPDealDetailActivity.this.deal)));
                // promotionSource is forwarded only when the launch intent carried a non-empty
                // value.
                if (!TextUtils.isEmpty(TravelMPDealDetailActivity.getPromotionSource(TravelMPDealDetailActivity.this))) {
                    builder.appendParam("promotionSource", TravelMPDealDetailActivity.getPromotionSource(TravelMPDealDetailActivity.this));
                }
                TravelMPDealDetailActivity.this.startActivityForResult(builder.toIntent(), 100);
            }
        }
    }

    /**
     * Receives the loaded result as an Object and casts it to DealWithChat, the type that
     * createObservable emits.
     */
    @Override
    public final void onDataResult(Object obj, Throwable th) {
        DealWithChat dealWithChat = (DealWithChat) obj;
        if (PatchProxy.isSupport(new Object[]{dealWithChat, th}, this, changeQuickRedirect, false, "5cb9d701517f4b1636e6f3b7e94279e6", 4611686018427387904L, new Class[]{DealWithChat.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealWithChat, th}, this, changeQuickRedirect, false, "5cb9d701517f4b1636e6f3b7e94279e6", new Class[]{DealWithChat.class, Throwable.class}, Void.TYPE);
            return;
        }
        // A null result, which is what any failure of the zipped request turns into, or a result
        // without a deal shows state 3.
        if (dealWithChat == null || dealWithChat.deal == null) {
            showState(3);
            return;
        }
        // A deal with blackCode 1 shows state 4 and binds nothing.
        if (dealWithChat.deal.blackCode == 1) {
            showState(4);
            return;
        }
        // The order below matters. The action bar span and background must exist before any scroll
        // callback changes their alpha, and initBlocks must fill the block fields before bindDeal
        // passes the deal to them.
        this.deal = dealWithChat.deal;
        configActionBar();
        initScroller();
        initBlocks();
        bindDeal(dealWithChat);
        // The refresh listener is registered only after the first successful bind, so pulling to
        // refresh reaches this activity only once there is content.
        this.pullToRefreshView.setOnRefreshListener(this);
        // The review request holds the activity only through a WeakReference.
        this.feedRequest = new DealReviewListRequest(new WeakReference(this), this.dealId);
        TravelFeedRatingView travelFeedRatingView = (TravelFeedRatingView) findViewById(R.id.feed_rating_view_block);
        if (travelFeedRatingView != null) {
            travelFeedRatingView.smileHidden = true;
            travelFeedRatingView.attachSource(this.feedRequest, 1);
        }
        // A later load, for example after a reload from onActivityResult, releases the previous
        // review presenter before building a new one, so at most one presenter stays loaded.
        if (this.sectionReview != null) {
            if (this.reviewController != null) {
                this.reviewController.release();
            }
            DealDetailUtils.bindSectionReview(this.sectionReview, this.dealId, 1);
            this.reviewController = new SectionReviewPresenter.Builder(this, 1, String.valueOf(this.dealId), this.sectionReview).setMode(2).setCallback((SectionReviewCallback) null).presenter;
            this.reviewController.load();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5f433c53640fe42a9ebf52e621ca664f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5f433c53640fe42a9ebf52e621ca664f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Starts the speed measurement that onPostResume ends with "page load done".
        this.speedMeter.recordStep("page onCreate");
        // The theme is set before super.onCreate, because Android applies a theme only to views
        // created after the call.
        setTheme(R.style.App_ActionBarOverlay);
        UriUtils.Parser parser = new UriUtils.Parser(getIntent());
        // The deal id is read before super.onCreate, so it is already set if the base class builds
        // the content views during its own onCreate. createContentView passes it to the related
        // and recommend blocks.
        if (!TextUtils.isEmpty(parser.getParam("did"))) {
            this.dealId = NumberParser.parseLong(parser.getParam("did"), 0L);
        }
        super.onCreate(bundle);
        // For example, "did=abc" parses to the default 0, and an id of 0 or below closes the page
        // without loading.
        if (this.dealId <= 0) {
            finish();
            return;
        }
        // Experiment switch: group "a" opens the MRN version of the page instead
        boolean useMrnPage = PatchProxy.isSupport(new Object[]{this}, null, AbTestStringLookup.changeQuickRedirect, true, "b536fac27d5fda3b9f28997e49c194b7", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[]{this}, null, AbTestStringLookup.changeQuickRedirect, true, "b536fac27d5fda3b9f28997e49c194b7", new Class[]{Context.class}, Boolean.TYPE)).booleanValue()
                : "a".equals(AbTestStringLookup.getAbTestV2String(this, "ab_A_group_ab_mp_deal_detail_mrn", "b"));
        // The redirect keeps the query of the incoming URI, replaces its scheme, authority and
        // path, and adds the deal id and the three mrn parameters. This page then finishes so it
        // does not stay in the back stack.
        if (useMrnPage) {
            Uri.Builder builder = getIntent().getData().buildUpon();
            builder.scheme("travelapp");
            builder.authority("www.travel-app.example");
            builder.encodedPath("mrn");
            builder.appendQueryParameter("dealId", String.valueOf(this.dealId));
            builder.appendQueryParameter("mrn_biz", "hotel");
            builder.appendQueryParameter("mrn_entry", "travelmrn");
            builder.appendQueryParameter("mrn_component", "ticketdealdetail");
            startActivity(new UriUtils.Builder(builder.build()).toIntent());
            finish();
            return;
        }
        // The promotion source and stid are read only on the native path. The stid is recorded
        // again in each onStart.
        this.promotionSource = parser.getParam("promotionSource");
        this.stid = parser.getParam("stid");
        CollectionUtils2.recordStid(this, this.stid);
        // Starts the first data load. Later loads come from onActivityResult.
        reload();
        if ("a".equals(TravelAbTests.getAbTestString(this, "ab_i_group_80_19_travel_icon2", "a"))) {
            BearSeekHelper.init(getApplicationContext());
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "536cce68a65dce79aabd5f76644d0b7f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "536cce68a65dce79aabd5f76644d0b7f", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Records the stid again each time the page returns to the foreground, not only on the
        // first create.
        CollectionUtils2.recordStid(this, this.stid);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "848bfa9b9183fa6d41dfe8e36139682d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "848bfa9b9183fa6d41dfe8e36139682d", new Class[0], Void.TYPE);
            return;
        }
        // Marks the page resumed for frame-rate sampling. handleTouch starts and stops the scroll
        // sampling.
        FpsAnalyser.getInstance().onPageResumed(TravelMPDealDetailActivity.class);
        // The default channel and page name are set before the deal id tag is written and before
        // super.onResume, so anything the base class logs on resume already belongs to this page.
        Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(this), "travel");
        Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "dealdetail_travel_ticket");
        Channel channel = Statistics.getChannel("travel");
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        map2.put("deal_id", Long.valueOf(this.dealId));
        map.put("dealdetail_travel_ticket", map2);
        channel.updateTag("travel", map);
        super.onResume();
    }

    @Override
    public void onPostResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cafeb6f5aea9abe046f2843dc3a06c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cafeb6f5aea9abe046f2843dc3a06c5", new Class[0], Void.TYPE);
            return;
        }
        super.onPostResume();
        // Runs on every resume, so report() is called on each return to the page, not only after
        // the first load.
        this.speedMeter.recordStep("page load done").report();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38d0768e64a504270f66696d83efa04c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38d0768e64a504270f66696d83efa04c", new Class[0], Void.TYPE);
            return;
        }
        // Cancels the countdown and clears its listener so the timer no longer calls into the buy
        // bar, then releases the visibility tracker, the section review view and its presenter.
        super.onDestroy();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer.listener = null;
        }
        if (this.resourceReleaser != null) {
            this.resourceReleaser.release();
        }
        if (this.sectionReview != null) {
            this.sectionReview.release();
        }
        if (this.reviewController != null) {
            this.reviewController.release();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "e97b0905788458958ba2a963b15ca026", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "e97b0905788458958ba2a963b15ca026", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // The favorite menu helper exists only after a deal has loaded, so the menu stays empty
        // until then and the icon updates below are skipped.
        if (this.dealMenuHelper != null) {
            this.dealMenuHelper.inflateMenu(menu, getMenuInflater());
        }
        if (menu.size() > 0) {
            // The icon set follows headerState: the white variants for the transparent header (0)
            // and the dark variants once the header is opaque (1). Items 0, 1 and 2 are taken as
            // share, favorite and more.
            menu.getItem(0).setIcon(this.headerState == 0 ? R.drawable.trip_travel__ic_action_share_white : R.drawable.trip_travel__ic_action_share);
            MenuItem item = menu.getItem(1);
            MenuItem item2 = menu.getItem(2);
            ImageView imageView = (ImageView) MenuItemCompat.getActionView(item).findViewById(R.id.image);
            imageView.setImageResource(this.headerState == 0 ? R.drawable.trip_travel__ic_favorite_packup_selector : R.drawable.trip_travel__ic_favorite_selector);
            ImageView imageView2 = (ImageView) MenuItemCompat.getActionView(item2).findViewById(R.id.commonmenu_more_btn);
            if (imageView2 != null) {
                imageView2.setScaleType(ImageView.ScaleType.CENTER);
                imageView2.setImageResource(this.headerState == 0 ? R.drawable.trip_travel__actionbar_more_white : R.drawable.trip_travel__actionbar_more_black);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "a405b256fab00426c9c661fc8c46a4f4", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "a405b256fab00426c9c661fc8c46a4f4", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // If the base class throws IllegalStateException, handled stays true, so the favorite menu
        // helper is not asked to handle the item.
        boolean handled = true;
        try {
            handled = super.onOptionsItemSelected(menuItem);
        } catch (IllegalStateException unused) {
            // the default result is kept when the base handling fails
        }
        if (this.dealMenuHelper != null) {
            // The helper is consulted only when the base class did not handle the item, because
            // the || operator stops at a true left side.
            return handled || this.dealMenuHelper.handleMenuItem(menuItem);
        }
        return handled;
    }

    /**
     * Overrides the base class check on the deal field, which becomes non-null only after a
     * successful load.
     */
    @Override
    public final boolean hasContent() {
        return this.deal == null;
    }

    protected void initScroller() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c3c3931058d83540abed04093ed9982", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c3c3931058d83540abed04093ed9982", new Class[0], Void.TYPE);
        } else {
            // Every touch on the scrolling content goes through handleTouch, which returns false
            // so the scroll view still gets the event.
            this.pullToRefreshView.getRefreshableView().setOnTouchListener((view, event) -> handleTouch(this, view, event));
        }
    }

    protected void configActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cea7a4d2198d46ff71fbb92d4d48f7c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cea7a4d2198d46ff71fbb92d4d48f7c", new Class[0], Void.TYPE);
            return;
        }
        // The white background drawable is kept in a field so setBackgroundAlpha can fade it
        // later.
        this.actionBarBackground = getResources().getDrawable(R.drawable.bg_actionbar_white);
        getSupportActionBar().setBackgroundDrawable(this.actionBarBackground);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.trip_travel__transparent_acitonbar_logo));
        this.titleSpannable = new SpannableString(getString(R.string.deal_detail));
        this.titleColorSpan = new AlphaForegroundColorSpan(getResources().getColor(R.color.black1));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span covers the whole title text, so
        // one alpha value controls the entire title.
        this.titleSpannable.setSpan(this.titleColorSpan, 0, this.titleSpannable.length(), 33);
        getSupportActionBar().setTitle(this.titleSpannable);
        // Starts in the transparent header state, with alpha 0 for both the background and the
        // title.
        updateHeaderState(0);
    }

    /**
     * Switches the header fully. It sets the up arrow variant, snaps the background and title
     * alpha to 0 or 255, and invalidates the menu so onCreateOptionsMenu reloads the matching icon
     * colours.
     */
    private void updateHeaderState(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "aad7b4dccdc10d07a3131413d2732ddc", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "aad7b4dccdc10d07a3131413d2732ddc", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.headerState = i;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76ab6ca1af013ac829d165933247795a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76ab6ca1af013ac829d165933247795a", new Class[0], Void.TYPE);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(this.headerState == 0 ? R.drawable.ic_home_as_up_indicator_white : R.drawable.ic_home_as_up_indicator);
        }
        // State 0 gives background alpha 0 and title alpha 0, and state 1 gives 255 for both, so
        // the two values always change together.
        setBackgroundAlpha(this.headerState == 0 ? 0 : 255);
        setTitleAlpha(this.headerState != 0 ? 255 : 0);
        supportInvalidateOptionsMenu();
    }

    private void setTitleAlpha(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6b71ef67a37cc568e0b2dc563120406d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6b71ef67a37cc568e0b2dc563120406d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Changing the span's alpha alone does not redraw the title. The span is re-applied and
        // the title set again so the action bar shows the new value.
        this.titleColorSpan.alpha = i;
        this.titleSpannable.setSpan(this.titleColorSpan, 0, this.titleSpannable.length(), 33);
        getSupportActionBar().setTitle(this.titleSpannable);
    }

    /**
     * Requires configActionBar to have created the background drawable first.
     */
    private void setBackgroundAlpha(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "0043a441986d9302862644696e2be4f6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "0043a441986d9302862644696e2be4f6", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.actionBarBackground.setAlpha(i);
        }
    }

    protected void initBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48d59544c710e90ea66776bdf85a669d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48d59544c710e90ea66776bdf85a669d", new Class[0], Void.TYPE);
            return;
        }
        // The list is rebuilt from scratch on each successful load. Its order is the order in
        // which bindBlocks calls onDeal.
        this.blocks = new ArrayList();
        this.sectionReview = (SectionReview) findViewById(R.id.sectionReView);
        this.topImageBlock = (TravelDealTopImageBlock) findViewById(R.id.topimage_block);
        // The top image block opens the deal album through the shared click listener built in the
        // constructor.
        this.topImageBlock.setOnImageClickListener(this.imageClickListener);
        this.senicNoticeBlock = (TravelDealSenicNoticeBlock) findViewById(R.id.dealnotice_block);
        // The scenic notice block receives the deal id here, before the deal itself is bound.
        this.senicNoticeBlock.setDealId(this.dealId);
        this.infoBlock = (TravelDealInfoBlock) findViewById(R.id.simple_compound_block);
        // The notes block is only kept in the list and has no field of its own.
        DealListener notesBlock = (DealListener) findViewById(R.id.notes_block);
        this.providerBlock = (TravelDealProviderBlock) findViewById(R.id.provider_block);
        this.merchantBlock = (TravelDealMerchantBlock) findViewById(R.id.merchant_block);
        this.guaranteeBlock = (TravelDealGuaranteeBlock) findViewById(R.id.guarantee_block);
        this.buyBarBlock = (TravelDealBuyBarBlockV2) findViewById(R.id.buyBar);
        // A new BuyClickListener is attached on each load.
        this.buyBarBlock.setOnBuyClickListener(new BuyClickListener());
        this.blocks.add(notesBlock);
        this.blocks.add(this.senicNoticeBlock);
        this.blocks.add(this.infoBlock);
        this.blocks.add(this.providerBlock);
        this.blocks.add(this.buyBarBlock);
        this.blocks.add(this.merchantBlock);
        this.blocks.add(this.guaranteeBlock);
        // The related and recommend blocks are left out of the list. createContentView builds
        // them, and bindBlocks loads them by deal id.
        this.blocks.add(this.topImageBlock);
    }

    private void bindDeal(DealWithChat dealWithChat) {
        if (PatchProxy.isSupport(new Object[]{dealWithChat}, this, changeQuickRedirect, false, "debc2b0d43615f8a1644ce8bb0f6d9b9", 4611686018427387904L, new Class[]{DealWithChat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealWithChat}, this, changeQuickRedirect, false, "debc2b0d43615f8a1644ce8bb0f6d9b9", new Class[]{DealWithChat.class}, Void.TYPE);
            return;
        }
        // Returns early on a null result or a result without a deal. onDataResult has already
        // rejected both, so this only protects other callers.
        if (dealWithChat == null || dealWithChat.deal == null) {
            return;
        }
        bindBlocks(dealWithChat.deal, dealWithChat.chat);
        configMenu(true);
        int status = this.deal.status;
        // The end time is multiplied by 1000 so it can be compared with
        // ServerTime.currentTimeMillis(). For example, an end of 1,000 becomes 1,000,000 ms.
        long endTime = this.deal.end * 1000L;
        checkDealExpired(status, endTime);
    }

    /**
     * Passes the deal to every listed block in list order, starts loading the related and
     * recommend sections, then applies the pre-sale chat to the buy bar.
     */
    private void bindBlocks(MpDeal mpDeal, PreSaleChat preSaleChat) {
        if (PatchProxy.isSupport(new Object[]{mpDeal, preSaleChat}, this, changeQuickRedirect, false, "1fba0af39e6a44ba8cde2e9653271c69", 4611686018427387904L, new Class[]{MpDeal.class, PreSaleChat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mpDeal, preSaleChat}, this, changeQuickRedirect, false, "1fba0af39e6a44ba8cde2e9653271c69", new Class[]{MpDeal.class, PreSaleChat.class}, Void.TYPE);
            return;
        }
        if (mpDeal != null) {
            if (!CollectionUtils.isEmpty(this.blocks)) {
                Iterator<DealListener> it = this.blocks.iterator();
                while (it.hasNext()) {
                    it.next().onDeal(mpDeal);
                }
            }
            if (this.recommendsBlock != null) {
                this.recommendsBlock.load(mpDeal.id, getSupportFragmentManager());
            }
            if (this.relationsBlock != null) {
                this.relationsBlock.load(mpDeal.id, getSupportFragmentManager());
            }
        }
        // This buy bar step runs after the loop, which has already passed the deal to the buy bar
        // through onDeal.
        TravelDealBuyBarBlockV2 travelDealBuyBarBlockV2 = this.buyBarBlock;
        if (PatchProxy.isSupport(new Object[]{preSaleChat}, travelDealBuyBarBlockV2, TravelDealBuyBarBlockV2.changeQuickRedirect, false, "6ca10258a6d06bf0c0302728e862f060", 4611686018427387904L, new Class[]{PreSaleChat.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{preSaleChat}, travelDealBuyBarBlockV2, TravelDealBuyBarBlockV2.changeQuickRedirect, false, "6ca10258a6d06bf0c0302728e862f060", new Class[]{PreSaleChat.class}, Void.TYPE);
            return;
        }
        travelDealBuyBarBlockV2.preSaleChat = preSaleChat;
        // The consult entry is only shown when the pre-sale chat has a URL
        if (preSaleChat == null || TextUtils.isEmpty(preSaleChat.url)) {
            travelDealBuyBarBlockV2.consultLayout.setVisibility(View.GONE);
        } else {
            travelDealBuyBarBlockV2.consultLayout.setVisibility(View.VISIBLE);
            travelDealBuyBarBlockV2.consultLayout.setOnClickListener(travelDealBuyBarBlockV2);
        }
        // The consult view is tagged with the buy bar deal's id and a click event id in both
        // branches, whether it is shown or hidden.
        IcebergTracker.extras(travelDealBuyBarBlockV2.consultLayout).setDealId(travelDealBuyBarBlockV2.deal.id);
        IcebergTracker.clickEvent(travelDealBuyBarBlockV2.consultLayout).cid("dealdetail_travel_ticket").bid("b_k2w1ydyc").channel("travel");
    }

    private void configMenu(boolean forceUpdate) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(forceUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "60b02f7af4996ad6bf67ab71e85be9c0", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(forceUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "60b02f7af4996ad6bf67ab71e85be9c0", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (this.deal != null) {
            // The favorite state is read again on every call. The helper, however, is created once
            // and keeps the state it was built with.
            this.dealTypeEnabled = this.favoriteConfig.isFavorite(this.deal.id, "deal_type", false);
            if (this.dealMenuHelper == null) {
                // The first call creates the favorite menu from the deal converted by
                // MpDeal.toDeal, attaches the click tracker, and invalidates the menu so
                // onCreateOptionsMenu can inflate it.
                this.dealMenuHelper = new DealFavoriteMenu(this, MpDeal.toDeal(this.deal), this.dealTypeEnabled, this.favoriteConfig);
                this.dealMenuHelper.poi = this.poi;
                this.dealMenuHelper.callback = new MenuEventTracker(this);
                supportInvalidateOptionsMenu();
            }
        }
    }

    private void checkDealExpired(int i, long j) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, "c3b512a98d07ce84f72bbb9f60804e7c", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, "c3b512a98d07ce84f72bbb9f60804e7c", new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            // A countdown starts only when TravelCompatUtils.isWithinThreeDays accepts this status
            // and end time, and a buy bar exists to show it.
            if (!TravelCompatUtils.isWithinThreeDays(i, j) || this.buyBarBlock == null) {
                return;
            }
            // Any earlier countdown is cancelled and detached, so repeated loads never leave two
            // timers updating the buy bar.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
                this.countDownTimer.listener = null;
            }
            this.countDownTimer = new CountDownController();
            this.countDownTimer.listener = this.buyBarBlock;
            // The first argument is the time left. For example, an end of 1,000,000 ms with a
            // server time of 940,000 ms starts with 60,000 ms left. The second argument, 60000, is
            // passed as a fixed value.
            this.countDownTimer.start(j - ServerTime.currentTimeMillis(), 60000L);
        }
    }

    @Override
    public final rx.Observable<DealWithChat> createObservable(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ef73df899d2bc04408f6fd3e4d5dc5d4", 4611686018427387904L, new Class[]{Boolean.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ef73df899d2bc04408f6fd3e4d5dc5d4", new Class[]{Boolean.TYPE}, rx.Observable.class);
        }
        DealDetailRequest dealDetailRequest = new DealDetailRequest(this.dealId);
        Location location = this.locationService.getLocation();
        // With a known location, the request sorts by distance and sends "lat,lng". Locale.US
        // keeps the decimal point, so 12.5 and 34.25 become "12.500000,34.250000". Without a
        // location, it sorts by rating.
        if (location != null) {
            String str = String.format(Locale.US, "%f,%f", Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
            dealDetailRequest.sort = "distance";
            dealDetailRequest.position = str;
        } else {
            dealDetailRequest.sort = "rating";
        }
        // Only a non-empty promotion source is added to the request.
        if (!TextUtils.isEmpty(this.promotionSource)) {
            dealDetailRequest.promotionSource = this.promotionSource;
        }
        dealDetailRequest.useCommonApi = true;
        // The chat request maps its errors to a null chat, so a chat failure still lets the deal
        // through. Any other error becomes a null DealWithChat, which onDataResult() shows as
        // state 3.
        return rx.Observable.zip(DealDetailRetrofit.getMpDeal(dealDetailRequest), DealDetailRetrofit.getPreSaleChat(this.dealId).onErrorReturn(TravelMPDealDetailActivity::getChatFromError), new Func2<MpDeal, PreSaleChat, DealWithChat>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final DealWithChat call(MpDeal mpDeal, PreSaleChat preSaleChat) {
                if (PatchProxy.isSupport(new Object[]{mpDeal, preSaleChat}, this, changeQuickRedirect, false, "aaa97fc50f9ce84ef1d473b80a744bdf", 4611686018427387904L, new Class[]{MpDeal.class, PreSaleChat.class}, DealWithChat.class)) {
                    return (DealWithChat) PatchProxy.accessDispatch(new Object[]{mpDeal, preSaleChat}, this, changeQuickRedirect, false, "aaa97fc50f9ce84ef1d473b80a744bdf", new Class[]{MpDeal.class, PreSaleChat.class}, DealWithChat.class);
                }
                // Pairs the deal with its chat. The chat is null when its request failed.
                DealWithChat dealWithChat = new DealWithChat();
                dealWithChat.deal = mpDeal;
                dealWithChat.chat = preSaleChat;
                return dealWithChat;
            }
        }).onErrorReturn(new rx.functions.Func1<Throwable, DealWithChat>() {
            @Override
            public final DealWithChat call(Throwable throwable) {
                return null;
            }
        });
    }

    /**
     * Replaces any chat request error with a null chat, so the zip still receives a value and the
     * deal can be shown without the consult entry.
     */
    public static PreSaleChat getChatFromError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "112820c9526ec0c33e0b64ea02d60eef", 4611686018427387904L, new Class[]{Throwable.class}, PreSaleChat.class)) {
            return (PreSaleChat) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "112820c9526ec0c33e0b64ea02d60eef", new Class[]{Throwable.class}, PreSaleChat.class);
        }
        return null;
    }

    /**
     * Holds one load result for onDataResult. The deal is checked for null there, and the chat is
     * null when the chat request failed.
     */
    public static class DealWithChat {
        public PreSaleChat chat;
        public MpDeal deal;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "a56a4e7eed95803f29bf6fa624ded52b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "a56a4e7eed95803f29bf6fa624ded52b", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(i, i2, intent);
            // Result code 1001 closes this page whatever the request code was. Result 11 on
            // request 100, the purchase started by BuyClickListener, reloads the deal instead.
            if (i2 == 1001) {
                finish();
            } else if (i == 100 && i2 == 11) {
                reload();
            }
        }
    }

    /**
     * Registers the activity as the scroll listener on the view's tree observer, then switches
     * frame-rate sampling. Actions 0 and 2 (ACTION_DOWN and ACTION_MOVE) start it, and any other
     * action, such as ACTION_UP, stops it.
     */
    public static boolean handleTouch(TravelMPDealDetailActivity travelMPDealDetailActivity, View view, MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{travelMPDealDetailActivity, view, motionEvent}, null, changeQuickRedirect, true, "479bff92fafe3c7259d46467efc3ebb5", 4611686018427387904L, new Class[]{TravelMPDealDetailActivity.class, View.class, MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{travelMPDealDetailActivity, view, motionEvent}, null, changeQuickRedirect, true, "479bff92fafe3c7259d46467efc3ebb5", new Class[]{TravelMPDealDetailActivity.class, View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        view.getViewTreeObserver().addOnScrollChangedListener(travelMPDealDetailActivity);
        switch (motionEvent.getAction()) {
            case 0:
            case 2:
                FpsAnalyser.getInstance().onScrollStart();
                break;
            default:
                FpsAnalyser.getInstance().onScrollStop();
                break;
        }
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
        return false;
    }

    @Override
    public void onScrollChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e4822c95bc9573047a47c1cc1303b87", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e4822c95bc9573047a47c1cc1303b87", new Class[0], Void.TYPE);
            return;
        }
        // The action bar fades in over the first 210dp of scrolling
        int maxScroll = BaseConfig.dp2px(210) - getSupportActionBar().getHeight();
        // The scroll offset is clamped to [0, maxScroll] and divided by maxScroll. For example,
        // with maxScroll 462, scrollY 231 gives 0.5, scrollY -10 gives 0, and scrollY 1000 gives
        // 1.0.
        float ratio = (float) Math.min(Math.max(this.pullToRefreshView.getRefreshableView().getScrollY(), 0), maxScroll) / maxScroll;
        // Only the two ends change headerState and swap the icons. Values in between only fade the
        // background and the title.
        if (this.headerState == 0 && ratio == 1.0f) {
            updateHeaderState(1);
        } else if (this.headerState == 1 && ratio == 0.0f) {
            updateHeaderState(0);
        } else if (ratio > 0.0f && ratio < 1.0f) {
            // For example, a ratio of 0.5 gives (int)(127.5), which is 127, applied to both the
            // background and the title.
            int i = (int) (ratio * 255.0f);
            setBackgroundAlpha(i);
            setTitleAlpha(i);
        }
    }

    @Override
    public final void onScroll(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8ab14d1beed80fc1c777f2906a899f40", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "8ab14d1beed80fc1c777f2906a899f40", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // After the base handling, each suggestion view is re-attached to its current parent on
        // every scroll.
        super.onScroll(i);
        if (this.bottomSuggestionView != null) {
            this.bottomSuggestionView.attachTo((ViewGroup) this.bottomSuggestionView.getParent());
        }
        if (this.topSuggestionView != null) {
            this.topSuggestionView.attachTo((ViewGroup) this.topSuggestionView.getParent());
        }
    }

    @Override
    public final View createPullToRefreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5637a5b712eb6bbc29b8e3c4933a6c72", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5637a5b712eb6bbc29b8e3c4933a6c72", new Class[0], View.class);
        }
        // Sets the inherited pullToRefreshView that initScroller, onScrollChanged and onDataResult
        // use, so this method has to run before any of them.
        View view = getLayoutInflater().inflate(R.layout.trip_travel__activity_mp_deal_detail, (ViewGroup) null);
        this.pullToRefreshView = (TripPullToRefreshScrollView) view.findViewById(R.id.pull_to_refresh);
        this.pullToRefreshView.addView(createContentView(this.pullToRefreshView));
        this.pullToRefreshView.setOnScrollListener(this);
        return view;
    }

    @Override
    public final View createContentView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "040681f51452a890ceffc129889c1abe", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "040681f51452a890ceffc129889c1abe", new Class[]{ViewGroup.class}, View.class);
        }
        // Inflates the deal layout and inserts the related section and then the recommend section
        // before its last child, each with a 10dp top margin.
        ViewGroup viewGroup2 = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.trip_travel__mp_deal_detail, (ViewGroup) null);
        int margin = DisplayUtils.dp2px(this, 10.0f);
        TravelDealDetailActivity.RelatedBlocks relatedBlocks = TravelDealDetailActivity.buildRelatedBlocks(this, this.dealId);
        this.relationsBlock = relatedBlocks.relationsBlock;
        this.topSuggestionView = relatedBlocks.suggestionView;
        // Inserting at childCount - 1 places the view before the last child. Children [A, B, L]
        // become [A, B, Related, L], and the next insert gives [A, B, Related, Recommend, L].
        viewGroup2.addView(relatedBlocks.contentView, viewGroup2.getChildCount() - 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup.MarginLayoutParams) relatedBlocks.contentView.getLayoutParams()).topMargin = margin;
        TravelDealDetailActivity.RecommendBlocks recommendBlocks = TravelDealDetailActivity.buildRecommendBlocks(this, this.dealId);
        // The recommend block and the bottom suggestion view are stored so bindBlocks can load the
        // block and onScroll can re-attach the view.
        this.recommendsBlock = recommendBlocks.recommendsBlock;
        this.bottomSuggestionView = recommendBlocks.suggestionView;
        viewGroup2.addView(recommendBlocks.contentView, viewGroup2.getChildCount() - 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup.MarginLayoutParams) recommendBlocks.contentView.getLayoutParams()).topMargin = margin;
        return viewGroup2;
    }

    /**
     * Turns each favorite menu callback into one statistics event for the activity it holds.
     * Share, favorite and detach callbacks send CLICK events, and prepare, bind and refresh
     * callbacks send MODEL_VIEW events.
     */
    public static class MenuEventTracker implements DealFavoriteMenu.DealMenuCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A strong reference that keeps the activity as long as the menu keeps this callback.
         */
        public final TravelMPDealDetailActivity activity;

        public MenuEventTracker(TravelMPDealDetailActivity activity) {
            this.activity = activity;
        }

        @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
        public final void onShare() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae3683aca436ad7a1dfccfe276a6293d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae3683aca436ad7a1dfccfe276a6293d", new Class[0], Void.TYPE);
            } else {
                TravelMPDealDetailActivity.trackEvent(this.activity, EventName.CLICK, "b_c95xgbe4");
            }
        }

        @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
        public final void onPrepare() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "718863e4b345c47fc334479feb73b044", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "718863e4b345c47fc334479feb73b044", new Class[0], Void.TYPE);
            } else {
                TravelMPDealDetailActivity.trackEvent(this.activity, EventName.MODEL_VIEW, "b_9d8zzcog");
            }
        }

        @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
        public final void onFavoriteClick() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0ab871a7ebec7cf151dad1148c4075e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0ab871a7ebec7cf151dad1148c4075e", new Class[0], Void.TYPE);
            } else {
                TravelMPDealDetailActivity.trackEvent(this.activity, EventName.CLICK, "b_d8609iyp");
            }
        }

        @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
        public final void onBind() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54343c55434957fe7a56e2956584d2b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54343c55434957fe7a56e2956584d2b5", new Class[0], Void.TYPE);
            } else {
                TravelMPDealDetailActivity.trackEvent(this.activity, EventName.MODEL_VIEW, "b_yutsi0xy");
            }
        }

        @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
        public final void onDetach() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "242b21b73028867676ead04b5402198b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "242b21b73028867676ead04b5402198b", new Class[0], Void.TYPE);
            } else {
                TravelMPDealDetailActivity.trackEvent(this.activity, EventName.CLICK, "b_qg9u9xco");
            }
        }

        @Override // com.meituan.android.travel.block.common.DealFavoriteMenu.DealMenuCallback
        public final void onRefresh() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73f32ee3f7485f5a60678adad29d0b56", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73f32ee3f7485f5a60678adad29d0b56", new Class[0], Void.TYPE);
            } else {
                TravelMPDealDetailActivity.trackEvent(this.activity, EventName.MODEL_VIEW, "b_62fqi05x");
            }
        }
    }
}
