/*
 * Turns a click on a view into a call to ProductHeaderView.handleDateClick, passing the header
 * view captured at construction and the clicked view. Instances come from the static create
 * factory. Both create and onClick defer to PatchProxy.accessDispatch when PatchProxy.isSupport
 * reports a redirect.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.product;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductHeaderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ProductHeaderView headerView;

    public ProductHeaderClickListener(ProductHeaderView headerView) {
        this.headerView = headerView;
    }

    public static View.OnClickListener create(ProductHeaderView headerView) {
        if (PatchProxy.isSupport(new Object[]{headerView}, null, changeQuickRedirect, true, "e04f4351e1ba317578e984b31051a299", 4611686018427387904L, new Class[]{ProductHeaderView.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{headerView}, null, changeQuickRedirect, true, "e04f4351e1ba317578e984b31051a299", new Class[]{ProductHeaderView.class}, View.OnClickListener.class);
        }
        return new ProductHeaderClickListener(headerView);
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "308a7688c931fd6476d991e1f1e7821b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "308a7688c931fd6476d991e1f1e7821b", new Class[]{View.class}, Void.TYPE);
        } else {
            // The header is passed explicitly because handleDateClick is static, and the clicked
            // view goes along unchanged.
            ProductHeaderView.handleDateClick(headerView, v);
        }
    }
}
