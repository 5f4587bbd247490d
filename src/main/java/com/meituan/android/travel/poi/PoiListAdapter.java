/*
 * Renders each ShowPoi as a PoiListCellView, handing the cell the shared Picasso instance, the
 * city the device is located in and the city this list belongs to. Views are built in code rather
 * than inflated, and recycled views are rebound in place. isEmpty reports an empty list only while
 * emptyEnabled is set, which starts as true.
 */
package com.meituan.android.travel.poi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.ICityController;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.trip.list.poilist.widget.PoiListCellView;
import com.meituan.hotel.android.compat.template.base.ListAdapter2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PoiListAdapter extends ListAdapter2<ShowPoi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected ICityController cityController;
    /**
     * City the list belongs to, passed on to every cell alongside the located city.
     */
    protected long cityId;
    protected Picasso picasso;
    private boolean emptyEnabled;
    private Context context;

    public PoiListAdapter(Context context2, List<ShowPoi> list, long j) {
        super(list);
        // When PatchProxy reports a redirect for this constructor, accessDispatch runs instead and
        // the fields below keep their default values.
        if (PatchProxy.isSupport(new Object[]{context2, list, Long.valueOf(j)}, this, changeQuickRedirect, false, "c6d9285591339776effb2a9cffab3742", 6917529027641081856L, new Class[]{Context.class, List.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context2, list, Long.valueOf(j)}, this, changeQuickRedirect, false, "c6d9285591339776effb2a9cffab3742", new Class[]{Context.class, List.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // The -2 is replaced by the argument two lines later, so on the normal path cityId equals
        // the caller's value once construction finishes.
        this.cityId = -2;
        this.emptyEnabled = true;
        this.context = context2;
        this.cityId = j;
        this.cityController = CityControllerProvider.getInstance();
        this.picasso = PicassoHolder.getInstance();
    }

    /**
     * Starts with no items by delegating to the three-argument constructor with a null list.
     */
    public PoiListAdapter(Context context2, long j) {
        this(context2, null, j);
        if (!PatchProxy.isSupport(new Object[]{context2, Long.valueOf(j)}, this, changeQuickRedirect, false, "ba7c074d9310f3e945b68e67c57e7353", 6917529027641081856L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context2, Long.valueOf(j)}, this, changeQuickRedirect, false, "ba7c074d9310f3e945b68e67c57e7353", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "525360282d933fe589cafec61e38a03e", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "525360282d933fe589cafec61e38a03e", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ShowPoi showPoi = getItem(i);
        // Only a missing view leads to a new cell; a recycled one is reused.
        if (view == null) {
            view = new PoiListCellView(this.context);
        }
        // The type check leaves a recycled view of another type unbound and returns it unchanged.
        // Without a city controller the located city id passed is 0.
        if (view instanceof PoiListCellView) {
            ((PoiListCellView) view).bindPoi(this.picasso, showPoi, this.cityController != null ? this.cityController.getLocateCityId() : 0, this.cityId);
        }
        return view;
    }

    public boolean isEmpty() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acd782d57fc82f83ede243a713d58d13", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            // Both conditions must hold, so with emptyEnabled false the adapter never reports
            // itself empty, even with zero items.
            return getCount() == 0 && this.emptyEnabled;
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acd782d57fc82f83ede243a713d58d13", new Class[0], Boolean.TYPE)).booleanValue();
    }
}
