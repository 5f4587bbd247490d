/*
 * Feeds category data from the shared model into the view and opens category links. After
 * setBlock, each value published under eventKey is stored in the view's CategoryModel, where
 * CategoryView.onViewCreated later picks it up. A click in the view comes back to onEvent as a
 * CityNameAction, and its value is opened as a URI.
 */
package com.meituan.android.travel.destinationhomepage.block.category;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.triphomepage.block.TripCategoryView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CategoryPresenter extends BasePresenter<CategoryView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key given by the block; only setBlock reads it, so it must be set before the block is
     * attached.
     */
    private String eventKey;

    public CategoryPresenter(Context context, CategoryView categoryView, String str) {
        super(context, categoryView);
        // When a redirect is registered through changeQuickRedirect, the dispatched code runs
        // instead, and the return leaves eventKey unset.
        if (PatchProxy.isSupport(new Object[]{context, categoryView, str}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, CategoryView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, categoryView, str}, this, changeQuickRedirect, false, "", new Class[]{Context.class, CategoryView.class, String.class}, Void.TYPE);
            return;
        }
        this.eventKey = str;
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof CityNameAction) {
            String str = ((CityNameAction) obj).value;
            CollectionUtils2.openUri(getContext(), str);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        subscribeKey(this.eventKey, TripCategoryView.CategoryData.class, new Action1<TripCategoryView.CategoryData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TripCategoryView.CategoryData categoryData) {
                if (PatchProxy.isSupport(new Object[]{categoryData}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TripCategoryView.CategoryData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{categoryData}, this, changeQuickRedirect, false, "", new Class[]{TripCategoryView.CategoryData.class}, Void.TYPE);
                    return;
                }
                // CategoryView.createModel builds a CategoryModel, which is why this cast holds.
                CategoryModel categoryModel = (CategoryModel) CategoryPresenter.this.getView().getModel();
                categoryModel.setData(categoryData);
                // A null value is stored as well, which makes CategoryView.isCacheable false;
                // status is then also cleared to an empty string.
                if (categoryData == null) {
                    categoryModel.status = "";
                }
            }
        });
    }
}
