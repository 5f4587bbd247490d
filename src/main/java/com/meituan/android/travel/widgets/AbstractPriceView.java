/*
 * Renders a buy price and an original price inside a LinearLayout, leaving the subclass to create
 * the child views and pick their text sizes. Construction makes both PriceData holders, calls
 * createViews, reads min and max text sizes from XML, and registers a listener that refreshes
 * whenever the view's bounds change. A refresh, also started by setPrices, either calls
 * layoutPrices for a fixed width or binds both prices as they are, then posts a requestLayout. The
 * static helpers findSplitPrices and findFittingValue search for the largest text sizes that fit a
 * width. Each method first lets PatchProxy run a replacement registered through
 * changeQuickRedirect, in which case the body below is skipped.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.data.FormattedPriceData;
import com.meituan.android.travel.data.OriginPriceData;
import com.meituan.android.travel.data.PriceData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbstractPriceView extends LinearLayout {
    /**
     * Passed to every PatchProxy check in this class; the two anonymous classes below each carry
     * their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created as a FormattedPriceData in the constructor; every setter and the refresh path
     * dereference it without a null check.
     */
    protected PriceData buyPrice;
    protected PriceData originPrice;

    public AbstractPriceView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fe74df9428b9cc16eb2f387a8011520f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fe74df9428b9cc16eb2f387a8011520f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public AbstractPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a454589beb5910d7dfd9a3a6c57b1b67", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a454589beb5910d7dfd9a3a6c57b1b67", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Every other constructor ends here, so the setup and attribute reads below run once for each
     * instance.
     */
    public AbstractPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d90d4269406b8b7c2beef9be4e4d6067", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d90d4269406b8b7c2beef9be4e4d6067", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // When changeQuickRedirect supplies a patch for this setup, it replaces the block below,
        // including the creation of buyPrice and originPrice that the attribute reads further down
        // rely on.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "975f868ce6e57c59956f73e2ff4aed2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "975f868ce6e57c59956f73e2ff4aed2f", new Class[0], Void.TYPE);
        } else {
            this.buyPrice = new FormattedPriceData();
            this.originPrice = new OriginPriceData();
            // createViews runs from the base constructor, before any subclass field initializers,
            // so it must not rely on subclass fields. Any min and max sizes it sets are
            // overwritten by the attribute reads that follow.
            createViews();
            addOnLayoutChangeListener(new View.OnLayoutChangeListener() { // from class: com.meituan.android.travel.widgets.AbstractPriceView.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnLayoutChangeListener
                public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (PatchProxy.isSupport(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "4224079fb12ca64ad7f25112837e8284", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "4224079fb12ca64ad7f25112837e8284", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                        AbstractPriceView.refresh(AbstractPriceView.this);
                    }
                }
            });
        }
        // Each size defaults to -1 when its attribute is absent from the XML or style.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbstractPriceView, defStyleAttr, 0);
        this.buyPrice.minTextSize = a.getDimensionPixelSize(R.styleable.AbstractPriceView_buyPriceMinTextSize, -1);
        this.buyPrice.maxTextSize = a.getDimensionPixelSize(R.styleable.AbstractPriceView_buyPriceMaxTextSize, -1);
        this.originPrice.minTextSize = a.getDimensionPixelSize(R.styleable.AbstractPriceView_originPriceMinTextSize, -1);
        this.originPrice.maxTextSize = a.getDimensionPixelSize(R.styleable.AbstractPriceView_originPriceMaxTextSize, -1);
        a.recycle();
    }

    /**
     * Chooses how to present the current prices based on the declared width, then schedules a
     * fresh measure and layout pass.
     */
    private void updateLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "369628230421cd1bebf5ca85f26afd5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "369628230421cd1bebf5ca85f26afd5f", new Class[0], Void.TYPE);
            return;
        }
        // A non-negative width is an exact pixel size, so layoutPrices can fit the prices into it.
        // MATCH_PARENT and WRAP_CONTENT are negative constants, so in those cases both prices are
        // bound without any fitting. This call expects layout params to be set already.
        if (getLayoutParams().width >= 0) {
            layoutPrices();
        } else {
            Context context = getContext();
            this.buyPrice.bind(context);
            this.originPrice.bind(context);
        }
        // Posting defers requestLayout to a later message on the view's queue instead of calling
        // it during the current call, which may itself come from the layout-change callback.
        post(new Runnable() { // from class: com.meituan.android.travel.widgets.AbstractPriceView.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdcaaca3fe799aee052a3f94cdd17eb8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdcaaca3fe799aee052a3f94cdd17eb8", new Class[0], Void.TYPE);
                } else {
                    AbstractPriceView.this.requestLayout();
                }
            }
        });
    }

    /**
     * Width left for content: the view's width minus its own padding, minus the horizontal padding
     * and margins of each child that is not GONE. For example, width 300 with padding 10+10 gives
     * 280, and one visible child with padding 4+4 and margins 6+6 brings it to 260. INVISIBLE
     * children still count.
     */
    public float getFreeWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1a711968d8ab74dbe344c603ebbc93b", 4611686018427387904L, new Class[0], Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1a711968d8ab74dbe344c603ebbc93b", new Class[0], Float.TYPE)).floatValue();
        }
        int freeWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE) {
                freeWidth = (freeWidth - child.getPaddingLeft()) - child.getPaddingRight();
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                // Margins are only subtracted when the child's params carry them; plain
                // LayoutParams add nothing beyond the child's padding.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    freeWidth = (freeWidth - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin) - ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
                }
            }
        }
        return freeWidth;
    }

    /**
     * Stores both amounts and refreshes immediately. Unlike the style setters, this method
     * triggers a layout.
     */
    public final void setPrices(double buyPrice, double originalPrice) {
        if (PatchProxy.isSupport(new Object[]{new Double(buyPrice), new Double(originalPrice)}, this, changeQuickRedirect, false, "8970479b196eb2d9d3ebfa74e37da2c3", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(buyPrice), new Double(originalPrice)}, this, changeQuickRedirect, false, "8970479b196eb2d9d3ebfa74e37da2c3", new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE);
            return;
        }
        this.buyPrice.price = buyPrice;
        this.originPrice.price = originalPrice;
        updateLayout();
    }

    public void setBuyPriceVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "81eec36cb617b63a0b6a751dc4f5e5d5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "81eec36cb617b63a0b6a751dc4f5e5d5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Acts on the TextView held by buyPrice, so that view must exist when this is called.
            this.buyPrice.priceTextView.setVisibility(visibility);
        }
    }

    public void setOriginPriceVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "774be74b043939fb63742a13f62407d5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "774be74b043939fb63742a13f62407d5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.originPrice.priceTextView.setVisibility(visibility);
        }
    }

    public void setBuyPriceTextTypeface(Typeface typeface) {
        if (PatchProxy.isSupport(new Object[]{typeface}, this, changeQuickRedirect, false, "242b4301b7a498def7d74473fec6d97c", 4611686018427387904L, new Class[]{Typeface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{typeface}, this, changeQuickRedirect, false, "242b4301b7a498def7d74473fec6d97c", new Class[]{Typeface.class}, Void.TYPE);
        } else {
            this.buyPrice.priceTextView.setTypeface(typeface);
        }
    }

    /**
     * Only stores the bounds and does not refresh; they take effect on the next setPrices or
     * layout change. This method has no PatchProxy check.
     */
    public final void setBuyPriceTextSize(int min, int max) {
        this.buyPrice.minTextSize = min;
        this.buyPrice.maxTextSize = max;
    }

    public final void setOriginPriceTextSize(int min, int max) {
        this.originPrice.minTextSize = min;
        this.originPrice.maxTextSize = max;
    }

    public void setBuyPriceTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "6b517f41a856697c6ee545cc73f72592", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "6b517f41a856697c6ee545cc73f72592", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Only records the color on buyPrice; nothing in this method redraws the view.
            this.buyPrice.textColor = color;
        }
    }

    public void setBuyPriceBold(boolean bold) {
        if (PatchProxy.isSupport(new Object[]{new Byte(bold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7fa30d2000dbe85bb58a17c26c197d18", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(bold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7fa30d2000dbe85bb58a17c26c197d18", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Stored like the color and picked up by whatever later binds or lays out buyPrice.
            this.buyPrice.fakeBold = bold;
        }
    }

    /**
     * Called once from the constructor to build the child views.
     */
    public abstract void createViews();

    /**
     * Called by updateLayout only when the declared width is exact; it is expected to fit both
     * prices into that width.
     */
    public abstract void layoutPrices();

    /**
     * Static entry point that lets the anonymous listener reach the private updateLayout.
     */
    public static void refresh(AbstractPriceView view) {
        view.updateLayout();
    }

    /**
     * Tries the left size from its maximum down to its minimum, and for each one gives the
     * leftover width to findFittingValue for the right price. It returns {leftSize, rightSize} for
     * the first pair that fits, so the left price gets priority for large text. For example, with
     * width 200, left at 20 measuring 120 leaves 80, and if the right price fits at 14 the result
     * is {20, 14}. Returns null when no pair fits or when the left minimum is greater than its
     * maximum.
     */
    public static int[] findSplitPrices(@NonNull PriceData left, @NonNull PriceData right, float width) {
        if (PatchProxy.isSupport(new Object[]{left, right, new Float(width)}, null, changeQuickRedirect, true, "ce5d7fc575c752ec8e7aec472e34e5f6", 4611686018427387904L, new Class[]{PriceData.class, PriceData.class, Float.TYPE}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{left, right, new Float(width)}, null, changeQuickRedirect, true, "ce5d7fc575c752ec8e7aec472e34e5f6", new Class[]{PriceData.class, PriceData.class, Float.TYPE}, int[].class);
        }
        for (int size = left.maxTextSize; size >= left.minTextSize; size--) {
            int r = findFittingValue(right, width - left.measureWidth(size));
            // A result of -1 means nothing fits, and a size of 0 is rejected too, so the search
            // moves on to a smaller left size.
            if (r > 0) {
                return new int[]{size, r};
            }
        }
        return null;
    }

    /**
     * Returns the largest size from maxTextSize down to minTextSize whose measured width is
     * strictly less than width, or -1 if none qualifies. A text exactly as wide as the space does
     * not count as fitting.
     */
    public static int findFittingValue(@NonNull PriceData priceData, float width) {
        if (PatchProxy.isSupport(new Object[]{priceData, new Float(width)}, null, changeQuickRedirect, true, "b823c224a7bd2682d3e4ece6fb5d0915", 4611686018427387904L, new Class[]{PriceData.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{priceData, new Float(width)}, null, changeQuickRedirect, true, "b823c224a7bd2682d3e4ece6fb5d0915", new Class[]{PriceData.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        for (int size = priceData.maxTextSize; size >= priceData.minTextSize; size--) {
            if (priceData.measureWidth(size) < width) {
                return size;
            }
        }
        return -1;
    }
}
