/*
 * Supplies the rows of a recommendations list on a destination page: it maps each item in the
 * model's state to a row type, builds a view holder per type and binds the item's data, clicks and
 * tracking tags to it. Rows come only through the recycler callbacks; getItemCount and
 * getViewTypeAt read the item list from GuessLikeModel, and createViewHolder and bindViewHolder
 * switch on the same numeric view types. Tab rows are special: each one creates a second tab group
 * placed in ceilingContainer, and bindViewHolder records the tab row's adapter position in
 * anchorPosition. onScrolled then uses that position to move the selected tab and to show or hide
 * the ceiling copy through a posted VisibilityTask. Clicks go to the presenter as action or event
 * objects and, where a page listener exists, to that listener as well.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock;

import com.meituan.android.travel.utils.ImageUrlUtils2;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ICityController;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerItemProvider;
import com.meituan.android.ripperweaver.helper.PositionHelper;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.base.generalinterface.OnRecyclerScrollListener;
import com.meituan.android.travel.deal.GroupDealView;
import com.meituan.android.travel.deal.MPDealView;
import com.meituan.android.travel.deal.TuanDealView;
import com.meituan.android.travel.destinationhomepage.TravelDestinationBlockTitleView;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.action.GuessLikeDealAction;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.action.GuessLikeTabAction;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.action.GuessLikeTailAction;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.event.GuessLikeTabKeyEvent;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder.GroupDealViewHolder;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder.GuessLikeLoadingViewHolder;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder.GuessLikeTailViewHolder;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder.GuessLikeTitleViewHolder;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder.IconTitleArrowViewHolder;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder.JJDealViewHolder;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder.MPDealViewHolder;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder.PoiListCellViewHolder;
import com.meituan.android.travel.destinationhomepage.block.guesslikeblock.viewholder.TuanDealViewHolder;
import com.meituan.android.travel.hoteltrip.list.JJDealView;
import com.meituan.android.travel.hoteltrip.list.bean.TripPackageLabel;
import com.meituan.android.travel.hoteltrip.list.widget.TripPackageDealLabelBlock;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.android.travel.trip.list.poilist.widget.PoiListCellView;
import com.meituan.android.travel.utils.TravelCeilingLayoutManager;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.utils.forgrowth.DealStidCache;
import com.meituan.android.travel.widgets.TravelAnchorListLoadingView;
import com.meituan.android.travel.widgets.TravelScrollAnchorTabGroupView;
import com.meituan.android.travel.widgets.anchorlist.GuessLikeTailBlock;
import com.meituan.android.travel.widgets.anchorlist.GuessLikeTitleBlock;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;
import com.meituan.widget.anchorlistview.data.AnchorLoadingItem;
import com.meituan.widget.anchorlistview.data.AnchorTab;
import com.meituan.widget.anchorlistview.data.AnchorTabsItem;
import com.meituan.widget.anchorlistview.widgets.AnchorListView;
import com.meituan.widget.anchorlistview.widgets.NetErrorView;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.common.utils.DisplayUtils;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.meituan.model.datarequest.Query;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Serves as the ripper block's view, the recycler's item provider, a position filter that picks
 * out tab rows, and a scroll listener. Each method first asks PatchProxy whether a replacement is
 * registered; if so, the call is forwarded and the body below is skipped.
 */
public class GuessLikeBlockView extends BaseRipperView implements RecyclerItemProvider, PositionHelper.PositionFilter, OnRecyclerScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True until the first bindViewHolder call, which reports the exposure of the whole item list
     * once and then clears it.
     */
    private boolean firstBind;
    /**
     * Told whenever VisibilityTask shows or hides the ceiling container; may stay null.
     */
    public TravelCeilingLayoutManager.CeilingStateListener ceilingListener;
    /**
     * The copy of the tab group that lives in ceilingContainer rather than in the list. It is only
     * assigned when ceilingContainer was non-null at tab-row creation, and onScrolled does nothing
     * while it is null.
     */
    private TravelScrollAnchorTabGroupView tabGroupView;
    /**
     * Holds the ceiling tab group. Its tag, when it is an Integer, is added to the tab height in
     * onScrolled as an extra offset.
     */
    public FrameLayout ceilingContainer;
    /**
     * Adapter position of the bound tab row; -1 until a tab row is bound while the ceiling copy
     * exists. onScrolled measures tab indexes from it.
     */
    private int anchorPosition;
    /**
     * One reused instance, posted to ceilingContainer on every scroll callback.
     */
    private VisibilityTask scrollTask;
    private Context context;
    private TravelDestinationHomepageBaseFragment.BlockEventListener listener;
    private Picasso picasso;
    protected LocationProvider locationProvider;
    protected ICityController cityController;
    /**
     * City id read from the city controller once, in the constructor; stays 0 when there is no
     * controller.
     */
    private long locateCityId;

    /**
     * Shows or hides the ceiling tab container and reports the new state.
     */
    private final class VisibilityTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Written by onScrolled just before posting. run reads it when it executes, so several
         * queued runs all apply the most recently written value.
         */
        boolean visible;

        public VisibilityTask() {
            if (PatchProxy.isSupport(new Object[]{GuessLikeBlockView.this}, this, changeQuickRedirect, false, "1e8e2e7ff515116df5843ce039a70d47", 6917529027641081856L, new Class[]{GuessLikeBlockView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GuessLikeBlockView.this}, this, changeQuickRedirect, false, "1e8e2e7ff515116df5843ce039a70d47", new Class[]{GuessLikeBlockView.class}, Void.TYPE);
            }
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41aa1aba66eeeafaddbc8caafeefba37", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41aa1aba66eeeafaddbc8caafeefba37", new Class[0], Void.TYPE);
                return;
            }
            // The listener is told the new state after the
            // container has changed.
            ceilingContainer.setVisibility(this.visible ? View.VISIBLE : View.GONE);
            if (ceilingListener != null) {
                ceilingListener.onCeilingStateChanged(tabGroupView, this.visible);
            }
        }
    }

    /**
     * Every other method casts getModel() to GuessLikeModel, so the model created here must stay
     * of that type.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "708dc8e4b53790d35b08a13ab7356395", 4611686018427387904L, new Class[0], GuessLikeModel.class) ? (GuessLikeModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "708dc8e4b53790d35b08a13ab7356395", new Class[0], GuessLikeModel.class) : new GuessLikeModel();
    }

    /**
     * Every position gets the same weight of 1.
     */
    public final float getItemWeight(int position) {
        return 1.0f;
    }

    /** The page's listener, told of taps on the rows; null when none was given. */
    public final TravelDestinationHomepageBaseFragment.BlockEventListener getFragmentListener() {
        return this.listener;
    }

    /**
     * Sets the defaults that the rest of the class depends on: firstBind true, anchorPosition -1
     * and a single VisibilityTask. It takes the image loader, location provider and city
     * controller from their singleton holders.
     */
    public GuessLikeBlockView(Context context, TravelDestinationHomepageBaseFragment.BlockEventListener listener) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, listener}, this, changeQuickRedirect, false, "595f45e6e020cd1e250fa88b0b73b8c8", 6917529027641081856L, new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, this, changeQuickRedirect, false, "595f45e6e020cd1e250fa88b0b73b8c8", new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE);
            return;
        }
        this.firstBind = true;
        this.anchorPosition = -1;
        this.scrollTask = new VisibilityTask();
        this.context = context;
        this.listener = listener;
        this.picasso = PicassoHolder.getInstance();
        this.locationProvider = LocationHolder.getInstance();
        this.cityController = CityControllerProvider.getInstance();
        // A second PatchProxy check guards the city-id lookup on its own; when it dispatches,
        // locateCityId keeps its default of 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20347ccdad3dcec4f363f20429fe7204", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20347ccdad3dcec4f363f20429fe7204", new Class[0], Void.TYPE);
        } else if (this.cityController != null) {
            this.locateCityId = this.cityController.getLocateCityId();
        }
    }

    /**
     * Returns 0 when the state or its item list is null, so no rows are built before data arrives.
     */
    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e8a49e18706ccf265f45a20d46ce908", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e8a49e18706ccf265f45a20d46ce908", new Class[0], Integer.TYPE)).intValue();
        }
        GuessLikeState guessLikeState = ((GuessLikeModel) getModel()).getState();
        if (guessLikeState == null || guessLikeState.items == null) {
            return 0;
        }
        return guessLikeState.items.size();
    }

    /**
     * Returns 0 for every row.
     */
    public final int getSpanSize(Bundle recycle) {
        return 0;
    }

    /**
     * The bundle key "recycle_count" carries the row's position here, while createViewHolder reads
     * the type from "recycle_type".
     */
    public final int getItemViewType(Bundle recycle) {
        if (PatchProxy.isSupport(new Object[]{recycle}, this, changeQuickRedirect, false, "b5a2f50aae61e1bea90ff977f1ce5c1a", 4611686018427387904L, new Class[]{Bundle.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{recycle}, this, changeQuickRedirect, false, "b5a2f50aae61e1bea90ff977f1ce5c1a", new Class[]{Bundle.class}, Integer.TYPE)).intValue();
        }
        return getViewTypeAt(recycle.getInt("recycle_count"));
    }

    /**
     * Returns -1 when there is no state or list, or when the position is at or past the end; for a
     * list of 5 items, position 5 gives -1. test relies on this to treat such positions as non-tab
     * rows.
     */
    private int getViewTypeAt(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "056ea126394052de5ea1ee158998c733", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "056ea126394052de5ea1ee158998c733", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        GuessLikeState guessLikeState = ((GuessLikeModel) getModel()).getState();
        if (guessLikeState == null || guessLikeState.items == null || guessLikeState.items.size() <= position) {
            return -1;
        }
        return guessLikeState.items.get(position).getViewType();
    }

    /**
     * Builds an empty holder for the type in the bundle's "recycle_type". The view types must
     * match the cases in bindViewHolder, which casts each holder to the class built here. Types 11
     * and 12 share one view, and any type not listed, such as 1, yields null.
     */
    public final RecyclerView.ViewHolder createViewHolder(Bundle recycle, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{recycle, parent}, this, changeQuickRedirect, false, "7744f52f558c0c18b399b15648731f84", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{recycle, parent}, this, changeQuickRedirect, false, "7744f52f558c0c18b399b15648731f84", new Class[]{Bundle.class, ViewGroup.class}, RecyclerView.ViewHolder.class);
        }
        switch (recycle.getInt("recycle_type")) {
            case 0:
                // The row's own tab group goes into the list; the one built below is a separate
                // instance for the ceiling.
                TravelScrollAnchorTabGroupView listTabGroupView = createTabGroupView();
                // a second tab group is shown in the ceiling container
                if (this.ceilingContainer != null) {
                    // Every tab-row creation replaces the ceiling copy. Clearing the container
                    // first leaves it holding only the newest group.
                    this.tabGroupView = createTabGroupView();
                    this.ceilingContainer.removeAllViews();
                    this.ceilingContainer.addView(this.tabGroupView);
                }
                return new RecyclerView.ViewHolder(listTabGroupView) {
                };
            case 2:
                TravelAnchorListLoadingView loadingView = new TravelAnchorListLoadingView(this.context);
                // Full width, height from content.
                loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                GuessLikeLoadingViewHolder helper = new GuessLikeLoadingViewHolder(this.context, loadingView);
                // The click sends the tab key of the item the loading view was given to the
                // presenter. bindViewHolder installs a different listener on each bind, so this
                // one only covers the time before the first bind.
                helper.anchorListView.setOnLoadingViewClick(new AnchorListView.OnLoadingViewClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(AnchorListView abs, AnchorLoadingItem dataItem) {
                        if (PatchProxy.isSupport(new Object[]{abs, dataItem}, this, changeQuickRedirect, false, "d3e9c9a157efa8a8e25847e9f9e5f875", 4611686018427387904L, new Class[]{AnchorListView.class, AnchorLoadingItem.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{abs, dataItem}, this, changeQuickRedirect, false, "d3e9c9a157efa8a8e25847e9f9e5f875", new Class[]{AnchorListView.class, AnchorLoadingItem.class}, Void.TYPE);
                            return;
                        }
                        ((GuessLikePresenter) getPresenter()).onEvent(new GuessLikeTabKeyEvent(dataItem.getTabKey()));
                    }
                });
                return helper;
            case 3:
                NetErrorView netErrorView = new NetErrorView(this.context);
                netErrorView.setBackgroundColor(Color.WHITE);
                // Uses AbsListView layout params with a fixed height from a dimension resource,
                // unlike the other rows, which take their height from their content.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelSize(R.dimen.trip_hplus_anchorlistview_net_error_view_height));
                netErrorView.setLayoutParams(layoutParams);
                netErrorView.setOnNetErrorClick(new NetErrorView.OnNetErrorClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void onClick(NetErrorView netErrorView) {
                        if (PatchProxy.isSupport(new Object[]{netErrorView}, this, changeQuickRedirect, false, "cc74d22dab13a28d3ed6b1718249d848", 4611686018427387904L, new Class[]{NetErrorView.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{netErrorView}, this, changeQuickRedirect, false, "cc74d22dab13a28d3ed6b1718249d848", new Class[]{NetErrorView.class}, Void.TYPE);
                            return;
                        }
                        ((GuessLikePresenter) getPresenter()).onEvent(new GuessLikeTabKeyEvent(null));
                    }
                });
                return new RecyclerView.ViewHolder(netErrorView) {
                };
            case 4:
                PoiListCellView cellView = new PoiListCellView(this.context);
                cellView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new PoiListCellViewHolder(cellView);
            case 5:
                TuanDealView dealView = new TuanDealView(this.context);
                dealView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new TuanDealViewHolder(dealView);
            case 6:
                GroupDealView groupDealView = new GroupDealView(this.context);
                groupDealView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new GroupDealViewHolder(groupDealView);
            case 7:
                MPDealView mPDealView = new MPDealView(this.context);
                mPDealView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new MPDealViewHolder(mPDealView);
            case 8:
                JJDealView jjDealView = new JJDealView(this.context, true);
                jjDealView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new JJDealViewHolder(jjDealView);
            case 9:
                GuessLikeTitleBlock guessLikeTitleBlock = new GuessLikeTitleBlock(this.context, false);
                guessLikeTitleBlock.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new GuessLikeTitleViewHolder(guessLikeTitleBlock);
            case 10:
                GuessLikeTailBlock guessLikeTailBlock = new GuessLikeTailBlock(this.context, false);
                guessLikeTailBlock.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new GuessLikeTailViewHolder(guessLikeTailBlock);
            case 11:
            case 12:
                // Title rows are drawn in bold. The IconTitleArrowViewHolder is filled in
                // bindViewHolder only when the head item has a title.
                TravelDestinationBlockTitleView travelTitleView = new TravelDestinationBlockTitleView(this.context);
                travelTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                travelTitleView.setTitleBold(true);
                return new IconTitleArrowViewHolder(this.context, travelTitleView);
            default:
                return null;
        }
    }

    /**
     * Builds a tab group whose click handler reads listener, ceilingContainer, anchorPosition and
     * the tab height at click time, so each click uses their current values rather than those at
     * creation.
     */
    private TravelScrollAnchorTabGroupView createTabGroupView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37243483e603eade02f3040bbd055eb4", 4611686018427387904L, new Class[0], TravelScrollAnchorTabGroupView.class)) {
            return (TravelScrollAnchorTabGroupView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37243483e603eade02f3040bbd055eb4", new Class[0], TravelScrollAnchorTabGroupView.class);
        }
        final TravelScrollAnchorTabGroupView tabGroup = new TravelScrollAnchorTabGroupView(this.context, "dest");
        tabGroup.setOnAnchorTabClickListener(new TravelScrollAnchorTabGroupView.OnTabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onTabClick(View v, TravelScrollAnchorTabGroupView.AnchorTitle tab) {
                if (PatchProxy.isSupport(new Object[]{v, tab}, this, changeQuickRedirect, false, "e4ccefbb2c697e1c3bd057fd4d6850b2", 4611686018427387904L, new Class[]{View.class, TravelScrollAnchorTabGroupView.AnchorTitle.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, tab}, this, changeQuickRedirect, false, "e4ccefbb2c697e1c3bd057fd4d6850b2", new Class[]{View.class, TravelScrollAnchorTabGroupView.AnchorTitle.class}, Void.TYPE);
                    return;
                }
                if (GuessLikeBlockView.this.listener != null) {
                    // The page listener hears of the tab click first, always with position 0,
                    // before the presenter gets the tab action.
                    GuessLikeBlockView.this.listener.onItemClick(tab, 0);
                }
                ((GuessLikePresenter) GuessLikeBlockView.this.getPresenter()).onEvent(new GuessLikeTabAction(tab, GuessLikeBlockView.this.ceilingContainer, GuessLikeBlockView.this.anchorPosition, tabGroup.getTabHeight()));
            }
        });
        return tabGroup;
    }

    /**
     * Binds the item at the bundle's "recycle_count" position. It assumes the state and item list
     * exist and that the position is in range, as getItemCount guarantees for positions it
     * reported. The item is cast by its view type, so a type must always be paired with the
     * matching item class. After the switch, every row gets a tracking click id and tag, and the
     * first bind reports exposure.
     */
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Bundle position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "f8e71fafda923996be5de68a9c538ec7", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "f8e71fafda923996be5de68a9c538ec7", new Class[]{RecyclerView.ViewHolder.class, Bundle.class}, Void.TYPE);
            return;
        }
        int realPosition = position.getInt("recycle_count");
        AnchorItem item = ((GuessLikeModel) getModel()).getState().items.get(realPosition);
        switch (item.getViewType()) {
            case 0:
                AnchorTabsItem tabsItem = (AnchorTabsItem) item;
                if (PatchProxy.isSupport(new Object[]{holder, tabsItem}, this, changeQuickRedirect, false, "da1337b4983ee6600fa1d862c427a8fd", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, AnchorTabsItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, tabsItem}, this, changeQuickRedirect, false, "da1337b4983ee6600fa1d862c427a8fd", new Class[]{RecyclerView.ViewHolder.class, AnchorTabsItem.class}, Void.TYPE);
                    break;
                }
                // Only the list's tab group arrives in the holder; the ceiling copy is reached
                // through the tabGroupView field.
                TravelScrollAnchorTabGroupView itemTabGroupView = (TravelScrollAnchorTabGroupView) holder.itemView;
                List<TravelScrollAnchorTabGroupView.AnchorTitle> tabList = null;
                List<AnchorTab> tabs = tabsItem.tabs;
                if (PatchProxy.isSupport(new Object[]{tabs}, this, changeQuickRedirect, false, "405c3d6615e782b2befedc9635e5717a", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                    tabList = (List) PatchProxy.accessDispatch(new Object[]{tabs}, this, changeQuickRedirect, false, "405c3d6615e782b2befedc9635e5717a", new Class[]{List.class}, List.class);
                } else if (!TravelCompatUtils.isCollectionEmpty((Collection) tabs)) {
                    tabList = new ArrayList<>();
                    for (AnchorTab tab : tabs) {
                        // Each title keeps the tab's first position in the list, which the tab
                        // group can use to jump to that tab's rows.
                        tabList.add(new TravelScrollAnchorTabGroupView.AnchorTitle(tab.getTitle(), tab.getTabID(), tab.getFirstPosition()));
                    }
                }
                itemTabGroupView.setData(tabList);
                if (this.tabGroupView != null) {
                    this.tabGroupView.setData(tabList);
                    // anchorPosition is updated only when a ceiling copy exists, so without a
                    // ceilingContainer it stays -1.
                    this.anchorPosition = holder.getAdapterPosition();
                }
                break;
            case 2:
                GuessLikeLoadingViewHolder loadingViewHolder = (GuessLikeLoadingViewHolder) holder;
                AnchorLoadingItem loadingItem = (AnchorLoadingItem) item;
                if (PatchProxy.isSupport(new Object[]{loadingViewHolder, loadingItem}, this, changeQuickRedirect, false, "2ed4ebce871d0950dc1ba5dec20c3f55", 4611686018427387904L, new Class[]{GuessLikeLoadingViewHolder.class, AnchorLoadingItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{loadingViewHolder, loadingItem}, this, changeQuickRedirect, false, "2ed4ebce871d0950dc1ba5dec20c3f55", new Class[]{GuessLikeLoadingViewHolder.class, AnchorLoadingItem.class}, Void.TYPE);
                    break;
                }
                loadingViewHolder.anchorListView.setData(loadingItem);
                // The click listener is set on every bind, so a recycled loading row never keeps
                // the listener from its previous item.
                loadingViewHolder.anchorListView.setOnLoadingViewClick(new GuessLikeTabClickListener(this));
                loadingViewHolder.dataItem = loadingItem;
                break;
            case 3:
                ((NetErrorView) holder.itemView).refresh();
                break;
            case 4:
                GuessLikeData.TabRealDataPoi listItem = (GuessLikeData.TabRealDataPoi) item;
                if (PatchProxy.isSupport(new Object[]{holder, new Integer(realPosition), listItem}, this, changeQuickRedirect, false, "bf4f7f79d91dd56b89a9593917f2e4fb", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, GuessLikeData.TabRealDataPoi.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, new Integer(realPosition), listItem}, this, changeQuickRedirect, false, "bf4f7f79d91dd56b89a9593917f2e4fb", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, GuessLikeData.TabRealDataPoi.class}, Void.TYPE);
                    break;
                }
                PoiListCellViewHolder poiListCellViewHolder = (PoiListCellViewHolder) holder;
                // The destination city comes from the state and the located city from the
                // constructor. Both go to the cell and, for the city id, to the tracker.
                long destId = ((GuessLikeModel) getModel()).getState().cityId;
                // The POI is paired with the current device location before binding.
                poiListCellViewHolder.cellView.bindPoi(this.picasso, TravelUtils.buildShowPoi(listItem.poi, this.locationProvider.getLocation()), this.locateCityId, destId);
                poiListCellViewHolder.cellView.setTag(listItem);
                // The click listener keeps realPosition as it was at bind time.
                poiListCellViewHolder.cellView.setOnClickListener(new GuessLikePoiClickListener(this, listItem, realPosition));
                IcebergTracker.extras(holder.itemView).setCityId(destId).setPoiId(listItem.poi.getId());
                break;
            case 5:
                TuanDealViewHolder tuanDealViewHolder = (TuanDealViewHolder) holder;
                GuessLikeData.TabRealDataDeal dealItem = (GuessLikeData.TabRealDataDeal) item;
                // The deal's stid is cached before the view is bound; group deals below skip this
                // step.
                DealStidCache.cacheDealStid(dealItem);
                TuanDealView tuanDealView = tuanDealViewHolder.dealView;
                TravelDealBean tuanDealBean = TravelUtils.toTravelDealItem(dealItem.deal, this.context.getResources(), Query.Sort.distance);
                // The block below binds the deal and then restyles the generic deal view for this
                // list: a 120 by 105 dp image, an 18sp title and 14sp gray secondary texts.
                if (PatchProxy.isSupport(new Object[]{this.picasso, tuanDealBean}, tuanDealView, TuanDealView.changeQuickRedirect, false, "59b00114023ea553d7e6bc539689f376", 4611686018427387904L, new Class[]{Picasso.class, TravelDealBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{this.picasso, tuanDealBean}, tuanDealView, TuanDealView.changeQuickRedirect, false, "59b00114023ea553d7e6bc539689f376", new Class[]{Picasso.class, TravelDealBean.class}, Void.TYPE);
                } else {
                    tuanDealView.bindDeal(this.picasso, tuanDealBean, false, true);
                    FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(DisplayUtils.dp2px(tuanDealView.context, 120.0f), DisplayUtils.dp2px(tuanDealView.context, 105.0f));
                    tuanDealView.imageView.setLayoutParams(imageParams);
                    tuanDealView.frontView.setBackgroundResource(R.drawable.listitem_backgroud_around_deal_recomend);
                    tuanDealView.titleView.setTextColor(tuanDealView.getResources().getColor(R.color.black1));
                    tuanDealView.titleView.setTextSize(18.0f);
                    tuanDealView.distanceView.setTextColor(Color.parseColor("#888888"));
                    tuanDealView.distanceView.setTextSize(14.0f);
                    tuanDealView.brandView.setTextColor(Color.parseColor("#888888"));
                    tuanDealView.brandView.setTextSize(14.0f);
                    tuanDealView.psView.setTextColor(Color.parseColor("#888888"));
                    tuanDealView.psView.setTextSize(14.0f);
                }
                tuanDealViewHolder.dealView.setTag(dealItem);
                tuanDealViewHolder.dealView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "82131ac686fa5b4e4849c7184b387e37", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "82131ac686fa5b4e4849c7184b387e37", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        ((GuessLikePresenter) GuessLikeBlockView.this.getPresenter()).onEvent(new GuessLikeDealAction(dealItem));
                        if (GuessLikeBlockView.this.listener != null) {
                            GuessLikeBlockView.this.listener.onItemClick(dealItem, realPosition);
                        }
                    }
                });
                break;
            case 6:
                GroupDealViewHolder groupDealViewHolder = (GroupDealViewHolder) holder;
                GuessLikeData.TabRealDataDeal tabRealDataDealGroup = (GuessLikeData.TabRealDataDeal) item;
                // Bound with the distance sort; unlike the other deal rows, no stid is cached and
                // no restyling is applied.
                groupDealViewHolder.dealView.bindDeal(this.picasso, TravelUtils.toTravelDealItem(tabRealDataDealGroup.deal, this.context.getResources(), Query.Sort.distance));
                groupDealViewHolder.dealView.setTag(tabRealDataDealGroup);
                groupDealViewHolder.dealView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e540b3673f292dfc6ee55765d07f9b05", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e540b3673f292dfc6ee55765d07f9b05", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        ((GuessLikePresenter) GuessLikeBlockView.this.getPresenter()).onEvent(new GuessLikeDealAction(tabRealDataDealGroup));
                        if (GuessLikeBlockView.this.listener != null) {
                            GuessLikeBlockView.this.listener.onItemClick(tabRealDataDealGroup, realPosition);
                        }
                    }
                });
                break;
            case 7:
                MPDealViewHolder mpViewHolder = (MPDealViewHolder) holder;
                GuessLikeData.TabRealDataDeal mpDataItem = (GuessLikeData.TabRealDataDeal) item;
                DealStidCache.cacheDealStid(mpDataItem);
                // Besides the deal, the MP view gets the located city and the destination city
                // from the state.
                mpViewHolder.dealView.bind(this.picasso, TravelUtils.toTravelDealItem(mpDataItem.deal, this.context.getResources(), Query.Sort.distance), this.locateCityId, ((GuessLikeModel) getModel()).getState().cityId);
                mpViewHolder.dealView.setTag(mpDataItem);
                mpViewHolder.dealView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a86495ab805af9679ed96c06f5bc65b9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a86495ab805af9679ed96c06f5bc65b9", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        ((GuessLikePresenter) GuessLikeBlockView.this.getPresenter()).onEvent(new GuessLikeDealAction(mpDataItem));
                        if (GuessLikeBlockView.this.listener != null) {
                            GuessLikeBlockView.this.listener.onItemClick(mpDataItem, realPosition);
                        }
                    }
                });
                break;
            case 8:
                // The JJ deal view is filled directly here rather than through a bind method on
                // the view.
                GuessLikeData.TabRealDataDeal jjDataItem = (GuessLikeData.TabRealDataDeal) item;
                if (PatchProxy.isSupport(new Object[]{holder, new Integer(realPosition), jjDataItem}, this, changeQuickRedirect, false, "6d9bb9c08cdbb23349171135da26c543", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, GuessLikeData.TabRealDataDeal.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, new Integer(realPosition), jjDataItem}, this, changeQuickRedirect, false, "6d9bb9c08cdbb23349171135da26c543", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, GuessLikeData.TabRealDataDeal.class}, Void.TYPE);
                    break;
                }
                JJDealViewHolder jjViewHolder = (JJDealViewHolder) holder;
                DealStidCache.cacheDealStid(jjDataItem);
                JJDealView jjDealView = jjViewHolder.dealView;
                TravelDealBean jjDealBean = TravelUtils.toTravelDealItem(jjDataItem.deal, this.context.getResources(), Query.Sort.distance);
                if (PatchProxy.isSupport(new Object[]{this.picasso, jjDealBean}, jjDealView, JJDealView.changeQuickRedirect, false, "a0501c23c0094bf406c5bad761c64dec", 4611686018427387904L, new Class[]{Picasso.class, TravelDealBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{this.picasso, jjDealBean}, jjDealView, JJDealView.changeQuickRedirect, false, "a0501c23c0094bf406c5bad761c64dec", new Class[]{Picasso.class, TravelDealBean.class}, Void.TYPE);
                } else {
                    jjDealView.brand.setText(jjDealBean.deal.title);
                    // Only the first character of the price text is sized to 13 dp. Flag 33 is
                    // Spanned.SPAN_INCLUSIVE_EXCLUSIVE, which sets how the span grows when text is
                    // inserted at its edges.
                    SpannableStringBuilder priceBuilder = new SpannableStringBuilder(TravelUtils.getPriceText(jjDealView.context, jjDealBean.price, true));
                    priceBuilder.setSpan(new AbsoluteSizeSpan(BaseConfig.dp2px(13)), 0, 1, 33);
                    jjDealView.price.setText(priceBuilder);
                    jjDealView.originalPrice.setText(jjDealBean.originalPrice);
                    jjDealView.originalPrice.getPaint().setAntiAlias(true);
                    // strike-through and anti-alias flags
                    jjDealView.originalPrice.getPaint().setFlags(17);
                    // The sold line is always shown, even when its tag text is empty.
                    jjDealView.solds.setVisibility(View.VISIBLE);
                    jjDealView.solds.setText(jjDealBean.tagText);
                    // The distance and its divider are shown or hidden together. Both are hidden
                    // when the distance is empty.
                    if (!TextUtils.isEmpty(jjDealBean.distance)) {
                        jjDealView.distance.setVisibility(View.VISIBLE);
                        jjDealView.distanceDivider.setVisibility(View.VISIBLE);
                        jjDealView.distance.setText(jjDealBean.distance);
                    } else {
                        jjDealView.distance.setVisibility(View.GONE);
                        jjDealView.distanceDivider.setVisibility(View.GONE);
                    }
                    // The image URL is sized to the view's image dimensions at quality 50. No load
                    // is started when the deal has no image URL.
                    if (!TextUtils.isEmpty(jjDealBean.imageUrl)) {
                        ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(jjDealBean.imageUrl);
                        urlBuilder.width = jjDealView.imageWidth;
                        urlBuilder.height = jjDealView.imageHeight;
                        urlBuilder.quality = 50;
                        String imageUrl = urlBuilder.buildUrl();
                        com.meituan.android.base.util.ImageLoadUtils.loadImage(jjDealView.context, this.picasso, imageUrl, R.drawable.bg_loading_poi_list, jjDealView.image);
                    }
                    // The view's flag selects red pricing, with the optional label line, or green
                    // pricing with the label always hidden.
                    if (jjDealView.flag) {
                        jjDealView.price.setTextColor(jjDealView.redColor);
                        if (!TextUtils.isEmpty(jjDealBean.label)) {
                            jjDealView.extend.setText(jjDealBean.label);
                            jjDealView.extend.setVisibility(View.VISIBLE);
                        } else {
                            jjDealView.extend.setVisibility(View.GONE);
                        }
                    } else {
                        jjDealView.price.setTextColor(jjDealView.greenColor);
                        jjDealView.extend.setVisibility(View.GONE);
                    }
                    TripPackageDealLabelBlock labelBlock = jjDealView.labelBlock;
                    List<TripPackageLabel> labels = jjDealView.buildLabels(jjDealBean);
                    // The label block keeps the list and lays the labels out only when the list is
                    // non-empty; an empty or null list hides it.
                    if (PatchProxy.isSupport(new Object[]{labels}, labelBlock, TripPackageDealLabelBlock.changeQuickRedirect, false, "ce6541fa61942b8e84ef20374708c207", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{labels}, labelBlock, TripPackageDealLabelBlock.changeQuickRedirect, false, "ce6541fa61942b8e84ef20374708c207", new Class[]{List.class}, Void.TYPE);
                    } else {
                        labelBlock.labels = labels;
                        if (ListUtils.isEmpty(labelBlock.labels)) {
                            labelBlock.setVisibility(View.GONE);
                        } else {
                            labelBlock.setVisibility(View.VISIBLE);
                            labelBlock.layoutLabels();
                        }
                    }
                }
                // Unlike the other deal rows, the tag here is the deal itself rather than the list
                // item.
                jjViewHolder.dealView.setTag(jjDataItem.deal);
                jjViewHolder.dealView.setOnClickListener(new GuessLikeDealClickListener(this, jjDataItem, realPosition));
                // The tracker records the deal id for this row.
                IcebergTracker.extras(holder.itemView).setDealId(jjDataItem.deal.id);
                break;
            case 9:
                GuessLikeTitleViewHolder guessLikeTitleViewHolder = (GuessLikeTitleViewHolder) holder;
                GuessLikeData.TabRealDataTitle titleItem = (GuessLikeData.TabRealDataTitle) item;
                // Title rows get text and a tag only; they have no click handler.
                guessLikeTitleViewHolder.titleBlock.setTitleText(titleItem.title);
                guessLikeTitleViewHolder.titleBlock.setTag(titleItem);
                break;
            case 10:
                GuessLikeTailViewHolder guessLikeTailViewHolder = (GuessLikeTailViewHolder) holder;
                GuessLikeData.TabRealDataTail tailItem = (GuessLikeData.TabRealDataTail) item;
                guessLikeTailViewHolder.tailBlock.setMoreText(tailItem.moreDataTitle);
                guessLikeTailViewHolder.tailBlock.setTag(tailItem);
                guessLikeTailViewHolder.tailBlock.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "57e1336032409a04a270bbfe1aaf017b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "57e1336032409a04a270bbfe1aaf017b", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // For the tail row, the listener is called before the presenter, with
                        // position 0, which is the reverse of the deal rows.
                        if (GuessLikeBlockView.this.listener != null) {
                            GuessLikeBlockView.this.listener.onItemClick(tailItem, 0);
                        }
                        ((GuessLikePresenter) GuessLikeBlockView.this.getPresenter()).onEvent(new GuessLikeTailAction(tailItem));
                    }
                });
                break;
            case 11:
            case 12:
                IconTitleArrowViewHolder iconTitleArrowViewHolder = (IconTitleArrowViewHolder) holder;
                GuessLikeData.TabRealDataHead headDataItem = (GuessLikeData.TabRealDataHead) item;
                // A head item with an empty title leaves the holder showing whatever it was last
                // bound with.
                if (headDataItem != null && !TextUtils.isEmpty(headDataItem.title)) {
                    iconTitleArrowViewHolder.arrowView.setData(headDataItem);
                }
                break;
            default:
                break;
        }
        // Every bound row, of any type, gets the same click tracking id and the same tag.
        if (holder.itemView != null) {
            IcebergTracker.clickEvent(holder.itemView).bid("b_igug6nhd");
            IcebergTracker.bindTag(holder.itemView, "travel_destination_guess_like_item_spTag");
        }
        // onItemExposed fires once per instance, on the first bind of any item, with the whole item
        // list and index 0.
        if (this.listener != null && this.firstBind) {
            this.listener.onItemExposed(((GuessLikeModel) getModel()).getState().items, 0);
            this.firstBind = false;
        }
        // Once any row has been bound, statsPending in the state is true.
        if (!((GuessLikeModel) getModel()).getState().statsPending) {
            ((GuessLikeModel) getModel()).getState().statsPending = true;
        }
    }

    /**
     * Marks a position for PositionHelper only when it holds a tab row (type 0). Out-of-range
     * positions map to -1 and give false.
     */
    @Override
    public final boolean test(int realPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(realPosition)}, this, changeQuickRedirect, false, "d1bb8ef9b22cfbd8479e6b4b8e1cf241", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(realPosition)}, this, changeQuickRedirect, false, "d1bb8ef9b22cfbd8479e6b4b8e1cf241", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (getViewTypeAt(realPosition) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always throws a RuntimeException; this block builds its rows only through createViewHolder
     * and bindViewHolder.
     */
    @Override
    public final View createView(Bundle recycle, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{recycle, parent}, this, changeQuickRedirect, false, "b56d0e68bec2587bb874c32d885aca58", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{recycle, parent}, this, changeQuickRedirect, false, "b56d0e68bec2587bb874c32d885aca58", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        throw new RuntimeException("只能用于Recycleview，onCreateView不应该被调用");
    }

    /**
     * The scroll state is not used; all work happens in onScrolled.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    /**
     * Moves the ceiling tab indicator and decides whether the ceiling is shown. It depends on the
     * recycler using a LinearLayoutManager and on ceilingContainer still being set whenever
     * tabGroupView is.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "e6ded0bc3566dc3ecedcc0b56ea99d88", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "e6ded0bc3566dc3ecedcc0b56ea99d88", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.tabGroupView != null) {
            int scrollOffset = 0;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            Object tag = this.ceilingContainer.getTag();
            if (tag instanceof Integer) {
                scrollOffset = ((Integer) tag).intValue();
            }
            // The ceiling's bottom edge is the tab height plus the container's tagged offset; for
            // a 120 px tab and a tag of 30, ceilingHeight is 150.
            int ceilingHeight = this.tabGroupView.getTabHeight() + scrollOffset;
            float offsetValue = 0.0f;
            int findPositionBelow = TravelCompatUtils.findPositionBelow(recyclerView, firstVisiblePosition, ceilingHeight);
            // The ceiling is shown only once the row found at the ceiling's edge lies past the tab
            // row itself.
            boolean needScroll = findPositionBelow > this.anchorPosition;
            if (needScroll) {
                // The first row after the tab row maps to tab index 0. With anchorPosition 3 and
                // the row found at 6, selectedPosition is 3 and tab index 2 is selected.
                int selectedPosition = findPositionBelow - this.anchorPosition;
                View childView = layoutManager.findViewByPosition(findPositionBelow);
                if (childView != null) {
                    // The offset is how far the row's top is from the ceiling edge, as a fraction
                    // of its height. With a top of 100, a ceiling of 150 and a height of 200, it
                    // is |100 - 150| / 200 = 0.25. It stays 0 when the row has no view.
                    offsetValue = ((float) Math.abs(layoutManager.getDecoratedTop(childView) - ceilingHeight)) / ((float) childView.getHeight());
                }
                this.tabGroupView.updateScrollPosition(selectedPosition - 1, offsetValue);
            }
            // Posting defers the show or hide to the container's message queue, not the middle of
            // a scroll callback. The shared task applies the value set by the latest scroll.
            this.scrollTask.visible = needScroll;
            this.ceilingContainer.post(this.scrollTask);
        }
    }
}
