/*
 * Turns the model's ScenicSearchItemList into recycler rows for a scenic search result list: POI
 * cells, deal cells, headers, a "more" link, a no-result header and two kinds of footer.
 * getItemViewType and createViewHolder build a view and holder for each row, and bindViewHolder
 * fills the holder from the item at the "recycle_count" position. Binding also sends exposure
 * tracking, attaches click listeners and drives paging through the footers. bindViewHolder and
 * onScrollStateChanged share the paging flags (loadingInProgress, canLoadMore, hasNext,
 * endReached, autoLoadEnabled), and either one can call loadNextPage on the presenter. Many
 * methods first ask PatchProxy whether a registered patch replaces them and, if so, return the
 * patch's result instead.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.poideallist;

import com.meituan.android.travel.utils.TravelUtils;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.ICityController;
import com.meituan.android.hplus.ripper.layout.recycler.RecyclerItemProvider;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.base.generalinterface.OnRecyclerScrollListener;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchTracker;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.DealCellView;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.FooterView;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.HeaderView;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.MoreView;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.NoResultHeaderView;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view.PoiCellView;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.viewholder.DealCellViewHolder;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.viewholder.FooterViewHolder;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.viewholder.HeaderViewHolder;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.viewholder.MoreViewHolder;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.viewholder.NoResultHeaderViewHolder;
import com.meituan.android.travel.search.scenicsearchresult.block.poideallist.viewholder.PoiCellViewHolder;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchBlockCell;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchItemList;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.android.travel.utils.TravelScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.squareup.picasso.Picasso;

import java.util.HashSet;

/**
 * Serves one recycler row per entry of the model's item list. Each entry's type field selects the
 * row kind: 0 POI cell, 1 deal cell, 2 header, 3 loading footer, 4 end footer, 5 more link, 6
 * no-result header. createView, createViewHolder, bindViewHolder and getItemViewType must all keep
 * this same numbering.
 */
public class PoiDealListBlock extends BaseRipperView implements RecyclerItemProvider, OnRecyclerScrollListener {
    /**
     * Shared by all instances. Every PatchProxy.isSupport and accessDispatch call in this class
     * passes it to decide whether a patch takes over that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true when an end footer (type 4) is bound and to false when a loading footer (type 3)
     * is bound. onScrollStateChanged requires it to be true before it loads from a scroll.
     */
    public boolean canLoadMore;
    /**
     * The end-footer view from the most recent type-4 createView. It stays null until such a row
     * has been created, and the scroll handler's null checks rely on that.
     */
    FooterView endFooter;
    /**
     * Starts true and blocks scroll-triggered loading while it stays true. onScrollStateChanged
     * clears it the first time it sees the end footer off screen.
     */
    public boolean autoLoadEnabled;
    /**
     * The loading-footer view from the most recent type-3 createView. Only refreshFooters uses it.
     */
    FooterView loadingFooter;
    /**
     * Holds the realPosition values whose exposure has already been tracked. POI and deal rows
     * share this set, so a given realPosition is reported once, whichever cell kind shows it
     * first.
     */
    private HashSet<Integer> reportedPositions;
    /**
     * Compared against "no_result" when a POI cell is bound to choose which pair of tracking ids
     * is used.
     */
    private String listSource;
    private long categoryId;
    /**
     * True from the moment a page request is made until the next bind. Each bindViewHolder with a
     * valid holder and model clears it.
     */
    private boolean loadingInProgress;
    private boolean hasNext;
    protected LocationProvider locateHelper;
    protected ICityController cityController;
    /**
     * Set after a scroll-triggered load so that the same footer appearance cannot trigger another
     * load. It is reset when the end footer leaves the screen.
     */
    private boolean endReached;
    private Picasso picasso;
    private Activity activity;

    // Static accessors to the block's private state.
    public static boolean getHasNext(PoiDealListBlock block) {
        return block.hasNext;
    }

    public static boolean resetHasNext(PoiDealListBlock block, boolean value) {
        block.hasNext = false;
        return false;
    }

    public static BasePresenter getBlockPresenter(PoiDealListBlock block) {
        return block.getPresenter();
    }

    public static boolean markLoadingInProgress(PoiDealListBlock block, boolean value) {
        block.loadingInProgress = true;
        return true;
    }

    public static Activity getBlockActivity(PoiDealListBlock block) {
        return block.activity;
    }

    public static String getListSource(PoiDealListBlock block) {
        return block.listSource;
    }

    @Override
    public final ValueHolder createModel() {
        // getModel is cast to PoiDealListModel in bindViewHolder, getItemCount and
        // getItemViewType, so the model created here must stay of that type.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2638b7044fb6e754eccf158147d7d0d6", 4611686018427387904L, new Class[0], PoiDealListModel.class) ? (PoiDealListModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2638b7044fb6e754eccf158147d7d0d6", new Class[0], PoiDealListModel.class) : new PoiDealListModel();
    }

    public PoiDealListBlock(Activity activity, String listSource, long categoryId) {
        super(activity);
        // When a patch is registered on changeQuickRedirect, construction is handed to it and the return
        // skips every field default below. The patch must then set up reportedPositions, picasso
        // and the other fields itself.
        if (PatchProxy.isSupport(new Object[]{activity, listSource, new Long(categoryId)}, this, changeQuickRedirect, false, "a8eff5967b94e2eb313a22005305837d", 6917529027641081856L, new Class[]{Activity.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, listSource, new Long(categoryId)}, this, changeQuickRedirect, false, "a8eff5967b94e2eb313a22005305837d", new Class[]{Activity.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Starting paging state: auto loading is on, more pages are assumed, and nothing is
        // loading or at the end.
        this.autoLoadEnabled = true;
        this.hasNext = true;
        this.loadingInProgress = false;
        this.endReached = false;
        this.listSource = "poi";
        this.activity = activity;
        // One Picasso instance tied to the activity is reused for every POI and deal image bind.
        this.picasso = Picasso.with(activity);
        this.locateHelper = LocationHolder.getInstance();
        this.cityController = CityControllerProvider.getInstance();
        this.listSource = listSource;
        this.categoryId = categoryId;
        // Starts empty, so every position is reported once during the block's life.
        this.reportedPositions = new HashSet<>();
    }

    @Override
    public final View createView(Bundle params, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{params, parent}, this, changeQuickRedirect, false, "41632d8bf2c51c4aecc1041d42c7e452", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{params, parent}, this, changeQuickRedirect, false, "41632d8bf2c51c4aecc1041d42c7e452", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Row kind numbers follow the list in the class comment. The value comes from the bundle
        // prepared for this row.
        int type = params.getInt("recycle_type");
        // Any unknown type falls through to this plain empty view, so createView never returns
        // null.
        View view = new View(getContext2());
        switch (type) {
            case 0:
                view = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b3b6ddb8387e8047eb5cee52487ad11", 4611686018427387904L, new Class[0], PoiCellView.class) ? (PoiCellView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b3b6ddb8387e8047eb5cee52487ad11", new Class[0], PoiCellView.class) : new PoiCellView(this.activity);
                break;
            case 1:
                view = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5789388b44b7710e5e632875355d87e", 4611686018427387904L, new Class[0], DealCellView.class) ? (DealCellView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5789388b44b7710e5e632875355d87e", new Class[0], DealCellView.class) : new DealCellView(this.activity);
                break;
            case 2:
                view = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fd4d017118ec3eff2ae85cddef19cfa", 4611686018427387904L, new Class[0], HeaderView.class) ? (HeaderView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fd4d017118ec3eff2ae85cddef19cfa", new Class[0], HeaderView.class) : new HeaderView(this.activity);
                break;
            case 3:
                // The footer is kept in a field so that refreshFooters can reset it. Each new
                // type-3 view replaces the previous reference.
                this.loadingFooter = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85a079db3be8038546e8f3dcb0f42f37", 4611686018427387904L, new Class[0], FooterView.class) ? (FooterView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85a079db3be8038546e8f3dcb0f42f37", new Class[0], FooterView.class) : new FooterView(this.activity);
                view = this.loadingFooter;
                break;
            case 4:
                // The scroll handler checks the position of this reference, so only the latest end
                // footer counts for scroll-triggered loading.
                this.endFooter = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28b5b8d000912a710185f79b252313fd", 4611686018427387904L, new Class[0], FooterView.class) ? (FooterView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28b5b8d000912a710185f79b252313fd", new Class[0], FooterView.class) : new FooterView(this.activity);
                view = this.endFooter;
                break;
            case 5:
                view = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efabcd9e292725326827c885dfae5c0a", 4611686018427387904L, new Class[0], MoreView.class) ? (MoreView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efabcd9e292725326827c885dfae5c0a", new Class[0], MoreView.class) : new MoreView(this.activity);
                break;
            case 6:
                view = PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cad577152f2ef0fc6bbb34641a7c947", 4611686018427387904L, new Class[0], NoResultHeaderView.class) ? (NoResultHeaderView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cad577152f2ef0fc6bbb34641a7c947", new Class[0], NoResultHeaderView.class) : new NoResultHeaderView(this.activity);
                break;
            default:
                break;
        }
        return view;
    }

    public final RecyclerView.ViewHolder createViewHolder(Bundle params, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{params, parent}, this, changeQuickRedirect, false, "9536632efade99b07782f79e51505b5a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{params, parent}, this, changeQuickRedirect, false, "9536632efade99b07782f79e51505b5a", new Class[]{Bundle.class, ViewGroup.class}, RecyclerView.ViewHolder.class);
        }
        // The view comes from createView, which also records footer references, so footer rows
        // must be created through this path.
        View view = createView(params, parent);
        switch (params.getInt("recycle_type")) {
            case 0:
                return new PoiCellViewHolder(view);
            case 1:
                return new DealCellViewHolder(view);
            case 2:
                return new HeaderViewHolder(view);
            case 3:
                // Types 3 and 4 use the same holder class. Their difference is applied only when
                // bindViewHolder sets the footer's text and visibility.
                return new FooterViewHolder(view);
            case 4:
                return new FooterViewHolder(view);
            case 5:
                return new MoreViewHolder(view);
            case 6:
                return new NoResultHeaderViewHolder(view);
            default:
                // Unknown types get no holder, while createView still built an empty view for
                // them.
                return null;
        }
    }

    public final void bindViewHolder(RecyclerView.ViewHolder holder, Bundle params) {
        if (PatchProxy.isSupport(new Object[]{holder, params}, this, changeQuickRedirect, false, "136a81b98b03e7c5b5ab7f477ba162a3", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, params}, this, changeQuickRedirect, false, "136a81b98b03e7c5b5ab7f477ba162a3", new Class[]{RecyclerView.ViewHolder.class, Bundle.class}, Void.TYPE);
            return;
        }
        PoiDealListModel model = (PoiDealListModel) getModel();
        // This is the row index within this block. getRecycleCountOffset returns 0, so it is also
        // the index into items.
        int position = params.getInt("recycle_count");
        if (holder != null && model != null && position >= 0) {
            // Any bind clears the loading flag, including binds of ordinary cells that happen
            // while a page is still loading.
            this.loadingInProgress = false;
            ScenicSearchItemList objectModel = model.getItemList();
            // Rows past the end of the list, or binds while items is null, are ignored silently.
            if (objectModel != null && objectModel.items != null && objectModel.items.size() > position) {
                Object object = objectModel.items.get(position);
                if (object != null) {
                    // Items of any other class keep -1 and reach the default branch, so nothing is
                    // bound.
                    int type = -1;
                    if (object instanceof ScenicSearchPoiCell) {
                        type = ((ScenicSearchPoiCell) object).type;
                    } else if (object instanceof TravelListDeal) {
                        type = ((TravelListDeal) object).type;
                    } else if (object instanceof ScenicSearchBlockCell) {
                        type = ((ScenicSearchBlockCell) object).type;
                    }
                    // Only the last item has no divider. With 5 items, positions 0 to 3 get
                    // hasDivider true and position 4 gets false.
                    boolean hasDivider = position != objectModel.items.size() + -1;
                    switch (type) {
                        case 0:
                            // Tracking and click positions are one less than the row index, so the
                            // cell at row 3 is reported as position 2.
                            int realPosition = position - 1;
                            if (PatchProxy.isSupport(new Object[]{object, holder, new Byte((byte) (hasDivider ? 1 : 0)), new Integer(realPosition)}, this, changeQuickRedirect, false, "c95adcb36377eb2cca7033c31adaf354", 4611686018427387904L, new Class[]{Object.class, RecyclerView.ViewHolder.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{object, holder, new Byte((byte) (hasDivider ? 1 : 0)), new Integer(realPosition)}, this, changeQuickRedirect, false, "c95adcb36377eb2cca7033c31adaf354", new Class[]{Object.class, RecyclerView.ViewHolder.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
                                return;
                            } else if ((holder instanceof PoiCellViewHolder) && (object instanceof ScenicSearchPoiCell)) {
                                // If there is no city controller, city id 0 is passed both to the
                                // POI builder and to the cell.
                                long curCityId = 0;
                                if (this.cityController != null) {
                                    curCityId = this.cityController.getLocateCityId();
                                }
                                // The POI is rebuilt on each bind from the scenic cell, the
                                // current location and the located city id. That rebuilt POI is
                                // what the cell shows.
                                ShowPoi showPoi = TravelUtils.buildShowPoiFromScenic((ScenicSearchPoiCell) object, this.locateHelper.getLocation(), curCityId);
                                ((PoiCellViewHolder) holder).poiCellView.bindPoi(this.picasso, showPoi, curCityId, this.categoryId, hasDivider);
                                String clickBid;
                                String viewBid;
                                // The no-result list and the normal list send click and view
                                // events under different id pairs.
                                if ("no_result".equals(this.listSource)) {
                                    clickBid = "b_h45oshc8";
                                    viewBid = "b_dwgwa00s";
                                } else {
                                    clickBid = "b_plaikoh4";
                                    viewBid = "b_kke1lyxw";
                                }
                                // If the cell has no tagQuery, empty strings are tracked and
                                // passed to the click listener.
                                String queryId = "";
                                String msttId = "";
                                if (((ScenicSearchPoiCell) object).tagQuery != null) {
                                    queryId = ((ScenicSearchPoiCell) object).tagQuery.queryId;
                                    msttId = ((ScenicSearchPoiCell) object).tagQuery.msttId;
                                }
                                // Each position is reported only once.
                                if (!this.reportedPositions.contains(Integer.valueOf(realPosition))) {
                                    ScenicSearchTracker.trackPoiExposure(queryId, String.valueOf(((ScenicSearchPoiCell) object).poiId), realPosition, viewBid);
                                    this.reportedPositions.add(Integer.valueOf(realPosition));
                                }
                                ((PoiCellViewHolder) holder).poiCellView.setOnClickListener(new PoiCellClickListener(this, object, queryId, realPosition, msttId, clickBid));
                                return;
                            } else {
                                return;
                            }
                        case 1:
                            int realPosition2 = position - 1;
                            if (PatchProxy.isSupport(new Object[]{object, holder, new Byte((byte) (hasDivider ? 1 : 0)), new Integer(realPosition2)}, this, changeQuickRedirect, false, "803b7831b91d10bb6d562d46163a27e1", 4611686018427387904L, new Class[]{Object.class, RecyclerView.ViewHolder.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{object, holder, new Byte((byte) (hasDivider ? 1 : 0)), new Integer(realPosition2)}, this, changeQuickRedirect, false, "803b7831b91d10bb6d562d46163a27e1", new Class[]{Object.class, RecyclerView.ViewHolder.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
                                return;
                            } else if ((holder instanceof DealCellViewHolder) && (object instanceof TravelListDeal)) {
                                // The deal is turned into a TravelDealBean using this view's
                                // resources before it is bound.
                                TravelDealBean dealBean = TravelUtils.toTravelDealItem((TravelListDeal) object, getContext2().getResources(), null);
                                ((DealCellViewHolder) holder).dealCellView.bindDeal(this.picasso, dealBean, hasDivider);
                                String queryId2 = "";
                                String msttId2 = "";
                                // Here too a missing tagQuery leaves empty query and mstt ids.
                                if (((TravelListDeal) object).tagQuery != null) {
                                    queryId2 = ((TravelListDeal) object).tagQuery.queryId;
                                    msttId2 = ((TravelListDeal) object).tagQuery.msttId;
                                }
                                // Uses the same set as POI cells, so the deduplication works the
                                // same way for deals.
                                if (!this.reportedPositions.contains(Integer.valueOf(realPosition2))) {
                                    ScenicSearchTracker.trackDealExposure(queryId2, String.valueOf(((TravelListDeal) object).id), realPosition2);
                                    this.reportedPositions.add(Integer.valueOf(realPosition2));
                                }
                                ((DealCellViewHolder) holder).dealCellView.setOnClickListener(new DealCellClickListener(this, object, queryId2, realPosition2, msttId2));
                                return;
                            } else {
                                return;
                            }
                        case 2:
                            if (PatchProxy.isSupport(new Object[]{object, holder}, this, changeQuickRedirect, false, "9256d5a3a298004cfc198636a7a2ed19", 4611686018427387904L, new Class[]{Object.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{object, holder}, this, changeQuickRedirect, false, "9256d5a3a298004cfc198636a7a2ed19", new Class[]{Object.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                return;
                            } else if (holder instanceof HeaderViewHolder) {
                                // If the item is not a block cell, the header text is set to an
                                // empty string.
                                String title = object instanceof ScenicSearchBlockCell ? ((ScenicSearchBlockCell) object).title : "";
                                ((HeaderViewHolder) holder).headerView.setHeaderText(title);
                                return;
                            } else {
                                return;
                            }
                        case 3:
                            if (PatchProxy.isSupport(new Object[]{object, holder}, this, changeQuickRedirect, false, "1f5ec28dfe7a95ae0c4abc23fa817927", 4611686018427387904L, new Class[]{Object.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{object, holder}, this, changeQuickRedirect, false, "1f5ec28dfe7a95ae0c4abc23fa817927", new Class[]{Object.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                return;
                            } else if (holder instanceof FooterViewHolder) {
                                // Only the loading text is used, and the loading view is shown
                                // while the end view is hidden.
                                String endViewString = object instanceof ScenicSearchBlockCell ? ((ScenicSearchBlockCell) object).loadingText : "";
                                FooterView footerView = ((FooterViewHolder) holder).footerView;
                                String footerText = endViewString;
                                footerView.loadingView.setText(footerText);
                                footerView.loadingView.setVisibility(View.VISIBLE);
                                footerView.endView.setVisibility(View.GONE);
                                // Both footers are reset before the request. Binding a loading
                                // footer therefore fetches the next page right away, with no
                                // scroll or tap needed.
                                refreshFooters();
                                ((PoiDealListPresenter) getPresenter()).loadNextPage();
                                this.loadingInProgress = true;
                                // Turning off canLoadMore keeps the scroll handler from starting a
                                // second request while this one runs.
                                this.canLoadMore = false;
                                return;
                            } else {
                                return;
                            }
                        case 4:
                            if (PatchProxy.isSupport(new Object[]{object, holder}, this, changeQuickRedirect, false, "606608fa454026a176191f9c3e1b9507", 4611686018427387904L, new Class[]{Object.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{object, holder}, this, changeQuickRedirect, false, "606608fa454026a176191f9c3e1b9507", new Class[]{Object.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                return;
                            } else if (holder instanceof FooterViewHolder) {
                                String endViewString2 = "";
                                String footerText2 = "";
                                if (object instanceof ScenicSearchBlockCell) {
                                    // Both texts are set, so the footer already carries the
                                    // loading text when a tap or scroll later switches it to its
                                    // loading view.
                                    endViewString2 = ((ScenicSearchBlockCell) object).endText;
                                    footerText2 = ((ScenicSearchBlockCell) object).loadingText;
                                }
                                FooterView footerView2 = ((FooterViewHolder) holder).footerView;
                                footerView2.endView.setText(endViewString2);
                                footerView2.loadingView.setText(footerText2);
                                footerView2.loadingView.setVisibility(View.GONE);
                                footerView2.endView.setVisibility(View.VISIBLE);
                                // Binding an end footer enables loading from a scroll (when the
                                // other conditions hold) and marks that more pages exist.
                                this.hasNext = true;
                                this.canLoadMore = true;
                                // Tapping the end footer also loads, through OnLoadCallback, which
                                // receives this block and the footer.
                                footerView2.setOnClickListener(new OnLoadCallback(this, footerView2));
                                return;
                            } else {
                                return;
                            }
                        case 5:
                            if (PatchProxy.isSupport(new Object[]{object, holder}, this, changeQuickRedirect, false, "6d44d30927fc540ceeb210616e693857", 4611686018427387904L, new Class[]{Object.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{object, holder}, this, changeQuickRedirect, false, "6d44d30927fc540ceeb210616e693857", new Class[]{Object.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                return;
                            } else if (holder instanceof MoreViewHolder) {
                                String moreText = "";
                                String url = "";
                                String schemeUrl = "";
                                if (object instanceof ScenicSearchBlockCell) {
                                    // All three fields stay empty strings when the item is not a
                                    // block cell.
                                    moreText = ((ScenicSearchBlockCell) object).moreText;
                                    url = ((ScenicSearchBlockCell) object).url;
                                    schemeUrl = ((ScenicSearchBlockCell) object).schemeUrl;
                                }
                                ((MoreViewHolder) holder).moreView.setMoreText(moreText);
                                ((MoreViewHolder) holder).moreView.setOnClickListener(new MoreClickListener(this, url, schemeUrl));
                                return;
                            } else {
                                return;
                            }
                        case 6:
                            if (PatchProxy.isSupport(new Object[]{object, holder}, this, changeQuickRedirect, false, "c54526f4cd3f83e7ad48b37bd3e821f2", 4611686018427387904L, new Class[]{Object.class, RecyclerView.ViewHolder.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{object, holder}, this, changeQuickRedirect, false, "c54526f4cd3f83e7ad48b37bd3e821f2", new Class[]{Object.class, RecyclerView.ViewHolder.class}, Void.TYPE);
                                return;
                            } else if (holder instanceof NoResultHeaderViewHolder) {
                                // Uses the same title field as the ordinary header, shown in the
                                // no-result header view.
                                String text2 = object instanceof ScenicSearchBlockCell ? ((ScenicSearchBlockCell) object).title : "";
                                ((NoResultHeaderViewHolder) holder).noResultHeaderView.setHeaderText(text2);
                                return;
                            } else {
                                return;
                            }
                        default:
                            return;
                    }
                }
            }
        }
    }

    public final boolean isViewVisible(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9969c59d91af18b8d32d0130fcc22cdc", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9969c59d91af18b8d32d0130fcc22cdc", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
        }
        // Only the y coordinate in window space is read.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // A view counts as visible when its top is not 0 and not below the screen height. On a
        // 1920 px screen, y = 1200 gives true, y = 2000 gives false and y = 0 gives false. A
        // negative y, above the top, gives true.
        return location[1] != 0 && location[1] <= TravelScreenUtils.getScreenHeight();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "dcac722ca2cb87a8e6a29546590ca0f9", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "dcac722ca2cb87a8e6a29546590ca0f9", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1443b19958fcec476fd1849fbfd11824", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1443b19958fcec476fd1849fbfd11824", new Class[0], Void.TYPE);
        } else {
            // This runs on every state change, whatever newState is. All six conditions must hold.
            // Because autoLoadEnabled must be false, nothing loads from scrolling until the end
            // footer has been off screen at least once.
            if (this.endFooter != null && isViewVisible(this.endFooter) && this.canLoadMore && !this.loadingInProgress && !this.endReached && !this.autoLoadEnabled) {
                FooterView footerView = this.endFooter;
                footerView.endView.setVisibility(View.GONE);
                footerView.loadingView.setVisibility(View.VISIBLE);
                // The end footer switches to its loading view and both footers are reset before
                // the request, as in the type-3 bind.
                refreshFooters();
                ((PoiDealListPresenter) getPresenter()).loadNextPage();
                this.hasNext = false;
                this.loadingInProgress = true;
                // endReached blocks a repeat load while the same footer appearance lasts. The next
                // bind clears loadingInProgress, but endReached stays set until the footer leaves
                // the screen.
                this.endReached = true;
            }
            // When the footer is off screen, isViewVisible returns false again, so endReached
            // becomes false. Auto loading is also switched off for the rest of the block's life.
            if (this.endFooter != null && !isViewVisible(this.endFooter)) {
                this.endReached = isViewVisible(this.endFooter);
                this.autoLoadEnabled = false;
            }
        }
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "921dd844945e4e540b26a6550e611c85", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "921dd844945e4e540b26a6550e611c85", new Class[0], Integer.TYPE)).intValue();
        }
        // The model itself is not null-checked here, only its list.
        ScenicSearchItemList object = ((PoiDealListModel) getModel()).getItemList();
        if (object == null || object.items == null) {
            // A null list or null items means no rows, which also makes isCacheable false.
            return 0;
        }
        return object.items.size();
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce171400666bcfbe88375562766e0731", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce171400666bcfbe88375562766e0731", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The block is cacheable only while it has at least one row.
        return getItemCount() > 0;
    }

    public final int getItemViewType(Bundle params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "8def6cee85c1e3e71b8e3ebe4e9a0797", 4611686018427387904L, new Class[]{Bundle.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "8def6cee85c1e3e71b8e3ebe4e9a0797", new Class[]{Bundle.class}, Integer.TYPE)).intValue();
        }
        ScenicSearchItemList objectModel = ((PoiDealListModel) getModel()).getItemList();
        int position = params.getInt("recycle_count");
        // A position at or past the end gets type -1. No type matches -1, so createView returns an
        // empty view and createViewHolder returns null.
        if (objectModel == null || objectModel.items == null || objectModel.items.size() <= position) {
            return -1;
        }
        Object object = objectModel.items.get(position);
        // Uses the same class order as bindViewHolder to read the type, so a row's view type
        // always matches the branch that binds it.
        return object instanceof ScenicSearchPoiCell ? ((ScenicSearchPoiCell) object).type : object instanceof TravelListDeal ? ((TravelListDeal) object).type : object instanceof ScenicSearchBlockCell ? ((ScenicSearchBlockCell) object).type : -1;
    }

    public final int getRecycleCountOffset(Bundle params) {
        // No offset is applied, so recycle_count is used directly as the index into items.
        return 0;
    }

    public final float getItemWidthRatio(int recycle_type) {
        // Every row kind takes the full width.
        return 1.0f;
    }

    /**
     * Called right before each loadNextPage, from the type-3 bind and from the scroll handler.
     */
    public final void refreshFooters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdf27e5b76da07603bdd87c583e7b080", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdf27e5b76da07603bdd87c583e7b080", new Class[0], Void.TYPE);
            return;
        }
        // Each footer is reset only if createView has built it. A footer that has never been
        // created is skipped.
        if (this.endFooter != null) {
            this.endFooter.reset();
        }
        if (this.loadingFooter != null) {
            this.loadingFooter.reset();
        }
    }
}
