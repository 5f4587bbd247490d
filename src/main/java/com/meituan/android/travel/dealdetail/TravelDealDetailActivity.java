/*
 * Shows a travel deal detail screen, or sends the user to a more specific deal page instead.
 * onCreate reads deal id, stid, channel, promotion source and optional attributes from the
 * launching URI into fields. If the channel or attributes select another page, it starts that page
 * and finishes; otherwise it builds the floating buy bar and content blocks and starts loading.
 * When the deal arrives, onDataResult checks the server's attributes for a redirect again, then
 * binds every block. Scrolling drives buy bar visibility and exposure checks, and the buy button
 * opens order submission, whose exit result code closes this screen.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.analyse.AnalyseHelper;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.pt.mtsuggestion.SuggestionManager;
import com.meituan.android.pt.mtsuggestion.view.SuggestionView;
import com.meituan.android.singleton.FavoriteControllerProvider;
import com.meituan.android.singleton.FingerprintManagerProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TypedRxActivity;
import com.meituan.android.travel.block.BuyBarHolder;
import com.meituan.android.travel.block.common.DealFavoriteMenu;
import com.meituan.android.travel.block.dealdetail.DealMerchantBlock;
import com.meituan.android.travel.buy.utils.ClickFingerprintListener;
import com.meituan.android.travel.deal.TravelDeal;
import com.meituan.android.travel.deal.TravelDealCompoundBlock;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.deal.DealUpdateListener;
import com.meituan.android.travel.dealdetail.block.TravelDealTermsBlock;
import com.meituan.android.travel.dealdetail.grouptour.block.TravelGroupDealZtcBarBlock;
import com.meituan.android.travel.dealdetail.block.TravelDealZtcTopImageBlock;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealRecommendsBlock;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealRelationsBlock;
import com.meituan.android.travel.dealdetail.rx.DealDetailRequest;
import com.meituan.android.travel.dealdetail.rx.DealDetailRetrofit;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.PlusEligibility;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.feed.block.TravelFeedCommentsView;
import com.meituan.android.travel.widgets.feed.block.TravelFeedRatingView;
import com.meituan.android.travel.widgets.feed.request.DealReviewListRequest;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.sankuai.android.favorite.rx.config.FavoriteController;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.android.spawn.utils.CollectionUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.model.GsonProvider;
import com.sankuai.meituan.model.dao.Deal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Func1;

/**
 * 团购详情页
 * <p/>
 * did, dealId, channel(gty, jiujing, mp), stid, promotionSource, optional_attrs
 * <p/>
 * POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI
 * <p/>
 * deal     团购详情，用于读取 optional attrs
 */
public class TravelDealDetailActivity extends TypedRxActivity {

    /**
     * Intent extra holding a deal as JSON; onCreate reads it only to get optional attributes when
     * the URI has none.
     */
    public static final String DEAL = "deal";

    /**
     * Result code that makes onActivityResult finish this screen, whatever request code it comes
     * back with.
     */
    public static final int RESULT_CODE_EXIT_BUY = 1001;

    /**
     * Null until onDataResult gets a deal that does not redirect; the buy bar, favorite menu,
     * merchant block and buy button all read it.
     */
    protected TravelListDeal deal;

    /**
     * Comes from the did or dealId parameter, and is 0 when neither parses; onDataResult and the
     * jump builder overwrite it with the loaded deal's id.
     */
    protected long dealId;
    private String stid;
    private String poiDetailParam;
    private String channel;
    /**
     * Sent with the detail request and added to the submit-order URI, in both cases only when
     * non-empty.
     */
    private String promotionSource;
    /**
     * JSON object text whose attribute keys decide which deal page to redirect to.
     */
    private String optionalAttrs;
    private UriUtils.Parser uriParser;

    private boolean hasDealType;
    private TravelDealTermsBlock termsBlock;
    private DealMerchantBlock merchantBlock;
    private SuggestionView relationsView;
    private SuggestionView recommendsView;
    private BuyBarHolder buyBarBlock;
    private View buyBarView;
    private DealFavoriteMenu menuBlock;
    private ViewGroup contentLayout;
    private TravelDealRelationsBlock relationsBlock;
    private TravelDealRecommendsBlock recommendsBlock;
    private TravelDealCompoundBlock compoundBlock;

    private TravelDealZtcTopImageBlock topImageBlock;
    private TravelGroupDealZtcBarBlock ztcBarBlock;
    /**
     * Views told about each loaded deal through onDealUpdate, in the order they were added.
     */
    private List<DealUpdateListener> blocks;

    /**
     * Created in onStart; onResume and onPause rely on it, which works because onStart always runs
     * before onResume.
     */
    private Handler handler;
    private Runnable refreshTask;

    protected AnalyseHelper analyseHelper;
    protected BuyButtonListener buyBarListener;
    /**
     * True from construction until refreshTask first runs; while it is true, onScroll skips the
     * activity-level exposure check.
     */
    private boolean isPendingFirstRun;

    private DealReviewListRequest feedRequest;

    private FingerprintManager fingerprintManager;
    private FavoriteController favoriteConfig;

    public TravelDealDetailActivity() {
        super();
        isPendingFirstRun = true;
        // Both singletons are fetched once here and shared by the buy listeners and the favorite
        // menu.
        fingerprintManager = FingerprintManagerProvider.getInstance();
        favoriteConfig = FavoriteControllerProvider.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        analyseHelper = new AnalyseHelper(this);

        // Runs before super.onCreate, so dealId, stid, channel and the other URI fields are filled
        // before the base class is created.
        parseUriParams();
        super.onCreate(savedInstanceState);
        setTitle(R.string.deal_detail);

        // 如果有optionalAttrs, 根据字段跳转
        if (TextUtils.isEmpty(optionalAttrs) && !TextUtils.isEmpty(getIntent().getStringExtra(DEAL))) {
            // The extra is parsed only when the URI gave no optional attributes; a malformed JSON
            // extra makes Gson throw here.
            Deal deal0 = new Gson().fromJson(getIntent().getStringExtra(DEAL), Deal.class);
            optionalAttrs = deal0.getOptionalAttrs();
        }
        // No deal is passed yet, so the jump URI carries the URI's deal id and no stid from the
        // server.
        Intent jumpIntent = buildJumpIntent(channel, optionalAttrs, null);
        if (jumpIntent != null) {
            startActivity(jumpIntent);
            // After a redirect no buy bar, blocks or request are set up for this screen.
            finishWithoutAnim();
        } else {
            // The buy bar is created first so it sits in rootLayout before the blocks are bound;
            // reload then starts the request.
            initBuyBar();
            initBindViews();
            reload();
        }
    }

    /**
     * Each call resets the id, stid, POI, promotion and attribute fields; channel is not reset, so
     * an absent channel parameter keeps its current value (null on the first call).
     */
    private void parseUriParams() {
        uriParser = new UriUtils.Parser(getIntent());

        dealId = 0;
        stid = null;
        poiDetailParam = null;
        promotionSource = null;
        optionalAttrs = null;

        // did dealId
        if (!TextUtils.isEmpty(uriParser.getParam("did"))) {
            // An unparseable value falls back to 0, which enables the dealId fallback below; for
            // example did=abc with dealId=42 gives 42.
            dealId = NumberParser.parseLong(uriParser.getParam("did"), 0L);
        }
        if (dealId == 0 && !TextUtils.isEmpty(uriParser.getParam("dealId"))) {
            dealId = NumberParser.parseLong(uriParser.getParam("dealId"), 0L);
        }

        // stid
        if (uriParser.containsKey("stid") && !TextUtils.isEmpty(uriParser.getParam("stid"))) {
            stid = uriParser.getParam("stid");
        }
        CollectionUtils2.setStid(this, stid);

        // from poi
        poiDetailParam = uriParser.containsKey("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI") ?
                uriParser.getParam("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI") : null;
        promotionSource = uriParser.getParam("promotionSource");

        optionalAttrs = uriParser.getParam("optional_attrs");
        if (!TextUtils.isEmpty(uriParser.getParam("channel"))) {
            channel = uriParser.getParam("channel");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 接住 source stid
        CollectionUtils2.setStid(this, stid);

        // A fresh handler is created on each start; the task calls refreshAnalytics for this
        // activity.
        handler = new Handler();
        refreshTask = () -> refreshAnalytics(this);
    }

    public static void refreshAnalytics(TravelDealDetailActivity travelDealDetailActivity) {
        if (!travelDealDetailActivity.isFinishing() && travelDealDetailActivity.analyseHelper != null) {
            travelDealDetailActivity.analyseHelper.checkExposure(travelDealDetailActivity.pullToRefreshView);
        }
        // This flag is cleared even when the activity is finishing. From then on
        // onScroll runs its own exposure checks.
        travelDealDetailActivity.isPendingFirstRun = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting keeps at most one task pending, so it fires 2000 ms after the
        // latest resume, and only if onPause has not cancelled it first.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the comments adapter is detached and destroyed only if the
        // view and its adapter exist.
        TravelFeedCommentsView commentsView = (TravelFeedCommentsView) findViewById(R.id.feed_comments_view_block);
        if (commentsView != null && commentsView.adapter != null) {
            commentsView.adapter.detach(commentsView.getContext());
            commentsView.adapter.destroy();
        }
    }

    @Override
    public final boolean hasContent() {
        return deal == null;
    }

    @Override
    public final Observable<TravelDeal> createObservable(boolean refresh) {
        // Built from dealId as it is when the observable is created, so it reflects the URI or the
        // last loaded deal.
        DealDetailRequest request = new DealDetailRequest(dealId);
        if (!TextUtils.isEmpty(promotionSource)) {
            request.promotionSource = promotionSource;
        }
        // A request error becomes a null result, and onDataResult does nothing for null, so no
        // blocks are bound.
        return DealDetailRetrofit.getDealDetail2(request)
                .onErrorReturn(new Func1<Throwable, TravelDeal>() {
                    @Override
                    public TravelDeal call(Throwable throwable) {
                        return null;
                    }
                });
    }

    @Override
    public final void onDataResult(Object result, Throwable throwable) {
        // The throwable is not read; only a non-null deal changes the screen.
        TravelDeal travelDeal = (TravelDeal) result;
        if (travelDeal != null) {
            Intent jumpIntent = null;
            if (travelDeal.deal != null) {
                // A second redirect check, this time on the server's attributes and with the
                // loaded deal, so the jump URI can carry its stid and id.
                jumpIntent = buildJumpIntent(channel, travelDeal.deal.optionalattrs, travelDeal);
            }
            if (jumpIntent != null) {
                startActivity(jumpIntent);
                finishWithoutAnim();
            } else {

                // The detail content becomes visible only after a deal arrives and no redirect was
                // chosen.
                findViewById(R.id.detailContent).setVisibility(View.VISIBLE);
                deal = travelDeal.deal;
                // Later reloads and the related and recommendation requests use the server's id
                // from here on.
                dealId = deal.id;
                refreshFavoriteState(true);
                if (buyBarBlock != null) {
                    buyBarBlock.bindDeal(deal);
                }
                bindDealBlocks(travelDeal);
            }
        }
    }

    private void finishWithoutAnim() {
        //"没动画" 效果
        Transformer.activity_overridePendingTransition(this, -1, -1);
        finish();
    }

    @Override
    public final void reload() {
        // Each reload creates a new review request; the activity is held only weakly, so the
        // request does not keep it reachable.
        super.reload();

        //下拉刷新
        pullToRefreshView.setOnRefreshListener(this);

        // 评论和星级评论
        feedRequest = new DealReviewListRequest(new WeakReference<Context>(this), dealId);

        // The rating and comments views share one review request.
        TravelFeedRatingView ratingView = (TravelFeedRatingView) findViewById(R.id.feed_rating_view_block);
        if (ratingView != null) {
            ratingView.smileHidden = true;
            ratingView.attachSource(feedRequest, 1);
        }

        TravelFeedCommentsView commentsView = (TravelFeedCommentsView) findViewById(R.id.feed_comments_view_block);
        if (commentsView != null) {
            commentsView.attachSource(feedRequest, 1);
            DealCommentsHelper.load(commentsView, dealId, 1);
        }
    }

    @Override
    public final void onScroll(int state) {
        super.onScroll(state);

        // 设置购买条是否展示（由滑动距离决定）
        if (buyBarView != null) {
            // Reevaluated on every scroll event from the position passed in.
            buyBarView.setVisibility(isBuyBarShowing(state) ? View.VISIBLE : View.GONE);
        }

        if (!isPendingFirstRun && analyseHelper != null) {
            analyseHelper.checkExposure(pullToRefreshView);
        }
        // The suggestion views check their own exposure on every scroll, whether or not the first
        // delayed check has run.
        if (recommendsView != null) {
            ViewGroup parent = (ViewGroup) recommendsView.getParent();
            recommendsView.checkExposure(parent);
        }
        if (relationsView != null) {
            ViewGroup parent = (ViewGroup) relationsView.getParent();
            relationsView.checkExposure(parent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menuBlock is created only after the deal loads, and invalidating the menu there calls
        // this again so the favorite items are added.
        super.onCreateOptionsMenu(menu);
        if (menuBlock != null) {
            menuBlock.inflateMenu(menu, getMenuInflater());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super always runs first; because of the short-circuit, menuBlock is asked only when
        // super did not handle the item.
        boolean superHandled = super.onOptionsItemSelected(item);
        boolean handled = false;
        if (menuBlock != null) {
            // 先参照 super 的逻辑，再参照 menuBlock 的
            if (superHandled || menuBlock.handleMenuItem(item)) {
                handled = true;
            }
        } else {
            handled = superHandled;
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE_EXIT_BUY) {
            finish();
        }
    }

    @Override
    public final View createContentView(ViewGroup parent) {
        contentLayout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.trip_travel__activity_deal_detail, null);
        // Starts hidden; blocks and suggestion views are added to it later.
        contentLayout.setVisibility(View.GONE);
        return contentLayout;
    }

    /**
     * Non-empty attributes take precedence, so channel is ignored even if no attribute rule
     * matches; rules are tried in order Plus, MP, integration, MP-plus. Any RuntimeException from
     * parsing means no redirect. With no attributes, channel gty, mp and jiujing map to the
     * package tour, MP and hotel package pages; any other channel gives null. The channel
     * parameter shadows the field.
     */
    private Intent buildJumpIntent(String channel, String optionalAttrs, TravelDeal travelDeal) {
        String jumpUri = null;
        if (!TextUtils.isEmpty(optionalAttrs)) {
            try {
                if (PlusEligibility.isPlusEligible(optionalAttrs)) {
                    jumpUri = "imeituan://www.meituan.com/travel/packagetour/deal/";
                } else if (isMPEligible(optionalAttrs)) {
                    jumpUri = "imeituan://www.meituan.com/travel/mp/deal/detail";
                } else if (isIntegrationEligible(optionalAttrs)) {
                    jumpUri = "imeituan://www.meituan.com/hotel/packagedeal";
                } else if (isMPPlusEligible(optionalAttrs)) {
                    jumpUri = "imeituan://www.meituan.com/travel/mpplus/deal/detail";
                }
            } catch (RuntimeException e) {
                jumpUri = null;
            }
        } else if (!TextUtils.isEmpty(channel)) {
            if ("gty".equals(channel)) {
                jumpUri = "imeituan://www.meituan.com/travel/packagetour/deal/";
            } else if ("mp".equals(channel)) {
                jumpUri = "imeituan://www.meituan.com/travel/mp/deal/detail";
            } else if ("jiujing".equals(channel)) {
                jumpUri = "imeituan://www.meituan.com/hotel/packagedeal";
            }
        }
        if (!TextUtils.isEmpty(jumpUri)) {
            return buildJumpIntent(jumpUri, travelDeal);
        }
        return null;
    }

    // optional attrs 中 11020003 为 Y，且 575 的 key 为 MP
    private static boolean isMPEligible(String optionalAttrs) {
        if (TextUtils.isEmpty(optionalAttrs)) {
            return false;
        }
        // This throws if optionalAttrs is not a JSON object; the caller catches it.
        // Attribute 575 holds a JSON string that is parsed again as a string map. "Y" is compared
        // ignoring case, but "MP" must match exactly.
        JsonObject attrs = new JsonParser().parse(optionalAttrs).getAsJsonObject();
        if (attrs.has("11020003") && attrs.has("575")) {
            // The 575 value must itself be JSON text for a string map; if it is not, Gson throws
            // here and buildJumpIntent treats that as no redirect.
            Map<String, String> map = BaseConfig.gson.fromJson(attrs.get("575").getAsString(),
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            return "Y".equalsIgnoreCase(attrs.get("11020003").getAsString()) && "MP".equals(map.get("key"));
        }
        return false;
    }

    // optional attrs 中 11020004 为 Y
    private static boolean isIntegrationEligible(String optionalAttrs) {
        if (TextUtils.isEmpty(optionalAttrs)) {
            return false;
        }
        JsonObject attrs = new JsonParser().parse(optionalAttrs).getAsJsonObject();
        // getAsString throws if the value is an object or array, and the caller catches that; a
        // value of "y" also counts, for example {"11020004":"y"} gives true.
        return attrs.has("11020004") && "Y".equalsIgnoreCase(attrs.get("11020004").getAsString());
    }

    // optional attrs 中 11020003 为 Y，且 575 的 key 为 MPPLUS
    private static boolean isMPPlusEligible(String optionalAttrs) {
        if (TextUtils.isEmpty(optionalAttrs)) {
            return false;
        }
        JsonObject attrs = new JsonParser().parse(optionalAttrs).getAsJsonObject();
        if (attrs.has("11020003") && attrs.has("575")) {
            Map<String, String> map = BaseConfig.gson.fromJson(attrs.get("575").getAsString(),
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            // Only an exact "MPPLUS" matches. Since the MP rule runs first and compares "MP"
            // exactly, a key of MPPLUS fails that rule and reaches this one when integration does
            // not match.
            return "Y".equalsIgnoreCase(attrs.get("11020003").getAsString()) && "MPPLUS".equals(map.get("key"));
        }
        return false;
    }

    /**
     * Copies every query parameter of the launching URI, then adds did and dealId only when they
     * were missing. With a loaded deal it adds stid only if the original had none, and always adds
     * did and dealId again with the loaded id. Example: original ?did=5 and loaded id 7 give
     * did=5&dealId=5&did=7&dealId=7.
     */
    private Intent buildJumpIntent(String uri, TravelDeal travelDeal) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        Intent originIntent = getIntent();
        Uri.Builder uriBuilder = Uri.parse(uri).buildUpon();
        if (originIntent.getData() != null && !TextUtils.isEmpty(originIntent.getData().getQuery())) {
            Set<String> names = originIntent.getData().getQueryParameterNames();
            for (String name : names) {
                uriBuilder.appendQueryParameter(name, originIntent.getData().getQueryParameter(name));
            }
        }
        if (originIntent.getData() == null || TextUtils.isEmpty(originIntent.getData().getQueryParameter("did"))) {
            uriBuilder.appendQueryParameter("did", String.valueOf(dealId));
        }
        if (originIntent.getData() == null || TextUtils.isEmpty(originIntent.getData().getQueryParameter("dealId"))) {
            uriBuilder.appendQueryParameter("dealId", String.valueOf(dealId));
        }
        if (travelDeal != null && travelDeal.deal != null) {
            String newStid = travelDeal.deal.stid;
            if ((originIntent.getData() == null || TextUtils.isEmpty(originIntent.getData().getQueryParameter("stid")))
                    && !TextUtils.isEmpty(newStid)) {
                uriBuilder.appendQueryParameter("stid", newStid);
            }
            if (travelDeal.deal.id != dealId) {
                // Updates the activity's field as a side effect, even though the caller then
                // finishes this screen.
                dealId = travelDeal.deal.id;
            }
            uriBuilder.appendQueryParameter("did", String.valueOf(dealId));
            uriBuilder.appendQueryParameter("dealId", String.valueOf(dealId));
        }
        // All original extras are copied; the channel extra set next replaces any copied value
        // under that key.
        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        if (originIntent.getExtras() != null) {
            newIntent.putExtras(originIntent.getExtras());
        }
        newIntent.setData(uriBuilder.build());
        newIntent.putExtra("channel", "travel");
        return newIntent;
    }

    /**
     * 是否要显示浮动购买条
     * 浮动购买条的显示由顶部图片界定：滑过顶部图片底部后展示
     *
     * @param state 当前滑动位置
     * @return 是否展示购买条
     */
    private boolean isBuyBarShowing(int state) {
        if (topImageBlock != null) {
            // The scroll state is compared with the bottom edge of the top image, so the bar
            // appears once the image has scrolled past; without that block the bar never shows.
            return state > topImageBlock.getBottom();
        }
        return false;
    }

    /**
     * The menu is built only once; later calls update hasDealType but do not pass the new value to
     * the menu already built.
     */
    private void refreshFavoriteState(boolean requireLocalData) {
        if (requireLocalData && deal != null) {
            hasDealType = favoriteConfig.isFavorite(deal.id, "deal_type", false);
            if (menuBlock == null) {
                menuBlock = new DealFavoriteMenu(this, TravelUtils.toDeal(deal), hasDealType, favoriteConfig);
                supportInvalidateOptionsMenu();
            }
        }
    }

    private void initBuyBar() {
        // This listener serves the floating bar; the compound block gets its own instance.
        buyBarListener = new BuyButtonListener(fingerprintManager);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        buyBarView = LayoutInflater.from(this).inflate(R.layout.trip_travel__layout_buy_bar_float, null);
        // Placed on top of the root layout and hidden until onScroll shows it.
        rootLayout.addView(buyBarView, params);

        buyBarView.setVisibility(View.GONE);
        buyBarBlock = new BuyBarHolder(this, buyBarView.findViewById(R.id.float_buy_bar));
        // When called from onCreate, deal is still null, so binding normally happens in
        // onDataResult.
        if (deal != null) {
            buyBarBlock.bindDeal(deal);
        }
        buyBarBlock.bindClickListener(buyBarListener);
    }

    private void initBindViews() {
        blocks = new ArrayList<>();

        // The casts rely on the layout containing these ids; compoundBlock and termsBlock are used
        // below without null checks.
        topImageBlock = (TravelDealZtcTopImageBlock) findViewById(R.id.topimage_block);
        ztcBarBlock = (TravelGroupDealZtcBarBlock) findViewById(R.id.ztc_block);

        compoundBlock = (TravelDealCompoundBlock) findViewById(R.id.simple_compound_block);
        termsBlock = (TravelDealTermsBlock) findViewById(R.id.notes_block);
        merchantBlock = (DealMerchantBlock) findViewById(R.id.merchant_block);

        blocks.add(topImageBlock);

        compoundBlock.setBuyBarListener(new BuyButtonListener(fingerprintManager));

        blocks.add(topImageBlock);
        blocks.add(ztcBarBlock);
        blocks.add(compoundBlock);

        // The terms block's graphic detail section is hidden on this screen.
        termsBlock.setGraphicDetailVisibility(View.GONE);
        blocks.add(termsBlock);
    }

    private void bindDealBlocks(TravelDeal travelDeal) {
        if (travelDeal == null || travelDeal.deal == null) {
            return;
        }
        if (relationsBlock == null && recommendsBlock == null) {
            // Related and recommendation sections are appended to contentLayout, related first,
            // each with a 15 dp top margin, built with dealId, which onDataResult already set to
            // the loaded id.
            int offset = DisplayUtils.dp2px(this, 15.0f);

            RelatedBlocks relatedBlocks = buildRelatedBlocks(this, dealId);
            relationsBlock = relatedBlocks.relationsBlock;
            relationsView = relatedBlocks.suggestionView;
            contentLayout.addView(relatedBlocks.contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((ViewGroup.MarginLayoutParams) relatedBlocks.contentView.getLayoutParams()).topMargin = offset;

            RecommendBlocks recommendBlocks = buildRecommendBlocks(this, dealId);
            recommendsBlock = recommendBlocks.recommendsBlock;
            recommendsView = recommendBlocks.suggestionView;
            contentLayout.addView(recommendBlocks.contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((ViewGroup.MarginLayoutParams) recommendBlocks.contentView.getLayoutParams()).topMargin = offset;
        }

        if (merchantBlock != null) {
            Intent intent = getIntent();
            // The area bundle is passed to the merchant block only when the launching intent
            // carries it.
            if (intent != null && intent.hasExtra("arg_request_area")) {
                merchantBlock.setAreaBundle(intent.getBundleExtra("arg_request_area"));
            }
            merchantBlock.bindDeal(TravelUtils.toDeal(deal), null, getSupportFragmentManager());
        }

        if (!CollectionUtils.isEmpty(this.blocks)) {
            for (DealUpdateListener block : this.blocks) {
                block.onDealUpdate(travelDeal, getSupportFragmentManager());
            }
        }
        if (recommendsBlock != null) {
            // These fallback blocks exist only when the suggestion service returned no view, and
            // they load by the loaded deal's id.
            recommendsBlock.load(travelDeal.deal.id, getSupportFragmentManager());
        }
        if (relationsBlock != null) {
            relationsBlock.load(travelDeal.deal.id, getSupportFragmentManager());
        }
    }

    /**
     * Exactly one of suggestionView and relationsBlock is set; contentView points to that one,
     * preferring the suggestion view.
     */
    public static RelatedBlocks buildRelatedBlocks(Context context, long dealId) {
        RelatedBlocks relatedBlocks = new RelatedBlocks();

        ImmutableMap<String, String> suggestionParams = null;  //建造者模式
        // Both values are non-null here; ImmutableMap's builder rejects null keys or values.
        suggestionParams = ImmutableMap.<String, String>builder()
                .put("scene", "jny_deal_related")
                .put("deal_id", String.valueOf(dealId))
                .build();
        relatedBlocks.suggestionView = SuggestionManager.getInstance().createSuggestionView(context, suggestionParams);
        if (relatedBlocks.suggestionView != null) {
            relatedBlocks.contentView = relatedBlocks.suggestionView;
        } else {
            relatedBlocks.relationsBlock = new TravelDealRelationsBlock(context);
            relatedBlocks.contentView = relatedBlocks.relationsBlock;
        }

        return relatedBlocks;
    }

    /**
     * Holds whichever related-deals view was built together with the view to add to the layout.
     */
    public static class RelatedBlocks {
        public SuggestionView suggestionView;
        public TravelDealRelationsBlock relationsBlock;
        public View contentView;

        public RelatedBlocks() {
        }
    }

    /**
     * Same choice as buildRelatedBlocks, with a different scene, falling back to a recommendations
     * block.
     */
    public static RecommendBlocks buildRecommendBlocks(Context context, long dealId) {
        RecommendBlocks recommendBlocks = new RecommendBlocks();
        ImmutableMap<String, String> suggestionParams = ImmutableMap.<String, String>builder()
                .put("scene", "jny_deal_more")
                .put("deal_id", String.valueOf(dealId))
                .build();
        recommendBlocks.suggestionView = SuggestionManager.getInstance().createSuggestionView(context, suggestionParams);
        if (recommendBlocks.suggestionView != null) {
            recommendBlocks.contentView = recommendBlocks.suggestionView;
        } else {
            recommendBlocks.recommendsBlock = new TravelDealRecommendsBlock(context);
            recommendBlocks.contentView = recommendBlocks.recommendsBlock;
        }
        return recommendBlocks;
    }

    /**
     * Holds whichever recommendation view was built together with the view to add to the layout.
     */
    public static class RecommendBlocks {
        public SuggestionView suggestionView;
        public TravelDealRecommendsBlock recommendsBlock;
        public View contentView;

        public RecommendBlocks() {
        }
    }

    public static String getPromotionSource(TravelDealDetailActivity dealDetailActivity) {
        return dealDetailActivity.promotionSource;
    }

    /**
     * An inner class that reads the activity's deal at click time, so a click before the deal
     * loads does nothing.
     */
    private final class BuyButtonListener extends ClickFingerprintListener {
        public BuyButtonListener(FingerprintManager fingerprintManager) {
            super(fingerprintManager);
        }

        @Override
        public final void onViewClicked(View view) {
            if (deal != null) {
                // The order URI carries the deal id and the whole deal as JSON; the promotion
                // source is added only when non-empty.
                UriUtils.Builder builder = new UriUtils.Builder("submitorder").appendParam("dealId", deal.id).add("dealBean", GsonProvider.getInstance().get().toJson(deal));
                if (!TextUtils.isEmpty(getPromotionSource(TravelDealDetailActivity.this))) {
                    builder.appendParam("promotionSource", getPromotionSource(TravelDealDetailActivity.this));
                }
                // Started for result with request code 100; onActivityResult ignores the request
                // code and finishes on RESULT_CODE_EXIT_BUY.
                startActivityForResult(builder.toIntent(), 100);
                // Analytics event made of the screen title, the buy button label, an empty field
                // and the deal id.
                AnalyseUtils.mge(new String[]{getResources().getString(R.string.deal_detail), getResources().getString(R.string.trip_travel__click_buy_button), "", String.valueOf(deal.id)});
            }
        }
    }
}
