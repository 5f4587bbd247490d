/*
 * Lays out two price lines stacked vertically and right-aligned, the buy price above the origin
 * price, and sizes each line's text to fit the free width. createViews inflates the two rows and
 * binds their TextViews to buyPrice and originPrice. layoutPrices later reads getFreeWidth and
 * passes each PriceData through fillPrice, so createViews must run first. fillPrice picks a text
 * size with findFittingValue and treats formatted and origin prices differently when nothing fits.
 * Each method first offers its call to PatchProxy and skips its own body when a patch takes it.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.data.FormattedPriceData;
import com.meituan.android.travel.data.OriginPriceData;
import com.meituan.android.travel.data.PriceData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PriceView2 extends AbstractPriceView {
    /**
     * Static patch hook shared by all instances; each method hands it to PatchProxy.isSupport, and
     * when that reports true the call goes to accessDispatch instead of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PriceView2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a15adca73d863aeb8744057e80b80716", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a15adca73d863aeb8744057e80b80716", new Class[]{Context.class}, void.class);
        }
    }

    public PriceView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "84ee7784e77f9c4c0e3ba0adbb468b0f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "84ee7784e77f9c4c0e3ba0adbb468b0f", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public PriceView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "99c965e50c39c64f4357b81dd3b9f886", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "99c965e50c39c64f4357b81dd3b9f886", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        }
    }

    @Override
    public final void createViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14e39699211ce5a12260c11350d09386", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14e39699211ce5a12260c11350d09386", new Class[0], Void.TYPE);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.RIGHT);
        // Both rows are attached to this layout in this order, so the buy price sits above the
        // origin price; the findViewById lookups below depend on this inflation having happened
        // first, or they would return null.
        inflate(getContext(), R.layout.trip_travel__buy_price, this);
        inflate(getContext(), R.layout.trip_travel__origin_price, this);
        buyPrice.priceTextView = (TextView) findViewById(R.id.buy_price_view);
        originPrice.priceTextView = (TextView) findViewById(R.id.origin_price_view);
        int pricevmargin = getResources().getDimensionPixelSize(R.dimen.trip_travel__price_margin_vertical);
        // The cast holds because inflating with this layout as root gives the child LinearLayout
        // params; that params object is changed in place, adding the vertical gap only above the
        // origin price.
        LinearLayout.LayoutParams originParam = (LinearLayout.LayoutParams) originPrice.priceTextView.getLayoutParams();
        originParam.setMargins(0, pricevmargin, 0, 0);//margin top
    }

    @Override
    public final void layoutPrices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "427a4c7278d0046ea98400ce445d328a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "427a4c7278d0046ea98400ce445d328a", new Class[0], Void.TYPE);
            return;
        }
        Context context = getContext();
        float freeWidth = getFreeWidth();
        // A free width of zero or less leaves both prices with their current text and size.
        if (freeWidth <= 0) {
            return;
        }
        // Each price is fitted against the whole free width on its own rather than sharing it,
        // since the two lines are stacked, not side by side.
        fillPrice(context, buyPrice, freeWidth);
        fillPrice(context, originPrice, freeWidth);
    }

    private static void fillPrice(Context context, @NonNull PriceData priceData, float freeWidth) {
        if (PatchProxy.isSupport(new Object[]{context, priceData, new Float(freeWidth)}, null, changeQuickRedirect, true, "62a0a1851d9bc77fad8db02dfbe3746f", 4611686018427387904L, new Class[]{Context.class, PriceData.class, float.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, priceData, new Float(freeWidth)}, null, changeQuickRedirect, true, "62a0a1851d9bc77fad8db02dfbe3746f", new Class[]{Context.class, PriceData.class, float.class}, void.class);
            return;
        }
        // Repeats the width guard so a direct call with no room leaves priceData unchanged.
        if (freeWidth <= 0) {
            return;
        }
        // Resets to the full price text before fitting; the branches below treat a positive size
        // as a fit and zero or less as no fit.
        priceData.setPriceText(priceData.getPriceText(context));
        int size = findFittingValue(priceData, freeWidth);
        if (priceData instanceof FormattedPriceData) {
            // A formatted price keeps its text: with no fit, for example a size of 0, it is shown
            // at minTextSize instead.
            priceData.applyTextSize(size > 0 ? size : priceData.minTextSize);
        } else if (priceData instanceof OriginPriceData) {
            // fall back to the formatted text; clear the text if that does not fit either
            if (size <= 0) {
                priceData.setPriceText(priceData.formatPrice(context));
                size = findFittingValue(priceData, freeWidth);
                if (size <= 0) {
                    // -1 marks the cleared case and is handed to applyTextSize together with the
                    // null text.
                    size = -1;
                    priceData.setPriceText(null);
                }
            }
            // Example: the full text fits at 0, the formatted text at 12, so 12 is applied with
            // the formatted text. A PriceData of any other subtype gets its text set above but no
            // size applied.
            priceData.applyTextSize(size);
        }
    }
}
