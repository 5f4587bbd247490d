/*
 * Shows a scenic spot's description as a vertical stack of ripper blocks inside a pull-to-refresh
 * scroll view, under a title bar that fades as the page scrolls. createContentView builds the
 * views and the title bar, registers a SpotDescModel and subscribes to TravelSpotDescData.
 * onViewCreated, onRetry and onRefresh each request that same key, and the subscriber copies the
 * returned map into ripperModel and ends the refresh. createRipperConfig makes contentLayout the
 * only container, fills it from createBlocks and resets bottom margins by child type after each
 * data change. Most methods first ask PatchProxy.isSupport and, when it answers true, hand the
 * call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.travel.spotdesc;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.layout.LinearBlockLayout;
import com.meituan.android.ripperweaver.base.RipperConfig;
import com.meituan.android.ripperweaver.event.EventKeys;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshScrollRipperFragment;
import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.android.travel.spotdesc.block.Official.OfficialBlock;
import com.meituan.android.travel.spotdesc.block.Official.OfficialModel;
import com.meituan.android.travel.spotdesc.block.Official.OfficialView;
import com.meituan.android.travel.spotdesc.block.Synopsis.SynopsisBlock;
import com.meituan.android.travel.spotdesc.block.Synopsis.SynopsisBlockView;
import com.meituan.android.travel.spotdesc.block.Synopsis.SynopsisModel;
import com.meituan.android.travel.spotdesc.block.contenttext.ContentTextBlock;
import com.meituan.android.travel.spotdesc.block.contenttext.ContentTextItem;
import com.meituan.android.travel.spotdesc.block.contenttext.ContentTextView;
import com.meituan.android.travel.spotdesc.block.header.HeaderBlock2.HeaderClickListener;
import com.meituan.android.travel.spotdesc.block.header.HeaderBlock;
import com.meituan.android.travel.spotdesc.block.header.HeaderBlock2;
import com.meituan.android.travel.spotdesc.block.header.HeaderView;
import com.meituan.android.travel.spotdesc.block.poi.PoiBlock;
import com.meituan.android.travel.spotdesc.block.poi.PoiModel;
import com.meituan.android.travel.spotdesc.block.poi.PoiView;
import com.meituan.android.travel.spotdesc.block.titletext.TitleTextBlock;
import com.meituan.android.travel.spotdesc.block.titletext.TitleTextItem;
import com.meituan.android.travel.spotdesc.block.titletext.TitleTextView;
import com.meituan.android.travel.spotdesc.event.OrientationEvent;
import com.meituan.android.travel.spotdesc.model.SpotDescModel;
import com.meituan.android.travel.spotdesc.retrofit.data.TravelSpotDescData;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.android.travel.widgets.SynopsisView;
import com.meituan.android.travel.widgets.FpsMonitorScrollView;
import com.meituan.android.travel.widgets.TravelFpsPullToRefreshScrollView;
import com.meituan.android.travel.widgets.TravelSearchTitleBar;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.ViewMeasureUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

public class TravelSpotDescFragment extends TravelPullToRefreshScrollRipperFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Vertical LinearLayout created in createContentView as the scroll view's only child.
     * getContainers and getBlocks compare against this exact instance, and onScrollYChanged reads
     * its child 0 as the header.
     */
    private ViewGroup contentLayout;
    private TravelSearchTitleBar titleBar;
    private LinearLayout titleContainer;
    private SpotDescModel model;
    /**
     * spotId and cityId are copied into SpotDescModel in createContentView, and cityId also into
     * the header and poi blocks, so both must be set before the content view is built. Changing
     * them later does not reach the model.
     */
    String spotId;
    String cityId;
    /**
     * True after the title bar has faded out; animateTitleBar uses it to skip a fade that is
     * already in that direction.
     */
    private boolean titleHidden;
    /**
     * Stays false until createBlocks runs. Until then onScrollYChanged leaves the title bar
     * background and the status bar alpha alone.
     */
    private boolean alphaEnabled;
    /**
     * Measured once in createContentView, before the bar is attached, and added to the fade
     * threshold in onScrollYChanged.
     */
    private int titleBarHeight;
    /**
     * Stays 0 below KitKat, so the fade threshold then counts only the title bar height.
     */
    private int statusBarHeight;
    /**
     * Null until the KitKat-and-later setup in createContentView succeeds; onScrollYChanged checks
     * for null before using it.
     */
    private SystemBarTintManager statusBarTint;
    /**
     * Views outside contentLayout that setChildrenVisibility hid, kept so the next show can
     * restore exactly those.
     */
    private Set<View> hiddenViews;

    public TravelSpotDescFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38c34e454d1b9db8de8d18996ff81212", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38c34e454d1b9db8de8d18996ff81212", new Class[0], Void.TYPE);
        } else {
            this.hiddenViews = new HashSet();
        }
    }

    /**
     * Static accessor that the anonymous config and layout classes use to reach contentLayout; it
     * is null before createContentView runs.
     */
    public static ViewGroup getContentLayout(TravelSpotDescFragment travelSpotDescFragment) {
        return travelSpotDescFragment.contentLayout;
    }

    /**
     * Hides (visible false) or shows every sibling of the given view inside contentLayout, and the
     * title container along with them. The given view itself only has its bottom margin changed:
     * 17dp while its siblings show, and 0 while they are hidden, so no gap trails below it.
     */
    public static void setChildrenVisibility(TravelSpotDescFragment travelSpotDescFragment, View view, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(visible ? (byte) 1 : (byte) 0)}, travelSpotDescFragment, changeQuickRedirect, false, "3b508b1d0f992339a507cddcf3a0ccf8", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(visible ? (byte) 1 : (byte) 0)}, travelSpotDescFragment, changeQuickRedirect, false, "3b508b1d0f992339a507cddcf3a0ccf8", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        int count = travelSpotDescFragment.contentLayout.getChildCount();
        // The same 17dp that notifyDataSetChanged gives FrameLayout children, so a show puts that
        // spacing back.
        int margin = DimenUtils.dp2px(travelSpotDescFragment.getContext(), 17.0f);
        for (int i = 0; i < count; i++) {
            View child = travelSpotDescFragment.contentLayout.getChildAt(i);
            // Every direct child except the given view is shown or hidden.
            // If the view is not a direct child of contentLayout, all children are toggled.
            if (view != child) {
                child.setVisibility(visible ? View.VISIBLE : View.GONE);
            } else if (visible) {
                ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin = margin;
            } else {
                ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin = 0;
            }
        }
        // A show restores only the views recorded by the last hide and then forgets them, so a
        // second show in a row restores nothing more.
        if (visible) {
            for (View hiddenView : travelSpotDescFragment.hiddenViews) {
                hiddenView.setVisibility(View.VISIBLE);
            }
            travelSpotDescFragment.hiddenViews.clear();
            return;
        }
        // Clearing first means only this hide's views are remembered. The title container is
        // recorded only if it was visible, so a container already hidden for another reason is not
        // shown again by a later collapse.
        travelSpotDescFragment.hiddenViews.clear();
        if (travelSpotDescFragment.titleContainer != null && travelSpotDescFragment.titleContainer.getVisibility() == View.VISIBLE) {
            travelSpotDescFragment.hiddenViews.add(travelSpotDescFragment.titleContainer);
        }
        for (View hiddenView2 : travelSpotDescFragment.hiddenViews) {
            hiddenView2.setVisibility(View.GONE);
        }
    }

    @Override
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "583969a2179aec64354e9058536e924e", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "583969a2179aec64354e9058536e924e", new Class[0], View.class);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__spot_desc_scroll_layout, null, false);
        this.statusBarHeight = 0;
        // statusBarHeight is only counted on KitKat and later, the same versions on which the
        // translucent status bar is set up further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.statusBarHeight = ToastUtils.getStatusBarHeight(getContext());
        }
        LinearLayout contentLayout2 = new LinearLayout(getContext());
        // Blocks stack top to bottom in list order.
        contentLayout2.setOrientation(LinearLayout.VERTICAL);
        // Stored before any ripper config call, because getContainers and getBlocks identify the
        // container by this reference.
        this.contentLayout = contentLayout2;
        TravelFpsPullToRefreshScrollView pullToRefreshView = (TravelFpsPullToRefreshScrollView) view.findViewById(R.id.pull_to_refresh);
        ((FpsMonitorScrollView) pullToRefreshView.getScrollView()).setSrcollStateListener(new FpsMonitorScrollView.ScrollStateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrolled(int dx, int dy, int oldX, int oldY) {
                if (PatchProxy.isSupport(new Object[]{new Integer(dx), new Integer(dy), new Integer(oldX), new Integer(oldY)}, this, changeQuickRedirect, false, "8a92c8a9f135ad67d5ff4345b24cc73b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(dx), new Integer(dy), new Integer(oldX), new Integer(oldY)}, this, changeQuickRedirect, false, "8a92c8a9f135ad67d5ff4345b24cc73b", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (dy < 0) {
                    TravelSpotDescFragment.toggleTitleBar(TravelSpotDescFragment.this, true);
                } else {
                    TravelSpotDescFragment.toggleTitleBar(TravelSpotDescFragment.this, false);
                }
            }

            @Override
            public final void onScrollStart() {
            }

            @Override
            public final void onScrollEnd() {
            }
        });
        // Kept in the inherited field so that onRefresh and the data subscriber below can end the
        // refresh.
        this.pullToRefreshView = pullToRefreshView;
        ScrollView scrollView;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ea9e3d4330d3a1de2fc927125646f0a", 4611686018427387904L, new Class[0], ScrollView.class)) {
            scrollView = (ScrollView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ea9e3d4330d3a1de2fc927125646f0a", new Class[0], ScrollView.class);
        } else {
            scrollView = this.pullToRefreshView.getScrollView();
        }
        // contentLayout becomes the scroll view's single child. fillViewport stretches it to at
        // least the viewport height, so a short page still fills the screen.
        scrollView.addView(this.contentLayout);
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        // The fragment itself listens for refresh, so a pull calls onRefresh below.
        this.pullToRefreshView.setOnRefreshListener(this);
        this.pullToRefreshView.setOnScrollListener(this);
        this.pullToRefreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.a);
        this.titleContainer = (LinearLayout) view.findViewById(R.id.title_bar_linear_container);
        // The top padding uses the status bar height without the KitKat check used for
        // statusBarHeight, which keeps the title bar below the status bar.
        this.titleContainer.setPadding(0, ToastUtils.getStatusBarHeight(getContext()), 0, 0);
        // Custom background filter: as alpha goes from 0 to 1, the title background is tinted from
        // the first color toward the second with ToastUtils.blendColor. The back arrow fades from
        // 0.8 × 255 = 204 at alpha 0 to 0.5 × 255 = 127 (after truncation) at alpha 1.
        this.titleBar = new TravelSearchTitleBar(getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void applyBackgroundFilter(View titleView, ImageView arrowView, TextView hint, float alpha) {
                if (PatchProxy.isSupport(new Object[]{titleView, arrowView, hint, new Float(alpha)}, this, changeQuickRedirect, false, "80c6eb9650f26e88824a64dd7353f0f1", 4611686018427387904L, new Class[]{View.class, ImageView.class, TextView.class, Float.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{titleView, arrowView, hint, new Float(alpha)}, this, changeQuickRedirect, false, "80c6eb9650f26e88824a64dd7353f0f1", new Class[]{View.class, ImageView.class, TextView.class, Float.TYPE}, Void.TYPE);
                    return;
                }
                int color = ToastUtils.blendColor(-1, -1513240, alpha);
                // SRC_ATOP keeps the background drawable's shape and transparency and replaces
                // only its color.
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                titleView.getBackground().setColorFilter(porterDuffColorFilter);
                arrowView.getDrawable().setAlpha((int) ((0.800000011920929d + -0.30000001192092896d * alpha) * 255.0d));
            }
        };
        // 8 is View.GONE, so the search box is not shown.
        this.titleBar.setSearchLayoutVisible(8);
        this.titleBar.setCoverAnim(true);
        this.titleBar.setArrowColor(getResources().getColor(R.color.trip_travel__homepage_back_arrow_color));
        this.titleBar.setOnSearchTitleBarClickListener(new TravelSearchTitleBar.SearchTitleBarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onBackClick(View arrowView) {
                if (PatchProxy.isSupport(new Object[]{arrowView}, this, changeQuickRedirect, false, "26f882f4fc31f1081720f87391acaab6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{arrowView}, this, changeQuickRedirect, false, "26f882f4fc31f1081720f87391acaab6", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The back arrow delegates to the activity's normal back handling.
                    TravelSpotDescFragment.this.getActivity().onBackPressed();
                }
            }

            @Override
            public final void onSearchClick(View searchEntrance) {
            }

            @Override
            public final void onCityClick(View dot, DestinationTitleBarData.CityInfoData data) {
            }

            @Override
            public final void onMapClick(View view, DestinationTitleBarData.TitleBarCell titleBarCell) {
            }
        });
        // titleHidden starts false, so this call starts no animation and leaves the bar fully
        // shown.
        animateTitleBar(false);
        this.titleBar.setBackMarginLeft(DimenUtils.dp2px(getContext(), 15.0f));
        // The bar is measured before it is attached, so its height is already known before the
        // first layout pass.
        this.titleBarHeight = ViewMeasureUtils.measureHeight(this.titleBar);
        this.titleContainer.addView(this.titleBar);
        // The model is keyed by TravelSpotDescData, the same key used by the subscription below
        // and by every requestData call in this file.
        this.model = new SpotDescModel(getContext(), EventKeys.keyOf(TravelSpotDescData.class), this);
        this.model.cityId = this.cityId;
        this.model.spotId = this.spotId;
        registerModel(this.model);
        subscribeEventByKey(EventKeys.keyOf(TravelSpotDescData.class), TravelSpotDescData.class, new Action1<TravelSpotDescData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelSpotDescData node) {
                if (PatchProxy.isSupport(new Object[]{node}, this, changeQuickRedirect, false, "0976bcc1f0b0367b0885c93005f1220d", 4611686018427387904L, new Class[]{TravelSpotDescData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{node}, this, changeQuickRedirect, false, "0976bcc1f0b0367b0885c93005f1220d", new Class[]{TravelSpotDescData.class}, Void.TYPE);
                    return;
                }
                if (node.isEmpty()) {
                    TravelSpotDescFragment.this.setState(2);
                } else if (node.isNetError()) {
                    TravelSpotDescFragment.this.setState(3);
                } else {
                    TravelSpotDescFragment.this.setState(1);
                    Map<String, Object> travelSpotData = node.getTravelSpotData();
                    for (String key : travelSpotData.keySet()) {
                        TravelSpotDescFragment.this.ripperModel.putValue(key, travelSpotData.get(key));
                    }
                }
                TravelSpotDescFragment.this.pullToRefreshView.onRefreshComplete();
            }
        });
        // When this redirect is taken, the view is returned without any status bar tint setup.
        if (PatchProxy.isSupport(new Object[]{new Integer(0)}, this, changeQuickRedirect, false, "92af027f5e0350451085a8a0a4ed6a98", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(0)}, this, changeQuickRedirect, false, "92af027f5e0350451085a8a0a4ed6a98", new Class[]{Integer.TYPE}, Void.TYPE);
            return view;
        }
        // tinting the status bar is best effort
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The translucent flag and the tint manager are set up only once. Later calls only
                // reset the tint alpha to 0, so the status bar starts transparent and
                // onScrollYChanged fades it in.
                if (this.statusBarTint == null) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    this.statusBarTint = new SystemBarTintManager(getActivity());
                    this.statusBarTint.setStatusBarTintEnabled(true);
                }
                TravelCompatUtils.setStatusBarAlpha(0, this.statusBarTint);
            }
        } catch (Exception e) {
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3b07e66129540c5d8dec1f45cd3180bf", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3b07e66129540c5d8dec1f45cd3180bf", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // super runs first so the base fragment's views exist before setState and the request.
        super.onViewCreated(view, savedInstanceState);
        // A second redirect check. When it is taken, neither the state change nor the initial
        // request runs here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df0f7cbf06ea6bdb7961016c5e7fe0e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df0f7cbf06ea6bdb7961016c5e7fe0e0", new Class[0], Void.TYPE);
            return;
        }
        // The loading state is set before the request. The subscriber later replaces it with 1, 2
        // or 3.
        setState(0);
        ripperModel.requestData(EventKeys.keyOf(TravelSpotDescData.class));
    }

    @Override
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fecd2e0f82c4548c9e1250038caba24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fecd2e0f82c4548c9e1250038caba24", new Class[0], Void.TYPE);
            return;
        }
        // The same request as the first load follows the base retry handling, and its result again
        // arrives in the subscriber.
        super.onRetry();
        ripperModel.requestData(EventKeys.keyOf(TravelSpotDescData.class));
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "2707cd78ed7e2a0e9a321d788fb421ba", 4611686018427387904L, new Class[]{com.handmark.pulltorefresh.library.PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "2707cd78ed7e2a0e9a321d788fb421ba", new Class[]{com.handmark.pulltorefresh.library.PullToRefreshBase.class}, Void.TYPE);
            return;
        }
        // A pull repeats the initial request, and the subscriber calls onRefreshComplete when data
        // or an error comes back.
        super.onRefresh(refreshView);
        ripperModel.requestData(EventKeys.keyOf(TravelSpotDescData.class));
    }

    /**
     * Compares the current configuration's orientation with landscape. On every call it also
     * stores an OrientationEvent built with false in ripperModel, whatever the result.
     */
    public final boolean isLandscape() {
        boolean isLandscape = true;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4ce3fa06adc671c40e76323185fdfb4", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4ce3fa06adc671c40e76323185fdfb4", new Class[0], Boolean.TYPE)).booleanValue();
        }
        int orientation = getResources().getConfiguration().orientation;
        // 2 is Configuration.ORIENTATION_LANDSCAPE
        if (orientation != 2) {
            isLandscape = false;
        }
        ripperModel.putValue(EventKeys.keyOf(OrientationEvent.class), new OrientationEvent(false));
        return isLandscape;
    }

    /**
     * Builds seven blocks in display order, all sharing the fragment's ripperModel: header,
     * synopsis, description title, content text, poi title, poi list and official. The two
     * TitleTextBlocks differ only in the string passed to TitleTextView. Building the blocks also
     * turns on the scroll-driven fade: the title bar background starts fully transparent and any
     * FrameLayout top margin on the pull-to-refresh view is removed.
     */
    public static List createBlocks(TravelSpotDescFragment travelSpotDescFragment) {
        if (PatchProxy.isSupport(new Object[0], travelSpotDescFragment, changeQuickRedirect, false, "6dd1e9aa5cdc99d11bbabb28007aa576", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], travelSpotDescFragment, changeQuickRedirect, false, "6dd1e9aa5cdc99d11bbabb28007aa576", new Class[0], List.class);
        }
        List blocks = new ArrayList();
        HeaderBlock2 headerBlock2 = new HeaderBlock2(travelSpotDescFragment.getContext(), travelSpotDescFragment.cityId);
        headerBlock2.onSelectPoiListener = new HeaderBlock2.OnSelectPoiListener() {
            @Override
            public final void onSelectPoi(int position) {
            }
        };
        // HeaderBlock2 carries cityId and is passed into HeaderView, which the HeaderBlock wraps.
        blocks.add(new HeaderBlock(new HeaderView(travelSpotDescFragment.getContext(), headerBlock2), travelSpotDescFragment.ripperModel));
        blocks.add(new SynopsisBlock(new SynopsisBlockView(travelSpotDescFragment.getContext(), new SynopsisModel(travelSpotDescFragment.getContext())), travelSpotDescFragment.ripperModel));
        blocks.add(new TitleTextBlock(new TitleTextView(travelSpotDescFragment.getContext(), new TitleTextItem(travelSpotDescFragment.getContext()), "spot_desc_title"), travelSpotDescFragment.ripperModel));
        blocks.add(new ContentTextBlock(new ContentTextView(travelSpotDescFragment.getContext(), new ContentTextItem(travelSpotDescFragment.getContext())), travelSpotDescFragment.ripperModel));
        blocks.add(new TitleTextBlock(new TitleTextView(travelSpotDescFragment.getContext(), new TitleTextItem(travelSpotDescFragment.getContext()), "spot_poi_title"), travelSpotDescFragment.ripperModel));
        blocks.add(new PoiBlock(new PoiView(travelSpotDescFragment.getContext(), new PoiModel(travelSpotDescFragment.getContext(), travelSpotDescFragment.cityId)), travelSpotDescFragment.ripperModel));
        blocks.add(new OfficialBlock(new OfficialView(travelSpotDescFragment.getContext(), new OfficialModel(travelSpotDescFragment.getContext())), travelSpotDescFragment.ripperModel));
        // When this redirect is taken, alphaEnabled stays false here, so onScrollYChanged does not
        // change the title bar or status bar alpha.
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, travelSpotDescFragment, changeQuickRedirect, false, "49f777e8bb63441d03ca80cf3c3e3718", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, travelSpotDescFragment, changeQuickRedirect, false, "49f777e8bb63441d03ca80cf3c3e3718", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            travelSpotDescFragment.alphaEnabled = true;
            travelSpotDescFragment.titleBar.setBackgroundAlpha(0.0f);
            ViewGroup.LayoutParams params = travelSpotDescFragment.pullToRefreshView.getLayoutParams();
            // Only FrameLayout params are changed; with any other parent type the margin stays as
            // it is.
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).topMargin = 0;
            }
        }
        return blocks;
    }

    /**
     * true fades the title bar out and false fades it back in.
     */
    public static void toggleTitleBar(TravelSpotDescFragment travelSpotDescFragment, boolean toggle) {
        travelSpotDescFragment.animateTitleBar(toggle);
    }

    /**
     * Runs a 100 ms alpha animation only when the request differs from titleHidden. The flag flips
     * before the animation starts, and each fade starts from a fixed value (1 or 0), so reversing
     * during a fade makes the bar jump to that start value.
     */
    private void animateTitleBar(boolean toggle) {
        if (PatchProxy.isSupport(new Object[]{new Byte(toggle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "442cebef44d53641a00bbc933d4b8892", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(toggle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "442cebef44d53641a00bbc933d4b8892", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        ObjectAnimator animator = null;
        if (toggle && !this.titleHidden) {
            this.titleHidden = true;
            animator = ObjectAnimator.ofFloat(this.titleBar, "alpha", new float[]{1.0f, 0.0f});
        } else if (!toggle && this.titleHidden) {
            this.titleHidden = false;
            animator = ObjectAnimator.ofFloat(this.titleBar, "alpha", new float[]{0.0f, 1.0f});
        }
        if (animator != null) {
            animator.setDuration(100);
            animator.start();
        }
    }

    /**
     * Maps the scroll offset to a 0 to 1 alpha for the title bar background and the status bar
     * tint. It reaches 1 once the header has scrolled up by its height minus the title bar and
     * status bar height.
     */
    @Override
    public final void onScrollYChanged(int value) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "b0bd8af34554d978aa3f66fb65ed6b53", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "b0bd8af34554d978aa3f66fb65ed6b53", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrollYChanged(value);
        int backNormalThreshold = this.alphaEnabled ? this.titleBarHeight + this.statusBarHeight : this.statusBarHeight;
        if (this.alphaEnabled && backNormalThreshold > 0) {
            float alpha;
            // Child 0 is taken as the header, so contentLayout must already hold at least one
            // child when scrolling happens with alphaEnabled set.
            View head = this.contentLayout.getChildAt(0);
            // Once the scroll offset passes the header's bottom edge, the bar is fully opaque
            // without any division.
            if (head.getBottom() < value) {
                alpha = 1.0f;
            } else {
                // Example: a 400px header with a 72px threshold (48 title bar + 24 status bar)
                // gives headHeight 328. A value of 164 gives alpha 0.5, and 328 or more gives 1. A
                // header no taller than the threshold gives headHeight ≤ 0 and alpha 1 at once,
                // which also avoids dividing by zero.
                int headHeight = head.getMeasuredHeight() - backNormalThreshold;
                if (headHeight <= 0 || value >= headHeight) {
                    alpha = 1.0f;
                } else {
                    alpha = ((float) value) / ((float) headHeight);
                }
            }
            this.titleBar.setBackgroundAlpha(alpha);
            // The tint is null below KitKat or when its setup threw, and then only the title bar
            // fades.
            if (this.statusBarTint != null) {
                this.statusBarTint.setStatusBarAlpha(alpha);
            }
        }
    }

    /**
     * Makes contentLayout the single container. getBlocks fills it from createBlocks and returns
     * null for any other parent, and getLayout wraps LinearBlockLayout to fix spacing after each
     * data change.
     */
    @Override
    public final RipperConfig createRipperConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e54e089f224ecb733f1077074fdcb43", 4611686018427387904L, new Class[0], RipperConfig.class)) {
            return (RipperConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e54e089f224ecb733f1077074fdcb43", new Class[0], RipperConfig.class);
        }
        return new RipperConfig() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final List<ViewGroup> getContainers() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a95e6cb2c9b501d69b5ab321b7330c0", 4611686018427387904L, new Class[0], List.class)) {
                    return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a95e6cb2c9b501d69b5ab321b7330c0", new Class[0], List.class);
                }
                List<ViewGroup> blocks = new LinkedList();
                blocks.add(TravelSpotDescFragment.getContentLayout(TravelSpotDescFragment.this));
                return blocks;
            }

            public final List<RipperBlock> getBlocks(ViewGroup parent) {
                if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "176aa64f8c93894d13dd44aefb526bb8", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
                    return (List) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "176aa64f8c93894d13dd44aefb526bb8", new Class[]{ViewGroup.class}, List.class);
                } else if (parent == TravelSpotDescFragment.getContentLayout(TravelSpotDescFragment.this)) {
                    return TravelSpotDescFragment.createBlocks(TravelSpotDescFragment.this);
                } else {
                    return null;
                }
            }

            @Override
            public final RipperLayout getLayout(ViewGroup parent) {
                // Each call returns a new LinearBlockLayout whose notifyDataSetChanged resets the
                // margins of contentLayout's children.
                return PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "007c6c36c60c944c1fe0b49ac65e090e", 4611686018427387904L, new Class[]{ViewGroup.class}, RipperLayout.class) ? (RipperLayout) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "007c6c36c60c944c1fe0b49ac65e090e", new Class[]{ViewGroup.class}, RipperLayout.class) : new LinearBlockLayout() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void notifyDataSetChanged() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83f3c6794e39eeb59bc778212a85ca96", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83f3c6794e39eeb59bc778212a85ca96", new Class[0], Void.TYPE);
                            return;
                        }
                        // Margins are set after super.notifyDataSetChanged. The loop stops before
                        // the last child, so the last child keeps its own bottom margin.
                        super.notifyDataSetChanged();
                        int count = TravelSpotDescFragment.getContentLayout(TravelSpotDescFragment.this).getChildCount();
                        // a child of none of the known types keeps the previous child's margin
                        int bottomMargin = 0;
                        for (int i = 0; i < count - 1; i++) {
                            View child = TravelSpotDescFragment.getContentLayout(TravelSpotDescFragment.this).getChildAt(i);
                            // The checks run in this order, so a view that matches more than one
                            // type gets the first match's margin.
                            if (child instanceof FrameLayout) {
                                bottomMargin = DimenUtils.dp2px(TravelSpotDescFragment.this.getContext(), 17.0f);
                            } else if (child instanceof SynopsisView) {
                                bottomMargin = DimenUtils.dp2px(TravelSpotDescFragment.this.getContext(), 16.0f);
                            } else if (child instanceof IconTitleArrowView) {
                                bottomMargin = DimenUtils.dp2px(TravelSpotDescFragment.this.getContext(), 4.0f);
                            } else if (child instanceof TextView) {
                                bottomMargin = DimenUtils.dp2px(TravelSpotDescFragment.this.getContext(), 16.0f);
                            } else if (child instanceof LinearLayout) {
                                bottomMargin = DimenUtils.dp2px(TravelSpotDescFragment.this.getContext(), 26.0f);
                            }
                            ((ViewGroup.MarginLayoutParams) TravelSpotDescFragment.getContentLayout(TravelSpotDescFragment.this).getChildAt(i).getLayoutParams()).bottomMargin = bottomMargin;
                        }
                    }
                };
            }
        };
    }

    /**
     * Passes header clicks to setChildrenVisibility: expanding hides every other block and the
     * title container, and collapsing shows them again. The view passed in should be a direct
     * child of contentLayout for its bottom margin to change.
     */
    public static final class HeaderExpandListener implements HeaderClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The fragment whose contentLayout and hiddenViews the clicks act on; it is set once in
         * the constructor.
         */
        public final TravelSpotDescFragment fragment;

        public HeaderExpandListener(TravelSpotDescFragment travelSpotDescFragment) {
            this.fragment = travelSpotDescFragment;
        }

        @Override
        public final void onExpandClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6ab15dce76aa5ffea74d114166ac59d0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6ab15dce76aa5ffea74d114166ac59d0", new Class[]{View.class}, Void.TYPE);
                return;
            }
            TravelSpotDescFragment.setChildrenVisibility(this.fragment, view, false);
        }

        @Override
        public final void onCollapseClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ad12a0a00944a473eaadf28fa5633668", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ad12a0a00944a473eaadf28fa5633668", new Class[]{View.class}, Void.TYPE);
                return;
            }
            TravelSpotDescFragment.setChildrenVisibility(this.fragment, view, true);
        }
    }
}
