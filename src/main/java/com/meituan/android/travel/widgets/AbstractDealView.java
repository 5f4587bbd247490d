/*
 * Base LinearLayout for showing one deal item of a caller-chosen type: bindData stores the item
 * and getData returns it, while the price setters forward styling to the AbstractPriceView held in
 * priceView. The price view itself is supplied by subclasses, since nothing here creates it. The
 * constructor and each price setter first let PatchProxy dispatch to a registered patch in place
 * of their own body; bindData and getData always run directly.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractDealView<DealData> extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 价格控件
     */
    protected AbstractPriceView priceView;

    /**
     * Null until bindData is first called.
     */
    protected DealData data;

    /**
     * Passes both sizes unchanged to priceView.setBuyPriceTextSize.
     */
    public final void setPriceMargins(int buyPriceSize, int originPriceSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(buyPriceSize), new Integer(originPriceSize)}, this, changeQuickRedirect, false, "145ddbeec43e4c516660abca3a6210ca", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(buyPriceSize), new Integer(originPriceSize)}, this, changeQuickRedirect, false, "145ddbeec43e4c516660abca3a6210ca", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            priceView.setBuyPriceTextSize(buyPriceSize, originPriceSize);
        }
    }

    /**
     * Passes both sizes unchanged to priceView.setOriginPriceTextSize.
     */
    public final void setPricePadding(int buyPriceSize, int originPriceSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(buyPriceSize), new Integer(originPriceSize)}, this, changeQuickRedirect, false, "b2036a1a99e770c349d01f1f07515d26", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(buyPriceSize), new Integer(originPriceSize)}, this, changeQuickRedirect, false, "b2036a1a99e770c349d01f1f07515d26", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            priceView.setOriginPriceTextSize(buyPriceSize, originPriceSize);
        }
    }

    public void setBuyPriceTextColor(int buyPriceTextColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(buyPriceTextColor)}, this, changeQuickRedirect, false, "d43947ec8c99b53f215a4d25400a1661", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(buyPriceTextColor)}, this, changeQuickRedirect, false, "d43947ec8c99b53f215a4d25400a1661", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            priceView.setBuyPriceTextColor(buyPriceTextColor);
        }
    }

    public void setBuyPriceBold(boolean isBold) {
        // The flag reaches the patch boxed as a Byte of 1 for true and 0 for false, while its
        // declared parameter type stays boolean.
        if (PatchProxy.isSupport(new Object[]{new Byte(isBold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a0bdf07b6becba716c13fd7681b13a0b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isBold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a0bdf07b6becba716c13fd7681b13a0b", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            priceView.setBuyPriceBold(isBold);
        }
    }

    public AbstractDealView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ed5a857f89b9b2979db64b56db3345e9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ed5a857f89b9b2979db64b56db3345e9", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Stores the item only and ignores the context, so an override that fills its views must still
     * call through or assign data itself for getData to return the item.
     */
    public void bindData(Context context, DealData data) {
        this.data = data;
    }

    /**
     * Returns the last item passed to bindData, or null before any call.
     */
    public DealData getData() {
        return data;
    }
}
