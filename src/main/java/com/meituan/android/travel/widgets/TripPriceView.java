/*
 * Shows a price row by inflating a fixed layout through BasePriceView and laying it out
 * horizontally. getBaseline aligns the row to its second child when that child has a text
 * baseline, and to the first child otherwise. After each measure pass, if the original-price value
 * text is ellipsized, both the value and its unit are hidden. setPriceMargin sets the gap on the
 * left of the original-price unit.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("unused")
public class TripPriceView extends BasePriceView {

    public static ChangeQuickRedirect changeQuickRedirect;
    

    /**
     * Set once in the static block and passed to every super constructor as the layout to inflate.
     * It stays 0 when PatchProxy takes over the static initializer.
     */
    public static final int layoutResId;
    static {
        int resId = 0;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fe266ed6fa07e7a33aeea65ef9c71e51", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fe266ed6fa07e7a33aeea65ef9c71e51", new Class[0], void.class);
        } else {
            resId = R.layout.trip_travel__price_view;
        }
        layoutResId = resId;
    }

    public TripPriceView(Context context) {
        super(context, layoutResId);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f02ba051f5c41ed95089a9e7f7c2f6d9", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f02ba051f5c41ed95089a9e7f7c2f6d9", new Class[]{Context.class}, void.class);
        }
    }

    public TripPriceView(Context context, AttributeSet attrs) {
        super(context, attrs, layoutResId);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b3881336870c1f69dfe4ad64fc873352", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b3881336870c1f69dfe4ad64fc873352", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public TripPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, layoutResId);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "e64acd3ac1193bd170b6fbc501b1d7f3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "e64acd3ac1193bd170b6fbc501b1d7f3", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        }
    }

    @Override
    public final void initViews(final int layoutResId) {
        if (PatchProxy.isSupport(new Object[]{layoutResId}, this, changeQuickRedirect, false, "cea9500b463f917b7d48c62381d95074", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{layoutResId}, this, changeQuickRedirect, false, "cea9500b463f917b7d48c62381d95074", new Class[]{int.class}, void.class);
            return;
        }

        // Orientation is set before the base class inflates the children, so they are arranged in
        // a row from the first layout pass.
        setOrientation(HORIZONTAL);
        super.initViews(layoutResId);
    }

    @Override
    public void setPriceMargin(int margin) {
        if (PatchProxy.isSupport(new Object[]{margin}, this, changeQuickRedirect, false, "7e1c261fab7577bfb8b903de5c346207", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{margin}, this, changeQuickRedirect, false, "7e1c261fab7577bfb8b903de5c346207", new Class[]{int.class}, void.class);
        } else {
            // The cast relies on originPriceUnit being a direct child of this LinearLayout. The
            // new margin is not laid out until the next layout pass, because no requestLayout
            // follows.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) originPriceUnit.getLayoutParams();
            layoutParams.leftMargin = margin;
        }
    }

    @Override
    public int getBaseline() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45666be4017c2cfeda212b88022d8fd4", 4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45666be4017c2cfeda212b88022d8fd4", new Class[0], int.class);
        }

        // The index is reset to 0 on every call and then moved to 1 only when child 1 exists and
        // reports a baseline (View.getBaseline returns -1 when it has none). For example, a child
        // 1 TextView with baseline 20 makes the row align on that text.
        setBaselineAlignedChildIndex(0);
        View priceUnit = getChildAt(1);
        if (priceUnit != null && priceUnit.getBaseline() >= 0) {
            setBaselineAlignedChildIndex(1);
        }
        return super.getBaseline();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "9bb8c6bddc574c1590faaf9d7d41bc0e", 4611686018427387904L, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "9bb8c6bddc574c1590faaf9d7d41bc0e", new Class[]{int.class, int.class}, void.class);
            return;
        }
        // Measuring runs first so that the ellipsis check sees the value text laid out at its
        // final width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final boolean isEllipsized = TravelCompatUtils.isTextEllipsized(originPriceVal);
        // Hiding the value and the unit together avoids leaving a unit with no number. Nothing in
        // this class makes them visible again.
        if (isEllipsized) {
            originPriceVal.setVisibility(GONE);
            originPriceUnit.setVisibility(GONE);
        }
    }
}
