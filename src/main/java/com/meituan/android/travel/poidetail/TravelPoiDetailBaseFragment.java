/*
 * Runs the shared frame of a travel poi detail page. It inflates one layout holding progress,
 * error, blank and content views, and fades the action bar in as the sticky zoom scroll view
 * scrolls. The fade covers the background, the up indicator layers, the title span, the status bar
 * tint and the menu helper. It can also overlay a tab strip whose visibility and selection follow
 * the scroll offset, using scrollStart, scrollLength and tabPositions. onCreate, onCreateView and
 * onViewCreated must run in that order before setTitle, setLoadingState or addTabBlock, since
 * these use the host check, rootView and the action bar set up there. Each method first asks
 * PatchProxy.isSupport and, when it agrees, hands the call to PatchProxy.accessDispatch and skips
 * its own body.
 */
package com.meituan.android.travel.poidetail;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.singleton.FavoriteSingleton;
import com.meituan.android.singleton.PassportSingleton;
import com.meituan.android.singleton.UserCenterSingleton;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poidetail.block.shelf.widget.CommonTabBlock;
import com.meituan.android.travel.seen.db.TravelSeenDao;
import com.meituan.android.travel.seen.request.TravelSeenAddRequest;
import com.meituan.android.travel.seen.request.TravelSeenLocalData;
import com.meituan.android.travel.utils.AlphaForegroundColorSpan;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.ViewPositionUtils;
import com.meituan.android.travel.widgets.zoomview.TravelZoomStickyScrollView;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.passport.PassportService;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.android.favorite.rx.config.FavoriteController;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.task.BackgroundTask;
import com.sankuai.model.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelPoiDetailBaseFragment extends BaseFragment implements MenuEnabledListener {

    private static String activityClassName;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView and null before it. addTabBlock checks for null, but setLoadingState
     * does not.
     */
    protected View rootView;
    /**
     * Looked up under pull_to_zoom in onViewCreated, where scrollListener is attached to it.
     * scrollToPosition and getViewOffsetInScroll return early while it is null.
     */
    protected TravelZoomStickyScrollView stickyScrollView;
    /**
     * Subclasses show and own this dialog. setMenuEnabled(false) only cancels it when it is
     * showing.
     */
    protected AlertDialog progressDialog;
    protected GeoLocator locationClient;
    protected Channel statisticsChannel;
    //tab标签，key代表tab的下标，value代表tab对应的value值，
    @SuppressLint("UseSparseArrays_JDK7")
    protected HashMap<Integer, Integer> tabPositions;
    //tab显示的区间偏移量
    protected int scrollLength;
    //tab显示的区间起点
    protected int scrollStart;
    /**
     * These four fields hold the codes 0 to 3 that setLoadingState switches on: loading, content,
     * error and empty, in that order.
     */
    protected int stateLoading;
    protected int stateContent;
    protected int stateError;
    protected int stateEmpty;
    protected FavoriteController favoriteManager;
    /**
     * Picks the header height the fade is spread over: 522 dp when true, 218 dp otherwise.
     */
    boolean useLargeHeader;
    /**
     * The host's support action bar, fetched in onViewCreated. While it is null,
     * computeActionBarAlpha returns 0 and updateActionBarAlpha does nothing.
     */
    ActionBar actionBar;
    private PassportService passportService;
    /**
     * The last scroll y the listener acted on. An equal value is ignored. It also restores the
     * right alpha when the menu is re-enabled or rebuilt.
     */
    private int scrollOffset;
    /**
     * While false, updateActionBarAlpha returns at once, so the transparent background set by
     * setMenuEnabled(false) stays until the menu is enabled again.
     */
    private boolean menuEnabled;
    private AlertDialog alertDialog;
    /**
     * Nonzero only on KitKat or later with a TravelPoiDetailNewActivity host, where the status bar
     * is made translucent over the content. It shifts the tab strip down and is taken off scroll
     * targets.
     */
    private int statusBarHeight;

    /**
     * Created lazily in onCreateView, and only for the new host on KitKat or later. While it is
     * null, updateActionBarAlpha leaves the status bar alone.
     */
    private SystemBarTintManager systemBarTintManager;
    /**
     * Kept so each alpha change can re-apply titleColorSpan to the same string and reset the
     * title. It stays null until setTitle runs.
     */
    private SpannableString titleSpannable;
    private LayerDrawable actionBarGradient;
    private Drawable actionBarBackground;
    private AlphaForegroundColorSpan titleColorSpan;
    /**
     * Created at most once, by initOptionsMenu. It receives every alpha value so the menu icons
     * can follow the bar's fade.
     */
    private PoiMenuCallback optionsMenuHelper;
    /**
     * Null unless addTabBlock has run, and set back to null by removeTabBlock. The scroll listener
     * skips all tab work while it is null.
     */
    private CommonTabBlock tabBlock;
    private boolean tabVisible;//tab是否可见
    /**
     * 44 dp while a strip exists and 0 after removeTabBlock. getViewOffsetInScroll subtracts it
     * only while tabBlock is set.
     */
    private int tabHeight;
    private TravelZoomStickyScrollView.ScrollCallback scrollListener;
    /**
     * True when the host activity is TravelPoiDetailNewActivity. It gates the status bar tint, its
     * height, and the ct_poi source in trackPoiPage.
     */
    private boolean hostIsNewActivity;
    /**
     * The last tab index passed to onTabSelected. updateTabVisibility selects it again each time
     * the strip reappears.
     */
    private int selectedTab;

    static {
        // Unless PatchProxy takes the call, this records the class name of
        // TravelPoiDetailNewActivity once, when the class loads.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4e9967bf171d2e8d43abc3588ee332b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4e9967bf171d2e8d43abc3588ee332b6", new Class[0], Void.TYPE);
        } else {
            activityClassName = TravelPoiDetailNewActivity.class.getName();
        }
    }

    /**
     * Sets the defaults: no scroll, no tab strip, menu enabled and the state codes 0 to 3. It also
     * builds the scroll listener here so onViewCreated only has to attach it.
     */
    public TravelPoiDetailBaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f39b0860d4d5c718c6a7ba1ced2e8ca9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f39b0860d4d5c718c6a7ba1ced2e8ca9", new Class[0], Void.TYPE);
        } else {
            this.statisticsChannel = Statistics.getChannel("travel");
            this.tabPositions = new HashMap<Integer, Integer>();
            this.scrollLength = 0;
            this.scrollStart = 0;
            this.tabVisible = false;
            this.scrollOffset = 0;
            this.stateLoading = 0;
            this.stateContent = 1;
            this.stateError = 2;
            this.stateEmpty = 3;
            this.favoriteManager = FavoriteSingleton.getInstance();
            this.passportService = PassportSingleton.getInstance();
            this.useLargeHeader = false;
            this.selectedTab = 0;
            this.hostIsNewActivity = false;
            this.menuEnabled = true;
            this.scrollListener = new TravelZoomStickyScrollView.ScrollCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onScroll(int i) {
                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "c39ee692993cbd8f783ffbbf964a31be", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "c39ee692993cbd8f783ffbbf964a31be", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Repeated offsets are dropped. A new offset updates the bar alpha first,
                    // then, only when a strip exists, its visibility and then its selected tab.
                    if (TravelPoiDetailBaseFragment.this.scrollOffset != i) {
                        TravelPoiDetailBaseFragment.this.scrollOffset = i;
                        TravelPoiDetailBaseFragment.this.updateActionBarAlpha(i);
                        if (TravelPoiDetailBaseFragment.this.tabBlock != null) {
                            TravelPoiDetailBaseFragment.updateTabVisibility(TravelPoiDetailBaseFragment.this, i);
                            TravelPoiDetailBaseFragment.updateSelectedTab(TravelPoiDetailBaseFragment.this, i);
                        }
                    }
                }
            };
        }
    }

    /**
     * Enabling the menu stores the flag, and only while the fragment is added does it rebuild the
     * menu and re-apply the alpha for the current offset. Disabling it cancels either dialog that
     * is showing and sets the bar background's alpha to 0.
     */
    @Override
    public final void setMenuEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "65dd74cef510dcbeb0545a6eef13ad93", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "65dd74cef510dcbeb0545a6eef13ad93", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.menuEnabled = enabled;
        if (this.menuEnabled) {
            if (isAdded()) {
                invalidateOptionsMenu();
                updateActionBarAlpha(this.scrollOffset);
                return;
            }
            return;
        }
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.cancel();
        }
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        if (this.actionBarBackground != null && this.actionBar != null) {
            this.actionBarBackground.setAlpha(0);
            this.actionBar.setBackgroundDrawable(this.actionBarBackground);
        }
    }

    /**
     * Decides the host type before any view exists, because onCreateView and trackPoiPage depend
     * on it. setHasOptionsMenu(true) makes the framework call onCreateOptionsMenu.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8a6b4244b86fa208403593e7500eed24", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8a6b4244b86fa208403593e7500eed24", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.locationClient = GeoLocatorFactory.create(getContext());
        this.statusBarHeight = 0;
        if (getActivity() instanceof TravelPoiDetailNewActivity) {
            this.hostIsNewActivity = true;
        } else {
            this.hostIsNewActivity = false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && this.hostIsNewActivity) {
            this.statusBarHeight = ToastUtils.getStatusBarHeight(getContext());
        }
        setHasOptionsMenu(true);
    }

    /**
     * Inflates the layout without attaching it to the container. For the new host on KitKat or
     * later, it marks the status bar translucent and creates the tint manager once, then sets the
     * tint through TravelCompatUtils with the value 1. Any exception in that block is ignored, so
     * the view is still returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "445005105b0847a6408fc7b1c6b082a4", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "445005105b0847a6408fc7b1c6b082a4", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        this.rootView = layoutInflater.inflate(R.layout.trip_travel__base_fragment_poi_detail, viewGroup, false);
        if (this.hostIsNewActivity) {
            if (PatchProxy.isSupport(new Object[]{new Integer(1)}, this, changeQuickRedirect, false, "f70f4662256d032c503068466cd3851d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(1)}, this, changeQuickRedirect, false, "f70f4662256d032c503068466cd3851d", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (this.systemBarTintManager == null) {
                            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            this.systemBarTintManager = new SystemBarTintManager(getActivity());
                            this.systemBarTintManager.setStatusBarTintEnabled(true);
                        }
                        TravelCompatUtils.setStatusBarAlpha(1, this.systemBarTintManager);
                    }
                } catch (Exception e) {
                }
            }
        }
        return this.rootView;
    }

    /**
     * Needs rootView from onCreateView. A click on the error view calls onRetry. The action bar
     * pieces load only while an activity is attached, and alpha is then applied for the current
     * offset, which is 0 on first creation and gives a transparent bar.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e03339296b7437ad25bfbf1be87cd783", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e03339296b7437ad25bfbf1be87cd783", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.stickyScrollView = (TravelZoomStickyScrollView) this.rootView.findViewById(R.id.pull_to_zoom);
        this.stickyScrollView.setOnScrollListener(this.scrollListener);
        this.rootView.findViewById(R.id.error).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "e7ab0d7c45ca3594aee1e81dc2da1081", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "e7ab0d7c45ca3594aee1e81dc2da1081", new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelPoiDetailBaseFragment.this.onRetry();
                }
            }
        });
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6354e190e151843425c976f26ccf79a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6354e190e151843425c976f26ccf79a4", new Class[0], Void.TYPE);
        } else if (getActivity() != null) {
            this.actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            this.actionBarBackground = getResources().getDrawable(R.drawable.trip_travel__actionbar_shape);
            // The up indicator is a layered drawable whose layer 0 fades out and layer 2 fades in
            // as the bar fades in.
            this.actionBarGradient = (LayerDrawable) getResources().getDrawable(R.drawable.trip_travel__actionbar_back_shape);
            this.titleColorSpan = new AlphaForegroundColorSpan(getResources().getColor(R.color.black1));
            updateActionBarAlpha(this.scrollOffset);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "86b947ba8f2a5af0ba707051c57e9f33", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "86b947ba8f2a5af0ba707051c57e9f33", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
    }

    /**
     * Empty hook run when the error view is clicked. Subclasses override it to reload.
     */
    public void onRetry() {
    }

    /**
     * Needs actionBar and titleColorSpan from onViewCreated, or it throws. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers the whole title so its alpha applies
     * to every character.
     */
    public final void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "804ae496aa01fb038c38a00627e7fd64", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "804ae496aa01fb038c38a00627e7fd64", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.titleSpannable = new SpannableString(title);
        this.titleSpannable.setSpan(this.titleColorSpan, 0, this.titleSpannable.length(), 33);
        this.actionBar.setTitle(this.titleSpannable);
    }

    /**
     * Re-applies the background, the up indicator and the title flags on every call, then spreads
     * one alpha value over each piece. At alpha 0 the background is clear, layer 0 is opaque and
     * layer 2 is hidden. At 255 this is reversed, and the status bar gets 1.0. Any exception
     * raised while applying the alphas is ignored.
     */
    private void updateActionBarAlpha(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a1b522f53b8bedcc6249074dc50b29e0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a1b522f53b8bedcc6249074dc50b29e0", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.actionBar == null || !this.menuEnabled) {
            return;
        }
        int alpha = computeActionBarAlpha(i);
        this.actionBar.setBackgroundDrawable(this.actionBarBackground);
        this.actionBar.setHomeAsUpIndicator(this.actionBarGradient);
        this.actionBar.setDisplayShowTitleEnabled(true);
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        try {
            if (PatchProxy.isSupport(new Object[]{Float.valueOf(alpha)}, this, changeQuickRedirect, false, "29ef20a9490461a2f5f3007013048fc8", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Float.valueOf(alpha)}, this, changeQuickRedirect, false, "29ef20a9490461a2f5f3007013048fc8", new Class[]{Float.TYPE}, Void.TYPE);
            } else {
                this.titleColorSpan.alpha = alpha;
                if (this.titleSpannable != null) {
                    this.titleSpannable.setSpan(this.titleColorSpan, 0, this.titleSpannable.length(), 33);
                    this.actionBar.setTitle(this.titleSpannable);
                }
            }
            this.actionBarBackground.setAlpha(alpha);
            // mutate() gives each layer its own state, so the alpha change does not reach other
            // drawables loaded from the same resource.
            this.actionBarGradient.getDrawable(0).mutate().setAlpha(255 - alpha);
            this.actionBarGradient.getDrawable(2).mutate().setAlpha(alpha);
            if (this.optionsMenuHelper != null) {
                this.optionsMenuHelper.onPageSelected(alpha);
            }
            if (this.systemBarTintManager != null && this.hostIsNewActivity) {
                // The tint takes a fraction, so an alpha of 127 becomes 127 / 255, about 0.498.
                this.systemBarTintManager.setStatusBarAlpha(alpha / 255.0f);
            }
        } catch (Exception e) {
        }
    }

    private int computeActionBarAlpha(int i) {
        int alpha = 0;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "96982f0e1a16c64ac53ee91b54ecda41", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "96982f0e1a16c64ac53ee91b54ecda41", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // With no action bar the result stays 0, which keeps the bar fully transparent.
        if (this.actionBar != null) {
            int headerHeight;
            if (this.useLargeHeader) {
                headerHeight = BaseConfig.dp2px(522);
            } else {
                headerHeight = BaseConfig.dp2px(218);
            }
            // Alpha grows linearly with scroll across headerHeight minus actionBar.d(), then
            // passes through CollectionUtils2.clamp with bounds 0 and 255. With a 654 px header and d()
            // returning 168 the span is 486 px, so a scroll of 243 gives 127 and any scroll of 486
            // or more gives 255.
            alpha = CollectionUtils2.clamp((int) (((float) i / (headerHeight - this.actionBar.getHeight())) * 255.0f), 0, 255);
        }
        return alpha;
    }

    /**
     * The new host always uses BaseConfig.ctPoi and ignores the argument. Other hosts pass the
     * argument through, or "0" when it is null or empty. The poi id is also stored under key "A"
     * in the lvyou_tag tag, which onDestroy removes.
     */
    public final void trackPoiPage(long poiId, String ctPoi) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), ctPoi}, this, changeQuickRedirect, false, "d25a78bfbf660ac5ce69ba080f9d2541", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId), ctPoi}, this, changeQuickRedirect, false, "d25a78bfbf660ac5ce69ba080f9d2541", new Class[]{Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        BusinessInfo businessInfo = new BusinessInfo();
        businessInfo.poi_id = String.valueOf(poiId);
        if (getActivity() != null && (getActivity() instanceof TravelPoiDetailNewActivity)) {
            ctPoi = BaseConfig.ctPoi;
        } else if (TextUtils.isEmpty(ctPoi)) {
            ctPoi = "0";
        }
        businessInfo.ct_poi = ctPoi;
        this.statisticsChannel.writePageTrack(businessInfo);
        Map hashMap = new HashMap();
        hashMap.put("A", Long.valueOf(poiId));
        this.statisticsChannel.updateTag("lvyou_tag", hashMap);
    }

    /**
     * The strip's listener calls this. An override that skips super leaves selectedTab stale, so
     * the strip would reappear on an older tab.
     */
    public void onTabSelected(CommonTabBlock.Tab tab, int i) {
        this.selectedTab = i;
    }

    /**
     * Does nothing before rootView exists. The new strip starts hidden because hideTabBlock(0)
     * runs after tabBlock is set. It then goes into content_container with a top margin of the
     * action bar height plus statusBarHeight, so it sits just below the bar.
     */
    public final void addTabBlock(List<CommonTabBlock.Tab> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9dee1dae811e0bb98bea4480bb67681e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9dee1dae811e0bb98bea4480bb67681e", new Class[]{List.class}, Void.TYPE);
        } else if (this.rootView != null) {
            this.tabBlock = new CommonTabBlock(getContext());
            CommonTabBlock commonTabBlock = this.tabBlock;
            if (PatchProxy.isSupport(new Object[]{commonTabBlock}, this, changeQuickRedirect, false, "f93fed77e8958cd52de75630cc6b3221", 4611686018427387904L, new Class[]{CommonTabBlock.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{commonTabBlock}, this, changeQuickRedirect, false, "f93fed77e8958cd52de75630cc6b3221", new Class[]{CommonTabBlock.class}, Void.TYPE);
            } else {
                // The strip is 44 dp tall and as wide as its parent. The same tabHeight later
                // feeds the scroll offset.
                this.tabHeight = BaseConfig.dp2px(44);
                commonTabBlock.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.tabHeight));
                commonTabBlock.setBackgroundColor(getResources().getColor(R.color.white));
                commonTabBlock.setNormalTextColor(R.color.trip_travel__grey21);
                commonTabBlock.setSelectedTextColor(R.color.trip_travel__guesslike_indicator_new);
                commonTabBlock.setTabBottomLineColor(R.color.trip_travel__guesslike_indicator_new);
            }
            this.tabBlock.setOnTabSelectedListener(new CommonTabBlock.OnTabSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTabSelected(CommonTabBlock.Tab tab, int i) {
                    if (PatchProxy.isSupport(new Object[]{tab, Integer.valueOf(i)}, this, changeQuickRedirect, false, "faf7df355ea7265c1ec3b0e71574c740", 4611686018427387904L, new Class[]{CommonTabBlock.Tab.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tab, Integer.valueOf(i)}, this, changeQuickRedirect, false, "faf7df355ea7265c1ec3b0e71574c740", new Class[]{CommonTabBlock.Tab.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        TravelPoiDetailBaseFragment.this.onTabSelected(tab, i);
                    }
                }
            });
            this.tabBlock.setTabList(list);
            this.tabBlock.setTag("sticky");
            hideTabBlock(0);
            ((FrameLayout) this.rootView.findViewById(R.id.content_container)).addView(this.tabBlock);
            if (getActionBar() != null) {
                // The cast holds only after addView, because FrameLayout swaps the LinearLayout
                // params for its own kind when a child is added.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.tabBlock.getLayoutParams();
                layoutParams.topMargin = getActionBar().getHeight() + this.statusBarHeight;
                this.tabBlock.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Detaches the strip and drops its listener. It calls hideTabBlock before clearing the field,
     * because that call does nothing once tabBlock is null. Resetting tabHeight to 0 stops scroll
     * targets from allowing for the strip.
     */
    public final void removeTabBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d666fa3d85a7aad9f7331e98ab068007", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d666fa3d85a7aad9f7331e98ab068007", new Class[0], Void.TYPE);
        } else if (this.tabBlock != null) {
            if (this.tabBlock.getParent() != null) {
                ((ViewGroup) this.tabBlock.getParent()).removeView(this.tabBlock);
            }
            this.tabBlock.setOnTabSelectedListener(null);
            hideTabBlock(0);
            this.tabBlock = null;
            this.tabHeight = 0;
        }
    }

    /**
     * Scrolls the inner ScrollView to an absolute y, for example one from getViewOffsetInScroll.
     * It does nothing until the view exists.
     */
    public final void scrollToPosition(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "64377157971d2e4e67f4e3f79d2949c7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "64377157971d2e4e67f4e3f79d2949c7", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.stickyScrollView != null && this.stickyScrollView.getScrollView() != null) {
            this.stickyScrollView.getScrollView().scrollTo(0, i);
        }
    }

    /**
     * Returns the y at which scrolling leaves the view just below the status bar, the action bar
     * and the tab strip. With the view at 1200 px in the content, a 168 px bar, a 132 px strip and
     * a 72 px status bar, the result is 1200 - 168 - 132 - 72 = 828. The result can be negative,
     * and it is 0 when the view or the scroll view is missing.
     */
    public final int getViewOffsetInScroll(View view) {
        int tabOffset = 0;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bacef6b86c8229b1de0b2025c0acd559", 4611686018427387904L, new Class[]{View.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bacef6b86c8229b1de0b2025c0acd559", new Class[]{View.class}, Integer.TYPE)).intValue();
        } else if (this.stickyScrollView == null || this.stickyScrollView.getScrollView() == null || view == null) {
            return 0;
        } else {
            ScrollView scrollView = this.stickyScrollView.getScrollView();
            Point point = new Point();
            ViewPositionUtils.computePosition(scrollView, view.getParent(), view, point);
            int actionBarHeight = this.actionBar != null ? this.actionBar.getHeight() : 0;
            if (this.tabBlock != null) {
                tabOffset = this.tabHeight;
            }
            return (point.y - actionBarHeight) - tabOffset - this.statusBarHeight;
        }
    }

    public final void setLoadingState(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "c63400d29a3e1fb5132dc25e888fd870", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "c63400d29a3e1fb5132dc25e888fd870", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        boolean showContent;
        boolean showError;
        boolean showProgress;
        boolean showBlack;
        // Code 0 shows the progress view, 1 the content, 2 the error view and 3 the blank view.
        switch (i) {
            case 0:
                showContent = false;
                showError = false;
                showProgress = true;
                showBlack = false;
                break;
            case 1:
                showContent = true;
                showError = false;
                showProgress = false;
                showBlack = false;
                break;
            case 2:
                showContent = false;
                showError = true;
                showProgress = false;
                showBlack = false;
                break;
            case 3:
                showContent = false;
                showError = false;
                showProgress = false;
                showBlack = true;
                break;
            default:
                showContent = false;
                showError = false;
                showProgress = false;
                showBlack = false;
                break;
        }
        // At most one of the four views is shown,
        // and a code outside 0..3 hides all of them. rootView must already exist.
        this.rootView.findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        this.rootView.findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
        this.rootView.findViewById(R.id.black).setVisibility(showBlack ? View.VISIBLE : View.GONE);
        this.rootView.findViewById(R.id.pull_to_zoom).setVisibility(showContent ? View.VISIBLE : View.GONE);
    }

    /**
     * Only with a helper present does it pass the menu on and then push the alpha for the current
     * offset. This keeps the icons matched to the bar after each rebuild.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (PatchProxy.isSupport(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "11797db0ced8439572c3eea220872ff1", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "11797db0ced8439572c3eea220872ff1", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
            return;
        }
        if (this.optionsMenuHelper != null) {
            this.optionsMenuHelper.onMenuCreated(menu, menuInflater);
            int alpha = computeActionBarAlpha(this.scrollOffset);
            this.optionsMenuHelper.onPageSelected(alpha);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * A null poi is ignored. The favorite state comes from favoriteManager, given the poi's own
     * flag. The helper is built only on the first call, so later calls change nothing, and
     * invalidateOptionsMenu then makes onCreateOptionsMenu hand it the menu.
     */
    public final void initOptionsMenu(boolean flag, TravelPoi travelPoi) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) 1), travelPoi}, this, changeQuickRedirect, false, "a01bb83b11d9e004027d3b8cc2682841", 4611686018427387904L, new Class[]{Boolean.TYPE, TravelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) 1), travelPoi}, this, changeQuickRedirect, false, "a01bb83b11d9e004027d3b8cc2682841", new Class[]{Boolean.TYPE, TravelPoi.class}, Void.TYPE);
        } else if (travelPoi != null) {
            boolean isFavorite = this.favoriteManager.isFavorite(travelPoi.getId(), "poi_type", travelPoi.getIsFavorite());
            if (this.optionsMenuHelper == null) {
                this.optionsMenuHelper = createMenuHelper(travelPoi, isFavorite);
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * By default this converts the poi with TravelUtils.toPoi and wraps it in PoiDetailMenu,
     * sharing favoriteManager. Subclasses may return another callback.
     */
    public PoiMenuCallback createMenuHelper(TravelPoi travelPoi, boolean isFavorite) {
        if (PatchProxy.isSupport(new Object[]{travelPoi, Byte.valueOf(isFavorite ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d173f51f88703be5d7018a5c24dd7459", 4611686018427387904L, new Class[]{TravelPoi.class, Boolean.TYPE}, PoiMenuCallback.class)) {
            return (PoiMenuCallback) PatchProxy.accessDispatch(new Object[]{travelPoi, Byte.valueOf(isFavorite ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d173f51f88703be5d7018a5c24dd7459", new Class[]{TravelPoi.class, Boolean.TYPE}, PoiMenuCallback.class);
        }
        return new PoiDetailMenu(getContext(), TravelUtils.toPoi(travelPoi), isFavorite, this.favoriteManager);
    }

    /**
     * Removes the lvyou_tag tag that trackPoiPage set.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e888057e8a2e319287642b6ba8f3032", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e888057e8a2e319287642b6ba8f3032", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.statisticsChannel != null) {
            this.statisticsChannel.removeTag("lvyou_tag");
        }
    }

    /**
     * Starts a fade of the strip's alpha from 1 to 0 over the given milliseconds, sets the strip
     * to GONE and records it as hidden. It does nothing without a strip. Adding and removing the
     * strip pass 0, and scrolling out of range passes 100.
     */
    private void hideTabBlock(long duration) {
        if (PatchProxy.isSupport(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, "10582f95a23bc7e7bba7a50170dded35", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, "10582f95a23bc7e7bba7a50170dded35", new Class[]{Long.TYPE}, Void.TYPE);
        } else if (this.tabBlock != null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.tabBlock, "alpha", new float[]{1.0f, 0.0f});
            ofFloat.setDuration(duration);
            ofFloat.start();
            this.tabBlock.setVisibility(View.GONE);
            this.tabVisible = false;
        }
    }

    /**
     * These static accessors let the anonymous listeners and other callers read or change private
     * fields of a given fragment.
     */
    public static CommonTabBlock getTabBlock(TravelPoiDetailBaseFragment travelPoiDetailBaseFragment) {
        return travelPoiDetailBaseFragment.tabBlock;
    }

    public static void updateActionBarAlpha(TravelPoiDetailBaseFragment travelPoiDetailBaseFragment, int i) {
        travelPoiDetailBaseFragment.updateActionBarAlpha(i);
    }

    public static PassportService getPassportService(TravelPoiDetailBaseFragment travelPoiDetailBaseFragment) {
        return travelPoiDetailBaseFragment.passportService;
    }

    /**
     * The strip is shown while the offset lies in the closed range from scrollStart to scrollStart
     * + scrollLength. With a start of 800 and a length of 1500, it shows from 800 to 2300 and
     * hides at 799 or 2301. tabVisible makes only real changes animate, and each reappearance
     * selects selectedTab again.
     */
    public static void updateTabVisibility(TravelPoiDetailBaseFragment travelPoiDetailBaseFragment, int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, travelPoiDetailBaseFragment, changeQuickRedirect, false, "af7bb57045f08fb68ac68454913210d1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, travelPoiDetailBaseFragment, changeQuickRedirect, false, "af7bb57045f08fb68ac68454913210d1", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (travelPoiDetailBaseFragment.tabBlock != null && travelPoiDetailBaseFragment.stickyScrollView != null && travelPoiDetailBaseFragment.stickyScrollView.getScrollView() != null) {
            int start = travelPoiDetailBaseFragment.scrollStart;
            int end = travelPoiDetailBaseFragment.scrollStart + travelPoiDetailBaseFragment.scrollLength;
            if (i < start || i > end) {
                if (travelPoiDetailBaseFragment.tabVisible) {
                    travelPoiDetailBaseFragment.hideTabBlock(100);
                }
            } else if (!travelPoiDetailBaseFragment.tabVisible) {
                if (PatchProxy.isSupport(new Object[]{Long.valueOf(100)}, travelPoiDetailBaseFragment, changeQuickRedirect, false, "082867887a20eea9ab7450872b12e393", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Long.valueOf(100)}, travelPoiDetailBaseFragment, changeQuickRedirect, false, "082867887a20eea9ab7450872b12e393", new Class[]{Long.TYPE}, Void.TYPE);
                } else if (travelPoiDetailBaseFragment.tabBlock != null) {
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(travelPoiDetailBaseFragment.tabBlock, "alpha", new float[]{0.0f, 1.0f});
                    ofFloat.setDuration(100);
                    ofFloat.start();
                    travelPoiDetailBaseFragment.tabBlock.setVisibility(View.VISIBLE);
                    travelPoiDetailBaseFragment.tabVisible = true;
                }
                travelPoiDetailBaseFragment.tabBlock.setSelectTab(travelPoiDetailBaseFragment.selectedTab);
            }
        }
    }

    /**
     * tabPositions maps each tab index to the scroll y where its section starts, and index i
     * covers the range up to the next start, both ends included. The loop reads keys 0 to size -
     * 1. With {0:0, 1:900, 2:1800}, an offset of 1000 selects tab 1. At 900 both 0 and 1 match,
     * and the later index wins.
     */
    public static void updateSelectedTab(TravelPoiDetailBaseFragment travelPoiDetailBaseFragment, int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, travelPoiDetailBaseFragment, changeQuickRedirect, false, "7840c5d66a53ce4cf56081735a3f8441", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, travelPoiDetailBaseFragment, changeQuickRedirect, false, "7840c5d66a53ce4cf56081735a3f8441", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (travelPoiDetailBaseFragment.tabBlock != null) {
            for (int index = 0; index < travelPoiDetailBaseFragment.tabPositions.size(); index++) {
                float start = (float) travelPoiDetailBaseFragment.tabPositions.get(index).intValue();
                // the last tab's range has no upper bound
                float end = travelPoiDetailBaseFragment.tabPositions.containsKey(index + 1) ? (float) travelPoiDetailBaseFragment.tabPositions.get(index + 1).intValue() : 2.1474836E09F;
                if (start <= ((float) i) && ((float) i) <= end && travelPoiDetailBaseFragment.tabBlock.getCurrentSelectTab() != index) {
                    travelPoiDetailBaseFragment.tabBlock.setSelectTab(index);
                    travelPoiDetailBaseFragment.tabBlock.refreshTabColors();
                }
            }
        }
    }

    public static int getScrollOffset(TravelPoiDetailBaseFragment travelPoiDetailBaseFragment) {
        return travelPoiDetailBaseFragment.scrollOffset;
    }

    /**
     * Stores and returns the given value, so a caller can set the offset and use it in one
     * expression.
     */
    public static int setScrollOffset(TravelPoiDetailBaseFragment travelPoiDetailBaseFragment, int i) {
        travelPoiDetailBaseFragment.scrollOffset = i;
        return i;
    }

    /**
     * Records the poi the detail page shows as seen: sent to the server for a signed-in user, kept in
     * TravelSeenDao otherwise (as the king page's task does).
     */
    public static final class RecordSeenTask extends BackgroundTask<Integer> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelPoiDetailBaseFragment fragment;
        public final long poiId;

        public RecordSeenTask(TravelPoiDetailBaseFragment fragment, long poiId) {
            this.fragment = fragment;
            this.poiId = poiId;
        }

        @Override
        public final Object run() throws Exception {
            UserCenter userCenter = UserCenterSingleton.getInstance();
            TravelSeenLocalData seen = new TravelSeenLocalData(ServerTime.currentTimeMillis() / 1000, this.poiId);
            if (userCenter.isLoggedIn()) {
                List<TravelSeenLocalData> list = new ArrayList<TravelSeenLocalData>();
                list.add(seen);
                TravelSeenAddRequest request = new TravelSeenAddRequest(this.fragment.getContext(), list);
                request.token = userCenter.getUser().token;
                return request.execute(Request.Origin.NET);
            }
            TravelSeenDao dao = new TravelSeenDao(this.fragment.getContext());
            int saved = dao.save(seen);
            dao.close();
            return saved;
        }
    }
}
