/*
 * List adapter that turns TravelDealBean rows into one of several deal views, chosen from the
 * adapter's deal type and category ids. getView packs the reused view, context, inflater, Picasso,
 * city controller, row bean and flags into a GetViewParams. It then hands that to a static
 * factory, which reuses the given view or creates its own and binds the deal. The choice is tried
 * in the order group, MP, JJ, then Tuan, steered by the categories that isSpecialCategory and
 * TripListHelper.isSpecialCateId flag. Each factory path can be replaced by a Robust patch.
 */
package com.meituan.android.travel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.ICityController;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.deal.GroupDealView;
import com.meituan.android.travel.deal.MPDealView;
import com.meituan.android.travel.deal.TuanDealView;
import com.meituan.android.travel.hoteltrip.list.JJDealCellNewView;
import com.meituan.android.travel.hoteltrip.list.JJDealviewNew;
import com.meituan.android.travel.hoteltrip.list.bean.JJDealNewCellData;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.PicassoListAdapter;
import com.squareup.picasso.Picasso;

public final class TravelDealListAdapter extends PicassoListAdapter<TravelDealBean>
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the public constructor from CityControllerProvider; the protected constructor leaves
     * it null. The MPDealView branch reads the located city id from it.
     */
    private ICityController cityController;
    /**
     * Together with categoryId and subCategoryId, picks the view type in getView; values 2, 3 and
     * 5 each lead to a specific branch.
     */
    protected int dealType;
    protected long categoryId;
    protected long subCategoryId;
    /**
     * Passed to MPDealView as the deal's city id.
     */
    protected long cityId;
    /**
     * Passed to TuanDealView as its sold-out flag.
     */
    protected boolean isPriceHidden;

    @Override
    public long getItemId(final int n) {
        if (PatchProxy.isSupport(new Object[] { n }, (Object)this, TravelDealListAdapter.changeQuickRedirect, false, "dedab11d825d18ea150a1c8e1f1a5da4", 4611686018427387904L, new Class[] { Integer.TYPE }, Long.TYPE)) {
            return (long)PatchProxy.accessDispatch(new Object[] { n }, (Object)this, TravelDealListAdapter.changeQuickRedirect, false, "dedab11d825d18ea150a1c8e1f1a5da4", new Class[] { Integer.TYPE }, Long.TYPE);
        }
        // The bean's updateTime serves as the row id, so rows with the same updateTime share an
        // id.
        return this.getItem(n).updateTime;
    }

    public static boolean isSpecialCategory(final long n) {
        if (PatchProxy.isSupport(new Object[] { n }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "170a16e4ae453a4cc94ccd3a7ad09fa3", 4611686018427387904L, new Class[] { Long.TYPE }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { n }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "170a16e4ae453a4cc94ccd3a7ad09fa3", new Class[] { Long.TYPE }, Boolean.TYPE);
        }
        // A fixed set of four category ids that always get the group view in getView.
        return n == 20126L || n == 20168L || n == 338L || n == 20125L;
    }

    @Override
    public View getView(final int deep, final View view, final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[] { deep, view, viewGroup }, (Object)this, TravelDealListAdapter.changeQuickRedirect, false, "5c47c6098d63df678fa7704550b094c4", 4611686018427387904L, new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[] { deep, view, viewGroup }, (Object)this, TravelDealListAdapter.changeQuickRedirect, false, "5c47c6098d63df678fa7704550b094c4", new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class);
        }
        final TravelDealBean travelDealBean = this.getItem(deep);
        // The base adapter gets the position plus one, for example 1 for the first row.
        this.setDeep(deep + 1);
        // Bundles everything the static factories need, so they read nothing from the adapter
        // itself.
        final GetViewParams getViewParams = new GetViewParams();
        getViewParams.view = view;
        getViewParams.parent = viewGroup;
        getViewParams.context = this.mContext;
        final LayoutInflater layoutInflater = this.mInflater;
        // The inflater is registered with Transformer under the GetViewParams class name before
        // being stored.
        Transformer.collectInflater("com.meituan.android.travel.ui.adapter.TravelDealListAdapter$GetViewParams", layoutInflater);
        getViewParams.inflater = layoutInflater;
        getViewParams.picasso = this.picasso;
        getViewParams.cityController = this.cityController;
        getViewParams.dealCityId = this.cityId;
        getViewParams.deal = travelDealBean;
        getViewParams.isSoldOut = this.isPriceHidden;
        // Rows built here are always enabled; only isSoldOut varies, through isPriceHidden.
        getViewParams.isEnabled = true;
        // Branch order: dealType 2 or a special category gives GroupDealView, and dealType 3 or
        // showsMPDeal gives MPDealView. Otherwise, dealType 5 or a trip special category gives
        // JJDealviewNew, and anything else gives TuanDealView. For example, dealType 1 with
        // categoryId 195 reaches MPDealView. dealType 1 with categoryId 1 and subCategoryId 0 gets
        // TuanDealView unless TripListHelper marks 1 as special.
        if (this.dealType != 2 && !isSpecialCategory(this.categoryId)) {
            if (this.dealType != 3) {
                final long subCategoryId = this.subCategoryId;
                final long categoryId = this.categoryId;
                // Whether the deal is shown as an MPDealView
                final boolean showsMPDeal;
                if (PatchProxy.isSupport(new Object[] { subCategoryId, categoryId }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "8c9ebf363ba3bb407c8ac6cd1b3c4ea2", 4611686018427387904L, new Class[] { Long.TYPE, Long.TYPE }, Boolean.TYPE)) {
                    showsMPDeal = (boolean)PatchProxy.accessDispatch(new Object[] { subCategoryId, categoryId }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "8c9ebf363ba3bb407c8ac6cd1b3c4ea2", new Class[] { Long.TYPE, Long.TYPE }, Boolean.TYPE);
                }
                else {
                    // Sub-category 195 counts only when the category is special in neither sense,
                    // while categories 195, 162, 343 and 354 always count. For example,
                    // subCategoryId 195 with categoryId 1 is true unless TripListHelper marks 1 as
                    // special.
                    showsMPDeal = (subCategoryId == 195L && !isSpecialCategory(categoryId) && !TripListHelper.isSpecialCateId(categoryId)) || categoryId == 195L || categoryId == 162L || categoryId == 343L || categoryId == 354L;
                }
                if (!showsMPDeal) {
                    if (this.dealType != 5 && !TripListHelper.isSpecialCateId(this.categoryId)) {
                        return createTuanDealView(getViewParams);
                    }
                    if (PatchProxy.isSupport(new Object[] { getViewParams }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "8f8dcc2f02661e939a112c3328963928", 4611686018427387904L, new Class[] { GetViewParams.class }, View.class)) {
                        return (View)PatchProxy.accessDispatch(new Object[] { getViewParams }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "8f8dcc2f02661e939a112c3328963928", new Class[] { GetViewParams.class }, View.class);
                    }
                    // A reused view is kept as is; only an empty slot gets a new JJDealviewNew.
                    if (getViewParams.view == null) {
                        getViewParams.view = (View)new JJDealviewNew(getViewParams.context);
                    }
                    // Binding needs both a JJDealviewNew and a bean, and uses the cell data built
                    // from the bean's inner deal.
                    if (getViewParams.view instanceof JJDealviewNew && getViewParams.deal != null) {
                        ((JJDealviewNew)getViewParams.view).bind(getViewParams.picasso, JJDealNewCellData.fromDeal(getViewParams.deal.deal));
                    }
                    return getViewParams.view;
                }
            }
            // Reached by dealType 3, or by showsMPDeal for other types.
            if (PatchProxy.isSupport(new Object[] { getViewParams }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "77905c5e5a2a3ac436e58e5894b67fbb", 4611686018427387904L, new Class[] { GetViewParams.class }, View.class)) {
                return (View)PatchProxy.accessDispatch(new Object[] { getViewParams }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "77905c5e5a2a3ac436e58e5894b67fbb", new Class[] { GetViewParams.class }, View.class);
            }
            // The reused view is cast to MPDealView without a type check below, so recycled rows
            // must come from this same branch.
            if (getViewParams.view == null) {
                getViewParams.view = (View)new MPDealView(getViewParams.context);
            }
            ((MPDealView)getViewParams.view).bind(getViewParams.picasso, getViewParams.deal, getViewParams.dealCityId, getViewParams.cityController.getLocateCityId());
            return getViewParams.view;
        }
        else {
            return createGroupDealView(getViewParams);
        }
    }

    /**
     * Binds with isSoldOut and isEnabled from the params; like the other factories, it keeps a
     * reused view and creates one only when none is given.
     */
    private static View createTuanDealView(final GetViewParams getViewParams) {
        if (PatchProxy.isSupport(new Object[] { getViewParams }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "7af08005f6b53f33b7fb7c90b067d889", 4611686018427387904L, new Class[] { GetViewParams.class }, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[] { getViewParams }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "7af08005f6b53f33b7fb7c90b067d889", new Class[] { GetViewParams.class }, View.class);
        }
        if (getViewParams.view == null) {
            getViewParams.view = (View)new TuanDealView(getViewParams.context);
        }
        ((TuanDealView)getViewParams.view).bindDeal(getViewParams.picasso, getViewParams.deal, getViewParams.isSoldOut, getViewParams.isEnabled);
        return getViewParams.view;
    }

    /**
     * Same reuse rule as the other factories; binds only Picasso and the deal.
     */
    public static View createGroupDealView(final GetViewParams getViewParams) {
        if (PatchProxy.isSupport(new Object[] { getViewParams }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "05c5ce21a7d3b4468668032edd65a66f", 4611686018427387904L, new Class[] { GetViewParams.class }, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[] { getViewParams }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "05c5ce21a7d3b4468668032edd65a66f", new Class[] { GetViewParams.class }, View.class);
        }
        if (getViewParams.view == null) {
            getViewParams.view = (View)new GroupDealView(getViewParams.context);
        }
        ((GroupDealView)getViewParams.view).bindDeal(getViewParams.picasso, getViewParams.deal);
        return getViewParams.view;
    }

    /**
     * Sets the sold-out style in both directions from cellData.hasRemain, so a reused cell does
     * not keep a stale style, and attaches the click listener before binding.
     */
    public static View createJJDealCellView(final Context context, final GetViewParams getViewParams, final JJDealCellNewView.OnDealCellClickListener onDealCellClickListener) {
        if (PatchProxy.isSupport(new Object[] { context, getViewParams, onDealCellClickListener }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "f6b0f8e972332b4d71d185034be96805", 4611686018427387904L, new Class[] { Context.class, GetViewParams.class, JJDealCellNewView.OnDealCellClickListener.class }, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[] { context, getViewParams, onDealCellClickListener }, (Object)null, TravelDealListAdapter.changeQuickRedirect, true, "f6b0f8e972332b4d71d185034be96805", new Class[] { Context.class, GetViewParams.class, JJDealCellNewView.OnDealCellClickListener.class }, View.class);
        }
        if (getViewParams.view == null) {
            getViewParams.view = (View)new JJDealCellNewView(getViewParams.context);
        }
        if (getViewParams.view instanceof JJDealCellNewView && getViewParams.deal != null) {
            final JJDealCellNewView jjDealCellNewView = (JJDealCellNewView)getViewParams.view;
            final JJDealNewCellData cellData = JJDealNewCellData.fromDeal(getViewParams.deal.deal);
            if (!cellData.hasRemain) {
                jjDealCellNewView.setSoldOutStyle(true);
            }
            else {
                jjDealCellNewView.setSoldOutStyle(false);
            }
            jjDealCellNewView.setOnDealCellClickListener(onDealCellClickListener);
            jjDealCellNewView.bind(getViewParams.picasso, cellData);
        }
        return getViewParams.view;
    }

    /**
     * Passes a null context to the base class and leaves cityController null.
     */
    protected TravelDealListAdapter() {
        super(null);
    }

    public TravelDealListAdapter(Context context) {
        super(context);
        this.cityController = CityControllerProvider.getInstance();
    }

    /**
     * Plain holder filled field by field in getView; parent and inflater are set there but not
     * read by the factories in this class.
     */
    public static class GetViewParams
    {
        public View view;
        public ViewGroup parent;
        public Context context;
        public LayoutInflater inflater;
        public Picasso picasso;
        public ICityController cityController;
        public TravelDealBean deal;
        public boolean isSoldOut;
        public boolean isEnabled;
        public long dealCityId;
    }
}
