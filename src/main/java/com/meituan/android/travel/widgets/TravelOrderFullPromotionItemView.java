/*
 * Extends the order item row for a full promotion that can be selected, with a fixed promotion
 * icon, a visible checkbox and a two-line title. The three-argument constructor does the setup and
 * installs a row click listener. That listener passes both this view and the stored
 * FullPromotionData to a FullPromotionItemClickListener, so the handler knows which row was
 * tapped. setData forwards the data to the base row and keeps a typed copy, which
 * getFullPromotionItemData returns. It then maps the badge, selected and warning flags onto the
 * icon, the checkbox and the description colour.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.data.ShareableDiscount;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelOrderFullPromotionItemView extends TravelOrderItemView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FullPromotionItemClickListener clickListener;
    /**
     * Last value from setData, possibly null; both the click callback and getFullPromotionItemData
     * return it.
     */
    private FullPromotionData data2;

    /**
     * Adds badge, selection and warning flags; the setters change the flags only, and this row
     * shows the new values once setData runs again.
     */
    public interface FullPromotionData extends OrderItemData, ShareableDiscount {
        Object getExtra();

        boolean isBadgeVisible();

        boolean isSelected();

        boolean isWarning();

        void setSelected(boolean z);

        void setWarning(boolean z);
    }

    public interface FullPromotionItemClickListener {
        /**
         * Receives the tapped view along with its data.
         */
        void onItemClick(TravelOrderFullPromotionItemView travelOrderFullPromotionItemView, FullPromotionData fullPromotionData);
    }

    public TravelOrderFullPromotionItemView(Context context) {
        // this(...) runs the whole three-argument setup first, and only then is the PatchProxy
        // check made, so a redirect here cannot skip that setup.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a2475a99dd5058f6661b1bb6e44a4b55", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a2475a99dd5058f6661b1bb6e44a4b55", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelOrderFullPromotionItemView(Context context, @Nullable AttributeSet attributeSet) {
        // The attribute set is passed on, so XML attributes reach the base view.
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "28ec24889640af3476dd5731995aa41c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "28ec24889640af3476dd5731995aa41c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * The third argument is not used; 0 is passed to the base constructor whatever value arrives.
     */
    public TravelOrderFullPromotionItemView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "f18ff6c6ce0671ced591c44cbc0d08a8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "f18ff6c6ce0671ced591c44cbc0d08a8", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The icon is set once here, and setData below changes only its visibility.
        setIconDrawable(getResources().getDrawable(R.drawable.trip_travel__full_promotion_icon));
        setCheckBoxVisible(true);
        setTitleMaxLines(2);
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "05b2cfcddbf5a1928c76db1722e1b41f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "05b2cfcddbf5a1928c76db1722e1b41f", new Class[]{View.class}, Void.TYPE);
                } else if (TravelOrderFullPromotionItemView.this.clickListener != null) {
                    // Passes this view as well, so one listener shared by several rows can tell
                    // which row was tapped.
                    TravelOrderFullPromotionItemView.this.clickListener.onItemClick(TravelOrderFullPromotionItemView.this, TravelOrderFullPromotionItemView.this.data2);
                }
            }
        });
    }

    /**
     * Returns the data from the last setData call, or null before the first call.
     */
    public FullPromotionData getFullPromotionItemData() {
        return this.data2;
    }

    /**
     * Replaces the previous listener; passing null turns row taps into no-ops.
     */
    public void setOnOrderItemClickListener(FullPromotionItemClickListener fullPromotionItemClickListener) {
        this.clickListener = fullPromotionItemClickListener;
    }

    public void setData(FullPromotionData fullPromotionData) {
        // i holds the icon visibility, which is 0 (View.VISIBLE) by default or 4 (View.INVISIBLE)
        // when the badge is off, so the icon keeps its space either way.
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{fullPromotionData}, this, changeQuickRedirect, false, "37303b9a6f21c1740d36054d4164b408", 4611686018427387904L, new Class[]{FullPromotionData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fullPromotionData}, this, changeQuickRedirect, false, "37303b9a6f21c1740d36054d4164b408", new Class[]{FullPromotionData.class}, Void.TYPE);
            return;
        }
        // The base row is bound first, even with null, and only then is the typed copy kept.
        super.setData((OrderItemData) fullPromotionData);
        this.data2 = fullPromotionData;
        if (fullPromotionData != null) {
            if (!fullPromotionData.isBadgeVisible()) {
                i = 4;
            }
            this.iconView.setVisibility(i);
            // The checkbox is set from isSelected on every non-null bind, so the data's flag
            // decides what it shows.
            this.checkBox.setChecked(fullPromotionData.isSelected());
            // The warning colour is used when isWarning is true and the normal colour otherwise;
            // setting it on every bind means a row that showed a warning goes back to normal.
            this.descView.setTextColor(fullPromotionData.isWarning() ? getResources().getColor(R.color.trip_travel__order_full_promotion_warning_text_color) : getResources().getColor(R.color.trip_travel__order_full_promotion_text_color));
        }
    }
}
