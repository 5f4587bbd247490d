/*
 * Shows one discount as a horizontal row with a tag, title, description, checkbox and trailing
 * text with an optional arrow, filled from a DiscountItemData. The constructors inflate the
 * layout, look up the child views and install a click listener. Clicks route through dispatchClick
 * to the listener given to setOnDiscountItemClickListener, together with the data last set.
 * setData controls the content and visibility of each child, while the colour and checkbox setters
 * change single views and are not reset by setData. Most methods first offer the call to
 * PatchProxy and skip their own body when PatchProxy takes it.
 */
package com.meituan.android.travel.buy.ticket.block.discount.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelDiscountItemView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by setOnDiscountItemClickListener; while it is null, clicks do nothing.
     */
    private OnDiscountItemClickListener itemClickListener;
    /**
     * Last data passed to setData, compared by reference there and handed to the click listener;
     * may be null.
     */
    private DiscountItemData itemData;
    private CheckBox checkBox;
    private TextView descView;
    private TextView moreView;
    private TextView tagView;
    private TextView titleView;

    /**
     * Content for one row; setData reads each of these once per update, except getTag, which it
     * reads twice.
     */
    public interface DiscountItemData {
        boolean hasArrow();

        boolean hasCheckBox();

        boolean isBold();

        CharSequence getDesc();

        CharSequence getMoreText(Context context);

        int getMoreTextSize(Context context);

        CharSequence getTag();

        CharSequence getTitle();
    }

    public interface OnDiscountItemClickListener {
        void onClick(TravelDiscountItemView itemView, DiscountItemData data);
    }

    /**
     * Called from the click listener. It passes the row's current data, which is null before the
     * first setData and after setData(null).
     */
    public static void dispatchClick(TravelDiscountItemView itemView, View clickedView) {
        if (PatchProxy.isSupport(new Object[]{itemView, clickedView}, null, changeQuickRedirect, true, "6c30eec6717f013b8966d6795a511980", 4611686018427387904L, new Class[]{TravelDiscountItemView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, clickedView}, null, changeQuickRedirect, true, "6c30eec6717f013b8966d6795a511980", new Class[]{TravelDiscountItemView.class, View.class}, Void.TYPE);
        } else if (itemView.itemClickListener != null) {
            itemView.itemClickListener.onClick(itemView, itemView.itemData);
        }
    }

    /**
     * Chains to the two-argument constructor, so the layout is already built before this
     * PatchProxy check runs.
     */
    public TravelDiscountItemView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e2c4c84f07f6a4e4c9756aa6de5e1fa9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e2c4c84f07f6a4e4c9756aa6de5e1fa9", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Passes null attributes and style 0 onward and, like the one-argument form, runs its
     * PatchProxy check only after setup has finished.
     */
    public TravelDiscountItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "8d1d07b242271ce07a3811f24a55d485", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "8d1d07b242271ce07a3811f24a55d485", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Always gives super a style of 0, whatever defStyleAttr holds. Setup runs only when neither
     * PatchProxy check takes the call.
     */
    public TravelDiscountItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "55485e32bc5474d90e4e9f81a04ee098", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "55485e32bc5474d90e4e9f81a04ee098", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "563abdc9e0db3c147cedc6a244d6dd15", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "563abdc9e0db3c147cedc6a244d6dd15", new Class[0], Void.TYPE);
        } else {
            // HORIZONTAL is 0, the only value the setOrientation override accepts.
            setOrientation(LinearLayout.HORIZONTAL);
            // Sets 20 dp of padding on the sides and 0 on top and bottom, converted to pixels for
            // the screen density.
            int padding = DisplayUtils.dp2px(getContext(), 20.0f);
            int paddingVertical = DisplayUtils.dp2px(getContext(), 0.0f);
            setPadding(padding, paddingVertical, padding, paddingVertical);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflates into this view, so the children looked up below belong to this row.
            inflate(getContext(), R.layout.trip_travel__new_ticket_discount_item_view, this);
            this.tagView = (TextView) findViewById(R.id.discount_tag);
            this.titleView = (TextView) findViewById(R.id.discount_title);
            this.descView = (TextView) findViewById(R.id.discount_desc);
            this.checkBox = (CheckBox) findViewById(R.id.discount_checkbox);
            this.moreView = (TextView) findViewById(R.id.discount_more);
            // Makes the whole row clickable, and each click goes to dispatchClick.
            setOnClickListener(TravelDiscountItemClickListener.create(this));
        }
    }

    /**
     * Rejects any orientation other than HORIZONTAL (0) with IllegalStateException, so the row
     * layout stays horizontal.
     */
    @Override
    public void setOrientation(int orientation) {
        if (PatchProxy.isSupport(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, "d8706c1e651b95628c5e45cdfb38f97b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, "d8706c1e651b95628c5e45cdfb38f97b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (orientation != 0) {
                throw new IllegalStateException("TravelOrderItemView orientation only HORIZONTAL");
            }
            super.setOrientation(orientation);
        }
    }

    public void setOnDiscountItemClickListener(OnDiscountItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Updates the children only when given a different object than last time, so changing fields
     * of the same object and calling again shows no change. Null hides the whole row, and any
     * other value shows it again.
     */
    public void setData(DiscountItemData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "90d90b867bdbc8d2a40d5bbf22ff2e12", 4611686018427387904L, new Class[]{DiscountItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "90d90b867bdbc8d2a40d5bbf22ff2e12", new Class[]{DiscountItemData.class}, Void.TYPE);
        } else if (this.itemData != data) {
            this.itemData = data;
            if (data != null) {
                this.titleView.setText(data.getTitle());
                CharSequence desc = data.getDesc();
                this.descView.setText(desc);
                // An empty description is GONE, so it takes no space.
                this.descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
                CharSequence moreText = data.getMoreText(getContext());
                this.moreView.setText(moreText);
                // In Typeface.defaultFromStyle, style 1 is bold and 0 is normal.
                this.moreView.setTypeface(Typeface.defaultFromStyle(data.isBold() ? 1 : 0));
                int moreTextSize = data.getMoreTextSize(getContext());
                // The size is in pixels. A value of 0 or less keeps the current size,
                // which may be one set for earlier data.
                if (moreTextSize > 0) {
                    this.moreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) moreTextSize);
                }
                // Sets the arrow as the right-hand drawable, or passes 0 to clear an earlier one.
                this.moreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, data.hasArrow() ? R.drawable.trip_travel__new_ticket_right_arrow : 0, 0);
                // The trailing view stays visible for an arrow alone, even when its text is empty.
                this.moreView.setVisibility((!TextUtils.isEmpty(moreText) || data.hasArrow()) ? View.VISIBLE : View.GONE);
                // Sets visibility only; the checked state comes from setCheckBox.
                this.checkBox.setVisibility(data.hasCheckBox() ? View.VISIBLE : View.GONE);
                this.tagView.setText(data.getTag());
                // An empty tag is INVISIBLE, so it still keeps its space in the row.
                this.tagView.setVisibility(TextUtils.isEmpty(data.getTag()) ? View.INVISIBLE : View.VISIBLE);
                setVisibility(View.VISIBLE);
                return;
            }
            setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the checked state, which setData never clears, so callers set it after each
     * update.
     */
    public void setCheckBox(boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1028aad4f00895a46986ec6b379452b9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1028aad4f00895a46986ec6b379452b9", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.checkBox.setChecked(isChecked);
        }
    }

    /**
     * The colour persists across setData calls, since setData never sets it.
     */
    public void setMoreTextColor(int moreTextColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(moreTextColor)}, this, changeQuickRedirect, false, "c0cce1b2f72efe6b834d3ea38b89217c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(moreTextColor)}, this, changeQuickRedirect, false, "c0cce1b2f72efe6b834d3ea38b89217c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.moreView.setTextColor(moreTextColor);
        }
    }

    /**
     * Like the trailing-text colour, setData leaves this colour unchanged.
     */
    public void setDescTextColor(int descTextColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(descTextColor)}, this, changeQuickRedirect, false, "7c4f9cce25de84dfd6efacb11c8e4d04", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(descTextColor)}, this, changeQuickRedirect, false, "7c4f9cce25de84dfd6efacb11c8e4d04", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.descView.setTextColor(descTextColor);
        }
    }
}
