/*
 * Subscriber callback for CategoryDataModel. It holds one model and forwards each list emitted by
 * the category request to CategoryDataModel.onCategoriesLoaded, which stores it with setData.
 * create is the factory used in loadData and returns a new action on each call unless the call is
 * dispatched.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class CategoryListAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set at construction; every call forwards to this one model.
     */
    private final CategoryDataModel model;

    public CategoryListAction(CategoryDataModel categoryDataModel) {
        this.model = categoryDataModel;
    }

    public static Action1 create(CategoryDataModel categoryDataModel) {
        return PatchProxy.isSupport(new Object[]{categoryDataModel}, null, changeQuickRedirect, true, "328a4a6284470a7a2737e0629fd3a8e5", 4611686018427387904L, new Class[]{CategoryDataModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{categoryDataModel}, null, changeQuickRedirect, true, "328a4a6284470a7a2737e0629fd3a8e5", new Class[]{CategoryDataModel.class}, Action1.class) : new CategoryListAction(categoryDataModel);
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ec9173e0082510f809037d17d94efd38", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ec9173e0082510f809037d17d94efd38", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The raw Object is cast to List, and the null produced by NullOnErrorFunc passes
            // through the cast and is stored as null data.
            CategoryDataModel.onCategoriesLoaded(this.model, (List) obj);
        }
    }
}
