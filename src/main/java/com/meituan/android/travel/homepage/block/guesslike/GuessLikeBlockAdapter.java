/*
 * Builds and binds the rows of a "guess like" recommendation list shown in a RecyclerView. The
 * rows come from the anchorItems list in the GuessLikeRipper model's state. mapViewType turns each
 * item's view type into one of nine recycle types (0–8); createView and createViewHolder build the
 * matching view and holder, and bindViewHolder fills it from the item at the same position.
 * Tab-group rows are kept in tabGroupViews, so a tab click can scroll to a section header and
 * select that tab on every group, while onScrolled moves the indicator of a pinned tab group to
 * follow the row beneath it. Clicks on POI, deal and tail rows feed jumpMonitor, bound POI and
 * deal ids pile up in static sets shared by all instances, and sendViewEvent writes view events to
 * the statistics channel.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import android.annotation.SuppressLint;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.meituan.android.base.ICityController;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerItemProvider;
import com.meituan.android.ripperweaver.helper.PositionHelper;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.block.guesslike.action.TextAction;
import com.meituan.android.travel.base.generalinterface.OnRecyclerScrollListener;
import com.meituan.android.travel.city.Memory.CityHistory;
import com.meituan.android.travel.city.Memory.CityState;
import com.meituan.android.travel.deal.GroupDealView;
import com.meituan.android.travel.destinationhomepage.TravelDestinationBlockTitleView;
import com.meituan.android.travel.homepage.block.guesslike.viewholder.AnchorHolder;
import com.meituan.android.travel.homepage.block.guesslike.viewholder.AnchorLoadingHolder;
import com.meituan.android.travel.homepage.block.guesslike.viewholder.BlankHolder;
import com.meituan.android.travel.homepage.block.guesslike.viewholder.GroupDealHolder;
import com.meituan.android.travel.homepage.block.guesslike.viewholder.GuessLikeTabHolder;
import com.meituan.android.travel.homepage.block.guesslike.viewholder.JJDealHolder;
import com.meituan.android.travel.homepage.block.guesslike.viewholder.PoiHolder;
import com.meituan.android.travel.homepage.block.guesslike.viewholder.TailHolder;
import com.meituan.android.travel.homepage.block.guesslike.viewholder.TitleHolder;
import com.meituan.android.travel.hoteltrip.list.JJDealviewNew;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper.JumpInfo;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.android.travel.utils.TravelCeilingLayoutManager;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.android.travel.widgets.TravelScrollAnchorTabGroupView;
import com.meituan.android.travel.widgets.TravelAnchorListLoadingView;
import com.meituan.android.travel.widgets.TravelScrollAnchorTabGroupView;
import com.meituan.android.travel.widgets.anchorlist.GuessLikeTailBlock;
import com.meituan.android.travel.widgets.anchorlist.GuessLikeTitleBlock;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;
import com.meituan.widget.anchorlistview.data.AnchorLoadingData;
import com.meituan.widget.anchorlistview.data.AnchorTab;
import com.meituan.widget.anchorlistview.data.AnchorTabGroup;
import com.meituan.widget.anchorlistview.data.AnchorTabsItem;
import com.meituan.widget.anchorlistview.widgets.AnchorLoadingView;
import com.meituan.widget.anchorlistview.widgets.AnchorNetErrorView;
import com.meituan.widget.anchorlistview.widgets.OnLoadingViewClickListener;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.meituan.model.datarequest.Query;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The provider keeps the Context in an instance field, which is why the static-field-leak lint
 * check is silenced here. It acts as the row provider, the position filter and the scroll listener
 * for one list.
 */
@SuppressLint("StaticFieldLeak")
public class GuessLikeBlockAdapter extends BaseRipperView implements RecyclerItemProvider, PositionHelper.PositionFilter, OnRecyclerScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each bind of a POI, group deal or travel-package deal row adds that row's id to one of these
     * static sets and its global id to the matching global set. Because the fields are static,
     * every instance shares them and they outlive any single adapter. Being HashSets, rebinding
     * the same row does not grow them.
     */
    static Set poiIds;
    static Set jjDealIds;
    static Set groupDealIds;
    static Set poiGlobalIds;
    static Set jjDealGlobalIds;
    static Set groupDealGlobalIds;
    /**
     * The statistics channel named "travel", opened once in the static initializer and used by
     * sendViewEvent.
     */
    private static Channel channel;
    /**
     * Set from outside this class. Each row click handler writes the clicked row's title into it,
     * and starts monitoring only when the field is non-null and its monitorEnabled flag is true.
     */
    public JumpInfo jumpMonitor;
    /**
     * Starts true. It is cleared by a tab click and by the first upward scroll with no pinned tab
     * group, and set again by any downward scroll or when scrolling goes idle.
     */
    private boolean anchorSyncEnabled;
    /**
     * Holds whatever mapViewType last decided for header types 11 and 12. createViewHolder passes
     * it into each new GuessLikeTabHolder, so its value depends on which item was mapped most
     * recently.
     */
    private boolean titleEnabled;
    private Context context;
    private Picasso picasso;
    protected LocationProvider locateService;
    protected ICityController cityController;
    /**
     * Only creatBlankView appends to this list, so it holds every tab-group view this adapter has
     * built. A tab click uses it to select the same tab on all of them.
     */
    public List<TravelScrollAnchorTabGroupView> tabGroupViews;
    /**
     * The id of the current city and of the located city. Each stays 0 when the constructor cannot
     * resolve it, and both are passed to PoiView.bind for every POI row.
     */
    private long cityId;
    private long locateCityId;

    static {
        // When PatchProxy.isSupport reports a redirect, accessDispatch runs instead of the else
        // branch, and none of the static fields are assigned here. Most methods below open with
        // the same check and skip their body in that case.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "675346314475082f5f97a6d526a8bc03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "675346314475082f5f97a6d526a8bc03", new Class[0], Void.TYPE);
        } else {
            // Raw sets, because poi ids, deal ids and global ids of different types all go in
            // through add without casts.
            poiIds = new HashSet();
            jjDealIds = new HashSet();
            groupDealIds = new HashSet();
            poiGlobalIds = new HashSet();
            jjDealGlobalIds = new HashSet();
            groupDealGlobalIds = new HashSet();
            channel = Statistics.getChannel("travel");
        }
    }

    /**
     * Sets the defaults and the shared services, then resolves the two city ids that POI rows use
     * to show distance or locality.
     */
    public GuessLikeBlockAdapter(Context context) {
        super(context);
        // The constructor body is skipped entirely when a redirect is reported, which leaves
        // tabGroupViews and the service fields unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7d5632ad6eb943ca6c7c2d6f57a34c6c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7d5632ad6eb943ca6c7c2d6f57a34c6c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Both flags start true. Anchor sync is allowed until a tab click or an upward scroll
        // turns it off, and header holders show titles until a type 11 header is mapped.
        this.anchorSyncEnabled = true;
        this.titleEnabled = true;
        this.context = context;
        // One Picasso instance is reused for every image bind in this adapter.
        this.picasso = Picasso.with(context);
        this.locateService = LocationHolder.getInstance();
        this.cityController = CityControllerProvider.getInstance();

        this.tabGroupViews = new ArrayList();
        // Resolve the current and the located city
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f3da654d9de3a5a2ddf2d799adc3e39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f3da654d9de3a5a2ddf2d799adc3e39", new Class[0], Void.TYPE);
        } else {
            // The city history wins whenever it holds a positive id. Otherwise the controller's
            // city object is tried, and if its id is not positive, getCityId() is used. For
            // example, history 0 and city.id 0 give cityId = getCityId(). If history is 0 and the
            // controller or its city is null, cityId stays 0.
            if (CityHistory.getLatestCityId() > 0) {
                this.cityId = CityHistory.getLatestCityId();
            } else if (this.cityController != null && this.cityController.getCity() != null) {
                this.cityId = cityController.getCity().id;
                this.cityId = this.cityId > 0 ? this.cityId : cityController.getCityId();
            }

            // The located city is read separately and stays 0 when there is no controller.
            if (this.cityController != null) {
                this.locateCityId = this.cityController.getLocateCityId();
            }
        }
    }

    public
    @Override
    final ValueHolder createModel() {
        // The model created here is what getModel() returns later. Every read of anchorItems in
        // this class casts it back to GuessLikeRipper.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68d8623595d3e79a564db045755f2eae", 4611686018427387904L, new Class[0], GuessLikeRipper.class)) {
            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68d8623595d3e79a564db045755f2eae", new Class[0], GuessLikeRipper.class);
        } else {
            return new GuessLikeRipper();
        }
    }

    public
    @Override
    final View createView(Bundle bundle, ViewGroup viewGroup) {
        View view = null;
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "da9a8669f075707317b45a5a91015d77", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "da9a8669f075707317b45a5a91015d77", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // "recycle_type" carries the value that getItemViewType produced, which is one of 0–8
            // after mapViewType. Any other value matches no case, so the method returns a null
            // view.
            switch (bundle.getInt("recycle_type")) {
                case 0:
                    // Type 0 is a section header row that shows a title with an arrow.
                    view = createTitleView();
                    break;
                case 1:
                    // Type 1 is the horizontal tab group. creatBlankView also registers it in
                    // tabGroupViews.
                    view = creatBlankView();
                    break;
                case 2:
                    // Type 2 is the row that shows loading progress for a section.
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6c205b2eb35bc6e12f8810ab02de1e7", 4611686018427387904L, new Class[0], TravelAnchorListLoadingView.class)) {
                        view = (TravelAnchorListLoadingView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6c205b2eb35bc6e12f8810ab02de1e7", new Class[0], TravelAnchorListLoadingView.class);
                    } else {
                        view = new TravelAnchorListLoadingView(this.context);
                        // Full width, content height.
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    break;
                case 3:
                    // Type 3 is the network-error row, built already showing the error state.
                    view = createAnchorView();
                    break;
                case 4:
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "541965ccda5c79313db481ee10bc0d42", 4611686018427387904L, new Class[0], View.class)) {
                        view = (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "541965ccda5c79313db481ee10bc0d42", new Class[0], View.class);
                    } else {
                        // Type 4 is the section title block. Its view is reached later through
                        // TitleHolder.titleBlock.
                        GuessLikeTitleBlock guessLikeTitleBlock = new GuessLikeTitleBlock(this.context, true);
                        view = guessLikeTitleBlock;
                        guessLikeTitleBlock.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    break;
                case 5:
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0598d494c20ee386748724b54023d993", 4611686018427387904L, new Class[0], View.class)) {
                        view = (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0598d494c20ee386748724b54023d993", new Class[0], View.class);
                    } else {
                        // Type 5 is the section tail with a "more" text. Its height is set per
                        // bind depending on whether it is the last row.
                        GuessLikeTailBlock guessLikeTailBlock = new GuessLikeTailBlock(this.context, true);
                        view = guessLikeTailBlock;
                        guessLikeTailBlock.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    break;
                case 6:
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc61503cce486d8603fb14838df69728", 4611686018427387904L, new Class[0], PoiView.class)) {
                        view = (PoiView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc61503cce486d8603fb14838df69728", new Class[0], PoiView.class);
                    } else {
                        // Type 6 is a POI row. Its click tracker and tag are attached once here,
                        // at creation, instead of on every bind.
                        view = new PoiView(this.context);
                        IcebergTracker.clickEvent(view).bid("b_l4k4akrc");
                        IcebergTracker.bindTag(view, "trip_homepage_new_guess_like_poi_item_tag");
                    }
                    break;
                case 7:
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a625e200f21595f1106f89eec529f883", 4611686018427387904L, new Class[0], View.class)) {
                        view = (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a625e200f21595f1106f89eec529f883", new Class[0], View.class);
                    } else {
                        // Type 7 is a group-deal row, given full width and its own tracker id and
                        // tag.
                        GroupDealView groupDealView = new GroupDealView(this.context);
                        view = groupDealView;
                        groupDealView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        IcebergTracker.bindTag(view, "trip_homepage_new_guess_like_group_item_tag");
                        IcebergTracker.clickEvent(view).bid("b_wjr3jvoa");
                    }
                    break;
                case 8:
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e08e13089558413a99020b21aec06a5e", 4611686018427387904L, new Class[0], JJDealviewNew.class)) {
                        view = (JJDealviewNew) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e08e13089558413a99020b21aec06a5e", new Class[0], JJDealviewNew.class);
                    } else {
                        // Type 8 is a travel-package deal row, built the same way as type 7 with a
                        // different view class and tracker id.
                        view = new JJDealviewNew(this.context);
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        IcebergTracker.clickEvent(view).bid("b_3fcgxf4d");
                        IcebergTracker.bindTag(view, "trip_homepage_new_guess_like_jj_item_tag");
                    }
                    break;
            }
        }
        return view;
    }

    /**
     * Builds a tab-group row with the "homepage" style and a title text size taken from a
     * dimension resource. It keeps the view in tabGroupViews before returning it, so tab clicks
     * can update every group ever created.
     */
    private View creatBlankView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "363f1d39a001ecddc369c1812580f146", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "363f1d39a001ecddc369c1812580f146", new Class[0], View.class);
        }
        TravelScrollAnchorTabGroupView travelScrollAnchorTabGroupView = new TravelScrollAnchorTabGroupView(this.context, "homepage");
        travelScrollAnchorTabGroupView.setTitleTextSize(getContext2().getResources().getDimensionPixelSize(R.dimen.text_size_h15));
        this.tabGroupViews.add(travelScrollAnchorTabGroupView);
        return travelScrollAnchorTabGroupView;
    }

    /**
     * The error row has a white background and a fixed height taken from a dimension resource. It
     * uses AbsListView.LayoutParams with that height rather than wrapping its content.
     */
    private View createAnchorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c3a46e7db78647662852ec580a78b16", 4611686018427387904L, new Class[0], AnchorNetErrorView.class)) {
            return (AnchorNetErrorView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c3a46e7db78647662852ec580a78b16", new Class[0], AnchorNetErrorView.class);
        } else {
            AnchorNetErrorView netErrorView = new AnchorNetErrorView(this.context);
            netErrorView.setBackgroundColor(Color.WHITE);
            // The height comes from a dimension resource, so the error row keeps the same size
            // whatever its content.
            netErrorView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.context.getResources().getDimensionPixelSize(R.dimen.trip_hplus_anchorlistview_net_error_view_height)));
            // The view is put into its error state immediately. The retry click handler is
            // attached later, in bindViewHolder case 3.
            netErrorView.showNetError();
            return netErrorView;
        }
    }

    /**
     * The header title is 18sp in a fixed dark colour, and its layout spans the full width.
     */
    private View createTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a4d9424c079c068e9900c4a84f965ba", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a4d9424c079c068e9900c4a84f965ba", new Class[0], View.class);
        } else {
            TravelDestinationBlockTitleView titleView = new TravelDestinationBlockTitleView(this.context);
            titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView.setTitleSizeSp(18);
            titleView.setTitleColor(Color.parseColor("#202325"));
            if (PatchProxy.isSupport(new Object[0], titleView, IconTitleArrowView.changeQuickRedirect, false, "7f6fd90ad879922db7b99052f97cbed1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], titleView, IconTitleArrowView.changeQuickRedirect, false, "7f6fd90ad879922db7b99052f97cbed1", new Class[0], Void.TYPE);
            } else {
                // Only the left padding is replaced, with a dimension resource. The right padding
                // is kept, and the top and bottom padding are set to zero.
                titleView.setPadding(titleView.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_order_item_vertical_margin), 0, titleView.getPaddingRight(), 0);
            }
            return titleView;
        }
    }

    /**
     * Builds the view through createView with the same bundle, then wraps it in the holder paired
     * with that recycle type. The casts in bindViewHolder depend on this pairing, for example type
     * 6 always gets a PoiHolder. Any other type gives a null holder.
     */
    public
    final RecyclerView.ViewHolder createViewHolder(Bundle bundle, ViewGroup viewGroup) {
        RecyclerView.ViewHolder holder;
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "553537171e57595de3966a477a792fa1", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, RecyclerView.ViewHolder.class)) {
            holder = (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "553537171e57595de3966a477a792fa1", new Class[]{Bundle.class, ViewGroup.class}, RecyclerView.ViewHolder.class);
        } else {
            View view = createView(bundle, viewGroup);
            switch (bundle.getInt("recycle_type")) {
                case 0:
                    // Header holders receive titleEnabled as it stands at creation time, so the
                    // most recent type 11 or 12 mapping decides it.
                    holder = new GuessLikeTabHolder(this.context, view, this.titleEnabled);
                    break;
                case 1:
                    holder = new BlankHolder(view);
                    break;
                case 2:
                    holder = new AnchorLoadingHolder(this.context, view);
                    break;
                case 3:
                    holder = new AnchorHolder(view);
                    break;
                case 4:
                    holder = new TitleHolder(view);
                    break;
                case 5:
                    holder = new TailHolder(view);
                    break;
                case 6:
                    holder = new PoiHolder(view);
                    break;
                case 7:
                    holder = new GroupDealHolder(view);
                    break;
                case 8:
                    holder = new JJDealHolder(view);
                    break;
                default:
                    holder = null;
                    break;
            }
        }
        return holder;
    }

    public
    final int getBundleItemId(Bundle bundle) {
        // Every row reports the same id, 0, whatever its bundle holds.
        return 0;
    }

    /**
     * Fills a holder with the anchor item at the bundle's "recycle_count" position. The item's
     * type is mapped again through mapViewType, and both the item and the holder are cast to the
     * classes paired with that type. A null holder, a missing model or state, a negative or
     * out-of-range position, or a null item makes the bind do nothing.
     */
    public
    final void bindViewHolder(RecyclerView.ViewHolder holder, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{holder, bundle}, this, changeQuickRedirect, false, "1cc007e5b17668ffd0cf3e58fb60c5fe", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, bundle}, this, changeQuickRedirect, false, "1cc007e5b17668ffd0cf3e58fb60c5fe", new Class[]{RecyclerView.ViewHolder.class, Bundle.class}, Void.TYPE);
            return;
        }
        GuessLikeRipper guessLikeRipper = (GuessLikeRipper) getModel();
        // "recycle_count" is read as the row position within this provider's own items and used
        // directly as an index into anchorItems.
        int position = bundle.getInt("recycle_count");
        if (holder != null && guessLikeRipper != null && position >= 0) {
            GuessLikeState guessLikeState = guessLikeRipper.getState();
            if (guessLikeState != null && guessLikeState.anchorItems != null && guessLikeState.anchorItems.size() > position) {
                AnchorItem anchorItem = guessLikeState.anchorItems.get(position);
                if (anchorItem != null) {
                    // Mapping here also runs the titleEnabled side effect for type 11 and 12
                    // headers, so binding a header changes the flag that later header holders are
                    // created with.
                    switch (mapViewType(anchorItem.getViewType())) {
                        case 0:
                            // A header item is a TabRealDataHead, which supplies both the title
                            // data and the tag that tab clicks match against.
                            GuessLikeData.TabRealDataHead head = (GuessLikeData.TabRealDataHead) anchorItem;
                            if (PatchProxy.isSupport(new Object[]{head, holder}, this, changeQuickRedirect, false, "c9c6afc27f017529b0aa614f32d7e83c", 4611686018427387904L, new Class[]{GuessLikeData.TabRealDataHead.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{head, holder}, this, changeQuickRedirect, false, "c9c6afc27f017529b0aa614f32d7e83c", new Class[]{GuessLikeData.TabRealDataHead.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                break;
                            } else {
                                IconTitleArrowView iconTitleArrowView = ((GuessLikeTabHolder) holder).arrowView;//标题
                                // Headers 11 and 12 share one holder type, so each bind sets the height of its own type.
                                iconTitleArrowView.getLayoutParams().height = head.getViewType() == GuessLikeData.TYPE_HEAD_WITH_TITLE ? ViewGroup.LayoutParams.WRAP_CONTENT : this.context.getResources().getDimensionPixelOffset(R.dimen.trip_travel__guesslike_tab_height);
                                // The title data is only set when the title is non-empty.
                                if (head != null && !TextUtils.isEmpty(head.title)) {
                                    iconTitleArrowView.setData(head);
                                    break;
                                }
                                break;
                            }
                        case 1:
                            // A tab-group item carries the list of tabs to show in the group view.
                            AnchorTabsItem tabGroup = (AnchorTabsItem) anchorItem;
                            if (PatchProxy.isSupport(new Object[]{tabGroup, holder}, this, changeQuickRedirect, false, "c9a4e55c5a39625e36c0eab4c16127e1", 4611686018427387904L, new Class[]{AnchorTabGroup.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{tabGroup, holder}, this, changeQuickRedirect, false, "c9a4e55c5a39625e36c0eab4c16127e1", new Class[]{AnchorTabGroup.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                break;
                            } else {
                                // BlankHolder only wraps the view, so the tab group is reached
                                // through its itemView.
                                TravelScrollAnchorTabGroupView travelScrollAnchorTabGroupView = (TravelScrollAnchorTabGroupView) ((BlankHolder) holder).itemView;
                                List tabs = tabGroup.tabs;
                                List anchorTitles;
                                // Convert the anchor tabs into the titles shown by the tab group
                                if (PatchProxy.isSupport(new Object[]{tabs}, this, changeQuickRedirect, false, "c5f163ca6edbe34f0d9b306748f844ec", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                                    anchorTitles = (List) PatchProxy.accessDispatch(new Object[]{tabs}, this, changeQuickRedirect, false, "c5f163ca6edbe34f0d9b306748f844ec", new Class[]{List.class}, List.class);
                                } else {
                                    // With no tabs the group receives null rather than an empty
                                    // list.
                                    anchorTitles = null;
                                    if (!CollectionUtils2.isEmpty(tabs)) {
                                        anchorTitles = new ArrayList();
                                        for (AnchorTab tab : (List<AnchorTab>) tabs) {
                                            // Each title keeps the tab's title, its id and its
                                            // first position. The click handler below later reads
                                            // the subtitle and offset fields of these titles.
                                            anchorTitles.add(new TravelScrollAnchorTabGroupView.AnchorTitle(tab.getTitle(), tab.getTabID(), tab.getFirstPosition()));
                                        }
                                    }
                                }
                                travelScrollAnchorTabGroupView.setData(anchorTitles);
                                travelScrollAnchorTabGroupView.setOnAnchorTabClickListener(new TravelScrollAnchorTabGroupView.OnTabClickListener() {
                                    public
                                    @Override
                                    void onTabClick(View view, TravelScrollAnchorTabGroupView.AnchorTitle anchorTitle) {
                                        // Turns off anchor sync, so an upward scroll caused by the
                                        // jump does not reset the selection to tab 0. It then
                                        // walks every item from position 0 and looks for a header
                                        // (recycle type 0) whose tag equals the clicked title's
                                        // subtitle. On the first match it scrolls there, selects
                                        // the title's offset on every registered tab group and
                                        // returns. For example, a header tagged "B" at position 5
                                        // scrolls the list to 5. If nothing matches, nothing
                                        // moves.
                                        if (anchorTitle != null) {
                                            anchorSyncEnabled = false;
                                            // Items are read by index on each pass, and
                                            // mapViewType runs for each one, so header types 11
                                            // and 12 change titleEnabled during the search too.
                                            for (int i = 0; i < getItemCount(); i++) {
                                                AnchorItem item = ((GuessLikeRipper) getModel()).getState().anchorItems.get(i);
                                                switch (mapViewType(item.getViewType())) {
                                                    case 0:
                                                        // The RecyclerView is found by going three parents
                                                        // up from the clicked view, so this depends on how
                                                        // deeply the tab view is nested inside the list.
                                                        if (anchorTitle.subtitle.equals(((GuessLikeData.TabRealDataHead) item).tag)) {
                                                            ((RecyclerView) view.getParent().getParent().getParent()).scrollToPosition(i);
                                                            for (TravelScrollAnchorTabGroupView tabGroupView : tabGroupViews) {
                                                                // postInvalidate lets the redraw be requested from
                                                                // the click callback without touching the view
                                                                // hierarchy directly.
                                                                tabGroupView.setSelectedTab(anchorTitle.offset);
                                                                tabGroupView.postInvalidate();
                                                            }
                                                            return;
                                                        }
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                });
                                break;
                            }
                        case 2:
                            // A loading item is bound with its own data, and the same object is
                            // stored as the view's tag.
                            AnchorLoadingData loadingData = (AnchorLoadingData) anchorItem;
                            if (PatchProxy.isSupport(new Object[]{loadingData, holder}, this, changeQuickRedirect, false, "1ca84d3f15317f5b724845a5fa3a62e7", 4611686018427387904L, new Class[]{AnchorLoadingData.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{loadingData, holder}, this, changeQuickRedirect, false, "1ca84d3f15317f5b724845a5fa3a62e7", new Class[]{AnchorLoadingData.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                break;
                            } else {
                                AnchorLoadingView loadingView = ((AnchorLoadingHolder) holder).anchorView;
                                loadingView.setData(loadingData);
                                loadingView.setTag(loadingData);
                                loadingView.setOnLoadingViewClick(new OnLoadingViewClickListener<AnchorLoadingData>() {
                                    public
                                    @Override
                                    void onLoadingViewClick(View view, AnchorLoadingData data) {
                                        // Only clicks coming from an AnchorLoadingView with
                                        // non-null data are forwarded.
                                        if (!(view instanceof AnchorLoadingView) || data == null) {
                                            return;
                                        }
                                        // The clicked data is tagged onto the view again, and then
                                        // its tag string is handed to the presenter as a
                                        // TextAction.
                                        view.setTag(data);
                                        ((GuessLikePresenter) getPresenter()).onEvent(new TextAction(data.tag));
                                    }
                                });
                                break;
                            }
                        case 3:
                            // The error row has no item data to bind. It only gets a retry
                            // handler, which shows the loading circle inside the error view and
                            // sends the presenter a TextAction with a null tag.
                            if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "13f480a038418b4bca99fc58b9a0a7ab", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "13f480a038418b4bca99fc58b9a0a7ab", new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE);
                                break;
                            } else {
                                ((AnchorHolder) holder).anchorView.setOnNetErrorClick(new OnLoadingViewClickListener<View>() {
                                    public
                                    @Override
                                    void onLoadingViewClick(View view, View errorView) {
                                        // The spinner is shown at once on click, before the
                                        // presenter has handled the event.
                                        errorView.findViewById(R.id.avd_loading_circle).setVisibility(View.VISIBLE);
                                        ((GuessLikePresenter) getPresenter()).onEvent(new TextAction(null));
                                    }
                                });

                                break;
                            }
                        case 4:
                            // A title item only supplies its title text to the title block.
                            GuessLikeData.TabRealDataTitle titleData = (GuessLikeData.TabRealDataTitle) anchorItem;//标题
                            if (PatchProxy.isSupport(new Object[]{titleData, holder}, this, changeQuickRedirect, false, "88d251e04c9d07e66f4ee2e2132ad8fb", 4611686018427387904L, new Class[]{GuessLikeData.TabRealDataTitle.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{titleData, holder}, this, changeQuickRedirect, false, "88d251e04c9d07e66f4ee2e2132ad8fb", new Class[]{GuessLikeData.TabRealDataTitle.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                break;
                            } else {
                                GuessLikeTitleBlock guessLikeTitleBlock = ((TitleHolder) holder).titleBlock;
                                guessLikeTitleBlock.setTitleText(titleData.title);
                                break;
                            }
                        case 5:
                            // The tail is the last row only when it holds the final index of
                            // anchorItems. For example, with 10 items the tail at position 9 is
                            // last and gets the taller "last" height, while any other tail gets
                            // the normal section-tail height.
                            boolean isLast;
                            if (position == guessLikeState.anchorItems.size() - 1) {
                                isLast = true;
                            } else {
                                isLast = false;
                            }
                            // Declared final so the click listener below can capture it.
                            final GuessLikeData.TabRealDataTail dataTail = (GuessLikeData.TabRealDataTail) anchorItem;
                            if (PatchProxy.isSupport(new Object[]{dataTail, holder, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2253586648fcf3aafccfa19de080c499", 4611686018427387904L, new Class[]{GuessLikeData.TabRealDataTail.class, RecyclerView.ViewHolder.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dataTail, holder, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2253586648fcf3aafccfa19de080c499", new Class[]{GuessLikeData.TabRealDataTail.class, RecyclerView.ViewHolder.class, Boolean.TYPE}, Void.TYPE);
                                break;
                            } else {
                                GuessLikeTailBlock guessLikeTailBlock = ((TailHolder) holder).tailBlock;
                                // The "more" text comes from moreDataTitle, which is also what the
                                // click handler records as the jump title.
                                guessLikeTailBlock.setMoreText(dataTail.moreDataTitle);
                                if (PatchProxy.isSupport(new Object[]{new Byte(isLast ? (byte) 1 : (byte) 0)}, guessLikeTailBlock, GuessLikeTailBlock.changeQuickRedirect, false, "6378e6677c1acb87a61a00a9b0f74f10", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Byte(isLast ? (byte) 1 : (byte) 0)}, guessLikeTailBlock, GuessLikeTailBlock.changeQuickRedirect, false, "6378e6677c1acb87a61a00a9b0f74f10", new Class[]{Boolean.TYPE}, Void.TYPE);
                                } else {
                                    // The height is set on the block's first child. That child's
                                    // layout params are cast to LinearLayout.LayoutParams, so the
                                    // first child must sit inside a LinearLayout.
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) guessLikeTailBlock.getChildAt(0).getLayoutParams();
                                    if (isLast) {
                                        layoutParams.height = guessLikeTailBlock.getResources().getDimensionPixelOffset(R.dimen.trip_travel__homepage_guesslike_section_tail_last_height);
                                    } else {
                                        layoutParams.height = guessLikeTailBlock.getResources().getDimensionPixelOffset(R.dimen.trip_travel__homepage_guesslike_section_tail_height);
                                    }
                                }
                                // Clicking the tail records the "more" title in jumpMonitor and
                                // starts monitoring when that is enabled.
                                guessLikeTailBlock.setOnClickListener(new View.OnClickListener() {
                                    public
                                    void onClick(View view) {
                                        if (dataTail != null && jumpMonitor != null) {
                                            jumpMonitor.title = dataTail.moreDataTitle;
                                            if (jumpMonitor.monitorEnabled) {
                                                JumpMonitorHelper.startMonitor(getContext2(), jumpMonitor);
                                            }
                                        }
                                    }
                                });
                                break;
                            }
                        case 6:
                            // A POI row counts as last in its run when no item follows it, or the
                            // next item is null or is not a POI. For items [poi at 4, poi at 5,
                            // tail at 6], position 4 gets false and position 5 gets true. The flag
                            // is passed through to PoiView.bind.
                            boolean isLastPoi;
                            if (guessLikeState.anchorItems.size() > position + 1) {
                                AnchorItem nextItem = guessLikeState.anchorItems.get(position + 1);
                                if (nextItem == null || !(nextItem instanceof GuessLikeData.TabRealDataPoi)) {
                                    isLastPoi = true;
                                } else {
                                    isLastPoi = false;
                                }
                            } else {
                                isLastPoi = true;
                            }
                            final GuessLikeData.TabRealDataPoi poiData = (GuessLikeData.TabRealDataPoi) anchorItem;
                            if (PatchProxy.isSupport(new Object[]{poiData, holder, new Byte(isLastPoi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9210cfded159d3642171147ab23e8d74", 4611686018427387904L, new Class[]{GuessLikeData.TabRealDataPoi.class, RecyclerView.ViewHolder.class, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{poiData, holder, new Byte(isLastPoi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9210cfded159d3642171147ab23e8d74", new Class[]{GuessLikeData.TabRealDataPoi.class, RecyclerView.ViewHolder.class, Boolean.TYPE}, Void.TYPE);
                                break;
                            } else {
                                PoiView poiView = ((PoiHolder) holder).poiView;
                                // The POI is prepared together with the current location from the
                                // location service before binding, and both city ids from the
                                // constructor are passed along.
                                poiView.bind(this.picasso, TravelUtils.buildShowPoi(poiData.poi, this.locateService.getLocation()), this.locateCityId, this.cityId, isLastPoi);
                                // The id and global id are recorded on every bind. Scrolling the
                                // same POI back into view adds nothing new to the sets.
                                poiIds.add(poiData.poi.getId());
                                poiGlobalIds.add(poiData.poi.getGlobalId());
                                poiView.setOnClickListener(new View.OnClickListener() {
                                    public
                                    void onClick(View view) {
                                        if (poiData != null && jumpMonitor != null) {
                                            // The POI's name becomes the monitored jump title.
                                            jumpMonitor.title = poiData.poi.getName();
                                            if (jumpMonitor.monitorEnabled) {
                                                JumpMonitorHelper.startMonitor(getContext2(), jumpMonitor);
                                            }
                                        }
                                    }
                                });
                                break;
                            }
                        case 7:
                            final GuessLikeData.TabRealDataDeal dealData = (GuessLikeData.TabRealDataDeal) anchorItem;
                            if (PatchProxy.isSupport(new Object[]{dealData, holder}, this, changeQuickRedirect, false, "b27f99fd636cad3b5a0936c684424a7d", 4611686018427387904L, new Class[]{GuessLikeData.TabRealDataDeal.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dealData, holder}, this, changeQuickRedirect, false, "b27f99fd636cad3b5a0936c684424a7d", new Class[]{GuessLikeData.TabRealDataDeal.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                break;
                            } else {
                                GroupDealView dealView = ((GroupDealHolder) holder).dealView;//团item
                                // The group deal is turned into a display item with the context's
                                // resources and the distance sort before binding.
                                dealView.bindDeal(this.picasso, TravelUtils.toTravelDealItem(dealData.deal, this.context.getResources(), Query.Sort.distance));
                                // The deal's id and global id go into the group-deal sets, which
                                // are kept apart from the travel-package deal sets filled in case
                                // 8.
                                groupDealIds.add(dealData.deal.id);
                                groupDealGlobalIds.add(dealData.deal.globalId);
                                dealView.setOnClickListener(new View.OnClickListener() {
                                    public
                                    void onClick(View view) {
                                        if (dealData != null && jumpMonitor != null) {
                                            // Unlike case 8, this handler does not check deal for
                                            // null before reading its title.
                                            jumpMonitor.title = dealData.deal.title;
                                            if (jumpMonitor.monitorEnabled) {
                                                JumpMonitorHelper.startMonitor(getContext2(), jumpMonitor);
                                            }
                                        }
                                    }
                                });
                                break;
                            }
                        case 8:
                            // Travel-package deal rows use the same TabRealDataDeal item class as
                            // group deals. Only the recycle type tells them apart.
                            final GuessLikeData.TabRealDataDeal tabRealDataDeal = (GuessLikeData.TabRealDataDeal) anchorItem;//jj item
                            if (PatchProxy.isSupport(new Object[]{tabRealDataDeal, holder}, this, changeQuickRedirect, false, "1a90c84c5f56cf8c1af7c0833bf7a10d", 4611686018427387904L, new Class[]{GuessLikeData.TabRealDataDeal.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{tabRealDataDeal, holder}, this, changeQuickRedirect, false, "1a90c84c5f56cf8c1af7c0833bf7a10d", new Class[]{GuessLikeData.TabRealDataDeal.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                break;
                            } else {
                                JJDealviewNew jjDealViewNew = ((JJDealHolder) holder).dealView;
                                // The deal is turned into cell data for the travel-package view
                                // before binding.
                                jjDealViewNew.bind(this.picasso, JJDealNewCellData.fromDeal(tabRealDataDeal.deal));
                                jjDealIds.add(tabRealDataDeal.deal.id);
                                jjDealGlobalIds.add(tabRealDataDeal.deal.globalId);
                                jjDealViewNew.setOnClickListener(new View.OnClickListener() {
                                    public
                                    void onClick(View view) {
                                        // The deal is checked for null here before its title is
                                        // read.
                                        if (tabRealDataDeal != null && tabRealDataDeal.deal != null && jumpMonitor != null) {
                                            jumpMonitor.title = tabRealDataDeal.deal.title;
                                            if (jumpMonitor.monitorEnabled) {
                                                JumpMonitorHelper.startMonitor(getContext2(), jumpMonitor);
                                            }
                                        }
                                    }
                                });
                                break;
                            }
                    }
                }
            }
        }
    }

    public
    @Override
    final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "7a0a0e4bdc2830eb024a3380f04c59b8", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "7a0a0e4bdc2830eb024a3380f04c59b8", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Has three branches. If a tab group is pinned at the top, its indicator follows the rows
        // under it. Otherwise, an upward scroll while sync is enabled resets the first visible tab
        // group to tab 0 once. A downward scroll turns sync back on.
        View findAnchorTabGroup = findAnchorTabGroup(recyclerView);
        if (findAnchorTabGroup != null) {
            if (PatchProxy.isSupport(new Object[]{recyclerView, findAnchorTabGroup}, null, changeQuickRedirect, true, "08b5a2b5c484ae43df9c2ce6a554781d", 4611686018427387904L, new Class[]{RecyclerView.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{recyclerView, findAnchorTabGroup}, null, changeQuickRedirect, true, "08b5a2b5c484ae43df9c2ce6a554781d", new Class[]{RecyclerView.class, View.class}, Void.TYPE);
            } else if (findAnchorTabGroup != null) {
                // Move the tab indicator according to the item below the pinned tab group
                int anchorPosition = recyclerView.getChildAdapterPosition(findAnchorTabGroup);
                // ceilingOffset and the pinned group's decorated bottom together describe the band
                // the pinned group covers. The layout manager must be a TravelCeilingLayoutManager
                // for these casts to work.
                int ceilingOffset = ((TravelCeilingLayoutManager) recyclerView.getLayoutManager()).ceilingOffset;
                TravelCeilingLayoutManager travelCeilingLayoutManager = (TravelCeilingLayoutManager) recyclerView.getLayoutManager();
                int bottom = travelCeilingLayoutManager.getDecoratedBottom(findAnchorTabGroup);
                // Finds the adapter position of the row just below the pinned group's bottom edge.
                int findPositionBelow = TravelCompatUtils.findPositionBelow(recyclerView, ceilingOffset, bottom);
                // The indicator only moves while the row below comes after the group itself.
                if (findPositionBelow > anchorPosition) {
                    // The first row after the group maps to tab 0. For example, group at 3 and row
                    // below at 6 give tabIndex = 6 − 3 − 1 = 2.
                    int tabIndex = (findPositionBelow - anchorPosition) - 1;
                    View findViewByPosition = recyclerView.getLayoutManager().findViewByPosition(findPositionBelow);
                    float offsetRatio = 0.0f;
                    if (!(findViewByPosition == null || tabIndex < 0)) {
                        // The ratio is how far the row's top lies from the group's bottom, as a
                        // share of the row's height. For example, top 150, bottom 200 and height
                        // 100 give |150 − 200| / 100 = 0.5. If the row view is not laid out, the
                        // ratio stays 0.
                        offsetRatio = ((float) Math.abs(travelCeilingLayoutManager.getDecoratedTop(findViewByPosition) - bottom)) / ((float) findViewByPosition.getHeight());
                    }
                    ((TravelScrollAnchorTabGroupView) findAnchorTabGroup).updateScrollPosition(tabIndex, offsetRatio);
                }
            }
        } else if (this.anchorSyncEnabled && dy < 0) {
            // The flag is cleared before the search, so the reset to tab 0 happens at most once
            // until a downward scroll or an idle state enables it again.
            this.anchorSyncEnabled = false;
            int childCount = recyclerView.getChildCount();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                // Only visible children are searched, and only the first tab group found is reset
                // before returning.
                View childAt = recyclerView.getChildAt(childIndex);
                if (childAt instanceof TravelScrollAnchorTabGroupView) {
                    TravelScrollAnchorTabGroupView travelScrollAnchorTabGroupView = (TravelScrollAnchorTabGroupView) childAt;
                    travelScrollAnchorTabGroupView.setSelectedTab(0);
                    travelScrollAnchorTabGroupView.invalidate();
                    return;
                }
            }
        } else if (dy > 0) {
            // Scrolling down allows the next upward scroll to reset the selection again.
            this.anchorSyncEnabled = true;
        }
    }

    /**
     * Looks through the layout manager's pinned views and returns the last
     * TravelScrollAnchorTabGroupView among them, because each match overwrites the previous one.
     * It returns null when the list is null or holds no tab group. The RecyclerView must use a
     * TravelCeilingLayoutManager, or the cast fails.
     */
    public static View findAnchorTabGroup(RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{recyclerView}, null, changeQuickRedirect, true, "dc4f4f85fc79e5cbb64ead1429ee1372", 4611686018427387904L, new Class[]{RecyclerView.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{recyclerView}, null, changeQuickRedirect, true, "dc4f4f85fc79e5cbb64ead1429ee1372", new Class[]{RecyclerView.class}, View.class);
        }
        List ceilingViews = ((TravelCeilingLayoutManager) recyclerView.getLayoutManager()).getCeilingViews();
        View view = null;
        if (ceilingViews != null) {
            Iterator it = ceilingViews.iterator();
            while (it.hasNext()) {
                View view2 = (View) it.next();
                if (view2 instanceof TravelScrollAnchorTabGroupView) {
                    view = view2;
                }
            }
        }
        return view;
    }

    public
    @Override
    final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A state of 0 is RecyclerView.SCROLL_STATE_IDLE. Once scrolling settles, a tab click's
        // pause on anchor sync ends.
        if (newState == 0) {
            this.anchorSyncEnabled = true;
        }
    }

    public
    final float getWidthRatio(int position) {
        // Every row takes the full width.
        return 1.0f;
    }

    public
    @Override
    final boolean test(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "3adddc7b39cde638f7da791ccccfbef3", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "3adddc7b39cde638f7da791ccccfbef3", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        GuessLikeState guessLikeState = ((GuessLikeRipper) getModel()).getState();
        return guessLikeState != null && guessLikeState.anchorItems != null && position >= 0 && position < guessLikeState.anchorItems.size() && mapViewType(guessLikeState.anchorItems.get(position).getViewType()) == 1;
    }

    public
    @Override
    final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea56128aee484474d09a93c8da97061e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea56128aee484474d09a93c8da97061e", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns 0 when the state or its list is null, so an unloaded model shows no rows.
        GuessLikeState guessLikeState = ((GuessLikeRipper) getModel()).getState();
        return (guessLikeState == null || guessLikeState.anchorItems == null) ? 0 : guessLikeState.anchorItems.size();
    }

    public
    @Override
    final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcacef3394efaddcb0f0ce66126d45c3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcacef3394efaddcb0f0ce66126d45c3", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The block counts as cacheable only while it has at least one row.
        return getItemCount() > 0;
    }

    public
    final int getItemViewType(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "a321b8a444c710f6f5d801ffff3261f6", 4611686018427387904L, new Class[]{Bundle.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "a321b8a444c710f6f5d801ffff3261f6", new Class[]{Bundle.class}, Integer.TYPE)).intValue();
        }
        // Uses the same "recycle_count" position as bindViewHolder, so a position's type and its
        // bound data come from the same item.
        GuessLikeState guessLikeState = ((GuessLikeRipper) getModel()).getState();
        int position = bundle.getInt("recycle_count");
        AnchorItem anchorItem = null;
        if (guessLikeState != null && guessLikeState.anchorItems != null && guessLikeState.anchorItems.size() > position) {
            anchorItem = guessLikeState.anchorItems.get(position);
        }
        if (anchorItem != null) {
            return mapViewType(anchorItem.getViewType());
        }
        // Returns -1 when the position is past the end of the list or the item is null. createView
        // and createViewHolder match no case for -1.
        return -1;
    }

    // Maps an anchor item view type to a recycle type; types 11 and 12 only toggle the title flag
    private int mapViewType(int viewType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, "71450048eb17d0086c3e6792b7f709c1", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, "71450048eb17d0086c3e6792b7f709c1", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Mappings: 0→1 (tab group), 2→2 (loading), 3→3 (error), 4→6 (POI), 6→7 (group deal), 8→8
        // (travel-package deal), 9→4 (title), 10→5 (tail), and 11 and 12→0 (header). Any other
        // value passes through unchanged, so 1, 5 and 7 come back as themselves.
        switch (viewType) {
            case 0:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 6;
            case 6:
                return 7;
            case 8:
                return 8;
            case 9:
                return 4;
            case 10:
                return 5;
            case 11:
                // Type 11 marks a header without a title, and the flag is read when the next
                // header holder is created.
                this.titleEnabled = false;
                return 0;
            case 12:
                // Type 12 turns titles back on for header holders created after this mapping.
                this.titleEnabled = true;
                return 0;
            default:
                return viewType;
        }
    }

    /**
     * Writes one MODEL_VIEW event with the given bid and action, labelled with two key/value
     * pairs, and marks its event type "view". If both keys are equal, the second value replaces
     * the first, since they go into one HashMap. For example, ("k", "a", "k", "b") leaves only
     * k=b.
     */
    public static void sendViewEvent(String bid, String action, final String firstKey, final String firstValue, final String secondKey, final String secondValue) {
        if (PatchProxy.isSupport(new Object[]{bid, action, firstKey, firstValue, secondKey, secondValue}, null, changeQuickRedirect, true, "e8af24482c9ed43e82c668f8d76fc15a", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bid, action, firstKey, firstValue, secondKey, secondValue}, null, changeQuickRedirect, true, "e8af24482c9ed43e82c668f8d76fc15a", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_bid = bid;
        eventInfo.val_act = action;
        // The label map is an anonymous HashMap subclass filled in its initializer block. It
        // captures the final key and value parameters.
        eventInfo.val_lab = new HashMap<String, Object>() {
            {
                put(firstKey, firstValue);
                put(secondKey, secondValue);
            }
        };
        eventInfo.event_type = "view";
        // The event goes to the shared "travel" channel set up in the static initializer.
        channel.writeEvent(eventInfo);
    }


}
