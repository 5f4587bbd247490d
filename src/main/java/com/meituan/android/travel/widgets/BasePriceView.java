/*
 * Abstract price widget that inflates a caller-supplied layout into itself and binds five text
 * views by fixed ids: the current price, its unit and suffix, the origin price and its unit. It
 * then applies styled XML attributes, mostly through the same public setters that callers use. The
 * constructor inflates before reading attributes, because attribute handling reads the inflated
 * views' current sizes and writes to them. Strike-through is kept as two flags that take effect
 * only on the next setPrice or setOriginPrice call. Each of those calls also shows or hides the
 * value-and-unit pair depending on whether the final text is empty. Subclasses supply only
 * setPriceMargin.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.NumberFormatUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BasePriceView extends LinearLayout {
    /**
     * Robust patch hook: when a patch is installed here, PatchProxy.isSupport returns true and
     * each method hands its arguments to PatchProxy.accessDispatch instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound in initViews from the inflated layout and null until then; every setter dereferences
     * them, so the layout must contain all five ids or findViewById leaves the field null.
     */
    protected TextView priceVal;
    protected TextView priceUnit;
    protected TextView priceSuffix;
    protected TextView originPriceVal;
    protected TextView originPriceUnit;
    /**
     * Read only at the moment text is set, so changing a flag does not restyle text already shown.
     */
    private boolean priceStrikethrough;
    private boolean originPriceStrikethrough;

    /**
     * Called from initAttributes while the base constructor is still running, so a subclass
     * implementation runs before the subclass's own field initializers and constructor body and
     * can rely only on views bound here.
     */
    public abstract void setPriceMargin(int i);

    /**
     * Chains with null attributes, so initAttributes returns at once and the inflated layout's own
     * styling is kept; the int is the layout resource.
     */
    public BasePriceView(Context context, int i) {
        this(context, null, i);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "2eabf5b3cfb6ca155111741d1dd57fd4", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "2eabf5b3cfb6ca155111741d1dd57fd4", new Class[]{Context.class, Integer.TYPE}, void.class);
        }
    }

    /**
     * Passes 0 as the default style attribute; the trailing int is the layout resource to inflate.
     */
    public BasePriceView(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, 0, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "20c59cd5e1addaf1f7b09b6716b904c3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "20c59cd5e1addaf1f7b09b6716b904c3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, void.class);
        }
    }

    /**
     * i is the default style attribute passed to LinearLayout and obtainStyledAttributes; i2 is
     * the layout resource inflated by initViews and is also handed to obtainStyledAttributes.
     */
    public BasePriceView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i);
        // When a patch takes over, the constructor returns before inflation, so the views stay
        // unbound unless the patch binds them.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "161d875e5509d802438745b738747fa8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "161d875e5509d802438745b738747fa8", new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, void.class);
            return;
        }
        // Inflate first: initAttributes uses the views' current text sizes as fallbacks and calls
        // setters that dereference the views.
        initViews(i2);
        initAttributes(context, attributeSet, i, i2);
    }

    /**
     * Overridable and called from the constructor, so an override runs before subclass fields are
     * initialised; inflating with this as root attaches the layout's children directly to this
     * LinearLayout, where findViewById then finds them.
     */
    public void initViews(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1c1ebe8597360c3e25e629cc3c495436", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1c1ebe8597360c3e25e629cc3c495436", new Class[]{Integer.TYPE}, void.class);
            return;
        }
        inflate(getContext(), i, this);
        this.priceVal = (TextView) findViewById(R.id.price_val);
        this.priceUnit = (TextView) findViewById(R.id.price_unit);
        this.priceSuffix = (TextView) findViewById(R.id.price_suffix);
        this.originPriceVal = (TextView) findViewById(R.id.origin_price_val);
        this.originPriceUnit = (TextView) findViewById(R.id.origin_price_unit);
    }

    public final void initAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "fb7e8f723969eaf681dd1237702d707b", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "fb7e8f723969eaf681dd1237702d707b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, void.class);
            return;
        }
        // Views created in code pass null attributes and skip styling entirely.
        if (attributeSet != null) {
            TypedArray typedArray = null;
            try {
                // Values resolve from the XML attributes first, then the default style attribute
                // i, then the style resource i2.
                typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.trip_travel_PriceView, i, i2);
                // Only attributes that carry a value are visited, in TypedArray index order;
                // absent attributes leave the inflated styling untouched.
                int indexCount = typedArray.getIndexCount();
                for (int i3 = 0; i3 < indexCount; i3++) {
                    int index = typedArray.getIndex(i3);
                    if (R.styleable.trip_travel_PriceView_priceTextSize == index) {
                        // Sizes arrive in pixels and go to setters that ignore non-positive
                        // values, so a 0 size leaves the view unchanged.
                        setPriceTextSize(typedArray.getDimensionPixelSize(index, (int) this.priceVal.getTextSize()));
                    } else if (R.styleable.trip_travel_PriceView_priceSuffixTextSize == index) {
                        setPriceSuffixTextSize(typedArray.getDimensionPixelSize(index, (int) this.priceSuffix.getTextSize()));
                    } else if (R.styleable.trip_travel_PriceView_priceSuffixTextColor == index) {
                        // The colour is applied with no validation; the literal is the fallback
                        // passed to getColor.
                        setPriceSuffixTextColor(typedArray.getColor(index, -7829368));
                    } else if (R.styleable.trip_travel_PriceView_priceUnitTextSize == index) {
                        setPriceUnitTextSize(typedArray.getDimensionPixelSize(index, (int) this.priceUnit.getTextSize()));
                    } else if (R.styleable.trip_travel_PriceView_originPriceTextSize == index) {
                        setOriginPriceTextSize(typedArray.getDimensionPixelSize(index, (int) this.originPriceVal.getTextSize()));
                    } else if (R.styleable.trip_travel_PriceView_originPriceUnitTextSize == index) {
                        setOriginPriceUnitTextSize(typedArray.getDimensionPixelSize(index, (int) this.originPriceUnit.getTextSize()));
                    } else if (R.styleable.trip_travel_PriceView_priceMargin == index) {
                        // Margin handling is delegated to the subclass, with 0 as the fallback.
                        setPriceMargin(typedArray.getDimensionPixelSize(index, 0));
                    } else if (R.styleable.trip_travel_PriceView_priceUnitMargin == index) {
                        // Fallback is 1dp in pixels; the value is written straight into priceVal's
                        // params as a left margin, so priceVal's parent must use
                        // LinearLayout.LayoutParams or the cast throws.
                        int dimensionPixelSize = typedArray.getDimensionPixelSize(index, com.dianping.util.DensityUtils.dpToPx(getContext(), 1.0f));
                        ((LayoutParams) this.priceVal.getLayoutParams()).leftMargin = dimensionPixelSize;
                    } else if (R.styleable.trip_travel_PriceView_priceStrikethrough == index) {
                        // Only stores the flag; it takes effect on the next setPrice(String).
                        setPriceStrikethrough(typedArray.getBoolean(index, false));
                    } else if (R.styleable.trip_travel_PriceView_originPriceStrikethrough == index) {
                        setOriginPriceStrikethrough(typedArray.getBoolean(index, true));
                    } else if (R.styleable.trip_travel_PriceView_originPriceVisible == index) {
                        // Visibility set here is overridden by any later setOriginPrice call,
                        // which shows or hides by the text it receives.
                        setOriginPriceVisible(typedArray.getBoolean(index, true));
                    } else if (R.styleable.trip_travel_PriceView_originPriceUnitText == index) {
                        // The setter ignores null text, which keeps the layout's own unit text.
                        setOriginPriceUnitText(typedArray.getText(index));
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if a setter throws part
                // way through the loop.
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
    }

    /**
     * Only positive amounts are formatted; 0, negatives and NaN become null, which hides the
     * price, e.g. setPrice(0.0) hides both the price value and its unit.
     */
    public void setPrice(double d) {
        if (PatchProxy.isSupport(new Object[]{new Double(d)}, this, changeQuickRedirect, false, "109f77fbccea6846726210d05d5c5202", 4611686018427387904L, new Class[]{Double.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Double(d)}, this, changeQuickRedirect, false, "109f77fbccea6846726210d05d5c5202", new Class[]{Double.TYPE}, void.class);
            return;
        }
        setPrice(d > 0.0d ? NumberFormatUtils.formatNumber(d) : null);
    }

    public void setPrice(String str) {
        // Starts as the raw string so the unstruck path shows it unchanged.
        CharSequence text = str;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "fec6d7b304b06a2e57fc2354374b43b6", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "fec6d7b304b06a2e57fc2354374b43b6", new Class[]{String.class}, void.class);
            return;
        }
        // Strike-through is baked into the text at this point, so toggling the flag later needs
        // another setPrice call.
        if (this.priceStrikethrough) {
            text = TravelCompatUtils.strikeThrough((CharSequence) str);
        }
        this.priceVal.setText(text);
        // Visibility follows the final text: null or "" hides both value and unit through
        // setPriceVisible.
        setPriceVisible(!TextUtils.isEmpty(text));
    }

    /**
     * Same positive-only rule as setPrice(double), applied to the origin price.
     */
    public void setOriginPrice(double d) {
        if (PatchProxy.isSupport(new Object[]{new Double(d)}, this, changeQuickRedirect, false, "737accd83a9f4a7dd971a56429d5c731", 4611686018427387904L, new Class[]{Double.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Double(d)}, this, changeQuickRedirect, false, "737accd83a9f4a7dd971a56429d5c731", new Class[]{Double.TYPE}, void.class);
            return;
        }
        setOriginPrice(d > 0.0d ? NumberFormatUtils.formatNumber(d) : null);
    }

    public void setOriginPrice(String str) {
        CharSequence text = str;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "3f64fa635ff38ec26f86d8a5eee2c6e3", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "3f64fa635ff38ec26f86d8a5eee2c6e3", new Class[]{String.class}, void.class);
            return;
        }
        // Uses the origin flag, which is independent of the current-price flag.
        if (this.originPriceStrikethrough) {
            text = TravelCompatUtils.strikeThrough((CharSequence) str);
        }
        this.originPriceVal.setText(text);
        // Empty origin text hides the origin value and unit, overriding any originPriceVisible
        // attribute applied earlier.
        setOriginPriceVisible(!TextUtils.isEmpty(text));
    }

    public void setPriceTextSize(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "94b14be3fc2683b7deee2ef6b6871266", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "94b14be3fc2683b7deee2ef6b6871266", new Class[]{Integer.TYPE}, void.class);
        } else if (i > 0) {
            // Pixels match getDimensionPixelSize. Zero or negative sizes are
            // ignored, so the current size stays.
            this.priceVal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) i);
        }
    }

    /**
     * Same pixel unit and positive-only rule as setPriceTextSize, applied to the suffix view.
     */
    public void setPriceSuffixTextSize(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "170ddf567955eac7ae8c504722781c4f", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "170ddf567955eac7ae8c504722781c4f", new Class[]{Integer.TYPE}, void.class);
        } else if (i > 0) {
            this.priceSuffix.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) i);
        }
    }

    /**
     * Any int is applied as an ARGB colour, including 0, which is fully transparent.
     */
    public void setPriceSuffixTextColor(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9b140873f258e2617550d353a9554a4c", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9b140873f258e2617550d353a9554a4c", new Class[]{Integer.TYPE}, void.class);
        } else {
            this.priceSuffix.setTextColor(i);
        }
    }

    /**
     * Pixel size for the current-price unit; non-positive values keep the current size.
     */
    public void setPriceUnitTextSize(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d8cfb65d0342e399122b7778f5302acb", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d8cfb65d0342e399122b7778f5302acb", new Class[]{Integer.TYPE}, void.class);
        } else if (i > 0) {
            this.priceUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) i);
        }
    }

    /**
     * Pixel size for the origin price value; non-positive values keep the current size.
     */
    public void setOriginPriceTextSize(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e28818137bcd2a7ad927cdefa39551ed", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e28818137bcd2a7ad927cdefa39551ed", new Class[]{Integer.TYPE}, void.class);
        } else if (i > 0) {
            this.originPriceVal.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) i);
        }
    }

    /**
     * Pixel size for the origin price unit; non-positive values keep the current size.
     */
    public void setOriginPriceUnitTextSize(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1d7defb31866316bd67ebe80182f64ed", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1d7defb31866316bd67ebe80182f64ed", new Class[]{Integer.TYPE}, void.class);
        } else if (i > 0) {
            this.originPriceUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) i);
        }
    }

    /**
     * Null keeps the current unit text; an empty sequence is applied and blanks it, but visibility
     * is not changed.
     */
    public void setOriginPriceUnitText(CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "ba3f2fe13f5359d63077472b69dfec93", 4611686018427387904L, new Class[]{CharSequence.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "ba3f2fe13f5359d63077472b69dfec93", new Class[]{CharSequence.class}, void.class);
        } else if (charSequence != null) {
            this.originPriceUnit.setText(charSequence);
        }
    }

    public void setPriceSuffixVisible(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "939a2689c15f3d1b2834ef6f176610f2", 4611686018427387904L, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "939a2689c15f3d1b2834ef6f176610f2", new Class[]{Boolean.TYPE}, void.class);
        } else if (z) {
            // GONE also removes the suffix from layout, so
            // neighbouring views shift.
            this.priceSuffix.setVisibility(View.VISIBLE);
        } else {
            this.priceSuffix.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty hides the suffix but keeps its previous text, so a later
     * setPriceSuffixVisible(true) shows the old suffix again.
     */
    public void setPriceSuffix(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "f334642fed6aad14475a137d0f0bb57f", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "f334642fed6aad14475a137d0f0bb57f", new Class[]{String.class}, void.class);
        } else if (TextUtils.isEmpty(str)) {
            this.priceSuffix.setVisibility(View.GONE);
        } else {
            this.priceSuffix.setText(str);
            this.priceSuffix.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Value and unit are toggled together; the suffix is controlled separately.
     */
    public void setPriceVisible(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "83410122b61868e935819767bb0cee91", 4611686018427387904L, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "83410122b61868e935819767bb0cee91", new Class[]{Boolean.TYPE}, void.class);
        } else if (z) {
            this.priceVal.setVisibility(View.VISIBLE);
            this.priceUnit.setVisibility(View.VISIBLE);
        } else {
            this.priceVal.setVisibility(View.GONE);
            this.priceUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Origin value and unit are toggled together, with GONE so they leave the layout.
     */
    public void setOriginPriceVisible(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6a2408ee43ea4e3c99b46471070db2dd", 4611686018427387904L, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6a2408ee43ea4e3c99b46471070db2dd", new Class[]{Boolean.TYPE}, void.class);
        } else if (z) {
            this.originPriceVal.setVisibility(View.VISIBLE);
            this.originPriceUnit.setVisibility(View.VISIBLE);
        } else {
            this.originPriceVal.setVisibility(View.GONE);
            this.originPriceUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Affects only later setPrice(String) calls, so call it before setting the text.
     */
    public void setPriceStrikethrough(boolean z) {
        this.priceStrikethrough = z;
    }

    /**
     * Affects only later setOriginPrice(String) calls; initAttributes may set it from XML before
     * any text arrives.
     */
    public void setOriginPriceStrikethrough(boolean z) {
        this.originPriceStrikethrough = z;
    }
}
