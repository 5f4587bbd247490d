/*
 * Routes a footer click from a deal expandable view to ProductExpandableView.onSpuFooterClick. It
 * adds the expandable view, deal tag and shelf unit stored at construction to the message and
 * in-date flag it receives. It implements the same FooterClickListener interface as
 * ProductFooterListener and stores the same three values, so the two differ only in which static
 * handler they reach. Both create and onFooterClick hand control to PatchProxy.accessDispatch when
 * PatchProxy.isSupport reports a redirect.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.product;

import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfDataBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.DealExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductUnitListener implements DealExpandableView.FooterClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ProductExpandableView expandableView;
    private final String dealTag;
    private final ShelfDataBean.ShelfUnitBean unitBean;

    /**
     * No null checks are made; whatever is passed here is forwarded as is on every click.
     */
    public ProductUnitListener(ProductExpandableView expandableView, String dealTag, ShelfDataBean.ShelfUnitBean unitBean) {
        this.expandableView = expandableView;
        this.dealTag = dealTag;
        this.unitBean = unitBean;
    }

    public static DealExpandableView.FooterClickListener create(ProductExpandableView expandableView, String dealTag, ShelfDataBean.ShelfUnitBean unitBean) {
        if (PatchProxy.isSupport(new Object[]{expandableView, dealTag, unitBean}, null, changeQuickRedirect, true, "ccfd56f08b7c0a13885e1a73cca99c21", 4611686018427387904L, new Class[]{ProductExpandableView.class, String.class, ShelfDataBean.ShelfUnitBean.class}, DealExpandableView.FooterClickListener.class)) {
            return (DealExpandableView.FooterClickListener) PatchProxy.accessDispatch(new Object[]{expandableView, dealTag, unitBean}, null, changeQuickRedirect, true, "ccfd56f08b7c0a13885e1a73cca99c21", new Class[]{ProductExpandableView.class, String.class, ShelfDataBean.ShelfUnitBean.class}, DealExpandableView.FooterClickListener.class);
        }
        return new ProductUnitListener(expandableView, dealTag, unitBean);
    }

    @Override
    public final void onFooterClick(String message, boolean inDate) {
        // Boxing true as Byte 1 and false as Byte 0 lets the flag sit in the Object argument
        // array.
        if (PatchProxy.isSupport(new Object[]{message, new Byte(inDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "07be30f7fe3c4166e20cfe61b35471e6", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, new Byte(inDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "07be30f7fe3c4166e20cfe61b35471e6", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            ProductExpandableView.onSpuFooterClick(expandableView, dealTag, unitBean, message, inDate);
        }
    }
}
