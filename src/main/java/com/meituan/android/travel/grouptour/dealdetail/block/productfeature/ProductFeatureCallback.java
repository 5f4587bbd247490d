/*
 * Adapts ProductFeaturePresenter.applyFeature to an untyped Action1 so it can be handed to the
 * presenter's type subscription for ProductFeatureBean. Each emitted value is cast and forwarded
 * together with the presenter captured at creation.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.productfeature;

import com.meituan.android.travel.grouptour.dealdetail.bean.ProductFeatureBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ProductFeatureCallback implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final ProductFeaturePresenter presenter;

    public ProductFeatureCallback(ProductFeaturePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Factory used by ProductFeaturePresenter.setBlock; unless a patch supplies a replacement, it
     * returns a new callback bound to the given presenter.
     */
    public static Action1 create(ProductFeaturePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "035664558afe557fa83f3e2ee81f7dd9", 4611686018427387904L, new Class[]{ProductFeaturePresenter.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "035664558afe557fa83f3e2ee81f7dd9", new Class[]{ProductFeaturePresenter.class}, Action1.class) : new ProductFeatureCallback(presenter);
    }


    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "2e275d161739fbb2b05f9d4bb52f2c59", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "2e275d161739fbb2b05f9d4bb52f2c59", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not a ProductFeatureBean fails this cast with a ClassCastException;
            // a null passes through, and applyFeature ignores it.
            ProductFeaturePresenter.applyFeature(this.presenter, (ProductFeatureBean) o);
        }
    }
}
