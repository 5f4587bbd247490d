/*
 * Places a purchase price next to an original price in one horizontal row and picks text sizes so
 * that they fit the free width. createViews inflates both price layouts and binds their TextViews
 * into the buyPrice and originPrice holders inherited from AbstractPriceView. layoutPrices then
 * works on those TextViews, so createViews must have run first. Each constructor and method
 * consults PatchProxy first, and the two methods return early when a redirect handles the call.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PriceView extends AbstractPriceView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PriceView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c3a949780da5eb78884798db66e29cb1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c3a949780da5eb78884798db66e29cb1", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PriceView(Context context, AttributeSet attrs) {
        // Delegates with defStyle 0, so the three-argument constructor and its PatchProxy check
        // run before this constructor's own check.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "98bb82f4b607c072b5a2f8e597839379", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "98bb82f4b607c072b5a2f8e597839379", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public PriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "157f844f8c68ffe0243f03a30af7d70d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "157f844f8c68ffe0243f03a30af7d70d", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public final void createViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acd3fcf15790c55c928f1fe347a5448f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acd3fcf15790c55c928f1fe347a5448f", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(HORIZONTAL);
        // The order of inflation sets the order of children in the row: the buy price comes first
        // and the origin price sits to its right.
        inflate(getContext(), R.layout.trip_travel__buy_price, this);
        inflate(getContext(), R.layout.trip_travel__origin_price, this);
        buyPrice.priceTextView = (TextView) findViewById(R.id.buy_price_view);
        originPrice.priceTextView = (TextView) findViewById(R.id.origin_price_view);
        // This left margin is the spacing between the two prices; the cast relies on this
        // horizontal container having given the inflated child LinearLayout.LayoutParams.
        int marginHorizontal = getResources().getDimensionPixelSize(R.dimen.trip_travel__price_margin_horizontal);
        ((LinearLayout.LayoutParams) originPrice.priceTextView.getLayoutParams()).setMargins(marginHorizontal, 0, 0, 0);
    }

    @Override
    public final void layoutPrices() {
        // Both sizes are assigned on every branch that reaches applyTextSize.
        int buyPriceSize;
        int originPriceSize;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aecb2f094cb7d5fb323549e885e13044", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aecb2f094cb7d5fb323549e885e13044", new Class[0], Void.TYPE);
            return;
        }
        Context context = getContext();
        // With zero or negative width nothing can be fitted, so the texts and sizes stay as they
        // were.
        float freeWidth = getFreeWidth();
        if (!(freeWidth <= 0.0f)) {
            // Begin with the full text of each price, as getPriceText produces it.
            buyPrice.setPriceText(buyPrice.getPriceText(context));
            originPrice.setPriceText(originPrice.getPriceText(context));
            // Yields {buy size, origin size} when both texts fit side by side in freeWidth, or
            // null when no pair fits.
            int[] textSizes = findSplitPrices(buyPrice, originPrice, freeWidth);
            if (textSizes != null) {
                buyPriceSize = textSizes[0];
                originPriceSize = textSizes[1];
            } else {
                // Retry with the short origin price text; if that does not fit either, drop the origin price.
                originPrice.setPriceText(originPrice.formatPrice(context));
                textSizes = findSplitPrices(buyPrice, originPrice, freeWidth);
                if (textSizes != null) {
                    buyPriceSize = textSizes[0];
                    originPriceSize = textSizes[1];
                } else {
                    // As a last resort the buy price alone gets the whole width, and -1 goes to
                    // applyTextSize for the now empty origin price.
                    buyPriceSize = findFittingValue(buyPrice, freeWidth);
                    originPrice.setPriceText((CharSequence) null);
                    originPriceSize = -1;
                }
            }
            buyPrice.applyTextSize(buyPriceSize);
            originPrice.applyTextSize(originPriceSize);
        }
    }
}
