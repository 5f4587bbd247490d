/*
 * Adapts a footer click from a deal expandable view into a call to
 * ProductExpandableView.onDealFooterClick. The call carries the view, deal tag and shelf unit that
 * were captured when the listener was built. Callers get an instance through the static create
 * factory. Both create and onFooterClick first ask PatchProxy.isSupport whether a redirect is
 * registered; if one is, they return or run PatchProxy.accessDispatch instead of the local body.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.product;

import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.DealExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductFooterListener implements DealExpandableView.FooterClickListener {
    /**
     * Handed to every PatchProxy check in this class, so one value governs both create and
     * onFooterClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ProductExpandableView expandableView;
    /**
     * The three fields are fixed at construction and passed unchanged on every click, so one
     * listener always reports the same view, deal tag and unit.
     */
    private final String dealTag;
    private final ShelfDataBean.ShelfUnitBean unitBean;

    public ProductFooterListener(ProductExpandableView expandableView, String dealTag, ShelfDataBean.ShelfUnitBean unitBean) {
        this.expandableView = expandableView;
        this.dealTag = dealTag;
        this.unitBean = unitBean;
    }

    public static DealExpandableView.FooterClickListener create(ProductExpandableView expandableView, String dealTag, ShelfDataBean.ShelfUnitBean unitBean) {
        if (PatchProxy.isSupport(new Object[]{expandableView, dealTag, unitBean}, null, changeQuickRedirect, true, "a1ea5d4be690c062bbedbefa5a65f768", 4611686018427387904L, new Class[]{ProductExpandableView.class, String.class, ShelfDataBean.ShelfUnitBean.class}, DealExpandableView.FooterClickListener.class)) {
            return (DealExpandableView.FooterClickListener) PatchProxy.accessDispatch(new Object[]{expandableView, dealTag, unitBean}, null, changeQuickRedirect, true, "a1ea5d4be690c062bbedbefa5a65f768", new Class[]{ProductExpandableView.class, String.class, ShelfDataBean.ShelfUnitBean.class}, DealExpandableView.FooterClickListener.class);
        }
        return new ProductFooterListener(expandableView, dealTag, unitBean);
    }

    @Override
    public final void onFooterClick(String msg, boolean inDate) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because the arguments travel
        // as an Object array while the signature array still declares Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{msg, new Byte(inDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "277980c95ac4a5c9d66e53d824fcfe13", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Byte(inDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "277980c95ac4a5c9d66e53d824fcfe13", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // The message and in-date flag come from the caller; this listener only adds the three
            // captured values.
            ProductExpandableView.onDealFooterClick(expandableView, dealTag, unitBean, msg, inDate);
        }
    }
}
