/*
 * Maps the category request's response to grid data for the destination homepage. It builds a
 * CategoryGridData from the response, then creates its icon views up front with the model's
 * context. A null response maps to null and creates no views.
 */
package com.meituan.android.travel.destinationhomepage.model;

import android.content.Context;

import com.meituan.android.travel.destinationhomepage.data.CategoryGridData;
import com.meituan.android.travel.destinationhomepage.data.TripCateRequestData;
import com.meituan.android.travel.widgets.CateIconView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.functions.Func1;

public final class CategoryMapper implements Func1<TripCateRequestData, CategoryGridData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel this$0;

    public CategoryMapper(DestinationHomepageModel travelDestinationHomepageModel) {
        this.this$0 = travelDestinationHomepageModel;
    }

    /**
     * Each call makes new CateIconView instances, so no two grids share views.
     */
    public final CategoryGridData call(TripCateRequestData tripCateRequestData) {
        if (PatchProxy.isSupport(new Object[]{tripCateRequestData}, this, changeQuickRedirect, false, "4fa7439b53e3d9a549ed7e81686efb5c", 4611686018427387904L, new Class[]{TripCateRequestData.class}, CategoryGridData.class)) {
            return (CategoryGridData) PatchProxy.accessDispatch(new Object[]{tripCateRequestData}, this, changeQuickRedirect, false, "4fa7439b53e3d9a549ed7e81686efb5c", new Class[]{TripCateRequestData.class}, CategoryGridData.class);
        } else if (tripCateRequestData == null) {
            return null;
        } else {
            CategoryGridData categoryGridData = new CategoryGridData(tripCateRequestData);
            // The context is read from the model each time a response is mapped, not captured when
            // the mapper is built.
            Context context = this.this$0.context;
            // The icon prefill checks CategoryGridData's own patch redirect, so a patch there
            // replaces the loop while the grid object is still returned.
            if (PatchProxy.isSupport(new Object[]{context}, categoryGridData, CategoryGridData.changeQuickRedirect, false, "f35424e84336b4a0ae8d0a3a5d7bf997", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, categoryGridData, CategoryGridData.changeQuickRedirect, false, "f35424e84336b4a0ae8d0a3a5d7bf997", new Class[]{Context.class}, Void.TYPE);
            } else {
                // Pre-fill the grid with 20 icon views
                categoryGridData.iconViews = new ArrayList<>();
                // The count is fixed at 20 whatever the response holds: a response with 8 icons
                // still gets 20 views.
                for (int i = 0; i < 20; i++) {
                    categoryGridData.iconViews.add(new CateIconView(context));
                }
            }
            return categoryGridData;
        }
    }
}
