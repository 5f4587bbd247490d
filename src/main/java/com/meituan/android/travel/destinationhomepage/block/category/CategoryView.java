/*
 * Draws the destination category grid and reports clicks and exposures. createView builds a
 * five-column TripCategoryView once, hidden at first; later calls reuse it and reset the model.
 * onViewCreated pushes changed model data into the grid. A click goes to the presenter as a
 * CityNameAction and then to the block listener. Exposure of position 1 (data bound) and position
 * 2 (second view selected) reaches the listener at most once per view instance, tracked in
 * shownPositions.
 */
package com.meituan.android.travel.destinationhomepage.block.category;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.data.TripCategory;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.triphomepage.block.TripCategoryView;
import com.meituan.android.travel.widgets.ItemClickListener;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Set;

public class CategoryView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on the first createView call and kept for reuse; onViewCreated relies on it already
     * existing.
     */
    private TripCategoryView categoryView;
    /**
     * May be null; each use checks it, and then clicks and exposures only skip the listener calls.
     */
    private TravelDestinationHomepageBaseFragment.BlockEventListener listener;
    // positions already reported to the listener, each one is reported only once
    private Set<Integer> shownPositions;

    public CategoryView(Context context, TravelDestinationHomepageBaseFragment.BlockEventListener blockEventListener) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, blockEventListener}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, blockEventListener}, this, changeQuickRedirect, false, "", new Class[]{Context.class, TravelDestinationHomepageBaseFragment.BlockEventListener.class}, Void.TYPE);
            return;
        }
        this.listener = blockEventListener;
        // Only this constructor creates the set and nothing here clears it, so a position once
        // reported stays reported for the life of this view.
        this.shownPositions = new HashSet<>();
    }

    @Override
    public final ValueHolder createModel() {
        // Returns a CategoryModel, the type that this class and the presenter cast getModel() to.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], CategoryModel.class) ? (CategoryModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], CategoryModel.class) : new CategoryModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        if (this.categoryView == null) {
            this.categoryView = new TripCategoryView(getContext2());
            // With 5 columns, a screen count of 10 matches two full rows of five.
            this.categoryView.setColumn(5);
            this.categoryView.setOneScreenCount(10);
            this.categoryView.setOnItemClickListener(new ItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(View view, int i, Object obj) {
                    // The item is cast before the redirect check, so the grid must pass a
                    // TripCategory here.
                    TripCategory tripCategory = (TripCategory) obj;
                    if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(i), tripCategory}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, TripCategory.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(i), tripCategory}, this, changeQuickRedirect, false, "", new Class[]{View.class, Integer.TYPE, TripCategory.class}, Void.TYPE);
                        return;
                    }
                    ((CategoryPresenter) CategoryView.this.getPresenter()).onEvent(new CityNameAction(tripCategory.getUri()));
                    // The presenter has already been sent the item's URI to open; the listener
                    // then gets the same item and its click position i.
                    if (listener != null) {
                        listener.onItemClick(tripCategory, i);
                    }
                }
            });
            this.categoryView.setOnCategorySecondViewListener(new TripCategoryView.CategorySecondViewListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSelected() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                    } else if (listener != null && !shownPositions.contains(Integer.valueOf(2))) {
                        listener.onItemExposed(((CategoryModel) CategoryView.this.getModel()).getData(), 2);
                        shownPositions.add(Integer.valueOf(2));
                    }
                }
            });
            // The grid starts as GONE; this class sets no other visibility on it.
            this.categoryView.setVisibility(View.GONE);
        } else {
            ((CategoryModel) getModel()).reset();
        }
        // Returns the same instance on each call; on reuse, the else branch has just reset the
        // model before the cached grid is handed back.
        return this.categoryView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle, viewGroup);
        CategoryModel categoryModel = (CategoryModel) getModel();
        // All updates depend on consumeChanged returning true. When it does but the data is null,
        // isCacheable is false and only the status string is set.
        if (categoryModel.consumeChanged()) {
            if (isCacheable()) {
                TripCategoryView.CategoryData data = categoryModel.getData();
                // 15dp is converted to pixels for the screen density, for example 30px at density
                // 2.0. The margin is skipped while the grid has no layout params.
                int topMargin = DisplayUtils.dp2px(getContext2(), 15.0f);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.categoryView.getLayoutParams();
                if (marginLayoutParams != null) {
                    marginLayoutParams.topMargin = topMargin;
                }
                this.categoryView.setData(data);
                // The first data bound reports exposure at position 1; later rebinds skip it
                // because 1 stays in shownPositions.
                if (this.listener != null && !this.shownPositions.contains(Integer.valueOf(1))) {
                    this.listener.onItemExposed(categoryModel.getData(), 1);
                    this.shownPositions.add(Integer.valueOf(1));
                    return;
                }
                return;
            }
            categoryModel.status = "刷新无效数据";
        }
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Non-null data is the only test, so a null published by the presenter stops the grid from
        // being rebound.
        return ((CategoryModel) getModel()).getData() != null;
    }
}
