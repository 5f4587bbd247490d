package com.meituan.android.travel.poidetail.block.newshelf.widget.product;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Adapts tag clicks from the deal content view to the expandable view's own click listener,
 * passing all five values through unchanged.
 */
public final class ProductExpandableView$1 implements ProductDealContentView.TagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductExpandableView expandableView;

    public ProductExpandableView$1(ProductExpandableView productExpandableView) {
        this.expandableView = productExpandableView;
    }

    @Override
    public final void onTagClick(String str, String str2, String str3, String str4, int i) {
        if (PatchProxy.isSupport(new Object[]{str, str2, str3, str4, new Integer(i)}, this, changeQuickRedirect, false, "d09522a972d1bb14279111ef8a1c9554", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3, str4, new Integer(i)}, this, changeQuickRedirect, false, "d09522a972d1bb14279111ef8a1c9554", new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
        } else if (ProductExpandableView.getClickListener(this.expandableView) != null) {
            ProductExpandableView.getClickListener(this.expandableView).onDealClick(str, str2, str3, str4, i);
        }
    }
}
