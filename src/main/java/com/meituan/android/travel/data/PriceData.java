/*
 * Binds a price to a TextView and measures how wide that text would be at a given pixel size.
 * Subclasses decide the text through getPriceText. bind stores that text and then applies
 * maxTextSize, colour and bold to the view. measureWidth uses a separate TextPaint copied from the
 * view's paint, so trying out sizes never changes the view itself. Widths are cached per size and
 * the cache is cleared whenever the text changes. priceTextView must be assigned before bind,
 * measureWidth, applyTextSize or toString is called.
 */
package com.meituan.android.travel.data;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.sankuai.common.utils.PriceFormatUtils;

public abstract class PriceData {
    public TextView priceTextView;
    /**
     * Sizes are in pixels, because applyTextSize sets them with COMPLEX_UNIT_PX.
     */
    public int maxTextSize;
    public int minTextSize;
    public boolean fakeBold;
    public double price;
    /**
     * A value of 0 means the view's colour is left as it is.
     */
    public int textColor;
    private CharSequence priceText;
    /**
     * This maps a text size to its measured width, without the extra padding.
     */
    private SparseArray<Float> size2WidthCache;
    private TextPaint textPaint;

    public PriceData() {
        // Bold is on by default, so callers must set it to false to get normal weight.
        fakeBold = true;
    }

    public abstract String getPriceText(Context context);

    public final String formatPrice(final Context context) {
        String priceTxt = PriceFormatUtils.formatPrice(this.price);
        return context.getString(R.string.trip_travel__price_format, priceTxt);
    }

    public final float measureWidth(final int size) {
        if (size2WidthCache == null) {
            size2WidthCache = new SparseArray<Float>();
        }
        // The cache stores the raw width and the padding is added on each return. For example, if
        // size 30 measures 100, the cache holds 100 and both calls return 120.
        Float width = size2WidthCache.get(size);
        if (width != null) {
            return width + 20;
        }
        TextPaint textPaint = getTextPaint();
        // Copying the view's paint first gives the typeface and flags the view really uses. Only
        // the size is then changed, on this scratch paint.
        textPaint.set(priceTextView.getPaint());
        textPaint.setTextSize(size);
        // priceText must already be set, through bind or setPriceText, or this call fails.
        width = textPaint.measureText(priceText, 0, priceText.length());
        size2WidthCache.put(size, width);
        return width + 20;// leave extra room beyond the measured width
    }

    private TextPaint getTextPaint() {
        if (textPaint == null) {
            textPaint = new TextPaint();
        }
        return textPaint;
    }

    public final void bind(final Context context) {
        setPriceText(getPriceText(context));
        // The maximum size is the starting point, and a size of 0 or less leaves the view's size
        // unchanged.
        applyTextSize(maxTextSize);
    }

    public final void applyTextSize(final int size) {
        // Each property is set only when it differs from the view's value, which avoids needless
        // text and layout updates when a row is rebound.
        if (size > 0 && CollectionUtils2.compare(priceTextView.getTextSize(), size) != 0) {
            priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        if (!TextUtils.equals(priceText, priceTextView.getText())) {
            priceTextView.setText(priceText);
        }
        if (textColor != 0 && priceTextView.getCurrentTextColor() != textColor) {
            priceTextView.setTextColor(textColor);
        }
        TextPaint textPaint = priceTextView.getPaint();
        if (textPaint != null) {
            textPaint.setFakeBoldText(fakeBold);
        }
    }

    public final void setPriceText(final CharSequence priceText) {
        this.priceText = priceText;
        // Old widths belong to the previous text, so they must be dropped or measureWidth would
        // return a stale value.
        if (size2WidthCache != null) {
            size2WidthCache.clear();
        }
    }

    @Override
    public String toString() {
        // This reads from priceTextView directly, so calling it before the view is assigned
        // throws.
        final StringBuilder builder = new StringBuilder("PriceData [");
        builder.append("priceTxtView").append('=').append(priceTextView)
                .append(", priceTxtView.text").append('=').append(priceTextView.getText())
                .append(", priceTxtView.textsize").append('=').append(priceTextView.getTextSize())
                .append(", priceTxtView.measureWidth").append('=').append(priceTextView.getMeasuredWidth())
                .append(", priceTxtView.width").append('=').append(priceTextView.getWidth())
                .append(", priceTxtView.frame").append('=').append("[" + priceTextView.getLeft())
                .append(", " + priceTextView.getTop())
                .append(", " + priceTextView.getRight())
                .append(", " + priceTextView.getBottom() + "]")
        ;
        builder.append(", " + "price" + '=').append(price);
        builder.append(", " + "priceTxt" + '=').append(priceText);
        builder.append(", " + "maxTextSize" + '=').append(maxTextSize);
        builder.append(", " + "minTextSize" + '=').append(minTextSize);
        builder.append(", " + "size2WidthSparseArray" + '=').append(size2WidthCache);
        builder.append(']');
        return builder.toString();
    }
}
