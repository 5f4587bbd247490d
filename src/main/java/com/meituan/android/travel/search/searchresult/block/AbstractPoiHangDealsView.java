/*
 * Builds one vertical search-result card from a FoldGroup: a poi card on top, then a folding list
 * of its deals, then optional description, recommendation and father-son blocks. Each bind clears
 * the children and writes a distance text onto the poi. It stores the group and appends each
 * section in that fixed order, skipping any section whose data is empty or whose factory returns
 * null. Subclasses supply the poi card and deal rows, and the other hooks default to null or do
 * nothing. The poi adapter, deal adapter and fold container are created lazily and reused, so
 * listeners and the fold view provider are read only when those objects are first created.
 */
package com.meituan.android.travel.search.searchresult.block;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.FoldGroup;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;
import com.meituan.android.travel.search.searchresult.bean.TravelOptimizationSearchResultData;
import com.meituan.android.travel.search.searchresult.utils.PoiCardView2;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.AbstractDealView;
import com.meituan.android.travel.widgets.fold.FoldAdapter;
import com.meituan.android.travel.widgets.fold.FoldContainer;
import com.meituan.android.travel.widgets.fold.FoldDataSource;
import com.meituan.android.travel.widgets.fold.FoldViewProvider;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorStringUtils;
import com.sankuai.common.utils.ListUtils;
import com.sankuai.model.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * PoiData must be a ShowPoi at runtime, because setDistance casts the group's poi to ShowPoi and
 * writes localDistance on it.
 */
@SuppressWarnings("unchecked")
public abstract class AbstractPoiHangDealsView<PoiData, DealData> extends LinearLayout {
    /**
     * Checked by every PatchProxy.isSupport call in this class; when support is reported, the call
     * goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies the city id used in the distance text; setDistance allows it to be null.
     */
    protected GeoLocator locationProvider;
    private Picasso picasso;
    private DealItemClickListener<DealData, PoiData> dealItemClickListener;
    private PoiItemClickListener<PoiData> poiItemClickListener;
    private NewHangDealClickListener<PoiData> newHangDealClickListener;
    /**
     * Kept across binds so the same card is reused; set to null whenever a group without a poi is
     * bound.
     */
    private PoiCardView2<PoiData> poiAdapter;
    public DealAdapter dealAdapter;
    /**
     * Created on the first bind that has deals and reused afterwards, keeping the fold view
     * provider it was given then.
     */
    private FoldContainer foldContainer;
    private FoldViewProvider foldViewProvider;
    /**
     * The last bound group, also read by deal-row clicks, so a click reports the poi of the
     * current group.
     */
    private FoldGroup<PoiData, DealData> hangDealsData;

    public AbstractPoiHangDealsView(final Context context) {
        super(context);
        // When the patched path is taken, the constructor returns here and locationProvider,
        // orientation, dividers and picasso are never set.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9bfeef907a6dc20c5c12ad66758d0c91", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9bfeef907a6dc20c5c12ad66758d0c91", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.locationProvider = GeoLocatorFactory.create(context);
        setOrientation(VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.divider));
        // Uses the divider drawable set on the line above as the separator between the stacked
        // sections.
        setShowDividers(2);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "821d86af80e76e1ccb2f4648becd3373", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "821d86af80e76e1ccb2f4648becd3373", new Class[0], Void.TYPE);
        } else {
            // Shared Picasso instance used both for the poi card and for the recommendation icon.
            this.picasso = PicassoHolder.getInstance();
        }
    }

    /**
     * Applied only when the poi adapter is next created, so it must be set before the first bind
     * with a poi to take effect.
     */
    public void setOnPoiItemClickListener(PoiItemClickListener<PoiData> listener) {
        this.poiItemClickListener = listener;
    }

    public void setOnDealItemClickListener(DealItemClickListener<DealData, PoiData> listener) {
        this.dealItemClickListener = listener;
    }

    public void setOnNewHangDealClickListener(NewHangDealClickListener<PoiData> listener) {
        this.newHangDealClickListener = listener;
    }

    /**
     * Read only when the fold container is first built, so it must be set before the first bind
     * whose group has deals.
     */
    public void setFoldViewProvider(FoldViewProvider foldViewProvider) {
        this.foldViewProvider = foldViewProvider;
    }

    /**
     * Rebuilds the whole card for one group; a null group leaves the current children untouched.
     */
    public void bind(@NonNull FoldGroup<PoiData, DealData> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4e0c24252138134dedd307db594483a4", 4611686018427387904L, new Class[]{FoldGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4e0c24252138134dedd307db594483a4", new Class[]{FoldGroup.class}, Void.TYPE);
        } else if (data != null) {
            // Every section is removed and re-added, so the reused poi card and fold container are
            // attached again in the same order each time.
            removeAllViews();
            setDistance(data);
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "1c0006aced7e7301a5eaf41c1f0a31bf", 4611686018427387904L, new Class[]{FoldGroup.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "1c0006aced7e7301a5eaf41c1f0a31bf", new Class[]{FoldGroup.class}, Void.TYPE);
            } else if (data.poiData != null) {
                // For example, if the first bind has a poi, the adapter is created and the poi
                // listener attached; later binds reuse it and do not attach the listener again.
                if (this.poiAdapter == null) {
                    this.poiAdapter = createPoiAdapter(this);
                    if (this.poiItemClickListener != null) {
                        this.poiAdapter.setListener(this.poiItemClickListener);
                    }
                }
                // Subclass hook, run on every bind with a poi before the card is filled.
                attachPoiAdapter(this.poiAdapter);
                this.poiAdapter.bind(getContext(), this.picasso, data.poiData);
                addView(this.poiAdapter.getView());
            } else {
                // Dropping the adapter means the next group with a poi gets a fresh card carrying
                // the listener set at that time.
                this.poiAdapter = null;
            }
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4a408c1cead83ab014f1fc24cb9d511d", 4611686018427387904L, new Class[]{FoldGroup.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4a408c1cead83ab014f1fc24cb9d511d", new Class[]{FoldGroup.class}, Void.TYPE);
                // On the patched path, bind stops here, skipping deals and every later section.
                return;
            }
            // The deal section is shown only when the group has at least one deal.
            if (!CollectionUtils.isEmpty(data.dealList)) {
                if (this.dealAdapter == null) {
                    this.dealAdapter = new DealAdapter();
                }
                if (this.foldContainer == null) {
                    this.foldContainer = new FoldContainer(getContext());
                    this.foldContainer.setFoldViewProvider(this.foldViewProvider);
                    this.foldContainer.setAdapter(this.dealAdapter);
                }
                FoldAdapter foldAdapter = this.dealAdapter;
                if (PatchProxy.isSupport(new Object[]{data}, foldAdapter, FoldAdapter.changeQuickRedirect, false, "145b72a82e46e18d15aba68719ad99cb", 4611686018427387904L, new Class[]{FoldDataSource.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, foldAdapter, FoldAdapter.changeQuickRedirect, false, "145b72a82e46e18d15aba68719ad99cb", new Class[]{FoldDataSource.class}, Void.TYPE);
                } else {
                    // The group itself serves as the fold data source; notifyDataSetChanged makes
                    // the container rebuild its rows through DealAdapter.getView.
                    foldAdapter.dataSource = data;
                    foldAdapter.notifyDataSetChanged();
                }
                addView(this.foldContainer);
            }
            // Called on every bind with the group's poi, which may be null; the default returns
            // null, so the section is skipped unless a subclass provides a block.
            TravelSearchResultHangDealBlock<PoiData> hangDealBlock = createHangDealBlock(getContext(), data.poiData);
            if (!CollectionUtils.isEmpty(data.poiDealDescInfos) && hangDealBlock != null) {
                List<TravelOptimizationSearchResultData.PoiDealDescInfos> descInfos = data.poiDealDescInfos;
                if (PatchProxy.isSupport(new Object[]{descInfos}, hangDealBlock, TravelSearchResultHangDealBlock.changeQuickRedirect, false, "9619a9b2bd3569ad283a9ff8c19a6fb4", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{descInfos}, hangDealBlock, TravelSearchResultHangDealBlock.changeQuickRedirect, false, "9619a9b2bd3569ad283a9ff8c19a6fb4", new Class[]{List.class}, Void.TYPE);
                } else {
                    // The block is cleared and then gets one description view per entry, in list
                    // order.
                    hangDealBlock.removeAllViews();
                    if (!ListUtils.isEmpty(descInfos)) {
                        hangDealBlock.setVisibility(View.VISIBLE);
                        for (TravelOptimizationSearchResultData.PoiDealDescInfos infos : descInfos) {
                            hangDealBlock.addView(hangDealBlock.buildDescView(infos));
                        }
                    } else {
                        hangDealBlock.setVisibility(View.GONE);
                    }
                }
                addView(hangDealBlock);
                // The listener is passed on each time the block is added, so clicks inside it go
                // to the listener set on this view.
                hangDealBlock.setListener(this.newHangDealClickListener);
            }
            // A recommendation is shown only when its text is non-empty and a subclass provides
            // the view.
            if (data.poiRecommendBean != null && !TextUtils.isEmpty(data.poiRecommendBean.text)) {
                TravelSearchResultRecommendView recommendView = createRecommendView(getContext());
                if (recommendView != null) {
                    TravelOptimizationSearchResultData.PoiRecommendBean recommendBean = data.poiRecommendBean;
                    Picasso picasso = this.picasso;
                    if (PatchProxy.isSupport(new Object[]{recommendBean, picasso}, recommendView, TravelSearchResultRecommendView.changeQuickRedirect, false, "a115de96b8e1acf5e4875349959ec003", 4611686018427387904L, new Class[]{TravelOptimizationSearchResultData.PoiRecommendBean.class, Picasso.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{recommendBean, picasso}, recommendView, TravelSearchResultRecommendView.changeQuickRedirect, false, "a115de96b8e1acf5e4875349959ec003", new Class[]{TravelOptimizationSearchResultData.PoiRecommendBean.class, Picasso.class}, Void.TYPE);
                    } else if (recommendBean != null) {
                        if (!TextUtils.isEmpty(recommendBean.backGroundColor)) {
                            // Background colour, icon and text colour are each applied only when
                            // their string is non-empty; otherwise the view keeps its own styling.
                            recommendView.setBackgroundColor(ColorStringUtils.parseColor(recommendBean.backGroundColor, -1));
                        }
                        if (!TextUtils.isEmpty(recommendBean.preIcon)) {
                            // The icon path is turned into a full URL by ImageUrlBuilder before
                            // Picasso loads it into the view's icon.
                            picasso.load(new ImageUrlUtils2.ImageUrlBuilder(recommendBean.preIcon).buildUrl()).into(recommendView.icon);
                        }
                        recommendView.text.setText(recommendBean.text);
                        if (!TextUtils.isEmpty(recommendBean.textColor)) {
                            recommendView.text.setTextColor(ColorStringUtils.parseColor(recommendBean.textColor, -40400));
                        }
                    }
                    addView(recommendView);
                }
            }
            // The factory runs even when the group has no father-son data; the block is added only
            // when both the data and the block are non-null.
            TravelSearchResultFatherSonBolck fatherSonBlock = createFatherSonBlock(getContext());
            if (data.fatherSonBean != null && fatherSonBlock != null) {
                FatherSonResponse.FatherSonBean fatherSonBean = data.fatherSonBean;
                if (PatchProxy.isSupport(new Object[]{fatherSonBean}, fatherSonBlock, TravelSearchResultFatherSonBolck.changeQuickRedirect, false, "61aba863fe4c7aa69ec5493fda9fa111", 4611686018427387904L, new Class[]{FatherSonResponse.FatherSonBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{fatherSonBean}, fatherSonBlock, TravelSearchResultFatherSonBolck.changeQuickRedirect, false, "61aba863fe4c7aa69ec5493fda9fa111", new Class[]{FatherSonResponse.FatherSonBean.class}, Void.TYPE);
                } else {
                    fatherSonBlock.bind(fatherSonBean);
                }
                addView(fatherSonBlock);
            }
        }
    }

    // Stores the data and writes the formatted distance onto the poi.
    private void setDistance(@NonNull FoldGroup<PoiData, DealData> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "140f042fb4557723f22f97f34bd10537", 4611686018427387904L, new Class[]{FoldGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "140f042fb4557723f22f97f34bd10537", new Class[]{FoldGroup.class}, Void.TYPE);
            return;
        }
        // With no location provider, 0 is used for both city arguments of the distance text.
        long cityId = this.locationProvider != null ? this.locationProvider.getCityId() : 0L;
        // Stored before the poi check, so getData and deal clicks see the group even when it has
        // no poi.
        this.hangDealsData = data;
        if (data.poiData == null) {
            return;
        }
        // The unchecked cast requires PoiData to be a ShowPoi. With no location provider, cityId
        // falls back to 0.
        String formatDistance = TravelUtils.getPoiLocationText(getContext(), (ShowPoi) data.poiData, cityId, cityId, getContext().getResources().getString(R.string.trip_travel__poi_list_distance_me));
        ((ShowPoi) data.poiData).localDistance = formatDistance;
    }

    /**
     * Default returns null, which leaves out the recommendation section.
     */
    public TravelSearchResultRecommendView createRecommendView(Context context) {
        return null;
    }

    /**
     * Called for every row, new or recycled, just before its data is bound, so per-row setup can
     * be redone each time.
     */
    public void prepareDealView(AbstractDealView dealView) {
    }

    /**
     * Default returns null, which leaves out the description section.
     */
    public TravelSearchResultHangDealBlock<PoiData> createHangDealBlock(Context context, PoiData data) {
        return null;
    }

    /**
     * Default returns null, which leaves out the father-son section.
     */
    public TravelSearchResultFatherSonBolck createFatherSonBlock(Context context) {
        return null;
    }

    /**
     * Returns the group from the most recent bind, or null before any bind.
     */
    public FoldGroup<PoiData, DealData> getData() {
        return this.hangDealsData;
    }

    /**
     * Called only when no poi adapter exists yet, with this view as the parent.
     */
    public abstract PoiCardView2 createPoiAdapter(ViewGroup viewGroup);

    /**
     * Default does nothing; runs on each bind with a poi, before the card is bound.
     */
    public void attachPoiAdapter(PoiCardView2<PoiData> poiAdapter) {
    }

    /**
     * Called only for rows without a view to reuse, so the position is that of the row's first
     * use.
     */
    public abstract AbstractDealView createDealView(ViewGroup viewGroup, int i);

    /**
     * Supplies deal rows for the fold container, reading items from the group stored in its
     * dataSource during bind.
     */
    private final class DealAdapter extends FoldAdapter<DealData> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DealAdapter() {
            if (PatchProxy.isSupport(new Object[]{AbstractPoiHangDealsView.this}, this, changeQuickRedirect, false, "a84e1f9d5ac8db53cdaee029f9b0c6e9", 6917529027641081856L, new Class[]{AbstractPoiHangDealsView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{AbstractPoiHangDealsView.this}, this, changeQuickRedirect, false, "a84e1f9d5ac8db53cdaee029f9b0c6e9", new Class[]{AbstractPoiHangDealsView.class}, Void.TYPE);
            }
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            AbstractDealView dealView;
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "81c637ed50db7d90d5a19f3f9afa736b", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "81c637ed50db7d90d5a19f3f9afa736b", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // A new row is created only when there is no view to reuse; recycled rows keep the
            // view and click handler they were created with.
            if (convertView == null) {
                dealView = AbstractPoiHangDealsView.this.createDealView(parent, position);
                // Whether a row gets a click handler depends on the deal listener at the moment
                // that row is created.
                if (AbstractPoiHangDealsView.this.dealItemClickListener != null) {
                    dealView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5299d8c79661d708470b36f986579c85", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5299d8c79661d708470b36f986579c85", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // The deal is read back from the view and the poi from the current
                            // group at click time, so a recycled row reports the data it now
                            // shows.
                            DealData data2 = (DealData) ((AbstractDealView) view).getData();
                            AbstractPoiHangDealsView.this.dealItemClickListener.onClick(view, data2, AbstractPoiHangDealsView.this.hangDealsData.poiData);
                        }
                    });
                }
            } else {
                dealView = (AbstractDealView) convertView;
            }
            // Each row, whether new or recycled, is rebound with the item at its current position.
            Object item = getItem(position);
            AbstractPoiHangDealsView.this.prepareDealView(dealView);
            dealView.bindData(AbstractPoiHangDealsView.this.getContext(), item);
            return dealView;
        }
    }

    /**
     * Receives the clicked deal row, its deal and the poi of the group currently bound.
     */
    public interface DealItemClickListener<DealData, PoiData> {
        void onClick(View view, DealData dealdata, PoiData poidata);
    }

    /**
     * Given to the poi card when it is created, so it is not applied to a card that already
     * exists.
     */
    public interface PoiItemClickListener<PoiData> {
        void onClick(View view, PoiData poidata);
    }

    /**
     * Passed to the description block each time that block is added during bind.
     */
    public interface NewHangDealClickListener<PoiData> {
        void onClick(View view, PoiData poidata);
    }
}
