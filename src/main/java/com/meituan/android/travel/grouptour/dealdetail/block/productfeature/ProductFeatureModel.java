/*
 * Holds the ProductFeatureBean for the product-feature block, plus the render state that
 * ProductFeaturePresenter writes and ProductFeatureView reads and clears.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.productfeature;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.grouptour.dealdetail.bean.ProductFeatureBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductFeatureModel extends ValueHolder<ProductFeatureBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * visibleCount is how many images should be shown and never exceeds the bean's image count. A
     * true collapsible hides the expand button. needsRender and rebuildImages are one-shot
     * requests consumed by onViewReady.
     */
    public boolean hasFeatures;
    public boolean needsRender;
    public boolean collapsible;
    public boolean rebuildImages;
    public int visibleCount;

    public ProductFeatureModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f2fc00c82d29f349f75269c9620075a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f2fc00c82d29f349f75269c9620075a", new Class[0], Void.TYPE);
            return;
        }
        this.hasFeatures = false;
        this.needsRender = false;
        this.collapsible = false;
        this.rebuildImages = false;
        this.visibleCount = 0;
    }
}
