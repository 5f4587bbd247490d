/*
 * Shows a scrolling list of travel deals beneath a header made of an image, a ranking grid, a
 * time-limited block and a list title, with a filter bar that docks under the title bar once it
 * scrolls up. onCreate turns the fragment arguments into request parameters held by a
 * ListParamsBuilder, createContentView builds every header holder and the filter block, and
 * onActivityCreated starts refreshData. refreshData loads the four header sources in parallel,
 * rebuilds the header rows and resets the filter controller. Deal pages of 20 come from
 * loadFirstPage, reached through onFilterChanged, and from loadNextPage, reached from the scroll
 * listener. All requests share one SubscriptionList, and each new load unsubscribes it first so
 * that an older response is not delivered.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.base.ICityController;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.hoteltrip.list.bean.HomeTitle;
import com.meituan.android.travel.hoteltrip.list.bean.JJListResponse;
import com.meituan.android.travel.hoteltrip.list.bean.RankGroup;
import com.meituan.android.travel.hoteltrip.list.bean.TimeGroup;
import com.meituan.android.travel.hoteltrip.list.filter.ComboFilterMapper;
import com.meituan.android.travel.hoteltrip.list.filter.FilterSubscriber;
import com.meituan.android.travel.hoteltrip.list.filter.HotelFilterController;
import com.meituan.android.travel.hoteltrip.list.filter.TripPackageCategoryLoader;
import com.meituan.android.travel.hoteltrip.list.filter.TripPackageFilterBeanFallback;
import com.meituan.android.travel.hoteltrip.list.filter.TripPackageFilterServiceFactory;
import com.meituan.android.travel.hoteltrip.list.filter.TripPackageToolBarBlock;
import com.meituan.android.travel.hoteltrip.list.retrofit.JJBeans;
import com.meituan.android.travel.hoteltrip.list.retrofit.TripListApi;
import com.meituan.android.travel.hoteltrip.list.widget.FilterBlock;
import com.meituan.android.travel.hoteltrip.list.widget.HeadBlock;
import com.meituan.android.travel.hoteltrip.list.widget.HeadImageView;
import com.meituan.android.travel.hoteltrip.list.widget.JJCellTitleView;
import com.meituan.android.travel.hoteltrip.list.widget.SpecialRankView;
import com.meituan.android.travel.hoteltrip.list.widget.TimeDealAdapter;
import com.meituan.android.travel.hoteltrip.list.widget.TimeLimitView;
import com.meituan.android.travel.hoteltrip.list.widget.TitleBar;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.search.search.TravelSearchActivity;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListArea;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.hotel.android.compat.template.base.PullToRefreshRecyclerView;
import com.meituan.hplatform.fpsanalyser.FpsAnalyser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.android.spawn.utils.CollectionUtils;
import com.sankuai.common.utils.NumberParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class JJListFragment extends TravelBaseRxDetailFragment implements JJListHomeAdapter.OnDealClickListener, FilterCallback {
    /**
     * Consulted by every PatchProxy.isSupport check in this class. When a check passes, the call
     * goes to accessDispatch and the method body after it is skipped, so the notes below describe
     * the non-dispatched path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FilterBlock filterBlock;
    private JJListHomeAdapter adapter;
    /**
     * Count of deals already received for the current filter, which is the offset sent for the
     * next page. loadFirstPage resets it to 0 and each successful response adds its data size, so
     * after pages of 20 and 20 it is 40.
     */
    private int offset;
    /**
     * True only after a full page of exactly 20 non-recommended deals. It gates loadNextPage and
     * decides whether loadFirstPage adds the filler footer row, which is only added when this is
     * false.
     */
    private boolean hasMore;
    /**
     * Set while a next-page request is in flight so scroll callbacks do not start a second one. It
     * is cleared by that request's success or error callback and by loadFirstPage.
     */
    private boolean loadingMore;
    /**
     * Holds every live request subscription. It is read only through getSubscriptions, because
     * once unsubscribed the list is replaced rather than reused.
     */
    private SubscriptionList subscriptions;
    /**
     * Created lazily by applyTitleAlpha on the first call on KitKat and later, together with the
     * translucent status bar flag.
     */
    private SystemBarTintManager systemBarTintManager;
    private TitleBar titleBar;
    /**
     * Overlay container pinned at computeTopOffset by onCreateView. onListScrolled moves the
     * filter block into it while docked and back into stickyHolder when the list scrolls down
     * again.
     */
    private FrameLayout tagContainer;
    /**
     * Owns the request parameter map used by buildPagedParams, plus the filter controller and
     * category loader that createContentView and refreshData wire up and reset.
     */
    private ListParamsBuilder presenter;
    /**
     * City chosen for the header requests and city tags. It starts as the session city and changes
     * only through onActivityResult, while deal pages are still requested with sessionCityId.
     */
    private String selectedId;
    private String districtId;
    private String cateId;
    /**
     * City from the "sessionCity" argument. It is used as the city for every deal page request and
     * as the search fallback when selectedId is empty.
     */
    private String sessionCityId;
    private String sessionCityName;
    private String cateName;
    private String placeName;
    private PullToRefreshRecyclerView recyclerView;
    /**
     * List row whose FrameLayout holds filterBlock while it scrolls with the list. The frame keeps
     * the explicit height set by bindCityTags, so moving the block out to tagContainer leaves its
     * space in the list.
     */
    private JJListHomeAdapter.ListItem<FrameLayout> stickyHolder;
    private JJListHomeAdapter.FooterViewHolder<HeadImageView> headImageHolder;
    private JJListHomeAdapter.FooterViewHolder<HeadBlock> headBlockHolder;
    private JJListHomeAdapter.FooterViewHolder<TextView> emptyHolder;
    private TextView recommendTitle;
    private TextView recommendSubTitle;
    /**
     * Row placed before the deals when a first-page response is flagged isRecommend. Its title and
     * subtitle views are filled from recommendTips.
     */
    private JJListHomeAdapter.ListItem<View> recommendHolder;
    private LocationProvider locationManager;
    private ICityController cityController;
    /**
     * Reused buffer for getLocationInWindow, so scroll callbacks do not allocate a new array each
     * time.
     */
    private int[] locationInWindow;

    /**
     * Obtains the shared location and city singletons and starts with no paging state: offset 0,
     * nothing more to load and no load in flight.
     */
    public JJListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cca685114cebf20dfa49d8d880c48558", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cca685114cebf20dfa49d8d880c48558", new Class[0], Void.TYPE);
            return;
        }
        this.locationManager = LocationHolder.getInstance();
        this.cityController = CityControllerProvider.getInstance();
        this.locationInWindow = new int[2];
        this.hasMore = false;
        this.loadingMore = false;
        this.offset = 0;
    }

    // Fades the title bar as the header image scrolls away, docks the filter block at the top and loads more items at the end.
    private void onListScrolled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f96cd133b9f99773ee72b57d44f2d06e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f96cd133b9f99773ee72b57d44f2d06e", new Class[0], Void.TYPE);
            return;
        }
        // headBottom is the window y of the header image's bottom edge and drives the title fade.
        // When the image row has no parent, because it was recycled after scrolling off, MIN_VALUE
        // forces the fully opaque branch below.
        int headBottom;
        if (this.headImageHolder.view.getParent() == null) {
            headBottom = Integer.MIN_VALUE;
        } else {
            int headTop;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07044455959709092d6ca0255d3e2c29", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                headTop = (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07044455959709092d6ca0255d3e2c29", new Class[0], Integer.TYPE);
            } else {
                this.headImageHolder.view.getLocationInWindow(this.locationInWindow);
                headTop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getContext() != null ? this.locationInWindow[1] : this.locationInWindow[1] - TravelCompatUtils.getStatusBarHeight(getContext());
            }
            headBottom = headTop + computeHeadHeight();
        }
        // Worked example at density 3 with a 75px status bar: head height is 240+75=315 and
        // topOffset is 132+75=207, so fadeRange is 108. A headBottom of 261 gives alpha
        // (315-261)/108 = 0.5. At 315 or more the alpha is 0, and at 207 or less it is 1.
        int topOffset = computeTopOffset();
        int fadeRange = computeHeadHeight() - topOffset;
        if (headBottom >= fadeRange + topOffset) {
            applyTitleAlpha(0.0f);
        } else if (headBottom < fadeRange + topOffset && headBottom > topOffset) {
            applyTitleAlpha((topOffset + fadeRange - headBottom) * 1.0f / fadeRange);
        } else {
            applyTitleAlpha(1.0f);
        }
        // Docking: once the sticky row's top reaches the bottom of the title bar, its only child,
        // the filter block, is moved into tagContainer, which stays fixed at that offset. The
        // child count check keeps this to a single move until the block is returned.
        if (this.stickyHolder.getData().getParent() != null && this.stickyHolder.getData().getTop() <= topOffset && this.stickyHolder.getData().getChildCount() > 0) {
            View childAt = this.stickyHolder.getData().getChildAt(0);
            this.stickyHolder.getData().removeView(childAt);
            this.tagContainer.addView(childAt);
        } else if (this.stickyHolder.getData().getParent() != null && this.stickyHolder.getData().getTop() > topOffset && this.tagContainer.getChildCount() > 0) {
            View childAt2 = this.tagContainer.getChildAt(0);
            this.tagContainer.removeView(childAt2);
            this.stickyHolder.getData().addView(childAt2);
        }
        if (this.recyclerView != null && this.recyclerView.getRecyclerView().getAdapter() != null) {
            RecyclerView.Adapter adapter = this.recyclerView.getRecyclerView().getAdapter();
            // Starts the next page when more data exists, the adapter is non-empty, the
            // pull-to-refresh view reports that it has reached its end, and no page load is
            // running.
            if (this.hasMore && adapter.getItemCount() > 0 && this.recyclerView.isReadyForPullUp() && !this.loadingMore) {
                loadNextPage();
            }
        }
    }

    /**
     * Reports scroll start and stop to the frame-rate analyser. State 0 is the idle scroll state
     * and counts as a stop, while any other state counts as a start.
     */
    private void onListScrollStateChanged(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0894ec500fa9e33e9f12ebf45b0a12bc", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0894ec500fa9e33e9f12ebf45b0a12bc", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i == 0) {
            FpsAnalyser.getInstance().onScrollStop();
        } else {
            FpsAnalyser.getInstance().onScrollStart();
        }
    }

    /**
     * Shows or hides the rank, time-limit and title sections of the head block from whatever
     * header data arrived, then appends the head block row to the given list. The row is appended
     * even when all three sections end up hidden.
     */
    private void bindHeadBlock(HomeData homeData, List list) {
        if (PatchProxy.isSupport(new Object[]{homeData, list}, this, changeQuickRedirect, false, "ae40a0228055fe7cc7a502f7ca7de05c", 4611686018427387904L, new Class[]{HomeData.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{homeData, list}, this, changeQuickRedirect, false, "ae40a0228055fe7cc7a502f7ca7de05c", new Class[]{HomeData.class, List.class}, Void.TYPE);
            return;
        }
        // The ranking grid needs at least three items. With fewer, or when the request failed and
        // rankGroup is null, the grid is hidden.
        boolean showRank = homeData.rankGroup != null && !CollectionUtils2.isEmpty(homeData.rankGroup.items) && homeData.rankGroup.items.size() >= 3;
        boolean showTimeLimit = homeData.timeGroup != null && !CollectionUtils2.isEmpty(homeData.timeGroup.items);
        boolean showListTitle = homeData.title != null && homeData.title.listModule != null && !TextUtils.isEmpty(homeData.title.listModule.title);
        if (showRank) {
            this.headBlockHolder.view.rankView.setVisibility(View.VISIBLE);
            SpecialRankView rankView = this.headBlockHolder.view.rankView;
            RankGroup rankGroup = homeData.rankGroup;
            if (PatchProxy.isSupport(new Object[]{rankGroup}, rankView, SpecialRankView.changeQuickRedirect, false, "048d2807fb2ac99590bf44d4383928a3", 4611686018427387904L, new Class[]{RankGroup.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rankGroup}, rankView, SpecialRankView.changeQuickRedirect, false, "048d2807fb2ac99590bf44d4383928a3", new Class[]{RankGroup.class}, Void.TYPE);
            } else if (rankGroup != null && rankGroup.items != null && rankGroup.items.size() >= 3) {
                rankView.titleView.bindTitles(rankGroup.title, rankGroup.subTitle);
                rankView.topRow.removeAllViews();
                rankView.bottomRow.removeAllViews();
                // Widths are based on a three-column grid with 48dp of total gaps. For a 1080px
                // screen at density 3, cellWidth is (1080-144)/3 = 312 and topHeight is 360.
                int cellWidth = (CollectionUtils2.getScreenWidth() - CollectionUtils2.dp2px(48)) / 3;
                int topHeight = CollectionUtils2.dp2px(120);
                int bottomHeight = CollectionUtils2.dp2px(109);
                // Five or more items: the top row holds one double-width cell (2*312+24 = 648) and
                // one single cell, and the bottom row holds three single cells. Any item past the
                // fifth is not shown.
                if (rankGroup.items.size() >= 5) {
                    rankView.topRow.addView(rankView.createItemView(rankGroup.items.get(0), cellWidth * 2 + CollectionUtils2.dp2px(8), topHeight, 2, 5, 0));
                    rankView.topRow.addView(rankView.createItemView(rankGroup.items.get(1), cellWidth, topHeight, 4, 5, 1));
                    rankView.bottomRow.addView(rankView.createItemView(rankGroup.items.get(2), cellWidth, bottomHeight, 4, 5, 2));
                    rankView.bottomRow.addView(rankView.createItemView(rankGroup.items.get(3), cellWidth, bottomHeight, 4, 5, 3));
                    rankView.bottomRow.addView(rankView.createItemView(rankGroup.items.get(4), cellWidth, bottomHeight, 4, 5, 4));
                } else if (rankGroup.items.size() == 4) {
                    rankView.topRow.addView(rankView.createItemView(rankGroup.items.get(0), cellWidth * 3 + CollectionUtils2.dp2px(8) * 2, topHeight, 1, 4, 0));
                    rankView.bottomRow.addView(rankView.createItemView(rankGroup.items.get(1), cellWidth, bottomHeight, 4, 4, 1));
                    rankView.bottomRow.addView(rankView.createItemView(rankGroup.items.get(2), cellWidth, bottomHeight, 4, 4, 2));
                    rankView.bottomRow.addView(rankView.createItemView(rankGroup.items.get(3), cellWidth, bottomHeight, 4, 4, 3));
                } else if (rankGroup.items.size() == 3) {
                    int halfWidth = (CollectionUtils2.getScreenWidth() - CollectionUtils2.dp2px(40)) / 2;
                    rankView.topRow.addView(rankView.createItemView(rankGroup.items.get(0), halfWidth * 2 + CollectionUtils2.dp2px(8), topHeight, 1, 3, 0));
                    rankView.bottomRow.addView(rankView.createItemView(rankGroup.items.get(1), halfWidth, bottomHeight, 3, 3, 1));
                    rankView.bottomRow.addView(rankView.createItemView(rankGroup.items.get(2), halfWidth, bottomHeight, 3, 3, 2));
                }
            } else {
                rankView.setVisibility(View.GONE);
            }
        } else {
            this.headBlockHolder.view.rankView.setVisibility(View.GONE);
        }
        if (showTimeLimit) {
            this.headBlockHolder.view.timeLimitView.setVisibility(View.VISIBLE);
            this.headBlockHolder.view.timeLimitView.setData(homeData.timeGroup);
        } else {
            this.headBlockHolder.view.timeLimitView.setVisibility(View.GONE);
        }
        if (showListTitle) {
            this.headBlockHolder.view.titleView.setVisibility(View.VISIBLE);
            this.headBlockHolder.view.titleView.bindTitles(homeData.title.listModule.title, homeData.title.listModule.subTitle);
        } else {
            this.headBlockHolder.view.titleView.setVisibility(View.GONE);
        }
        // The holder is marked active before being added. loadFirstPage does the same for
        // emptyHolder, and refreshData does it for headImageHolder.
        this.headBlockHolder.active = true;
        list.add(this.headBlockHolder);
    }

    /**
     * Applies a cloud-tag selection to the request parameters. Selecting stores the tag id as
     * "cityTag" and as the filter controller's checked item. A null tag on select changes nothing,
     * and deselecting clears the tag and sets the checked item to -1. No list request is issued
     * here.
     */
    private void onCityTagClick(JJBeans.JJCityTag jJCityTag, boolean z) {
        if (PatchProxy.isSupport(new Object[]{jJCityTag, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d0c50bca569aee7bcbcef7793d980b44", 4611686018427387904L, new Class[]{JJBeans.JJCityTag.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jJCityTag, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d0c50bca569aee7bcbcef7793d980b44", new Class[]{JJBeans.JJCityTag.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        ListParamsBuilder listParamsBuilder = this.presenter;
        if (PatchProxy.isSupport(new Object[]{jJCityTag, new Byte(z ? (byte) 1 : (byte) 0)}, listParamsBuilder, ListParamsBuilder.changeQuickRedirect, false, "22358cc10fffaeb2f8629e57b26e06c4", 4611686018427387904L, new Class[]{JJBeans.JJCityTag.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jJCityTag, new Byte(z ? (byte) 1 : (byte) 0)}, listParamsBuilder, ListParamsBuilder.changeQuickRedirect, false, "22358cc10fffaeb2f8629e57b26e06c4", new Class[]{JJBeans.JJCityTag.class, Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            if (jJCityTag != null) {
                listParamsBuilder.params.put("cityTag", String.valueOf(jJCityTag.tagId));
                listParamsBuilder.filterManager.checkedItem = jJCityTag.tagId;
            }
        } else {
            listParamsBuilder.clearCityTag();
            listParamsBuilder.filterManager.checkedItem = -1;
        }
    }

    /**
     * Sizes the sticky row for the filter bar. It is 44dp for the tool bar alone, or 88dp when
     * cloud tags are present, in which case the tag block also receives the tags. It does nothing
     * before createContentView has built filterBlock.
     */
    private void bindCityTags(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ae5215886b97a99c99b6edee4893bad5", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ae5215886b97a99c99b6edee4893bad5", new Class[]{List.class}, Void.TYPE);
        } else if (this.filterBlock != null) {
            ViewGroup.LayoutParams layoutParams = this.stickyHolder.getData().getLayoutParams();
            int toolBarHeight = CollectionUtils2.dp2px(44);
            // The first time through, the frame has no layout params, so new ones are made with
            // the tool-bar height. Example at density 3: 132px without tags and 264px with tags.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolBarHeight);
            }
            if (!CollectionUtils.isEmpty(list)) {
                this.filterBlock.cloudTagsBlock.setVisibility(View.VISIBLE);
                this.filterBlock.cloudTagsBlock.setData(list);
                layoutParams.height = CollectionUtils2.dp2px(44) + toolBarHeight;
            } else {
                layoutParams.height = toolBarHeight;
                this.filterBlock.cloudTagsBlock.setVisibility(View.GONE);
            }
            this.stickyHolder.getData().setLayoutParams(layoutParams);
        }
    }

    /**
     * Fixed 110dp estimate of the recommend row. loadFirstPage uses it to size the filler footer
     * without measuring the row.
     */
    private int getRecommendHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "750d380c603c0acd4b32e3cb51875558", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "750d380c603c0acd4b32e3cb51875558", new Class[0], Integer.TYPE)).intValue();
        }
        return CollectionUtils2.dp2px(110);
    }

    /**
     * Fixed 156dp estimate per deal row, used in the same footer sizing as the recommend height.
     */
    private int getDealItemHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7702e12ce5e7bacf3db95baed54ad125", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7702e12ce5e7bacf3db95baed54ad125", new Class[0], Integer.TYPE)).intValue();
        }
        return CollectionUtils2.dp2px(156);
    }

    /**
     * The bundle becomes the fragment arguments that onCreate reads: "cateId", "cateName",
     * "sessionCity" and "area".
     */
    public static JJListFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "72cce4b1d92ab362c69e1289dbf981cb", 4611686018427387904L, new Class[]{Bundle.class}, JJListFragment.class)) {
            return (JJListFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "72cce4b1d92ab362c69e1289dbf981cb", new Class[]{Bundle.class}, JJListFragment.class);
        }
        JJListFragment jJListFragment = new JJListFragment();
        jJListFragment.setArguments(bundle);
        return jJListFragment;
    }

    /**
     * Sets how opaque the title bar and status bar tint are, from 0 (fully transparent) to 1.
     * Values outside that range are clamped first.
     */
    private void applyTitleAlpha(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "1b265967f726da43de8f84deb7801544", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "1b265967f726da43de8f84deb7801544", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        if (f < 0.0f) {
            f = 0.0f;
        } else if (f > 1.0f) {
            f = 1.0f;
        }
        // The background stays white and only its alpha changes. For example, f=0.5 gives an alpha
        // of (int)127.5 = 127.
        this.titleBar.setBackgroundColor(Color.argb((int) (255.0f * f), 255, 255, 255));
        this.titleBar.setTitleAlpha(f);
        // Any exception thrown while setting up or updating the status-bar tint is swallowed, so
        // the title-bar changes above still take effect.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (this.systemBarTintManager == null) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    this.systemBarTintManager = new SystemBarTintManager(getActivity());
                    this.systemBarTintManager.setStatusBarTintEnabled(true);
                }
                this.systemBarTintManager.setStatusBarTintColor(-5197648);
                this.systemBarTintManager.setStatusBarAlpha(f);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Current height of the sticky filter row as set by bindCityTags. It is 0 before
     * createContentView has run or before any layout params exist.
     */
    private int computeFilterHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b83267269b78e8f2964f0c5bea76019d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b83267269b78e8f2964f0c5bea76019d", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.stickyHolder == null) {
            return 0;
        }
        ViewGroup.LayoutParams layoutParams = this.stickyHolder.getData().getLayoutParams();
        if (layoutParams != null) {
            return layoutParams.height;
        }
        return 0;
    }

    /**
     * Height of the header image: 80dp plus the status bar height, since the image extends under a
     * translucent status bar.
     */
    private int computeHeadHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43864c13dd246ead65029f4afb4ae7b5", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43864c13dd246ead65029f4afb4ae7b5", new Class[0], Integer.TYPE)).intValue();
        }
        return CollectionUtils2.dp2px(80) + computeStatusBarHeight();
    }

    /**
     * Last known location from the shared provider, or null. Callers use it for the "mypos"
     * parameter and for deal distances.
     */
    private Location getCurrentLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "401f4de275380573958e9f786c5c65c4", 4611686018427387904L, new Class[0], Location.class)) {
            return (Location) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "401f4de275380573958e9f786c5c65c4", new Class[0], Location.class);
        } else if (this.locationManager != null) {
            return this.locationManager.getLocation();
        } else {
            return null;
        }
    }

    /**
     * The status bar only counts toward layout on KitKat and later, where the window is made
     * translucent, or when no context is attached. Otherwise this returns 0.
     */
    private int computeStatusBarHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "789d3e91a7a0df68ed54364e7b2600fa", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "789d3e91a7a0df68ed54364e7b2600fa", new Class[0], Integer.TYPE)).intValue();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || getContext() == null) {
            return 0;
        } else {
            return TravelCompatUtils.getStatusBarHeight(getContext());
        }
    }

    private int computeTitleBarHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4b50f0f449d03dbb28f3021659b8eba", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4b50f0f449d03dbb28f3021659b8eba", new Class[0], Integer.TYPE)).intValue();
        }
        return CollectionUtils2.dp2px(44);
    }

    /**
     * Bottom of the fixed title bar in window coordinates: a 44dp bar plus the status bar.
     * Docking, scroll targets and footer sizing all measure against it.
     */
    private int computeTopOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28b5664e98b1512ba90cf753be93785f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28b5664e98b1512ba90cf753be93785f", new Class[0], Integer.TYPE)).intValue();
        }
        return computeTitleBarHeight() + computeStatusBarHeight();
    }

    /**
     * Height available to the list. It uses the RecyclerView height once laid out, otherwise the
     * display height, minus the status bar before KitKat. It returns 0 when the fragment has no
     * activity.
     */
    private int computeViewportHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d6fa7c85296b833a2fe9ea5ce00a74b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d6fa7c85296b833a2fe9ea5ce00a74b", new Class[0], Integer.TYPE)).intValue();
        }
        if (getActivity() == null) {
            return 0;
        }
        int height = this.recyclerView.getHeight();
        if (height > 0) {
            return height;
        }
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return point.y;
        }
        return point.y - TravelCompatUtils.getStatusBarHeight(getContext());
    }

    /**
     * Returns the shared subscription list, replacing it if it has been unsubscribed. An
     * unsubscribed SubscriptionList unsubscribes anything added to it, so without the replacement
     * every request after a cancel would be dropped at once.
     */
    @NonNull
    private SubscriptionList getSubscriptions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98f96944be51f5978dceb69d5346c1a5", 4611686018427387904L, new Class[0], SubscriptionList.class)) {
            return (SubscriptionList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98f96944be51f5978dceb69d5346c1a5", new Class[0], SubscriptionList.class);
        } else if (this.subscriptions == null || this.subscriptions.isUnsubscribed()) {
            this.subscriptions = new SubscriptionList();
            return this.subscriptions;
        } else {
            return this.subscriptions;
        }
    }

    /**
     * Restarts the deal list for the current filter. It cancels every pending request, strips the
     * old deal rows from the adapter, shows a footer sized to the viewport, then requests 20 deals
     * from offset 0 and replaces the lower part of the list with the result.
     */
    private void loadFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c331d25aa06f780a0d90f381ace79c27", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c331d25aa06f780a0d90f381ace79c27", new Class[0], Void.TYPE);
            return;
        }
        // This unsubscribes the whole shared list, which also cancels a refreshData or
        // loadNextPage request that is still running.
        getSubscriptions().unsubscribe();
        this.loadingMore = false;
        this.hasMore = false;
        // The footer fills the space below the docked filter bar. Example: viewport 1800,
        // topOffset 207 and filter height 264 give a footer of 1329.
        int computeViewportHeight = computeViewportHeight() - computeTopOffset() - computeFilterHeight();
        JJListHomeAdapter jJListHomeAdapter = this.adapter;
        if (PatchProxy.isSupport(new Object[]{new Integer(computeViewportHeight)}, jJListHomeAdapter, JJListHomeAdapter.changeQuickRedirect, false, "10700b98ee910f5590fc5209a3bc289e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(computeViewportHeight)}, jJListHomeAdapter, JJListHomeAdapter.changeQuickRedirect, false, "10700b98ee910f5590fc5209a3bc289e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The items are copied before removal so DiffUtil can compare the old and new lists
            // and dispatch precise change events.
            ArrayList arrayList = (ArrayList) jJListHomeAdapter.items.clone();
            ViewGroup.LayoutParams layoutParams = jJListHomeAdapter.footer.view.getLayoutParams();
            layoutParams.height = computeViewportHeight;
            jJListHomeAdapter.footer.view.setLayoutParams(layoutParams);
            // Removes the deal (5), recommend (6), filler (8) and type 7 rows while keeping the
            // header rows. It iterates backwards so that removing an item does not shift the
            // indices still to be visited.
            for (int size = jJListHomeAdapter.items.size() - 1; size >= 0; size--) {
                JJListHomeAdapter.ListItem listItem = jJListHomeAdapter.items.get(size);
                if (listItem.getViewType() == 5 || listItem.getViewType() == 6 || listItem.getViewType() == 8 || listItem.getViewType() == 7) {
                    jJListHomeAdapter.items.remove(size);
                }
            }
            jJListHomeAdapter.showFooter(null);
            DiffUtil.calculateDiff(new JJListHomeAdapter.DiffCallback(arrayList, jJListHomeAdapter.items), true).dispatchUpdatesTo(jJListHomeAdapter);
        }
        this.offset = 0;
        // The request runs on the io scheduler and its result is handled on the main thread.
        // avoidStateLoss is composed in before subscribing.
        Subscription subscription = TripListApi.getJJList(String.valueOf(this.sessionCityId), this.presenter.buildPagedParams(this.offset, 20), null, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss()).subscribe(new Action1<JJListResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Builds the new lower section of the list: an optional recommend row, one row per
            // deal and, when no more pages follow, a filler row. The response is ignored once the
            // fragment is no longer added.
            @Override
            public final void call(JJListResponse response) {
                int listHeight = 0;
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5fe6aefd470b7e741a6583cb073733fb", 4611686018427387904L, new Class[]{JJListResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5fe6aefd470b7e741a6583cb073733fb", new Class[]{JJListResponse.class}, Void.TYPE);
                } else if (JJListFragment.this.isAdded()) {
                    List<JJListHomeAdapter.ListItem> list = new ArrayList<>();
                    boolean empty;
                    if (response != null && response.data != null) {
                        response.appendStid("");
                        int recommendHeight;
                        // Recommended results always end paging because hasMore requires
                        // isRecommend to be false. They add the recommend row's estimated height
                        // to the running list height.
                        if (response.isRecommend) {
                            recommendHeight = JJListFragment.this.getRecommendHeight() + 0;
                            list.add(JJListFragment.this.recommendHolder);
                            if (response.recommendTips != null) {
                                JJListFragment.this.recommendTitle.setText(response.recommendTips.title);
                                JJListFragment.this.recommendSubTitle.setText(response.recommendTips.subTitle);
                            }
                        } else {
                            recommendHeight = 0;
                        }
                        // Each deal is converted for display. When it has POI info, the distance
                        // from the current location is stored on that POI, and the converted deal
                        // is added as a type 5 row.
                        for (TravelListDeal deal : response.data) {
                            TravelDealBean dealBean = TravelUtils.toTravelDealItem(deal, JJListFragment.this.getResources(), null);
                            if (deal.poiInfo != null) {
                                dealBean.poiInfo = deal.poiInfo;
                                dealBean.poiInfo.setDistance(TravelUtils.getPoiDistance(deal.poiInfo, JJListFragment.this.getCurrentLocation()));
                            }
                            list.add(new JJListHomeAdapter.DealItem(dealBean, 5));
                        }
                        empty = CollectionUtils2.isEmpty(response.data);
                        listHeight = recommendHeight + response.data.size() * JJListFragment.this.getDealItemHeight();
                        // A page counts as full only at exactly 20 items. For example, 20 items
                        // leave hasMore true and move offset to 20, while 12 items end paging.
                        JJListFragment.this.hasMore = !response.isRecommend && response.data.size() == 20;
                        JJListFragment.this.offset = JJListFragment.this.offset + response.data.size();
                    } else {
                        JJListFragment.this.hasMore = false;
                        empty = true;
                    }
                    // Example: three deals at 468px each give a listHeight of 1404. With viewport
                    // 1800, topOffset 207 and filter 264, footerHeight is 1800-1404-207-264 = -75.
                    if (!JJListFragment.this.hasMore) {
                        // Fill the remaining viewport below the last item.
                        int footerHeight = JJListFragment.this.computeViewportHeight() - listHeight - JJListFragment.this.computeTopOffset() - JJListFragment.this.computeFilterHeight();
                        ViewGroup.LayoutParams layoutParams = JJListFragment.this.emptyHolder.view.getLayoutParams();
                        if (layoutParams == null) {
                            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
                        }
                        // The row shows a fixed message only when the response had no deals or no
                        // data, and stays blank otherwise.
                        JJListFragment.this.emptyHolder.view.setText(empty ? "\u6682\u65e0\u6570\u636e" : "");
                        layoutParams.height = footerHeight;
                        JJListFragment.this.emptyHolder.view.setLayoutParams(layoutParams);
                        JJListFragment.this.emptyHolder.active = true;
                        list.add(JJListFragment.this.emptyHolder);
                    }
                    // The lower section is swapped in and the adapter is told whether more pages
                    // follow.
                    JJListFragment.this.adapter.replaceItems(list, JJListFragment.this.hasMore);
                }
            }
        }, new Action1<Throwable>() {
            // A failed first page only ends paging. The footer set up before the request stays in
            // the list.
            @Override
            public final void call(Throwable throwable) {
                JJListFragment.this.hasMore = false;
            }
        });
        getSubscriptions().add(subscription);
    }

    /**
     * Appends the next page of 20 at the current offset. It returns at once when no more pages
     * exist or a page is already loading.
     */
    private void loadNextPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4017429f3e07afc866587247809f7e4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4017429f3e07afc866587247809f7e4d", new Class[0], Void.TYPE);
        } else if (!this.hasMore || this.loadingMore) {
        } else {
            this.loadingMore = true;
            // This unsubscribe also cancels a header or first-page request that is still in
            // flight, because all of them share the same list.
            getSubscriptions().unsubscribe();
            Subscription subscription = TripListApi.getJJList(String.valueOf(this.sessionCityId), this.presenter.buildPagedParams(this.offset, 20), null, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss()).subscribe(new Action1<JJListResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(JJListResponse response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "342ca316253ee630a5ff67ed2b7aea9a", 4611686018427387904L, new Class[]{JJListResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "342ca316253ee630a5ff67ed2b7aea9a", new Class[]{JJListResponse.class}, Void.TYPE);
                    } else if (JJListFragment.this.isAdded()) {
                        List<JJListHomeAdapter.ListItem> list = new ArrayList<>();
                        if (response != null && response.data != null) {
                            response.appendStid("");
                            for (TravelListDeal deal : response.data) {
                                TravelDealBean dealBean = TravelUtils.toTravelDealItem(deal, JJListFragment.this.getResources(), null);
                                if (deal.poiInfo != null) {
                                    dealBean.poiInfo = deal.poiInfo;
                                    dealBean.poiInfo.setDistance(TravelUtils.getPoiDistance(deal.poiInfo, JJListFragment.this.getCurrentLocation()));
                                }
                                list.add(new JJListHomeAdapter.DealItem(dealBean, 5));
                            }
                            JJListFragment.this.hasMore = !response.isRecommend && response.data.size() == 20;
                            JJListFragment.this.offset = JJListFragment.this.offset + response.data.size();
                        } else {
                            JJListFragment.this.hasMore = false;
                        }
                        // New deal rows are appended and the adapter is told whether more pages
                        // follow. loadingMore is cleared only afterwards, and only while the
                        // fragment is added.
                        JJListFragment.this.adapter.appendItems(list, JJListFragment.this.hasMore);
                        JJListFragment.this.loadingMore = false;
                    }
                }
            }, new Action1<Throwable>() {
                // On error hasMore is left as it was and only the loading flag is cleared, so the
                // next qualifying scroll asks for the same offset again.
                @Override
                public final void call(Throwable throwable) {
                    JJListFragment.this.loadingMore = false;
                }
            });
            getSubscriptions().add(subscription);
        }
    }

    /**
     * Opens the clicked deal by appending its id, channel, stid and a fixed order channel to the
     * deal URI. A null bean or a bean without a deal is ignored.
     */
    @Override
    public final void onDealClick(TravelDealBean travelDealBean) {
        if (PatchProxy.isSupport(new Object[]{travelDealBean}, this, changeQuickRedirect, false, "724f10aed25b6c4014bc3b6a6110f371", 4611686018427387904L, new Class[]{TravelDealBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDealBean}, this, changeQuickRedirect, false, "724f10aed25b6c4014bc3b6a6110f371", new Class[]{TravelDealBean.class}, Void.TYPE);
        } else if (travelDealBean == null || travelDealBean.deal == null) {
        } else {
            TravelListDeal travelListDeal = travelDealBean.deal;
            // Every parameter is appended with a leading "&", so the result is a valid query only
            // when getUri() already contains "?".
            StringBuffer stringBuffer = new StringBuffer(travelListDeal.getUri());
            stringBuffer.append("&did=").append(travelListDeal.id).append("&").append("channel=").append(travelListDeal.channel).append("&").append("stid=").append(travelListDeal.stid).append("&").append("orderchannel=").append("travel");
            TravelNavigator.openUri(getContext(), stringBuffer.toString());
        }
    }

    /**
     * Callback from the filter flow. Any filter change restarts paging from the first page.
     */
    @Override
    public final void onFilterChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b17853f15fa70b523f51cc9412bb7fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b17853f15fa70b523f51cc9412bb7fc", new Class[0], Void.TYPE);
        } else {
            loadFirstPage();
        }
    }

    /**
     * Reloads the whole page for selectedId and districtId. It cancels pending requests, scrolls
     * to the top, returns a docked filter block to its row, fetches the header data and resets the
     * filter controller. It does nothing when the fragment is not added.
     */
    @Override
    public final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ace59f0906e056bf59167c8c0402316c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ace59f0906e056bf59167c8c0402316c", new Class[0], Void.TYPE);
        } else if (isAdded()) {
            getSubscriptions().unsubscribe();
            this.recyclerView.getRecyclerView().scrollToPosition(0);
            // The block has to be back inside stickyHolder before the list is rebuilt, otherwise
            // it would stay in the overlay while its row sits at the top.
            if (this.tagContainer.getChildCount() > 0) {
                View childAt = this.tagContainer.getChildAt(0);
                this.tagContainer.removeView(childAt);
                this.stickyHolder.getData().addView(childAt);
            }
            setState(0);
            // Each of the four header requests turns an error into null, so one failure cannot
            // fail the zip. The combined HomeData then carries nulls for the missing parts.
            Subscription subscription = Observable.zip(TripListApi.getHomeTitle(this.cateId, this.selectedId).onErrorReturn(new Func1<Throwable, HomeTitle>() {
                @Override
                public final HomeTitle call(Throwable th) {
                    return null;
                }
            }), TripListApi.getRankGroup2(this.cateId, this.selectedId).onErrorReturn(new Func1<Throwable, RankGroup>() {
                @Override
                public final RankGroup call(Throwable th) {
                    return null;
                }
            }), TripListApi.getTimeGroup2(this.cateId, this.selectedId).onErrorReturn(new Func1<Throwable, TimeGroup>() {
                @Override
                public final TimeGroup call(Throwable th) {
                    return null;
                }
            }), TripListApi.getCityTags(this.selectedId, this.districtId).onErrorReturn(new Func1<Throwable, List<JJBeans.JJCityTag>>() {
                @Override
                public final List<JJBeans.JJCityTag> call(Throwable th) {
                    return null;
                }
            }), new Func4<HomeTitle, RankGroup, TimeGroup, List<JJBeans.JJCityTag>, HomeData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final HomeData call(HomeTitle homeTitle, RankGroup rankGroup, TimeGroup timeGroup, List<JJBeans.JJCityTag> list) {
                    if (PatchProxy.isSupport(new Object[]{homeTitle, rankGroup, timeGroup, list}, this, changeQuickRedirect, false, "15dd800550849d89905877c1bf0ced3a", 4611686018427387904L, new Class[]{HomeTitle.class, RankGroup.class, TimeGroup.class, List.class}, HomeData.class)) {
                        return (HomeData) PatchProxy.accessDispatch(new Object[]{homeTitle, rankGroup, timeGroup, list}, this, changeQuickRedirect, false, "15dd800550849d89905877c1bf0ced3a", new Class[]{HomeTitle.class, RankGroup.class, TimeGroup.class, List.class}, HomeData.class);
                    }
                    HomeData homeData = new HomeData();
                    homeData.title = homeTitle;
                    homeData.rankGroup = rankGroup;
                    homeData.timeGroup = timeGroup;
                    homeData.cityTags = list;
                    return homeData;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss()).subscribe(new Action1<HomeData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Rebuilds the top of the list. The adapter ends up with exactly the head image,
                // head block and sticky filter rows, and deal rows are added later by
                // loadFirstPage.
                @Override
                public final void call(HomeData homeData) {
                    if (PatchProxy.isSupport(new Object[]{homeData}, this, changeQuickRedirect, false, "234875430c7ab7213d7f860628c7a929", 4611686018427387904L, new Class[]{HomeData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{homeData}, this, changeQuickRedirect, false, "234875430c7ab7213d7f860628c7a929", new Class[]{HomeData.class}, Void.TYPE);
                    } else if (JJListFragment.this.isAdded() && homeData != null) {
                        List arrayList = new ArrayList();
                        if (homeData.title != null) {
                            // When the title request failed, the image is bound with empty text
                            // and URL instead of being removed.
                            JJListFragment.this.headImageHolder.view.bind(homeData.title.subTitle, homeData.title.imageUrl);
                        } else {
                            JJListFragment.this.headImageHolder.view.bind("", "");
                        }
                        JJListFragment.this.headImageHolder.active = true;
                        arrayList.add(JJListFragment.this.headImageHolder);
                        JJListFragment.this.bindHeadBlock(homeData, arrayList);
                        JJListFragment.this.bindCityTags(homeData.cityTags);
                        arrayList.add(JJListFragment.this.stickyHolder);
                        // The list was just scrolled to the top, so the header is fully visible
                        // and the title bar starts transparent.
                        JJListFragment.this.applyTitleAlpha(0.0f);
                        JJListFragment.this.setState(1);
                        JJListHomeAdapter jJListHomeAdapter = JJListFragment.this.adapter;
                        if (PatchProxy.isSupport(new Object[]{arrayList}, jJListHomeAdapter, JJListHomeAdapter.changeQuickRedirect, false, "5c7aa83dd3aba1f50efd0908e5254a54", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{arrayList}, jJListHomeAdapter, JJListHomeAdapter.changeQuickRedirect, false, "5c7aa83dd3aba1f50efd0908e5254a54", new Class[]{List.class}, Void.TYPE);
                        } else {
                            // The adapter is fully replaced and notifyDataSetChanged is used, with
                            // no diff, because every row changes.
                            jJListHomeAdapter.items.clear();
                            jJListHomeAdapter.items.addAll(arrayList);
                            jJListHomeAdapter.notifyDataSetChanged();
                        }
                        // The request parameters follow the newly selected city and district. Any
                        // chosen city tag is dropped because the new city's tags replace it.
                        ListParamsBuilder listParamsBuilder = JJListFragment.this.presenter;
                        String cityId = JJListFragment.this.selectedId;
                        String district = JJListFragment.this.districtId;
                        if (PatchProxy.isSupport(new Object[]{cityId, district}, listParamsBuilder, ListParamsBuilder.changeQuickRedirect, false, "830ee23093d3f239b996151a07eac298", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{cityId, district}, listParamsBuilder, ListParamsBuilder.changeQuickRedirect, false, "830ee23093d3f239b996151a07eac298", new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        listParamsBuilder.params.put("cityId", cityId);
                        listParamsBuilder.params.put("districtId", district);
                        listParamsBuilder.clearCityTag();
                        HotelFilterController filterController = listParamsBuilder.filterManager;
                        // A non-numeric city id becomes -1 for the filter controller.
                        long parsedCityId = NumberParser.parseLong(cityId, -1L);
                        if (PatchProxy.isSupport(new Object[]{new Long(parsedCityId), district}, filterController, HotelFilterController.changeQuickRedirect, false, "6d6dde4cccf2eae27a700274d4ed977e", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Long(parsedCityId), district}, filterController, HotelFilterController.changeQuickRedirect, false, "6d6dde4cccf2eae27a700274d4ed977e", new Class[]{Long.TYPE, String.class}, Void.TYPE);
                            return;
                        }
                        filterController.cityId = parsedCityId;
                        filterController.listType = district;
                        // Sort order and filter selections are cleared so the new city starts from
                        // default filters.
                        filterController.sortType = null;
                        filterController.reset();
                        if (PatchProxy.isSupport(new Object[0], filterController, HotelFilterController.changeQuickRedirect, false, "b8d5a0f28b564f770f65f94267503bb8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], filterController, HotelFilterController.changeQuickRedirect, false, "b8d5a0f28b564f770f65f94267503bb8", new Class[0], Void.TYPE);
                            return;
                        }
                        // With a category loader attached, cached filter data is dropped and a
                        // fresh combo filter request starts. The tool bar is disabled until that
                        // data returns.
                        if (filterController.tracker != null) {
                            filterController.defaultFilters.clear();
                            filterController.keyMap.clear();
                            TripPackageCategoryLoader categoryLoader = filterController.tracker;
                            long filterCityId = filterController.cityId;
                            long filterCateId = filterController.categoryId;
                            String myPos = filterController.regionName;
                            long locateCityId = filterController.locateCityId;
                            if (PatchProxy.isSupport(new Object[]{new Long(filterCityId), new Long(filterCateId), myPos, new Long(locateCityId)}, categoryLoader, TripPackageCategoryLoader.changeQuickRedirect, false, "ba4290c8b69868eaa142e42ef711827f", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, String.class, Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Long(filterCityId), new Long(filterCateId), myPos, new Long(locateCityId)}, categoryLoader, TripPackageCategoryLoader.changeQuickRedirect, false, "ba4290c8b69868eaa142e42ef711827f", new Class[]{Long.TYPE, Long.TYPE, String.class, Long.TYPE}, Void.TYPE);
                            } else {
                                categoryLoader.cancelCategories();
                                Observable observable;
                                if (PatchProxy.isSupport(new Object[]{new Long(filterCityId), new Long(filterCateId), myPos, new Long(locateCityId)}, null, TripPackageFilterServiceFactory.changeQuickRedirect, true, "486c44f3ba31b9968c42ed9890cc7075", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, String.class, Long.TYPE}, Observable.class)) {
                                    observable = (Observable) PatchProxy.accessDispatch(new Object[]{new Long(filterCityId), new Long(filterCateId), myPos, new Long(locateCityId)}, null, TripPackageFilterServiceFactory.changeQuickRedirect, true, "486c44f3ba31b9968c42ed9890cc7075", new Class[]{Long.TYPE, Long.TYPE, String.class, Long.TYPE}, Observable.class);
                                } else {
                                    // "mypos" is sent only when the controller has a non-empty
                                    // value, and "locateCityId" only when it is positive.
                                    Map<String, String> map = new HashMap<>();
                                    if (!TextUtils.isEmpty(myPos)) {
                                        map.put("mypos", myPos);
                                    }
                                    if (locateCityId > 0L) {
                                        map.put("locateCityId", String.valueOf(locateCityId));
                                    }
                                    observable = TripPackageFilterServiceFactory.getFilterService().getComboFilterData(filterCityId, filterCateId, map).map(new ComboFilterMapper());
                                }
                                // An error becomes the value from
                                // TripPackageFilterBeanFallback.getInstance(), so FilterSubscriber
                                // always receives a result.
                                categoryLoader.categorySubscription = observable.onErrorReturn(TripPackageFilterBeanFallback.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber(categoryLoader));
                            }
                            // Categories are loaded separately while the controller reports that
                            // its filter data has not been loaded yet.
                            if (!filterController.filterDataLoaded) {
                                filterController.tracker.loadCategories(filterController.cityId, filterController.categoryId, filterController.regionName, filterController.sortType, filterController.listType);
                            }
                            filterController.toolBarBlock.setFilterEnable(false);
                        }
                        // Any open filter dropdown is told to dismiss, since its options belong to
                        // the previous city.
                        if (filterController.toolBarBlock != null) {
                            filterController.toolBarBlock.notifyDismissed();
                        }
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // An error in the combined header stream switches the page to state 3. The header
                // rows are not rebuilt in that case.
                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "171cd5a65c896cc50137bb0151cb545f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "171cd5a65c896cc50137bb0151cb545f", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        JJListFragment.this.setState(3);
                    }
                }
            });
            getSubscriptions().add(subscription);
        }
    }

    /**
     * The first data load happens here, after the activity exists, because refreshData depends on
     * the views built during view creation.
     */
    @Override // android.support.v4.app.Fragment
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (!PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3636c660a5e3d4ae975f84d1b166f307", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onActivityCreated(bundle);
            refreshData();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3636c660a5e3d4ae975f84d1b166f307", new Class[]{Bundle.class}, Void.TYPE);
    }

    /**
     * Handles the result of the destination picker opened by onPlaceClick with request code 0. A
     * result of -1, the OK result code, with extras updates the place and reloads the page.
     */
    @Override // android.support.v4.app.Fragment
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "a9df5a25da5cf85a66eede76fa4f40bd", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "a9df5a25da5cf85a66eede76fa4f40bd", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (i == 0 && i2 == -1 && intent != null && intent.getExtras() != null) {
            if (intent.getExtras().containsKey("selectedId")) {
                this.selectedId = intent.getExtras().getString("selectedId");
            }
            // The district is read even when absent, so choosing a place without a district clears
            // the previous one.
            this.districtId = intent.getExtras().getString("districtId");
            if (intent.getExtras().containsKey("selectedName")) {
                this.placeName = intent.getExtras().getString("selectedName");
            }
            if (this.titleBar != null) {
                this.titleBar.setPlaceName(this.placeName);
            }
            refreshData();
        }
    }

    /**
     * Builds the initial request parameters from the arguments and creates the adapter.
     * getArguments() must not be null here, which newInstance guarantees.
     */
    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ec5ec6e1a869f7f187b19635c2e1bd48", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ec5ec6e1a869f7f187b19635c2e1bd48", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Map<String, String> hashMap = new HashMap<>();
        if (getArguments().containsKey("cateId")) {
            this.cateId = getArguments().getString("cateId");
            hashMap.put("cateId", this.cateId);
        }
        if (getArguments().containsKey("cateName")) {
            this.cateName = getArguments().getString("cateName");
        }
        // The session city sets the deal-request city and seeds both the selected city and the
        // place name, and its id is sent as both "ci" and "cityId".
        if (getArguments().containsKey("sessionCity")) {
            Place place = (Place) getArguments().getSerializable("sessionCity");
            this.sessionCityId = String.valueOf(place.cityId);
            this.sessionCityName = String.valueOf(place.cityName);
            this.selectedId = this.sessionCityId;
            this.placeName = this.sessionCityName;
            hashMap.put("ci", this.sessionCityId);
            hashMap.put("cityId", this.sessionCityId);
        }
        // An "area" argument overrides the place name set from the session city and adds a
        // district filter.
        Serializable serializable = getArguments().getSerializable("area");
        if (serializable instanceof TripListArea) {
            this.districtId = String.valueOf(((TripListArea) serializable).areaId);
            this.placeName = ((TripListArea) serializable).areaName;
            hashMap.put("districtId", this.districtId);
        }
        hashMap.put("limit", "20");
        hashMap.put("offset", "0");
        // The position is formatted with Locale.US so the decimal separator is always a dot, for
        // example "31.230000,121.470000".
        if (getCurrentLocation() != null) {
            hashMap.put("mypos", String.format(Locale.US, "%f,%f", Double.valueOf(getCurrentLocation().getLatitude()), Double.valueOf(getCurrentLocation().getLongitude())));
        }
        if (this.cityController.getLocateCityId() > 0) {
            hashMap.put("locateCityId", String.valueOf(this.cityController.getLocateCityId()));
        }
        // The parameter builder receives the fragment as its filter callback, which is how
        // onFilterChanged is reached.
        ListParamsBuilder listParamsBuilder = new ListParamsBuilder(this, hashMap);
        listParamsBuilder.context = getContext();
        listParamsBuilder.locationService = this.locationManager;
        this.presenter = listParamsBuilder;
        this.adapter = new JJListHomeAdapter(getContext());
        this.adapter.listener = this;
    }

    /**
     * Wraps the base content view in a FrameLayout and overlays the title bar layout on it.
     * Margins then place the title bar below the status bar, the docked filter container below the
     * title bar, and the dialog area below the filter tool bar.
     */
    @Override // android.support.v4.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "e0cf09431921675a7a5cdf279a085a63", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "e0cf09431921675a7a5cdf279a085a63", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView(onCreateView);
        View inflate = layoutInflater.inflate(R.layout.trip_travel__jj_list_title_bar_layout, frameLayout, false);
        frameLayout.addView(inflate);
        this.titleBar = (TitleBar) inflate.findViewById(R.id.titleBar);
        this.tagContainer = (FrameLayout) frameLayout.findViewById(R.id.tagContainer);
        View findViewById = frameLayout.findViewById(R.id.dialog);
        setTopMargin(this.titleBar, computeStatusBarHeight());
        setTopMargin(this.tagContainer, computeTopOffset());
        // The dialog area sits at computeTopOffset plus the 44dp tool bar. For the earlier example
        // that is 207+132 = 339.
        setTopMargin(findViewById, PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a096e8ec22a73be67a2f2603cdb92692", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a096e8ec22a73be67a2f2603cdb92692", new Class[0], Integer.TYPE)).intValue() : computeTopOffset() + CollectionUtils2.dp2px(44));
        TitleBar titleBar = this.titleBar;
        if (PatchProxy.isSupport(new Object[]{titleBar}, this, changeQuickRedirect, false, "bf9c1c564596f2160b80b9b8376cfc70", 4611686018427387904L, new Class[]{TitleBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleBar}, this, changeQuickRedirect, false, "bf9c1c564596f2160b80b9b8376cfc70", new Class[]{TitleBar.class}, Void.TYPE);
        } else {
            titleBar.setClickable(true);
            titleBar.setOnBackClickListener(JJListClickListener.create(this));
            titleBar.setTitle(this.cateName);
            titleBar.setPlaceName(this.placeName);
            titleBar.setOnPlaceClickListener(JJListSecondClickListener.create(this));
            titleBar.setOnSearchClickListener(JJListThirdClickListener.create(this));
        }
        // The title starts opaque until refreshData shows the header, at which point it is
        // switched to transparent.
        applyTitleAlpha(1.0f);
        return frameLayout;
    }

    /**
     * Cancels the filter category and load requests and then every list request, so no callback
     * runs after destruction.
     */
    @Override // android.support.v4.app.Fragment
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b653e6db4a6a9a2673b9bf44991d8967", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b653e6db4a6a9a2673b9bf44991d8967", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        ListParamsBuilder listParamsBuilder = this.presenter;
        if (PatchProxy.isSupport(new Object[0], listParamsBuilder, ListParamsBuilder.changeQuickRedirect, false, "234983d54b93f4c728ec984d7328dd29", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], listParamsBuilder, ListParamsBuilder.changeQuickRedirect, false, "234983d54b93f4c728ec984d7328dd29", new Class[0], Void.TYPE);
        } else {
            TripPackageCategoryLoader tripPackageCategoryLoader = listParamsBuilder.filterHelper;
            if (PatchProxy.isSupport(new Object[0], tripPackageCategoryLoader, TripPackageCategoryLoader.changeQuickRedirect, false, "e1070ef743e4bc19442647f9f4709f65", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], tripPackageCategoryLoader, TripPackageCategoryLoader.changeQuickRedirect, false, "e1070ef743e4bc19442647f9f4709f65", new Class[0], Void.TYPE);
            } else {
                tripPackageCategoryLoader.cancelCategories();
                tripPackageCategoryLoader.cancelLoad();
            }
        }
        getSubscriptions().unsubscribe();
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3696fe3620c5705b6da7c9f679d8c85f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3696fe3620c5705b6da7c9f679d8c85f", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        FpsAnalyser.getInstance().onPageResumed(JJListFragment.class);
    }

    /**
     * The non-dispatched path only calls the superclass.
     */
    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (!PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "14116fe6bb97ae25da618253ecd744aa", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            super.onViewCreated(view, bundle);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "14116fe6bb97ae25da618253ecd744aa", new Class[]{View.class, Bundle.class}, Void.TYPE);
    }

    /**
     * Back button handler. It closes the hosting activity.
     */
    public static void onBackClick(JJListFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment, view}, null, changeQuickRedirect, true, "fbe3531ff73093c3402682d29e8e7879", 4611686018427387904L, new Class[]{JJListFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, null, changeQuickRedirect, true, "fbe3531ff73093c3402682d29e8e7879", new Class[]{JJListFragment.class, View.class}, Void.TYPE);
            return;
        }
        fragment.getActivity().finish();
    }

    /**
     * Place button handler. It records a click event, then opens the destination picker with the
     * current session and selection. The picker's answer comes back through onActivityResult under
     * different keys: "selectedId", "selectedName" and "districtId".
     */
    public static void onPlaceClick(JJListFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment, view}, null, changeQuickRedirect, true, "9b7d04fe288326eec3a00ea6ff36eac0", 4611686018427387904L, new Class[]{JJListFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, null, changeQuickRedirect, true, "9b7d04fe288326eec3a00ea6ff36eac0", new Class[]{JJListFragment.class, View.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "0102101060";
        eventInfo.val_cid = "\u5468\u8fb9\u6e38\u666f\u9152\u7b5b\u9009\u5217\u8868\u9875";
        eventInfo.val_act = "\u70b9\u51fb\u76ee\u7684\u5730\u5207\u6362\u6309\u94ae";
        Statistics.getChannel("travel").writeEvent(eventInfo);
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", fragment.sessionCityId);
        bundle.putString("sessionName", fragment.sessionCityName);
        bundle.putString("selectId", fragment.selectedId);
        bundle.putString("selectName", fragment.placeName);
        // The district is passed only when one is set, so the picker sees no key rather than an
        // empty value.
        if (!TextUtils.isEmpty(fragment.districtId)) {
            bundle.putString("districtId", fragment.districtId);
        }
        Intent intent = new UriUtils.Builder("travel/jj/selectcity").toIntent();
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 0);
    }

    /**
     * Search button handler. It searches within the selected city, or within the session city when
     * no selection exists, and unparsable ids fall back to -1.
     */
    public static void onSearchClick(JJListFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment, view}, null, changeQuickRedirect, true, "9d969dc46424fc89fa7a5030d6cc0044", 4611686018427387904L, new Class[]{JJListFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, null, changeQuickRedirect, true, "9d969dc46424fc89fa7a5030d6cc0044", new Class[]{JJListFragment.class, View.class}, Void.TYPE);
            return;
        }
        Intent intent = TravelSearchActivity.SearchUriBuilder.create().setSearchFrom(0)
                .setCityId(TextUtils.isEmpty(fragment.selectedId) ? (long) NumberParser.parseInt(fragment.sessionCityId, -1) : NumberParser.parseInt(fragment.selectedId, -1))
                .toIntent();
        intent.setAction("android.intent.action.SEARCH");
        fragment.startActivity(intent);
    }

    /**
     * The view's layout params must be MarginLayoutParams, otherwise the cast throws.
     */
    private void setTopMargin(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "9d2d1e0b4183e8ec0ec4a275b2835c9b", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "9d2d1e0b4183e8ec0ec4a275b2835c9b", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.topMargin = i;
        view.setLayoutParams(marginLayoutParams);
    }

    /**
     * Inflates the list and builds every reusable header row: head image (type 0), head block (1),
     * sticky filter row (4), recommend row (6) and filler row (8). It also wires the filter tool
     * bar to the controller. The scroll, load and refresh methods dereference these holders, so
     * this must run before them.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "caed9610cf99ee39c365d2ae3cd80249", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "caed9610cf99ee39c365d2ae3cd80249", new Class[0], View.class);
        }
        LayoutInflater from = LayoutInflater.from(getContext());
        View inflate = from.inflate(R.layout.trip_travel__jj_list_home, null);
        this.recyclerView = (PullToRefreshRecyclerView) (Object) inflate.findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = this.recyclerView.getRecyclerView();
        // Both scroll events are forwarded: state changes feed the frame-rate analyser, and each
        // scroll step drives the title fade, docking and next-page loading.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.support.v7.widget.RecyclerView.OnScrollListener
            public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, "9817cfe081949c4c1e961e0174f4a37b", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, "9817cfe081949c4c1e961e0174f4a37b", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, i);
                JJListFragment.this.onListScrollStateChanged(i);
            }

            @Override // android.support.v7.widget.RecyclerView.OnScrollListener
            public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "cce761c07edd33661ba3e836ddeb8cd3", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "cce761c07edd33661ba3e836ddeb8cd3", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrolled(recyclerView, i, i2);
                JJListFragment.this.onListScrolled();
            }
        });
        this.recyclerView.setMode(PullToRefreshBase.Mode.a);
        // Both refresh callbacks are empty, so a pull gesture starts no load. Paging is driven
        // from onListScrolled instead.
        this.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            public final void a(PullToRefreshBase<RecyclerView> refreshView) {
            }

            public final void b(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
        // Item animations are turned off, so diff updates apply without animation while rows are
        // being moved between containers.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this.adapter);
        // The header image gets the full head height and a second measure of status bar plus title
        // bar minus 3dp. At density 3 with a 75px status bar these are 315 and 198.
        int computeHeadHeight = computeHeadHeight();
        int computeStatusBarHeight = computeStatusBarHeight() + computeTitleBarHeight() - CollectionUtils2.dp2px(3);
        HeadImageView headImageView = new HeadImageView(getContext(), computeHeadHeight, computeStatusBarHeight);
        headImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, computeHeadHeight));
        this.headImageHolder = new JJListHomeAdapter.FooterViewHolder<>(headImageView, 0);
        SpecialRankView specialRankView = new SpecialRankView(getContext());
        specialRankView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        specialRankView.setPadding(0, 0, 0, CollectionUtils2.dp2px(51));
        TimeLimitView timeLimitView = new TimeLimitView(getContext());
        timeLimitView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        timeLimitView.setPadding(0, 0, 0, CollectionUtils2.dp2px(38));
        // Forwards time-limited deal impressions and clicks to the tracker. A click also updates
        // the deal tag before it is reported.
        timeLimitView.setOnCellBuriedListener(new TimeDealAdapter.OnDealActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.hoteltrip.list.widget.TimeDealAdapter.OnDealActionListener
            public final void onDealShown(String str, int i) {
                if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "47f37be8c3da1a6d5812e6f9d6b72920", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "47f37be8c3da1a6d5812e6f9d6b72920", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                } else {
                    HotelTripTracker.reportDealView(str, i);
                }
            }

            @Override // com.meituan.android.travel.hoteltrip.list.widget.TimeDealAdapter.OnDealActionListener
            public final void onClick(String str, int i) {
                if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "1b0f9ebb4c3afe3545a62ddfbfb3c830", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "1b0f9ebb4c3afe3545a62ddfbfb3c830", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                HotelTripTracker.updateDealTag(str, i);
                HotelTripTracker.reportDealClick(str, i);
            }
        });
        JJCellTitleView jJCellTitleView = new JJCellTitleView(getContext());
        jJCellTitleView.setPadding(0, 0, 0, CollectionUtils2.dp2px(6));
        jJCellTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        HeadBlock headBlock = new HeadBlock(getContext(), specialRankView, timeLimitView, jJCellTitleView);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the head block 10dp up so that it overlaps the bottom of
        // the header image.
        marginLayoutParams.topMargin = -CollectionUtils2.dp2px(10);
        headBlock.setLayoutParams(marginLayoutParams);
        this.headBlockHolder = new JJListHomeAdapter.FooterViewHolder<>(headBlock, 1);
        Context context = getContext();
        FragmentManager fragmentManager = getFragmentManager();
        TripPackageToolBarBlock toolBarBlock;
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "f60e75fd2d0ec9159466b22919157b8f", 4611686018427387904L, new Class[]{Context.class, FragmentManager.class}, TripPackageToolBarBlock.class)) {
            toolBarBlock = (TripPackageToolBarBlock) PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "f60e75fd2d0ec9159466b22919157b8f", new Class[]{Context.class, FragmentManager.class}, TripPackageToolBarBlock.class);
        } else {
            // The tool bar shares the parameter builder's filter controller. That controller is
            // seeded from the request map with city, category, position, district and located
            // city, and any id that is missing or cannot be parsed becomes -1.
            toolBarBlock = new TripPackageToolBarBlock(context, fragmentManager);
            toolBarBlock.setPresenter(this.presenter.filterManager);
            ListParamsBuilder listParamsBuilder = this.presenter;
            if (PatchProxy.isSupport(new Object[]{toolBarBlock}, listParamsBuilder, ListParamsBuilder.changeQuickRedirect, false, "6f5741d3a115e6203093e6c35dd485eb", 4611686018427387904L, new Class[]{TripPackageToolBarBlock.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{toolBarBlock}, listParamsBuilder, ListParamsBuilder.changeQuickRedirect, false, "6f5741d3a115e6203093e6c35dd485eb", new Class[]{TripPackageToolBarBlock.class}, Void.TYPE);
            } else {
                HotelFilterController cityController = listParamsBuilder.filterManager;
                long cityId = NumberParser.parseLong(listParamsBuilder.params.get("cityId"), -1L);
                if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, cityController, HotelFilterController.changeQuickRedirect, false, "b8b937ee44c02302989972529b3a71c2", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, cityController, HotelFilterController.changeQuickRedirect, false, "b8b937ee44c02302989972529b3a71c2", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    cityController.cityId = cityId;
                }
                HotelFilterController cateController = listParamsBuilder.filterManager;
                long cateId = NumberParser.parseLong(listParamsBuilder.params.get("cateId"), -1L);
                if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, cateController, HotelFilterController.changeQuickRedirect, false, "ab61c6d2a4824a0aefa5966e923219cc", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, cateController, HotelFilterController.changeQuickRedirect, false, "ab61c6d2a4824a0aefa5966e923219cc", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    cateController.categoryId = cateId;
                }
                listParamsBuilder.filterManager.regionName = listParamsBuilder.params.get("mypos");
                listParamsBuilder.filterManager.listType = listParamsBuilder.params.get("districtId");
                HotelFilterController locateController = listParamsBuilder.filterManager;
                long locateCityId = NumberParser.parseLong(listParamsBuilder.params.get("locateCityId"), -1L);
                if (PatchProxy.isSupport(new Object[]{new Long(locateCityId)}, locateController, HotelFilterController.changeQuickRedirect, false, "d9f07aea150ddf10fd78c2328ae6f264", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(locateCityId)}, locateController, HotelFilterController.changeQuickRedirect, false, "d9f07aea150ddf10fd78c2328ae6f264", new Class[]{Long.TYPE}, Void.TYPE);
                } else {
                    locateController.locateCityId = locateCityId;
                }
                // Links the category loader and the controller both ways and attaches the tool
                // bar, so the reset in refreshData can reach the loader and the tool bar through
                // the controller.
                listParamsBuilder.filterHelper.filterParams = listParamsBuilder.filterManager;
                HotelFilterController filterController = listParamsBuilder.filterManager;
                TripPackageCategoryLoader categoryLoader = listParamsBuilder.filterHelper;
                filterController.toolBarBlock = toolBarBlock;
                filterController.tracker = categoryLoader;
                listParamsBuilder.filterManager.filterListener = listParamsBuilder.filterListener;
            }
        }
        JJCloudTagsBlock jJCloudTagsBlock = new JJCloudTagsBlock(getContext());
        this.filterBlock = new FilterBlock(getContext(), toolBarBlock, jJCloudTagsBlock);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.addView(this.filterBlock);
        // The filter block is placed in its own FrameLayout so onListScrolled can move it in and
        // out of the row without removing the row from the adapter.
        this.stickyHolder = new JJListHomeAdapter.FooterViewHolder<>(frameLayout, 4);
        // Cloud-tag taps pass the tag and its new selected state to onCityTagClick.
        jJCloudTagsBlock.setOnTagBlockClickListener(new JJCloudTagsBlock.TagBlockClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.hoteltrip.list.JJCloudTagsBlock.TagBlockClickListener
            public final void onTagClick(JJBeans.JJCityTag jJCityTag, boolean z) {
                if (PatchProxy.isSupport(new Object[]{jJCityTag, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "42a10c1c01343a2ccf8c5b9cef4d89d9", 4611686018427387904L, new Class[]{JJBeans.JJCityTag.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jJCityTag, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "42a10c1c01343a2ccf8c5b9cef4d89d9", new Class[]{JJBeans.JJCityTag.class, Boolean.TYPE}, Void.TYPE);
                } else {
                    JJListFragment.this.onCityTagClick(jJCityTag, z);
                }
            }
        });
        // Before a filter dropdown opens, the list is scrolled so the sticky row sits at
        // computeTopOffset. This only happens while the block is still inside the list row rather
        // than docked.
        this.filterBlock.toolBarBlock.setOnFilterClickListener(new TripPackageToolBarBlock.ClickInterceptor() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.hoteltrip.list.filter.TripPackageToolBarBlock.ClickInterceptor
            public final boolean onInterceptClick(View view) {
                boolean z = false;
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "325d174677200c97f6d92a169092ec19", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
                    z = (Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "325d174677200c97f6d92a169092ec19", new Class[]{View.class}, Boolean.TYPE);
                } else if (JJListFragment.this.filterBlock.getParent() == JJListFragment.this.stickyHolder.getData()) {
                    // Scroll the filter block to the top before its dropdown opens.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    JJListHomeAdapter jJListHomeAdapter = JJListFragment.this.adapter;
                    JJListHomeAdapter.ListItem stickyItem = JJListFragment.this.stickyHolder;
                    linearLayoutManager.scrollToPositionWithOffset(PatchProxy.isSupport(new Object[]{stickyItem}, jJListHomeAdapter, JJListHomeAdapter.changeQuickRedirect, false, "648e13efa4b091543cd062fe795cd175", 4611686018427387904L, new Class[]{JJListHomeAdapter.ListItem.class}, Integer.TYPE)
                            ? ((Integer) PatchProxy.accessDispatch(new Object[]{stickyItem}, jJListHomeAdapter, JJListHomeAdapter.changeQuickRedirect, false, "648e13efa4b091543cd062fe795cd175", new Class[]{JJListHomeAdapter.ListItem.class}, Integer.TYPE)).intValue()
                            : stickyItem == null ? -1 : jJListHomeAdapter.items.indexOf(stickyItem),
                            JJListFragment.this.computeTopOffset());
                    // The docking check is posted so it runs after the scroll has been laid out,
                    // which moves the block into the fixed overlay where the dropdown opens.
                    view.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // java.lang.Runnable
                        public final void run() {
                            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7852269afb0cb3e21abdb2ea749ddf2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                JJListFragment.this.onListScrolled();
                            } else {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7852269afb0cb3e21abdb2ea749ddf2", new Class[0], Void.TYPE);
                            }
                        }
                    });
                }
                // The non-dispatched path always returns false, so the tool bar goes on to handle
                // the click after the scroll.
                return z;
            }
        });
        View inflate2 = from.inflate(R.layout.trip_travel__jj_recommend, null);
        this.recommendTitle = (TextView) inflate2.findViewById(R.id.title);
        this.recommendSubTitle = (TextView) inflate2.findViewById(R.id.sub_title);
        this.recommendHolder = new JJListHomeAdapter.FooterViewHolder<>(inflate2, 6);
        // Centered text view backing the filler row. loadFirstPage sets its text and resizes it
        // for each first page.
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        this.emptyHolder = new JJListHomeAdapter.FooterViewHolder<>(textView, 8);
        return inflate;
    }

    /**
     * Result of the four parallel header requests. Any field is null when its request failed.
     */
    private static class HomeData {
        public HomeTitle title;
        public RankGroup rankGroup;
        public TimeGroup timeGroup;
        public List<JJBeans.JJCityTag> cityTags;
    }
}
