/*
 * ListBlockView variant whose show rule looks only at BestSellModel children. Construction passes
 * straight to ListBlockView. The overridden isCacheable is what ListBlockView.onViewReady calls to
 * decide whether the block and its header are shown or collapsed.
 */
package com.meituan.android.travel.homepage.block.listblock;

import android.content.Context;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.homepage.block.bestsell.BestSellModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BestSellListBlock extends ListBlockView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BestSellListBlock(Context context, List<BaseRipperView> list, String imageUrl) {
        super(context, list, imageUrl);
        if (PatchProxy.isSupport(new Object[]{context, list, imageUrl}, this, changeQuickRedirect, false, "df2031a8cf73b25705ac674679f60fcb", 6917529027641081856L, new Class[]{Context.class, List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list, imageUrl}, this, changeQuickRedirect, false, "df2031a8cf73b25705ac674679f60fcb", new Class[]{Context.class, List.class, String.class}, Void.TYPE);
        }
    }

    /**
     * Returns true at the first child whose model is a BestSellModel with isShowInList true.
     * Children with other model types are skipped rather than throwing as the parent version does.
     * Example: models [other, hidden BestSellModel, shown BestSellModel] return true at index 2. A
     * null or empty child list returns false.
     */
    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47b3e118ef1413f25a1b95ec85ae5524", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47b3e118ef1413f25a1b95ec85ae5524", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.childViews == null) {
            return false;
        }
        for (int i = 0; i < this.childViews.size(); i++) {
            ValueHolder model = this.childViews.get(i).getModel();
            if ((model instanceof BestSellModel) && ((BestSellModel) model).isShowInList()) {
                return true;
            }
        }
        return false;
    }
}
