package com.meituan.android.travel.homepage.block.category.view;

import android.view.View;

import com.meituan.android.travel.homepage.bean.TripHomeCate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for second-row items. Apart from the reported row, it matches the first-row
 * handler.
 */
public final class CategoryBoxLayout$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomeCate val$cate;
    public final CategoryBoxLayout val$layout;
    public final long val$clickId;
    public final int val$index;
    public final String val$source;

    public CategoryBoxLayout$2(CategoryBoxLayout layout, TripHomeCate cate, int index, long clickId, String source) {
        this.val$layout = layout;
        this.val$cate = cate;
        this.val$index = index;
        this.val$clickId = clickId;
        this.val$source = source;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "32a7fcb80fbcdb0e8b537278e115b688", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "32a7fcb80fbcdb0e8b537278e115b688", new Class[]{View.class}, Void.TYPE);
        } else if (CategoryBoxLayout.getOnCategoryItemClickListener(this.val$layout) != null) {
            // The row reported by this handler is always 2.
            CategoryBoxLayout.reportCategoryClick(this.val$layout, this.val$cate, this.val$index, 2);
            CategoryBoxLayout.getOnCategoryItemClickListener(this.val$layout).onCategoryItemClick(this.val$cate, this.val$clickId, this.val$source);
        }
    }
}
