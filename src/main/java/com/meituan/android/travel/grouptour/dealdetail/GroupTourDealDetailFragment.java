/*
 * Shows the detail page of one group-tour deal inside a pull-to-refresh scroll view. The deal id,
 * poi id and stid arrive as fragment arguments; two models fetch the deal detail and the supplier
 * contact data, and their results land on the shared ripperModel board under event keys. When a
 * DealDetailState arrives, renderDetail picks the page state, asks the presenter to rebuild the
 * blocks from the detail's tab module list, then splits the detail into one bean per block and
 * publishes each under its own key. createRipperConfig supplies those blocks for two containers,
 * the scrolling content column and the bottom buy view. Scrolling drives onScrollChanged, which
 * fades the action bar, title and status bar, reports the position to the tab block and lets a
 * DealScheduleController show or hide a floating day bar. Most methods open with a
 * PatchProxy.isSupport check that, when true, hands the call to PatchProxy.accessDispatch in place
 * of the body that follows.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.layout.LinearBlockLayout;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.RipperConfig;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.singleton.FavoriteConfigHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.event.EventCode;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshScrollRipperFragment;
import com.meituan.android.travel.buy.lion.session.SessionEvent;
import com.meituan.android.travel.dealdetail.common.event.EventValue;
import com.meituan.android.travel.grouptour.dealdetail.bean.BannerInfoBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.BasicInfoBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealNoticeBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealSupplierData;
import com.meituan.android.travel.grouptour.dealdetail.bean.FeeDetailBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupCampaignsBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupDealFeedBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourAggregationBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.ProductFeatureBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.TabBean;
import com.meituan.android.travel.grouptour.dealdetail.block.highlights.event.HighlightsEvent;
import com.meituan.android.travel.grouptour.dealdetail.controller.DealScheduleController;
import com.meituan.android.travel.grouptour.dealdetail.controller.DealDetailDataAction;
import com.meituan.android.travel.grouptour.dealdetail.controller.DetailModeAction;
import com.meituan.android.travel.grouptour.dealdetail.controller.DetailToggleClickListener;
import com.meituan.android.travel.grouptour.dealdetail.controller.ScheduleSelectAction;
import com.meituan.android.travel.grouptour.dealdetail.event.BooleanStateEvent;
import com.meituan.android.travel.grouptour.dealdetail.event.DealDetailDataEvent;
import com.meituan.android.travel.grouptour.dealdetail.event.ScheduleSelectEvent;
import com.meituan.android.travel.grouptour.dealdetail.event.PageIndexEvent;
import com.meituan.android.travel.grouptour.dealdetail.network.model.DealSupplierModel;
import com.meituan.android.travel.grouptour.dealdetail.network.model.GroupTourDealDetailModel;
import com.meituan.android.travel.grouptour.dealdetail.network.model.GroupTourDealDetailModel.DealDetailState;
import com.meituan.android.travel.grouptour.dealdetail.network.model.DealCategory;
import com.meituan.android.travel.grouptour.reuseblock.datecalendar.DatePriceEvent;
import com.meituan.android.travel.grouptour.reuseblock.groupbuyview.GroupBuyInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Ranking;
import com.meituan.android.travel.poidetail.PoiMenuCallback;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.android.travel.seen.FloatingViewAnimator;
import com.meituan.android.travel.utils.AlphaForegroundColorSpan;
import com.meituan.android.travel.utils.PhoneCallUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.TravelTrickyScrollView;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.hotel.android.compat.template.base.BaseFragment;
import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.android.favorite.rx.config.FavoriteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements OnScrollChangedListener so that initAsScrollHost can register the fragment itself on
 * the inner scroll view's ViewTreeObserver; every scroll change of that view then arrives in
 * onScrollChanged.
 */
public class GroupTourDealDetailFragment extends TravelPullToRefreshScrollRipperFragment
        implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Static redirect handle passed to this class's own PatchProxy checks, including those in its
     * static methods and constructor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so a value set before any instance exists is seen by whichever fragment next runs
     * onStart; 0 means no calendar selection is waiting.
     */
    private static long pendingCalendarId;
    /**
     * Holds the ratio already divided by 100 in setPendingCalendarRatio; onStart publishes only
     * when it is above zero together with a nonzero id, and then resets both fields.
     */
    private static float pendingCalendarRatio;
    /**
     * Options-menu callback built once in initMenuDelegate; renderDetail hands it the loaded bean
     * when it is a GroupDealOptionsMenu, and updateActionBar and onCreateOptionsMenu feed it the
     * same 0-255 alpha used for the bar.
     */
    private PoiMenuCallback detailDelegate;
    /**
     * The title text and the span that carries its alpha: initTitle stretches the span over every
     * character, and updateActionBar changes the span's alpha and sets the title again.
     */
    private SpannableString titleText;
    private AlphaForegroundColorSpan titleColorSpan;
    /**
     * Created lazily by updateStatusBar on KitKat and later, so it stays null on older versions
     * and before the first detail renders, which is why updateActionBar checks it.
     */
    private SystemBarTintManager statusBarTint;
    /**
     * Action bar height in pixels, plus the status bar height on KitKat and later; it becomes the
     * scroll view's top offset and is part of the header offset and of the schedule position sent
     * in renderDetail.
     */
    private int statusBarOffset;
    /**
     * Points at the tab block made by the most recent getBlocks call for the content column;
     * onScrollChanged passes it the scroll position plus the header offset. Null until blocks have
     * been requested.
     */
    private TripPullToRefreshScrollView.OnScrollListener scrollListener;
    /**
     * Set in initScheduleFloatController during initAsScrollHost; onScrollChanged calls into it on
     * each scroll to pick the day and toggle the floating bar.
     */
    private DealScheduleController scheduleFloatController;
    /**
     * Module types from the detail's tab module list, in server order; renderDetail clears and
     * refills it, and getBlocks reads it to decide which tab blocks follow the tab bar and in what
     * order.
     */
    private List<String> tabModuleTypes;
    private long dealId;
    private long cityId;
    /**
     * Passed through unchanged into the campaigns, notice and buy beans that renderDetail
     * publishes.
     */
    private String dealStid;
    private long poiId;
    /**
     * The two block containers handed out by getContainers: contentLayout is built in code,
     * buyView comes from the inflated layout; both are assigned in initAsScrollHost.
     */
    private ViewGroup contentLayout;
    private LinearLayout buyView;
    private ActionBar actionBar;
    /**
     * Lazily built by showProgressDialog and reused; the supplier data handler in subscribeEvents
     * dismisses it.
     */
    private Dialog progressDialog;
    /**
     * Bar background and back-indicator drawables loaded in initActionBar; updateActionBar changes
     * their alpha on each scroll.
     */
    private Drawable actionBarBackground;
    private LayerDrawable actionBarLayers;
    /**
     * Shared favorite config from FavoriteConfigHolder; initMenuDelegate asks it whether this deal
     * is collected and hands it to the options menu.
     */
    protected FavoriteConfig favoriteHelper;
    /**
     * Last scroll offset of the inner scroll view. It is -1 until the first scroll, which
     * calcTitleAlpha clamps to a fully clear bar and renderDealDetail treats as nothing to
     * restore.
     */
    private int scrollY;
    /**
     * Turns true once a detail with data has rendered; before that, getBlocks returns no content
     * blocks when there are no module types.
     */
    private boolean dataLoaded;

    /**
     * Packs the three ids into the arguments bundle under the keys that onCreate reads back. The
     * city id is not passed; onCreate takes it from the geo locator.
     */
    public static GroupTourDealDetailFragment newInstance(long dealId, long poiId, String dealStId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Long(poiId), dealStId}, null, changeQuickRedirect, true, "1de9326f1d6e8b3cf32e926cf41e880e", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, String.class}, GroupTourDealDetailFragment.class)) {
            return (GroupTourDealDetailFragment) PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Long(poiId), dealStId}, null, changeQuickRedirect, true, "1de9326f1d6e8b3cf32e926cf41e880e", new Class[]{Long.TYPE, Long.TYPE, String.class}, GroupTourDealDetailFragment.class);
        }
        GroupTourDealDetailFragment groupTourDealDetailFragment = new GroupTourDealDetailFragment();
        Bundle args = new Bundle();
        args.putLong("extra_key_deal_id", dealId);
        args.putString("extra_key_deal_stid", dealStId);
        args.putLong("extra_key_poi_id", poiId);
        groupTourDealDetailFragment.setArguments(args);
        return groupTourDealDetailFragment;
    }

    /**
     * Records a calendar selection for the next fragment that starts; onStart publishes it once as
     * a DatePriceEvent and clears it.
     */
    public static void setPendingCalendarId(long pendingCalendarId) {
        if (PatchProxy.isSupport(new Object[]{new Long(pendingCalendarId)}, null, changeQuickRedirect, true, "632e903ba4381ba4460def3b7f1ef866", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(pendingCalendarId)}, null, changeQuickRedirect, true, "632e903ba4381ba4460def3b7f1ef866", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        GroupTourDealDetailFragment.pendingCalendarId = pendingCalendarId;
    }

    /**
     * Stores the given percentage as a fraction, so 85 becomes 0.85 and 100 becomes 1.0. A value
     * of 0 or below leaves nothing for onStart to publish.
     */
    public static void setPendingCalendarRatio(float pendingCalendarRatio) {
        if (PatchProxy.isSupport(new Object[]{new Float(pendingCalendarRatio)}, null, changeQuickRedirect, true, "728437787b07599d4e2879960d91e4e3", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(pendingCalendarRatio)}, null, changeQuickRedirect, true, "728437787b07599d4e2879960d91e4e3", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        GroupTourDealDetailFragment.pendingCalendarRatio = pendingCalendarRatio / 100.0f;
    }

    /**
     * Picks up the shared favorite config and starts scrollY at -1 and dataLoaded at false, the
     * values initActionBar, renderDealDetail and getBlocks expect before any data or scrolling.
     */
    public GroupTourDealDetailFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1127342d5ad97912d63dbc727fa5764b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1127342d5ad97912d63dbc727fa5764b", new Class[0], Void.TYPE);
        } else {
            this.favoriteHelper = FavoriteConfigHolder.getInstance();
            this.scrollY = -1;
            this.dataLoaded = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int statusBarHeight = 0;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "31f90d12978b8b71b880cb63b416934f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "31f90d12978b8b71b880cb63b416934f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // updateStatusBar makes the status bar translucent on these same versions, so only there
        // does its height count toward the offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = TravelCompatUtils.getStatusBarHeight(getContext());
        }
        float statusBarHeightIn44dp = CollectionUtils2.getActionBarHeight(getActivity());
        // Example at density 2 with a 112px action bar and a 48px status bar: statusBarOffset is
        // 160 on KitKat and later, and 112 below it.
        this.statusBarOffset = (int) statusBarHeightIn44dp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.statusBarOffset = (int) (((float) statusBarHeight) + statusBarHeightIn44dp);
        }
        // The fragment contributes to the activity's options menu; onCreateOptionsMenu hands the
        // menu to detailDelegate.
        setHasOptionsMenu(true);
        // Without arguments the ids stay 0, and onViewCreated then shows state 2 without sending
        // any request.
        if (getArguments() != null) {
            this.dealId = getArguments().getLong("extra_key_deal_id");
            // The city id comes from the locator when the fragment is created and is later copied
            // into the detail model by requestDealData.
            this.cityId = GeoLocatorFactory.getInstance(getContext()).getCityId();
            this.dealStid = getArguments().getString("extra_key_deal_stid");
            this.poiId = getArguments().getLong("extra_key_poi_id");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "93b902ccf3119faadcc0d480bbca66af", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "93b902ccf3119faadcc0d480bbca66af", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initActionBar has to run before initTitle, which uses the action bar and the title span
        // that initActionBar creates.
        initActionBar();
        initMenuDelegate(true);
        initTitle("产品详情");
        // State 0 covers the time the request runs; an id of 0 goes straight to state 2, the same
        // state renderDetail uses for a missing detail.
        setState(0);
        if (this.dealId == 0) {
            setState(2);
        } else {
            // Asks the board for the DealDetailState key; the answer comes back through the
            // subscription made in subscribeEvents, and renderDetail later reads the poiId stored
            // on the next line.
            this.ripperModel.requestData(Event.getKey(DealDetailState.class));
            this.ripperModel.putValue("poiId", Long.valueOf(this.poiId));
        }
    }

    /**
     * Wires the inflated layout as the scroll host: a vertical LinearLayout becomes the content
     * column inside the pull-to-refresh view, the inner scroll view is tuned, the fragment starts
     * listening to its scroll changes, and the floating schedule bar is attached to the outer
     * frame.
     */
    private void initAsScrollHost(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "1dfa3e2397e5d54709a83a57ac3b04fd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "1dfa3e2397e5d54709a83a57ac3b04fd", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.buyView = (LinearLayout) rootView.findViewById(R.id.group_deal_buy_view);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        this.contentLayout = linearLayout;
        // The R.id.content id is how getLayout and getBlocks in createRipperConfig tell this
        // container apart from the buy view.
        this.contentLayout.setId(R.id.content);
        // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS, so no block inside the column can take
        // focus.
        this.contentLayout.setDescendantFocusability(393216);
        this.pullToRefreshView = (TripPullToRefreshScrollView) rootView.findViewById(R.id.group_deal_scroll_view);
        this.pullToRefreshView.addView(this.contentLayout);
        TravelTrickyScrollView internalScrollView = (TravelTrickyScrollView) this.pullToRefreshView.getRefreshableView();
        if (internalScrollView != null) {
            // With fill viewport the column stretches to the viewport height when its content is
            // shorter; the top offset handed over is statusBarOffset.
            internalScrollView.setFillViewport(true);
            internalScrollView.setVerticalScrollBarEnabled(false);
            internalScrollView.setTopOffset(this.statusBarOffset);
            // The listener returns false, so it consumes no touch and every event still reaches
            // the scroll view's own handling.
            internalScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
        // Registered on the inner view's tree observer; onScrollChanged then reads that inner
        // view's getScrollY, not the pull-to-refresh wrapper's.
        this.pullToRefreshView.getRefreshableView().getViewTreeObserver().addOnScrollChangedListener(this);
        this.pullToRefreshView.setMode(PullToRefreshBase.Mode.a);
        // The controller is created in the same call that registers the scroll listener, so
        // onScrollChanged finds scheduleFloatController set.
        initScheduleFloatController((FrameLayout) rootView.findViewById(R.id.layout_container));
    }

    /**
     * Grabs the support action bar and the drawables whose alpha updateActionBar varies. The back
     * drawable must be a LayerDrawable with at least three layers, because layers 0 and 2 are
     * faded. Without an activity nothing is set and actionBar stays null, which updateActionBar
     * and calcTitleAlpha check.
     */
    private void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0563e2e30362fae1dd0990166ed77caa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0563e2e30362fae1dd0990166ed77caa", new Class[0], Void.TYPE);
            return;
        }
        if (getActivity() != null) {
            // The cast requires the host activity to be an AppCompatActivity.
            this.actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            this.actionBarBackground = getResources().getDrawable(R.drawable.trip_travel__actionbar_shape);
            this.actionBarLayers = (LayerDrawable) getResources().getDrawable(R.drawable.trip_travel__actionbar_back_shape);
            this.titleColorSpan = new AlphaForegroundColorSpan(getResources().getColor(R.color.black1));
            // On first view scrollY is still -1, so the bar starts with alpha 0.
            updateActionBar(this.scrollY);
        }
    }

    /**
     * Builds the menu delegate once, with the collected flag read from the favorite config for
     * this deal id, then invalidates the options menu so onCreateOptionsMenu runs again and
     * reaches the new delegate. Later calls find the delegate set and do nothing.
     */
    private void initMenuDelegate(boolean needRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4a5095891acf04bcec4c7231a100c13c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4a5095891acf04bcec4c7231a100c13c", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        boolean isCollected = this.favoriteHelper.isFavorite(this.dealId, "deal_type", false);
        if (this.detailDelegate == null) {
            if (PatchProxy.isSupport(new Object[]{new Byte(isCollected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4cd3e51a6b432ea402244b4ceb97f122", 4611686018427387904L, new Class[]{Boolean.TYPE}, PoiMenuCallback.class)) {
                this.detailDelegate = (PoiMenuCallback) PatchProxy.accessDispatch(new Object[]{new Byte(isCollected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4cd3e51a6b432ea402244b4ceb97f122", new Class[]{Boolean.TYPE}, PoiMenuCallback.class);
            } else {
                this.detailDelegate = new GroupDealOptionsMenu(getContext(), isCollected, this.favoriteHelper);
            }
            if (PatchProxy.isSupport(new Object[0], this, BaseFragment.changeQuickRedirect, false, "f46bdfc5faa74954f032763c5959b676", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, BaseFragment.changeQuickRedirect, false, "f46bdfc5faa74954f032763c5959b676", new Class[0], Void.TYPE);
            } else if (getCompatActivity() != null) {
                getCompatActivity().supportInvalidateOptionsMenu();
            }
        }
    }

    /**
     * Wraps the title in a SpannableString so its color alpha can change later; flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole text.
     */
    private void initTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "c38c4902a3524758536481876e581f62", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "c38c4902a3524758536481876e581f62", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.titleText = new SpannableString(title);
        this.titleText.setSpan(this.titleColorSpan, 0, this.titleText.length(), 33);
        this.actionBar.setTitle(this.titleText);
    }

    /**
     * Reloads the current deal by passing its own id back through setDealId, which registers fresh
     * models and requests the detail again.
     */
    @Override
    public final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2760f3187bf96851acc0c8b06b8683fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2760f3187bf96851acc0c8b06b8683fe", new Class[0], Void.TYPE);
        } else {
            setDealId(this.dealId);
        }
    }

    /**
     * Inflates the page layout, wires the two containers and the floating bar, registers the
     * detail and supplier models, and subscribes to board events, in that order, then returns the
     * layout as the content view.
     */
    @Override
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5921f12f7221d61f7576d8263e68e963", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5921f12f7221d61f7576d8263e68e963", new Class[0], View.class);
        }
        LayoutInflater loading = LayoutInflater.from(getContext());
        View layout = loading.inflate(R.layout.trip_travel__fragment_group_tour_deal_detail, null, false);
        initAsScrollHost(layout);
        requestDealData();
        subscribeEvents();
        return layout;
    }

    /**
     * Publishes a calendar selection stored through the static setters exactly once: both fields
     * go back to 0 afterwards, so later starts do not repeat it. Example: id 42 with ratio 0.85
     * puts one DatePriceEvent(42, 0.85) on the board.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4fb2d8c9e16acd5fdda686a90feea7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4fb2d8c9e16acd5fdda686a90feea7e", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        if (pendingCalendarId != 0 && pendingCalendarRatio > 0.0f) {
            this.ripperModel.putValue(Event.getKey(DatePriceEvent.class), new DatePriceEvent(pendingCalendarId, pendingCalendarRatio));
            pendingCalendarId = 0;
            pendingCalendarRatio = 0.0f;
        }
    }

    /**
     * Routes board events to handlers: the detail state to renderDealDetail, a deal id change to
     * onDealIdEvent, a scroll target to scrollToEventPosition, a progress request to
     * showProgressDialog, and supplier data to the contact dialog.
     */
    private void subscribeEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd7682bc7bdbcbdd83b931eee5e42b42", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd7682bc7bdbcbdd83b931eee5e42b42", new Class[0], Void.TYPE);
            return;
        }
        subscribeEventByKey(Event.getKey(DealDetailState.class), DealDetailState.class, state -> renderDealDetail(this, state));
        subscribeEvent(EventValue.class, eventValue -> onDealIdEvent(this, eventValue));
        subscribeEventByKey(Event.getKey(EventCode.class), EventCode.class, eventCode -> scrollToEventPosition(this, eventCode));
        subscribeEventByKey("showProgressDialog", Object.class, value -> showProgressDialog());
        // The supplier answer first closes the progress dialog opened through the
        // showProgressDialog key, then shows the contact choices; a null answer leads to a toast
        // inside showSupplierDialog.
        subscribeEventByKey(Event.getKey(DealSupplierData.class), DealSupplierData.class, data -> {
            Dialog dialog = getProgressDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            showSupplierDialog(data);
        });
    }

    /**
     * A null state shows state 2. Otherwise a scroll position kept from before a reload is
     * restored before rendering; with scrollY at -1 or 0 no scroll happens.
     */
    public static void renderDealDetail(GroupTourDealDetailFragment fragment, DealDetailState dealDetailState) {
        if (PatchProxy.isSupport(new Object[]{fragment, dealDetailState}, null, changeQuickRedirect, true, "1fa7eb8cc8eb821252cc91841af55945", 4611686018427387904L, new Class[]{GroupTourDealDetailFragment.class, DealDetailState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, dealDetailState}, null, changeQuickRedirect, true, "1fa7eb8cc8eb821252cc91841af55945", new Class[]{GroupTourDealDetailFragment.class, DealDetailState.class}, Void.TYPE);
        } else if (dealDetailState == null) {
            fragment.setState(2);
        } else {
            if (fragment.scrollY > 0) {
                fragment.pullToRefreshView.getRefreshableView().smoothScrollTo(0, fragment.scrollY);
            }
            fragment.renderDetail(dealDetailState);
        }
    }

    /**
     * Chooses the page state and, for a usable detail, publishes one bean per block. An error
     * gives state 3, a null detail state 2, anything else state 1; a detail with status 0 and no
     * price stock entries closes the hosting activity instead of rendering.
     */
    private void renderDetail(DealDetailState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "8463f436ae3f02558dd9b1c79c7c22bf", 4611686018427387904L, new Class[]{DealDetailState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "8463f436ae3f02558dd9b1c79c7c22bf", new Class[]{DealDetailState.class}, Void.TYPE);
            return;
        }
        GroupTourDealDetailBean dealDetail = state.dealDetail;
        // Results can arrive after the fragment has left its activity; this check keeps setState
        // and getActivity from running then.
        if (isAdded() && !isDetached()) {
            if (state.error) {
                setState(3);
            } else if (dealDetail == null) {
                setState(2);
            } else {
                setState(1);
                // Sends the category page view before any block data is published.
                configUV(dealDetail.getTravelType());
                // Lets the options menu act on the loaded detail.
                if (this.detailDelegate != null && (this.detailDelegate instanceof GroupDealOptionsMenu)) {
                    ((GroupDealOptionsMenu) this.detailDelegate).dealDetailBean = dealDetail;
                }
                // Example: status 0 with an empty price stock list finishes the activity; status 0
                // with at least one price stock entry, or any nonzero status, renders the page.
                if (dealDetail.getStatus() != 0 || !TravelCompatUtils.isCollectionEmpty(dealDetail.getPriceStockList())) {
                    // With banner images the tint starts at alpha 0, without them at 1; the next
                    // updateActionBar call replaces it with the scroll-based value.
                    if (!TravelCompatUtils.isCollectionEmpty(dealDetail.getImgurl())) {
                        updateStatusBar(0);
                    } else {
                        updateStatusBar(1);
                    }
                    // tabModuleTypes and dataLoaded must be set before the block refresh below,
                    // because getBlocks reads both to decide which blocks exist and in what order.
                    // Clearing first keeps types from an earlier deal out of the new list.
                    if (this.tabModuleTypes == null) {
                        this.tabModuleTypes = new ArrayList<>();
                    }
                    this.tabModuleTypes.clear();
                    if (!TravelCompatUtils.isCollectionEmpty(dealDetail.getTabModule())) {
                        for (GroupTourDealDetailBean.TabModuleBean module : dealDetail.getTabModule()) {
                            this.tabModuleTypes.add(module.getModuleType());
                        }
                    }
                    this.dataLoaded = true;
                    if (PatchProxy.isSupport(new Object[0], this, TravelPullToRefreshScrollRipperFragment.changeQuickRedirect, false, "d673568e440835194b885e76342461c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, TravelPullToRefreshScrollRipperFragment.changeQuickRedirect, false, "d673568e440835194b885e76342461c9", new Class[0], Void.TYPE);
                    } else {
                        // Asking for the blocks again rebuilds them for the new tab layout. The
                        // publishes that follow then reach the new blocks.
                        this.presenter.refreshBlocks();
                    }
                    Context context = getContext();
                    if (PatchProxy.isSupport(new Object[]{context, this.ripperModel, state, new Long(this.dealId), this.dealStid, new Integer(this.statusBarOffset)}, null, DealDetailHelper.changeQuickRedirect, true, "5c4bc14d301222311277b4a7973edf25", 4611686018427387904L, new Class[]{Context.class, RipperModel.class, DealDetailState.class, Long.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, this.ripperModel, state, new Long(this.dealId), this.dealStid, new Integer(this.statusBarOffset)}, null, DealDetailHelper.changeQuickRedirect, true, "5c4bc14d301222311277b4a7973edf25", new Class[]{Context.class, RipperModel.class, DealDetailState.class, Long.TYPE, String.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The aggregation and ranking values are published as received from the state,
                    // without wrapping and possibly null.
                    GroupTourAggregationBean aggregation = state.aggregation;
                    TabBean tabBean = new TabBean();
                    tabBean.tabModuleBeans = dealDetail.getTabModule();
                    this.ripperModel.putValue(Event.getKey(TabBean.class), tabBean);
                    BannerInfoBean bannerInfoBean = new BannerInfoBean();
                    bannerInfoBean.imgTitle = dealDetail.getImgTitle();
                    bannerInfoBean.imgUrl = dealDetail.getImgurl();
                    this.ripperModel.putValue(Event.getKey(BannerInfoBean.class), bannerInfoBean);
                    // Title, price, market value and sold count go to the basic info block as one
                    // bean.
                    BasicInfoBean basicInfoBean = new BasicInfoBean(dealDetail.getTitle(), dealDetail.getPrice(), dealDetail.getValue(), dealDetail.getSolds());
                    this.ripperModel.putValue(Event.getKey(BasicInfoBean.class), basicInfoBean);
                    this.ripperModel.putValue(Event.getKey(GroupTourAggregationBean.class), aggregation);
                    // The campaign data is bundled with the deal's id, price, status, stid and
                    // market value, so the campaigns block reads everything from this one bean.
                    GroupCampaignsBean campaignsBean = new GroupCampaignsBean(dealDetail.getZtcDetail(), dealDetail.getCampaigns(), dealDetail.getServiceAssurance());
                    long campaignDealId = dealDetail.getId();
                    if (PatchProxy.isSupport(new Object[]{new Long(campaignDealId)}, campaignsBean, GroupCampaignsBean.changeQuickRedirect, false, "c9407774040c494b8bcddaec13f37fd1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(campaignDealId)}, campaignsBean, GroupCampaignsBean.changeQuickRedirect, false, "c9407774040c494b8bcddaec13f37fd1", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        campaignsBean.dealId = campaignDealId;
                    }
                    campaignsBean.setDealPrice(dealDetail.getPrice());
                    campaignsBean.dealStatus = dealDetail.getStatus();
                    campaignsBean.dealStid = this.dealStid;
                    double campaignDealValue = dealDetail.getValue();
                    if (PatchProxy.isSupport(new Object[]{new Double(campaignDealValue)}, campaignsBean, GroupCampaignsBean.changeQuickRedirect, false, "309e0d0b5aff4da85940d0ca0edfb35b", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Double(campaignDealValue)}, campaignsBean, GroupCampaignsBean.changeQuickRedirect, false, "309e0d0b5aff4da85940d0ca0edfb35b", new Class[]{Double.TYPE}, Void.TYPE);
                    } else {
                        campaignsBean.dealValue = campaignDealValue;
                    }
                    this.ripperModel.putValue(Event.getKey(GroupCampaignsBean.class), campaignsBean);
                    this.ripperModel.putValue(Event.getKey(Ranking.class), state.ranking);
                    // The calendar block's data: the price stock list and holidays from the state,
                    // a fixed heading and status 0.
                    SessionEvent sessionEvent = new SessionEvent();
                    sessionEvent.message = "可订日期与价格";
                    sessionEvent.priceStocks = dealDetail.getPriceStockList();
                    sessionEvent.holidays = state.holidays;
                    sessionEvent.status = 0;
                    this.ripperModel.putValue(Event.getKey(SessionEvent.class), sessionEvent);
                    this.ripperModel.putValue(Event.getKey(DetailQaResponse.DetailQaData.class), state.qaData);
                    // The feedback bean carries the evaluation together with this fragment's deal
                    // id.
                    this.ripperModel.putValue(Event.getKey(GroupDealFeedBean.class), new GroupDealFeedBean(dealDetail.getEvaluation(), this.dealId));
                    this.ripperModel.putValue(Event.getKey(HighlightsEvent.class), dealDetail.getRecommendReasons());
                    // The schedule event records whether product features exist, next to the deal
                    // id and the schedule from the state.
                    boolean isFeatureExist = !TravelCompatUtils.isCollectionEmpty(dealDetail.getProductFeature());
                    ScheduleSelectEvent scheduleModuleInfo = new ScheduleSelectEvent(this.dealId, isFeatureExist, state.schedule);
                    // the aggregation bar takes extra height only when it has entries
                    scheduleModuleInfo.position = (aggregation != null && aggregation.data != null && !TravelCompatUtils.isCollectionEmpty(aggregation.data.aggregations)
                            ? DisplayUtils.dp2px(context, 73.0f) : 0) + this.statusBarOffset
                            + DisplayUtils.dp2px(context, 44.5f);
                    // Worked numbers for the position above at density 2 with a 160px
                    // statusBarOffset: with aggregation entries it is 146 + 160 + 89 = 395px,
                    // without them 160 + 89 = 249px; the offset set here adds 53dp, which is
                    // 106px.
                    scheduleModuleInfo.offset = BaseConfig.dp2px(53);
                    this.ripperModel.putValue(Event.getKey(ScheduleSelectEvent.class), scheduleModuleInfo);
                    this.ripperModel.putValue(Event.getKey(ProductFeatureBean.class), new ProductFeatureBean(dealDetail.getProductFeature()));
                    // The fee bean is cut from the purchase notice: what the cost includes, what
                    // it excludes, and the refund rules.
                    GroupTourDealDetailBean.PurchaseNoticeBean notice = dealDetail.getPurchaseNotice();
                    this.ripperModel.putValue(Event.getKey(FeeDetailBean.class), new FeeDetailBean(notice.getCostInclude(), notice.getCostNotInclude(), notice.getRefundInfo()));
                    // The notice block gets the notice and tips plus status, deal id, stid, price
                    // and market value.
                    DealNoticeBean dealNoticeBean = new DealNoticeBean(dealDetail.getPurchaseNotice(), dealDetail.getPurchaseTips());
                    dealNoticeBean.status = dealDetail.getStatus();
                    if (PatchProxy.isSupport(new Object[]{new Long(this.dealId)}, dealNoticeBean, DealNoticeBean.changeQuickRedirect, false, "b7636d1188ea6ab2d787bf9b49943c81", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(this.dealId)}, dealNoticeBean, DealNoticeBean.changeQuickRedirect, false, "b7636d1188ea6ab2d787bf9b49943c81", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        dealNoticeBean.dealId = this.dealId;
                    }
                    dealNoticeBean.stid = this.dealStid;
                    dealNoticeBean.setPrice(dealDetail.getPrice());
                    double marketPrice = dealDetail.getValue();
                    if (PatchProxy.isSupport(new Object[]{new Double(marketPrice)}, dealNoticeBean, DealNoticeBean.changeQuickRedirect, false, "ddb121a5b239c473952f7655bb0d1649", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Double(marketPrice)}, dealNoticeBean, DealNoticeBean.changeQuickRedirect, false, "ddb121a5b239c473952f7655bb0d1649", new Class[]{Double.TYPE}, Void.TYPE);
                    } else {
                        dealNoticeBean.marketPrice = marketPrice;
                    }
                    this.ripperModel.putValue(Event.getKey(DealNoticeBean.class), dealNoticeBean);
                    // The buy view block's data, published last; the block reading it is built in
                    // createBuyViewBlocks on this same board.
                    GroupBuyInfo buyInfo = new GroupBuyInfo();
                    if (PatchProxy.isSupport(new Object[]{new Long(this.dealId)}, buyInfo, GroupBuyInfo.changeQuickRedirect, false, "240da801fea0cbe1286129fdbb98d74f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(this.dealId)}, buyInfo, GroupBuyInfo.changeQuickRedirect, false, "240da801fea0cbe1286129fdbb98d74f", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        buyInfo.dealId = this.dealId;
                    }
                    buyInfo.setPrice(dealDetail.getPrice());
                    buyInfo.status = dealDetail.getStatus();
                    buyInfo.title = this.dealStid;
                    long savedPoiId = this.ripperModel.getValue("poiId", Long.class);
                    if (PatchProxy.isSupport(new Object[]{new Long(savedPoiId)}, buyInfo, GroupBuyInfo.changeQuickRedirect, false, "4a1ccb577bc108ad0b7244e2b8eac095", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(savedPoiId)}, buyInfo, GroupBuyInfo.changeQuickRedirect, false, "4a1ccb577bc108ad0b7244e2b8eac095", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        buyInfo.deadline = savedPoiId;
                    }
                    buyInfo.quota = dealDetail.getTravelType();
                    this.ripperModel.putValue(Event.getKey(GroupBuyInfo.class), buyInfo);
                } else {
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Sends one page-view record on the travel channel, tagged with the deal id, only when
     * DealCategory.getName returns the category name compared here; for other travel types nothing
     * is sent.
     */
    private void configUV(int travelType) {
        String type;
        if (PatchProxy.isSupport(new Object[]{new Integer(travelType)}, this, changeQuickRedirect, false, "6ed285b43cb871dfc1ada2c6658c16ae", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(travelType)}, this, changeQuickRedirect, false, "6ed285b43cb871dfc1ada2c6658c16ae", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if ("亲子游".equals(DealCategory.getName(travelType))) {
            type = AppUtil.generatePageInfoKey(this);
            Map labs = new HashMap();
            try {
                labs.put("deal_id", Long.valueOf(this.dealId));
                Statistics.getChannel("travel").writePageView(type, "dealdetail_travel_all_paternity", labs);
            } catch (Exception e) {
                // statistics failures are ignored
            }
        }
    }

    /**
     * Switches the page to the deal id carried by an EventValue on the board; a null event is
     * ignored.
     */
    public static void onDealIdEvent(GroupTourDealDetailFragment fragment, EventValue eventValue) {
        if (PatchProxy.isSupport(new Object[]{fragment, eventValue}, null, changeQuickRedirect, true, "502ee75ae9a2e66f59cb77a9ec0a8016", 4611686018427387904L, new Class[]{GroupTourDealDetailFragment.class, EventValue.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, eventValue}, null, changeQuickRedirect, true, "502ee75ae9a2e66f59cb77a9ec0a8016", new Class[]{GroupTourDealDetailFragment.class, EventValue.class}, Void.TYPE);
        } else if (eventValue != null) {
            fragment.setDealId(eventValue.value);
        }
    }

    /**
     * Stores the new id and restarts loading. An id of 0 shows state 2 and stops; any other id
     * shows state 0, registers new models carrying the id, then asks for DealDetailState again.
     * The models have to be registered before the request so that the request uses the new id.
     */
    private void setDealId(long dealId) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "1d62cfd50e078460999643e95265f7e6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, this, changeQuickRedirect, false, "1d62cfd50e078460999643e95265f7e6", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.dealId = dealId;
        if (this.dealId == 0) {
            setState(2);
            return;
        }
        setState(0);
        requestDealData();
        this.ripperModel.requestData(Event.getKey(DealDetailState.class));
    }

    /**
     * Builds the detail model, filled with deal id, city id and the login token, and the supplier
     * model, filled with the deal id; each is keyed by the event key its result is published
     * under, and both are registered. Each call registers new instances, which is how setDealId
     * points loading at a new id.
     */
    private void requestDealData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db40e31f437e865b34ed58427e88be65", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db40e31f437e865b34ed58427e88be65", new Class[0], Void.TYPE);
            return;
        }
        GroupTourDealDetailModel detailModel = new GroupTourDealDetailModel(Event.getKey(DealDetailState.class), this);
        // The token is read at call time and copied into the model, so a login that happens later
        // only reaches the next request.
        String token = PassportManager.getInstance(getContext()).getToken(getContext());
        if (PatchProxy.isSupport(new Object[]{new Long(this.dealId), new Long(this.cityId), token}, detailModel, GroupTourDealDetailModel.changeQuickRedirect, false, "75db8d8c87f322949fcba8056b0f6586", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(this.dealId), new Long(this.cityId), token}, detailModel, GroupTourDealDetailModel.changeQuickRedirect, false, "75db8d8c87f322949fcba8056b0f6586", new Class[]{Long.TYPE, Long.TYPE, String.class}, Void.TYPE);
        } else {
            detailModel.dealId = this.dealId;
            detailModel.cityId = this.cityId;
            detailModel.token = token;
        }
        registerModel(detailModel);
        DealSupplierModel supplierModel = new DealSupplierModel(Event.getKey(DealSupplierData.class), this);
        if (PatchProxy.isSupport(new Object[]{new Long(this.dealId)}, supplierModel, DealSupplierModel.changeQuickRedirect, false, "6fb84c899b8ac382cf082db45277679f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(this.dealId)}, supplierModel, DealSupplierModel.changeQuickRedirect, false, "6fb84c899b8ac382cf082db45277679f", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            supplierModel.dealId = this.dealId;
        }
        registerModel(supplierModel);
    }

    /**
     * Handles a scroll change of the inner view: stores the offset, recomputes the bar fades,
     * tells the tab block the position measured below the header, and lets the schedule controller
     * pick the current day and decide whether its floating bar shows.
     */
    @Override
    public void onScrollChanged() {
        boolean isBarVisible = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d8951af9bd205e07088281283dc5425", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d8951af9bd205e07088281283dc5425", new Class[0], Void.TYPE);
            return;
        }
        // The tree observer callback carries no arguments, so the offset is read back from the
        // inner view here.
        this.scrollY = this.pullToRefreshView.getRefreshableView().getScrollY();
        updateActionBar(this.scrollY);
        if (this.scrollListener != null) {
            // Example: scrollY 300 with a 504px header offset reports 804 to the tab block.
            this.scrollListener.onScroll(this.scrollY + getHeaderOffset());
        }
        DealScheduleController dealScheduleController = this.scheduleFloatController;
        // This local scrollY shadows the field; both hold the same value here.
        int scrollY = this.scrollY;
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)}, dealScheduleController, DealScheduleController.changeQuickRedirect, false, "d8b97120811815693b017c6f4413f0e3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollY)}, dealScheduleController, DealScheduleController.changeQuickRedirect, false, "d8b97120811815693b017c6f4413f0e3", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        dealScheduleController.selectDayAt(scrollY);
        // Without a FloatingViewAnimator there is no bar to show or hide, so only the day
        // selection above runs.
        if (dealScheduleController.seenTracker != null) {
            if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)}, dealScheduleController, DealScheduleController.changeQuickRedirect, false, "e4e9273cc060269eb1ca462e7ee8e556", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                isBarVisible = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(scrollY)}, dealScheduleController, DealScheduleController.changeQuickRedirect, false, "e4e9273cc060269eb1ca462e7ee8e556", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            } else if (dealScheduleController.selectedEvent != null) {
                // Trace with startIndex 500, endIndex 100, count 200, selectedIndex 800 and total
                // 3000: at scrollY 900 endScrollY is 1000, inside [800, 3000), so the bar shows;
                // at scrollY 100 endScrollY is 200, below 800, and originalEndScrollY is 100 + 500
                // - 200 = 400, not above 800, so it hides.
                int startScrollY = dealScheduleController.selectedEvent.startIndex;
                int endScrollY = dealScheduleController.selectedEvent.endIndex + scrollY;
                int originalEndScrollY = (scrollY + startScrollY) - dealScheduleController.selectedEvent.count;
                if (endScrollY < dealScheduleController.selectedEvent.selectedIndex) {
                    if (originalEndScrollY > dealScheduleController.selectedEvent.selectedIndex) {
                        isBarVisible = true;
                    }
                } else if (endScrollY >= dealScheduleController.selectedEvent.selectedIndex && endScrollY < dealScheduleController.selectedEvent.total) {
                    isBarVisible = true;
                }
            }
            if (isBarVisible) {
                dealScheduleController.seenTracker.show();
            } else {
                dealScheduleController.seenTracker.hideTopView();
            }
        }
    }

    /**
     * Creates the DealScheduleController for the floating schedule bar, builds its view inside the
     * given frame, and subscribes it to the board's schedule, detail data and detail-mode events.
     * It needs the board to exist already, since the subscriptions are made here and nowhere else.
     */
    protected void initScheduleFloatController(FrameLayout containerLayout) {
        if (PatchProxy.isSupport(new Object[]{containerLayout}, this, changeQuickRedirect, false, "636e29850bebde829704b71fbb6a3f7b", 4611686018427387904L, new Class[]{FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{containerLayout}, this, changeQuickRedirect, false, "636e29850bebde829704b71fbb6a3f7b", new Class[]{FrameLayout.class}, Void.TYPE);
            return;
        }
        this.scheduleFloatController = new DealScheduleController();
        DealScheduleController controller = this.scheduleFloatController;
        RipperModel whiteBoard = this.ripperModel;
        if (PatchProxy.isSupport(new Object[]{containerLayout, whiteBoard}, controller, DealScheduleController.changeQuickRedirect, false, "266f3159e86a70535fd6e3c30e13ac9e", 4611686018427387904L, new Class[]{FrameLayout.class, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{containerLayout, whiteBoard}, controller, DealScheduleController.changeQuickRedirect, false, "266f3159e86a70535fd6e3c30e13ac9e", new Class[]{FrameLayout.class, RipperModel.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{containerLayout}, controller, DealScheduleController.changeQuickRedirect, false, "c392fb9f0355c0ea4dca498139e3f53b", 4611686018427387904L, new Class[]{FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{containerLayout}, controller, DealScheduleController.changeQuickRedirect, false, "c392fb9f0355c0ea4dca498139e3f53b", new Class[]{FrameLayout.class}, Void.TYPE);
        } else {
            // Inflated with the container only for layout params and not attached here; it goes to
            // the FloatingViewAnimator as its top view.
            LinearLayout floatView = (LinearLayout) LayoutInflater.from(containerLayout.getContext()).inflate(R.layout.trip_travel__group_tour_schedule_float_view, containerLayout, false);
            controller.dayContainer = (LinearLayout) floatView.findViewById(R.id.schedule_day_index);
            controller.titleView = (TextView) floatView.findViewById(R.id.switch_to_schedule);
            // Tapping the title goes through DetailToggleClickListener, which holds the
            // controller.
            controller.titleView.setOnClickListener(new DetailToggleClickListener(controller));
            controller.seenTracker = new FloatingViewAnimator(containerLayout);
            controller.seenTracker.setTopView(floatView);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, for both width and height.
            controller.seenTracker.setSize(-2, -2);
            // The bar floats at the top of the container, with no margins.
            controller.seenTracker.gravity = android.view.Gravity.TOP;
            controller.seenTracker.rightMargin = controller.seenTracker.bottomMargin = 0;
        }
        if (PatchProxy.isSupport(new Object[]{whiteBoard}, controller, DealScheduleController.changeQuickRedirect, false, "3b2f1f08f8a9d4b42cddfa3ed39f9f0c", 4611686018427387904L, new Class[]{RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{whiteBoard}, controller, DealScheduleController.changeQuickRedirect, false, "3b2f1f08f8a9d4b42cddfa3ed39f9f0c", new Class[]{RipperModel.class}, Void.TYPE);
        } else if (whiteBoard != null) {
            controller.scheduleModel = whiteBoard;
            // The controller follows schedule, day data and detail-mode events on the board for as
            // long as the board exists.
            whiteBoard.getObservable(Event.getKey(ScheduleSelectEvent.class), ScheduleSelectEvent.class).subscribe(new ScheduleSelectAction(controller));
            whiteBoard.getObservable(Event.getKey(DealDetailDataEvent.class), DealDetailDataEvent.class).subscribe(new DealDetailDataAction(controller));
            whiteBoard.getObservable(Event.getKey(BooleanStateEvent.class), BooleanStateEvent.class).subscribe(new DetailModeAction(controller));
        }
    }

    /**
     * Lets the delegate inflate its items, then gives it the current scroll alpha, so a menu
     * rebuilt partway down the page matches the bar's fade instead of starting clear.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{menu, inflater}, this, changeQuickRedirect, false, "e0c46f88cc89c7f370d5d7725f074ffd", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, inflater}, this, changeQuickRedirect, false, "e0c46f88cc89c7f370d5d7725f074ffd", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
            return;
        }
        if (this.detailDelegate != null) {
            this.detailDelegate.onMenuCreated(menu, inflater);
            this.detailDelegate.onPageSelected(calcTitleAlpha(this.scrollY));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Maps the scroll offset to one alpha from 0 to 255 and applies it to the bar background, the
     * title span, the back indicator layers, the menu delegate and the status bar tint. Without an
     * action bar it does nothing; an exception anywhere in the fade stops the remaining steps for
     * that call only.
     */
    private void updateActionBar(int scrollY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, "47822b80d334e5a600a94640c884f494", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, "47822b80d334e5a600a94640c884f494", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.actionBar != null) {
            int alpha = calcTitleAlpha(scrollY);
            this.actionBar.setBackgroundDrawable(this.actionBarBackground);
            this.actionBar.setHomeAsUpIndicator(this.actionBarLayers);
            this.actionBar.setDisplayShowTitleEnabled(true);
            this.actionBar.setDisplayHomeAsUpEnabled(true);
            // titleAlpha holds the same 0-255 value as a float; unlike the status bar value below,
            // it is not scaled to a fraction.
            float titleAlpha = alpha;
            try {
                if (PatchProxy.isSupport(new Object[]{new Float(titleAlpha)}, this, changeQuickRedirect, false, "528ce1aed011fe4587105176d22fcb04", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Float(titleAlpha)}, this, changeQuickRedirect, false, "528ce1aed011fe4587105176d22fcb04", new Class[]{Float.TYPE}, Void.TYPE);
                } else {
                    // The span alpha changes in place; setting the span and the title again is
                    // what makes the bar show the new value.
                    this.titleColorSpan.alpha = titleAlpha;
                    if (this.titleText != null) {
                        this.titleText.setSpan(this.titleColorSpan, 0, this.titleText.length(), 33);
                        this.actionBar.setTitle(this.titleText);
                    }
                }
                this.actionBarBackground.setAlpha(alpha);
                // Layer 0 fades out as layer 2 fades in: at alpha 0 layer 0 is fully visible and
                // layer 2 hidden, at 255 the reverse. mutate() gives each layer its own state so
                // other users of the same drawable resource keep their alpha.
                this.actionBarLayers.getDrawable(0).mutate().setAlpha(255 - alpha);
                this.actionBarLayers.getDrawable(2).mutate().setAlpha(alpha);
                if (this.detailDelegate != null) {
                    this.detailDelegate.onPageSelected(alpha);
                }
                if (this.statusBarTint != null) {
                    // The tint takes a fraction: alpha 255 becomes 1.0 and 127 about 0.5.
                    this.statusBarTint.setStatusBarAlpha(((float) alpha) / 255.0f);
                }
            } catch (Exception e) {
                // a failed action bar update is ignored
            }
        }
    }

    /**
     * Turns scroll distance into alpha, reaching 255 when scrollY equals 200dp minus the action
     * bar height. Example at density 3 with a 168px bar: the range is 600 - 168 = 432px, scrollY
     * 216 gives 127, 432 or more gives 255, and the initial -1 clamps to 0. Without an action bar
     * the result is 0.
     */
    private int calcTitleAlpha(int scrollY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, "a8f29a6ef348039ec13ef61660aec499", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, "a8f29a6ef348039ec13ef61660aec499", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        if (this.actionBar != null) {
            return CollectionUtils2.clamp((int) ((((float) scrollY) / ((float) (BaseConfig.dp2px(200) - this.actionBar.getHeight()))) * 255.0f), 0, 255);
        }
        return 0;
    }

    /**
     * On KitKat and later makes the status bar translucent and puts a tint behind it, creating the
     * tint manager only on the first call, then sets the tint color and an alpha clamped to 0 or
     * 1: 5 becomes 1 and -3 becomes 0. Older versions, and any exception, leave the status bar as
     * it is.
     */
    @TargetApi(19)
    private void updateStatusBar(int alpha) {
        if (PatchProxy.isSupport(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false, "22eabbdb5e969037bdb56505a0c47ec6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(alpha)}, this, changeQuickRedirect, false, "22eabbdb5e969037bdb56505a0c47ec6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            int i;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (this.statusBarTint == null) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    this.statusBarTint = new SystemBarTintManager(getActivity());
                    this.statusBarTint.setStatusBarTintEnabled(true);
                }
                // The tint color is set on every call, not only when the manager is created.
                this.statusBarTint.setStatusBarTintColor(getResources().getColor(R.color.trip_travel__homepage_statusbar));
                SystemBarTintManager tintManager = this.statusBarTint;
                if (alpha >= 0) {
                    if (alpha > 1) {
                        i = 1;
                    } else {
                        i = alpha;
                    }
                } else {
                    i = 0;
                }
                tintManager.setStatusBarAlpha((float) i);
            }
        } catch (Exception e) {
            // a failed status bar tint is ignored
        }
    }

    /**
     * Shows a progress dialog that the DealSupplierData handler in subscribeEvents dismisses. It
     * is built once and reused, and nothing is shown when the activity is gone or finishing.
     */
    private void showProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7604b31ed467724f2c98291733f665e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7604b31ed467724f2c98291733f665e0", new Class[0], Void.TYPE);
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (this.progressDialog == null) {
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.trip_travel__view_progress_dialog, null);
                // The content is a square half the screen width on each side, for example 540 by
                // 540px on a 1080px wide screen.
                int width = (int) (CollectionUtils2.getScreenWidth() * 0.5f);
                int height = (int) (CollectionUtils2.getScreenWidth() * 0.5f);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(height, width);
                this.progressDialog = new Dialog(getActivity());
                // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                // setContentView.
                this.progressDialog.requestWindowFeature(1);
                this.progressDialog.setContentView(contentView, params);
                // Back and outside touches cannot close it, so it stays until the supplier data
                // handler dismisses it.
                this.progressDialog.setCancelable(false);
                this.progressDialog.setCanceledOnTouchOutside(false);
            }
            // A repeated request while the dialog is showing does nothing.
            if (!this.progressDialog.isShowing()) {
                this.progressDialog.show();
            }
        }
    }

    /**
     * Null until showProgressDialog has run once, which is why the supplier handler checks before
     * dismissing.
     */
    public Dialog getProgressDialog() {
        return this.progressDialog;
    }

    /**
     * Builds a contact chooser from the supplier data: an online consultation entry first when a
     * consultation URL exists, then one entry per phone that has a number. A null answer, or data
     * giving no entries, shows a timeout toast instead of a dialog.
     */
    void showSupplierDialog(final DealSupplierData data) {
        String dialogTitle;
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5b93d421f9cd641749a2212f57e39401", 4611686018427387904L, new Class[]{DealSupplierData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5b93d421f9cd641749a2212f57e39401", new Class[]{DealSupplierData.class}, Void.TYPE);
            return;
        }
        if (data == null) {
            TravelCompatUtils.showToast(getActivity(), "网络超时，请稍后重试", true);
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("如有问题可联系客服咨询，产品编号为").append(this.dealId);
        String title = builder.toString();
        // The supplier's own description is used when present; the fallback title names the deal
        // id.
        if (!TextUtils.isEmpty(data.getDescription())) {
            dialogTitle = data.getDescription();
        } else {
            dialogTitle = title;
        }
        List<String> items = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getCscUrl())) {
            items.add("在线咨询");
        }
        // phoneNumbers keeps only the phones that got an entry, in the same order, so
        // onSupplierItemClick can map an entry index back to a phone. Example: a URL plus two
        // usable phones gives three entries, and entry 2 is phoneNumbers[1].
        final List<DealSupplierData.ServicePhoneBean> phoneNumbers = new ArrayList<>();
        if (!TravelCompatUtils.isCollectionEmpty(data.getServicePhones())) {
            for (DealSupplierData.ServicePhoneBean servicePhoneBean : data.getServicePhones()) {
                // Null entries and entries without a number are skipped; the service time is shown
                // as given.
                if (!(servicePhoneBean == null || TextUtils.isEmpty(servicePhoneBean.getPhoneNum()))) {
                    phoneNumbers.add(servicePhoneBean);
                    items.add("电话：" + servicePhoneBean.getPhoneNum() + "(" + servicePhoneBean.getServiceTime() + ")");
                }
            }
        }
        // This also covers data with neither a URL nor a usable phone.
        if (TravelCompatUtils.isCollectionEmpty(items)) {
            TravelCompatUtils.showToast(getActivity(), "网络超时，请稍后重试", true);
            return;
        }
        // setItems takes an array, so the entries are copied over in order.
        int itemCount = items.size();
        String[] itemArray = new String[itemCount];
        for (int i = 0; i < itemCount; i++) {
            itemArray[i] = items.get(i);
        }
        // The click handler gets the same data and phone list that produced the entries, keeping
        // indices in step.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(dialogTitle)
                .setItems(itemArray, (dialogInterface, which) -> onSupplierItemClick(this, data, phoneNumbers, dialogInterface, which)).create();
        // Unlike the progress dialog, this one closes on an outside touch.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Acts on the chosen contact entry. With a consultation URL, entry 0 opens the URL, at once
     * when logged in or after a login that succeeds, and entry n calls phoneNumbers[n - 1] after a
     * range check. Without a URL the entry index is used as the phone index.
     */
    public static void onSupplierItemClick(GroupTourDealDetailFragment fragment, DealSupplierData dealSupplier, List phoneNumbers, DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{fragment, dealSupplier, phoneNumbers, dialog, new Integer(which)}, null, changeQuickRedirect, true, "ef89c0384cbf06eeabc0dc8c07667cb1", 4611686018427387904L, new Class[]{GroupTourDealDetailFragment.class, DealSupplierData.class, List.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, dealSupplier, phoneNumbers, dialog, new Integer(which)}, null, changeQuickRedirect, true, "ef89c0384cbf06eeabc0dc8c07667cb1", new Class[]{GroupTourDealDetailFragment.class, DealSupplierData.class, List.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(dealSupplier.getCscUrl())) {
            if (which != 0) {
                int i = which - 1;
                if (i >= 0 && i < phoneNumbers.size()) {
                    PhoneCallUtils.makePhoneCall(fragment.getContext(), ((DealSupplierData.ServicePhoneBean) phoneNumbers.get(i)).getPhoneNum());
                }
            } else if (PassportManager.getInstance(fragment.getContext()).isLogin(fragment.getContext())) {
                TravelCompatUtils.openUrl(fragment.getContext(), dealSupplier.getCscUrl());
            } else {
                // The callback keeps the fragment and supplier data; the URL opens only when the
                // login result is true, so a failed or cancelled login opens nothing.
                PassportManager.getInstance(fragment.getContext()).login(fragment.getActivity(), new LoginCallback() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onLoginResult(boolean z) {
                        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "73f7f4f6d4cdf1a4cae8d7f7f6d63db6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "73f7f4f6d4cdf1a4cae8d7f7f6d63db6", new Class[]{Boolean.TYPE}, Void.TYPE);
                        } else if (z) {
                            TravelCompatUtils.openUrl(fragment.getContext(), dealSupplier.getCscUrl());
                        }
                    }
                });
            }
        } else {
            PhoneCallUtils.makePhoneCall(fragment.getContext(), ((DealSupplierData.ServicePhoneBean) phoneNumbers.get(which)).getPhoneNum());
        }
    }

    /**
     * Shared by onScrollChanged and scrollToEventPosition, so the position reported to the tab
     * block and a jump target are measured against the same header height.
     */
    private int getHeaderOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c664e6f930108e43ddf493260d0cf1c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c664e6f930108e43ddf493260d0cf1c", new Class[0], Integer.TYPE)).intValue();
        }
        // The header covers statusBarOffset plus 44dp, plus the tab indicator's pageCount once a
        // PageIndexEvent is on the board. Example at density 3 with an offset of 240px and
        // pageCount 132: 240 + 132 + 132 = 504px.
        int barOffset = this.statusBarOffset + BaseConfig.dp2px(44);
        PageIndexEvent indicatorTopOffset = this.ripperModel.getValue(Event.getKey(PageIndexEvent.class), PageIndexEvent.class);
        if (indicatorTopOffset != null) {
            return barOffset + indicatorTopOffset.pageCount;
        }
        return barOffset;
    }

    /**
     * Scrolls so that a position carried by an EventCode lands just below the header: the header
     * offset is subtracted, negatives become 0 and one pixel is added. Example: code 1500 with a
     * 504px header scrolls to 997; code 300 scrolls to 1.
     */
    public static void scrollToEventPosition(GroupTourDealDetailFragment fragment, EventCode eventCode) {
        if (PatchProxy.isSupport(new Object[]{fragment, eventCode}, null, changeQuickRedirect, true, "4622f8de9e104591c9faf286b1197c1f", 4611686018427387904L, new Class[]{GroupTourDealDetailFragment.class, EventCode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, eventCode}, null, changeQuickRedirect, true, "4622f8de9e104591c9faf286b1197c1f", new Class[]{GroupTourDealDetailFragment.class, EventCode.class}, Void.TYPE);
            return;
        }
        int code = eventCode.code;
        int headerOffset = fragment.getHeaderOffset();
        int dest = code - headerOffset > 0 ? code - headerOffset : 0;
        fragment.pullToRefreshView.getRefreshableView().smoothScrollTo(0, dest + 1);
    }

    /**
     * The layout for the content column: a LinearBlockLayout whose dividers come from a
     * GroupTourDealDividerProvider bound to this fragment.
     */
    private RipperLayout createContentLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31db19d910d894bfe3f11c817ae699af", 4611686018427387904L, new Class[0], RipperLayout.class)) {
            return (RipperLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31db19d910d894bfe3f11c817ae699af", new Class[0], RipperLayout.class);
        }
        LinearBlockLayout layout = new LinearBlockLayout();
        layout.setDividerProvider(new GroupTourDealDividerProvider(this));
        layout.setMode(2);
        return layout;
    }

    /**
     * One block for the buy view, built on the same board that renderDetail fills with
     * GroupBuyInfo.
     */
    private List createBuyViewBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b99fe3e7aa67131b43272ab14409d84f", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b99fe3e7aa67131b43272ab14409d84f", new Class[0], List.class);
        }
        List blocks = new ArrayList<>();
        blocks.add(new WeaverBlock(new com.meituan.android.travel.grouptour.reuseblock.groupbuyview.GroupBuyPresenter(getContext(),
                new com.meituan.android.travel.grouptour.reuseblock.groupbuyview.GroupBuyView(getContext())), this.ripperModel));
        return blocks;
    }

    /**
     * Tells the block framework which containers exist, which layout each uses and which blocks go
     * in each. The answers read fragment fields at call time, so after renderDetail changes
     * tabModuleTypes and dataLoaded and refreshes, they describe the new layout.
     */
    @Override
    public final RipperConfig createRipperConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8feb9c0e24cd9272d2227078fdd7d781", 4611686018427387904L, new Class[0], RipperConfig.class)) {
            return (RipperConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8feb9c0e24cd9272d2227078fdd7d781", new Class[0], RipperConfig.class);
        }
        return new RipperConfig() {
            public ChangeQuickRedirect changeQuickRedirect;

            // Only the content column gets the divided linear layout; other containers fall back
            // to the default layout.
            @Override
            public final RipperLayout getLayout(ViewGroup group) {
                if (PatchProxy.isSupport(new Object[]{group}, this, changeQuickRedirect, false, "a3a85aa7727f0cc37c42f0dbb5c371dd", 4611686018427387904L, new Class[]{ViewGroup.class}, RipperLayout.class)) {
                    return (RipperLayout) PatchProxy.accessDispatch(new Object[]{group}, this, changeQuickRedirect, false, "a3a85aa7727f0cc37c42f0dbb5c371dd", new Class[]{ViewGroup.class}, RipperLayout.class);
                }
                return group.getId() == R.id.content ? createContentLayout() : super.getLayout(group);
            }

            // contentLayout comes first, then buyView; both are null until initAsScrollHost has
            // run, so this list holds real containers only after createContentView.
            @Override
            public final List<ViewGroup> getContainers() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12dfdc113d6e417096166bf4d6a6f72e", 4611686018427387904L, new Class[0], List.class)) {
                    return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12dfdc113d6e417096166bf4d6a6f72e", new Class[0], List.class);
                }
                List<ViewGroup> containers = new LinkedList<>();
                containers.add(contentLayout);
                containers.add(buyView);
                return containers;
            }

            // Returns the blocks for one container. For the content column the list depends on
            // dataLoaded and tabModuleTypes as left by renderDetail; the buy view gets its single
            // block and any other container none.
            @Override
            public final List<RipperBlock2> getBlocks(ViewGroup group) {
                List list;
                if (PatchProxy.isSupport(new Object[]{group}, this, changeQuickRedirect, false, "a9833f26ff0d9e946c291dc351324ef0", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
                    list = (List) PatchProxy.accessDispatch(new Object[]{group}, this, changeQuickRedirect, false, "a9833f26ff0d9e946c291dc351324ef0", new Class[]{ViewGroup.class}, List.class);
                } else if (group.getId() == R.id.content) {
                    // Each call that builds the content list makes a new tab block and stores it
                    // in scrollListener, so scroll updates go to the tab block of the latest list.
                    com.meituan.android.travel.grouptour.dealdetail.block.tab.GroupDealTabBlock tabView = new com.meituan.android.travel.grouptour.dealdetail.block.tab.GroupDealTabBlock(GroupTourDealDetailFragment.this.getContext());
                    scrollListener = tabView;
                    Context context = GroupTourDealDetailFragment.this.getContext();
                    RipperModel board = ripperModel;
                    long currentDealId = dealId;
                    List<String> moduleTypes = tabModuleTypes;
                    boolean loaded = dataLoaded;
                    if (PatchProxy.isSupport(new Object[]{context, board, new Long(currentDealId), tabView, moduleTypes, new Byte(loaded ? (byte) 1 : (byte) 0)}, null, DealDetailHelper.changeQuickRedirect, true, "aad6920b09293531aa30cd68a73e93ed", 4611686018427387904L, new Class[]{Context.class, RipperModel.class, Long.TYPE, com.meituan.android.travel.grouptour.dealdetail.block.tab.GroupDealTabBlock.class, List.class, Boolean.TYPE}, List.class)) {
                        list = (List) PatchProxy.accessDispatch(new Object[]{context, board, new Long(currentDealId), tabView, moduleTypes, new Byte(loaded ? (byte) 1 : (byte) 0)}, null, DealDetailHelper.changeQuickRedirect, true, "aad6920b09293531aa30cd68a73e93ed", new Class[]{Context.class, RipperModel.class, Long.TYPE, com.meituan.android.travel.grouptour.dealdetail.block.tab.GroupDealTabBlock.class, List.class, Boolean.TYPE}, List.class);
                    } else if (!loaded && TravelCompatUtils.isCollectionEmpty(moduleTypes)) {
                        list = new ArrayList<>();
                    } else {
                        list = new ArrayList<>();
                        WeaverBlock bannerBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.dealdetail.block.banner.BannerPresenter(context,
                                new com.meituan.android.travel.grouptour.dealdetail.block.banner.BannerBlockView(context)), board);
                        WeaverBlock basicInfoBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.dealdetail.block.basicinfo.BasicInfoPresenter(context,
                                new com.meituan.android.travel.grouptour.dealdetail.block.basicinfo.BasicInfoView(context)), board);
                        WeaverBlock aggregationBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.dealdetail.block.aggregation.AggregationPresenter(context,
                                new com.meituan.android.travel.grouptour.dealdetail.block.aggregation.AggregationView(context)), board);
                        WeaverBlock campaignsBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.dealdetail.block.campaigns.CampaignsPresenter(context,
                                new com.meituan.android.travel.grouptour.dealdetail.block.campaigns.CampaignsBlockView(context)), board);
                        WeaverBlock rankingBlock = new WeaverBlock(new com.meituan.android.travel.hoteltrip.dealdetail.block.ranking.RankingPresenter(context,
                                new com.meituan.android.travel.hoteltrip.dealdetail.block.ranking.RankingBlockView(context, true)), board);
                        WeaverBlock calendarBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.reuseblock.datecalendar.DateCalendarBlock(context,
                                new com.meituan.android.travel.grouptour.reuseblock.datecalendar.GroupDealDateBlock(context),
                                String.valueOf(currentDealId)), board);
                        WeaverBlock feedbackBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.dealdetail.block.feedback.FeedBackPresenter(context,
                                new com.meituan.android.travel.grouptour.dealdetail.block.feedback.FeedBackView(context)), board);
                        WeaverBlock qaBlock = new WeaverBlock(new com.meituan.android.travel.qa.deal.DetailQaPresenter(context,
                                new com.meituan.android.travel.qa.deal.DetailQaEntranceView(context), 101, currentDealId), board);
                        WeaverBlock highlightsBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.dealdetail.block.highlights.HighlightsPresenter(context,
                                new com.meituan.android.travel.grouptour.dealdetail.block.highlights.HighlightsView(context)), board);
                        WeaverBlock tabBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.dealdetail.block.tab.TabPresenter(context,
                                tabView), board);
                        WeaverBlock scheduleBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.dealdetail.block.schedule.SchedulePresenter(context,
                                new com.meituan.android.travel.grouptour.dealdetail.block.schedule.ScheduleBlock(context)), board);
                        WeaverBlock productFeatureBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.dealdetail.block.productfeature.ProductFeaturePresenter(context,
                                new com.meituan.android.travel.grouptour.dealdetail.block.productfeature.ProductFeatureView(context)), board);
                        WeaverBlock feeDetailBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.dealdetail.block.feedetail.FeeDetailPresenter(context,
                                new com.meituan.android.travel.grouptour.dealdetail.block.feedetail.FeeDetailBlock(context)), board);
                        WeaverBlock dealNoticeBlock = new WeaverBlock(new com.meituan.android.travel.grouptour.dealdetail.block.dealnotice.DealNoticePresenter(context,
                                new com.meituan.android.travel.grouptour.dealdetail.block.dealnotice.DealNoticeBlock(context)), board);
                        // The blocks above and including the tab bar come in this fixed order
                        // whatever the tab modules say.
                        list.add(bannerBlock);
                        list.add(basicInfoBlock);
                        list.add(aggregationBlock);
                        list.add(campaignsBlock);
                        list.add(rankingBlock);
                        list.add(calendarBlock);
                        list.add(feedbackBlock);
                        list.add(qaBlock);
                        list.add(highlightsBlock);
                        list.add(tabBlock);
                        // Without module types the four tab blocks follow in a default order:
                        // schedule, product features, fees, notice.
                        if (TravelCompatUtils.isCollectionEmpty(moduleTypes)) {
                            list.add(scheduleBlock);
                            list.add(productFeatureBlock);
                            list.add(feeDetailBlock);
                            list.add(dealNoticeBlock);
                        } else {
                            // tab modules below the tab bar follow the order given by the server
                            for (String moduleType : moduleTypes) {
                                // Each type is matched against the four known tab module types; a
                                // type matching none of them adds no block.
                                if (TabBean.TabModuleType.SCHEDULE.moduleType.equals(moduleType)) {
                                    list.add(scheduleBlock);
                                    continue;
                                }
                                if (TabBean.TabModuleType.GRAPHIC_DETAIL.moduleType.equals(moduleType)) {
                                    list.add(productFeatureBlock);
                                    continue;
                                }
                                if (TabBean.TabModuleType.FEE_DESCRIPTION.moduleType.equals(moduleType)) {
                                    list.add(feeDetailBlock);
                                    continue;
                                }
                                if (TabBean.TabModuleType.BOOK_NOTICE.moduleType.equals(moduleType)) {
                                    list.add(dealNoticeBlock);
                                }
                            }
                        }
                    }
                } else {
                    // The buy view gets its one block from createBuyViewBlocks; any other
                    // container gets an empty list.
                    list = group.getId() == R.id.group_deal_buy_view
                            ? createBuyViewBlocks() : new ArrayList<>();
                }
                return list;
            }
        };
    }
}
