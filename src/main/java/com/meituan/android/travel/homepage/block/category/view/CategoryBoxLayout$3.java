package com.meituan.android.travel.homepage.block.category.view;

import android.view.View;

import com.meituan.android.travel.homepage.bean.TripHomeCate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for third-row items. Apart from the reported row, it matches the other row
 * handlers.
 */
public final class CategoryBoxLayout$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomeCate val$cate;
    public final CategoryBoxLayout val$layout;
    public final long val$clickId;
    public final int val$index;
    public final String val$source;

    public CategoryBoxLayout$3(CategoryBoxLayout layout, TripHomeCate cate, int index, long clickId, String source) {
        this.val$layout = layout;
        this.val$cate = cate;
        this.val$index = index;
        this.val$clickId = clickId;
        this.val$source = source;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3f1d38ff1e005537ee69da90702cbf0e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3f1d38ff1e005537ee69da90702cbf0e", new Class[]{View.class}, Void.TYPE);
        } else if (CategoryBoxLayout.getOnCategoryItemClickListener(this.val$layout) != null) {
            // The row reported by this handler is always 3.
            CategoryBoxLayout.reportCategoryClick(this.val$layout, this.val$cate, this.val$index, 3);
            CategoryBoxLayout.getOnCategoryItemClickListener(this.val$layout).onCategoryItemClick(this.val$cate, this.val$clickId, this.val$source);
        }
    }
}
