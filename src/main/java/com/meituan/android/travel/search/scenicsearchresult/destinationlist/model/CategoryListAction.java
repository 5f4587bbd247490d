/*
 * Adapts CategoryListModel to an RxJava Action1 so it can subscribe to the category request. Each
 * emitted value is cast to a List and handed to CategoryListModel.deliverCategories, which stores
 * it as the model's data.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class CategoryListAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model that receives the categories; it is set once at construction.
     */
    private final CategoryListModel model;

    public CategoryListAction(CategoryListModel categoryListModel) {
        this.model = categoryListModel;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bdc735332c171b5fe9556a58b65a2215", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bdc735332c171b5fe9556a58b65a2215", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emitted value must be a List, or null as produced by the error fallback; any
            // other type makes this cast throw ClassCastException.
            CategoryListModel.deliverCategories(this.model, (List) obj);
        }
    }

    /**
     * Factory used by CategoryListModel.loadData; each call returns a new action bound to the
     * given model.
     */
    public static Action1 create(CategoryListModel categoryListModel) {
        return PatchProxy.isSupport(new Object[]{categoryListModel}, null, changeQuickRedirect, true, "6a202f58428aebe9640ab83086247030", 4611686018427387904L, new Class[]{CategoryListModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{categoryListModel}, null, changeQuickRedirect, true, "6a202f58428aebe9640ab83086247030", new Class[]{CategoryListModel.class}, Action1.class) : new CategoryListAction(categoryListModel);
    }
}
