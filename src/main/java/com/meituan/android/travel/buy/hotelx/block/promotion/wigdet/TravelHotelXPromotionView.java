/*
 * Renders one promotion as a selectable row. The constructor inflates the item layout into this
 * LinearLayout, looks up the tag, description, rule and marker views, and loads three marker
 * drawables. setPromotion copies the promotion's tag and description into the row and shows a rule
 * line when vouchers cannot be combined. For an unavailable promotion it also turns off clickable,
 * shows the disabled marker and greys the text. From then on setSelectState is ignored, so a
 * disabled row keeps its selection state and marker. The index given at construction is returned
 * unchanged by getIndex.
 */
package com.meituan.android.travel.buy.hotelx.block.promotion.wigdet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelHotelXPromotionView extends LinearLayout {
    /**
     * Patch redirect shared by all instances. Each method checks it first and, when a patch
     * applies, hands the call to PatchProxy.accessDispatch. Methods that have a body of their own
     * then skip it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView descView;
    private Drawable enableDrawable;
    private Drawable checkableDrawable;
    private Drawable selectedDrawable;
    private TextView ruleView;
    private ImageView selectView;
    /**
     * Starts false and changes only through setSelectState while clickable is true. setPromotion
     * never touches it.
     */
    private boolean selectState;
    private TravelHotelXPromotionData promotionData;
    private TextView tagView;
    /**
     * Position supplied by whoever creates the row. It is stored as given and only read back
     * through getIndex.
     */
    private int index;
    private Context context;

    /**
     * Delegates to the three-argument constructor with no attributes, which in turn delegates to
     * the four-argument one where all setup happens.
     */
    public TravelHotelXPromotionView(Context context, int index) {
        this(context, null, index);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, "b49fc826827320f0edbe31e2ae8b30d3", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(index)}, this, changeQuickRedirect, false, "b49fc826827320f0edbe31e2ae8b30d3", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
        }
    }

    public TravelHotelXPromotionView(Context context, AttributeSet attributeSet, int index) {
        this(context, null, 0, index);
        if (PatchProxy.isSupport(new Object[]{context, null, new Integer(index)}, this, changeQuickRedirect, false, "aab04fb63f4381bcb2e6fc9a8b4f0649", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null, new Integer(index)}, this, changeQuickRedirect, false, "aab04fb63f4381bcb2e6fc9a8b4f0649", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * All setup happens here, since both shorter constructors end up here. The superclass always
     * receives 0 as its style attribute, whatever defStyleAttr holds.
     */
    public TravelHotelXPromotionView(Context context, AttributeSet attributeSet, int defStyleAttr, int index) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0), new Integer(index)}, this, changeQuickRedirect, false, "acd9590cefbfebdc7a515abfddc32a26", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0), new Integer(index)}, this, changeQuickRedirect, false, "acd9590cefbfebdc7a515abfddc32a26", new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.selectState = false;
        this.clickable = true;
        this.context = context;
        // attachToRoot is true, so the item's views become children of this layout and the
        // findViewById calls below find them on this view.
        LayoutInflater.from(context).inflate(R.layout.trip_travel__hotel_x_promotion_item, this, true);
        this.index = index;
        this.descView = (TextView) findViewById(R.id.package_promotion_desc);
        this.ruleView = (TextView) findViewById(R.id.package_promotion_rule);
        this.selectView = (ImageView) findViewById(R.id.package_promotion_select);
        this.tagView = (TextView) findViewById(R.id.package_promotion_tag);
        // Three marker looks: selected, checkable (unselected), and enable, which setPromotion
        // uses for an unavailable promotion. setImage only ever chooses between the first two.
        this.selectedDrawable = getResources().getDrawable(R.drawable.trip_travel__hotel_x_promotion_selected);
        this.checkableDrawable = getResources().getDrawable(R.drawable.trip_travel__hotel_x_promotion_checkable);
        this.enableDrawable = getResources().getDrawable(R.drawable.trip_travel__hotel_x_promotion_enable);
        // Until setPromotion or setSelectState runs, the marker shows the unselected checkable
        // look.
        this.selectView.setBackground(this.checkableDrawable);
    }

    /**
     * Set true in the constructor and cleared by setPromotion when the promotion is unavailable.
     * Nothing in this class sets it true again, so once it is cleared, setSelectState has no
     * effect.
     */
    boolean clickable;

    /**
     * Maps the flag to a drawable: true gives selectedDrawable and false gives checkableDrawable.
     * It never shows enableDrawable.
     */
    private void setImage(boolean selectState) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (selectState ? 1 : 0))}, this, changeQuickRedirect, false, "87e04376bb6b6ec8bdf163a91d4db98c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (selectState ? 1 : 0))}, this, changeQuickRedirect, false, "87e04376bb6b6ec8bdf163a91d4db98c", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.selectView.setBackground(selectState ? this.selectedDrawable : this.checkableDrawable);
        }
    }

    /**
     * Stores the data before any check, so getPromotion returns it even when it is null. A null
     * promotion leaves every view as it was. An available promotion does not change clickable, the
     * marker or the text colours, so anything set by an earlier unavailable promotion stays.
     */
    public void setPromotion(TravelHotelXPromotionData travelHotelXPromotionData) {
        if (PatchProxy.isSupport(new Object[]{travelHotelXPromotionData}, this, changeQuickRedirect, false, "64949492b89948693b125cc8b257ab54", 4611686018427387904L, new Class[]{TravelHotelXPromotionData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelHotelXPromotionData}, this, changeQuickRedirect, false, "64949492b89948693b125cc8b257ab54", new Class[]{TravelHotelXPromotionData.class}, Void.TYPE);
            return;
        }
        this.promotionData = travelHotelXPromotionData;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b50f2e2d99eac6f999a95c88cb56c1f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b50f2e2d99eac6f999a95c88cb56c1f0", new Class[0], Void.TYPE);
        } else if (this.promotionData != null) {
            this.tagView.setText(this.promotionData.promotionTag);
            this.descView.setText(this.promotionData.promotionDesc);
            // The rule line shows only when the promotion cannot be combined with vouchers.
            if (!this.promotionData.canUseCardsMeanWhile) {
                this.ruleView.setVisibility(View.VISIBLE);
                this.ruleView.setText(R.string.trip_travel__discount_cannot_use_with_voucher);
            } else {
                this.ruleView.setVisibility(View.GONE);
            }
            // Unavailable promotion: clickable goes false first so that later setSelectState calls
            // are ignored. The marker then switches to the enable drawable, and both the
            // description and the rule text turn grey.
            if (!this.promotionData.available) {
                this.clickable = false;
                this.selectView.setBackground(this.enableDrawable);
                this.descView.setTextColor(getContext().getResources().getColor(R.color.trip_travel__grey22));
                this.ruleView.setTextColor(getContext().getResources().getColor(R.color.trip_travel__grey22));
            }
        }
    }

    public TravelHotelXPromotionData getPromotion() {
        return this.promotionData;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Ignored entirely when clickable is false, so neither the stored state nor the marker
     * changes. Example: for a row never selected, setSelectState(true) after setPromotion with an
     * unavailable promotion leaves getSelectState returning false.
     */
    public void setSelectState(boolean selectState) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (selectState ? 1 : 0))}, this, changeQuickRedirect, false, "a7a12417807688627cef8d8e60a66992", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (selectState ? 1 : 0))}, this, changeQuickRedirect, false, "a7a12417807688627cef8d8e60a66992", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.clickable) {
            this.selectState = selectState;
            setImage(this.selectState);
        }
    }

    public boolean getSelectState() {
        return this.selectState;
    }

    /**
     * Changes only the rule line's colour. Calling it after setPromotion overrides the grey
     * applied to an unavailable promotion, and a later setPromotion with an unavailable promotion
     * greys it again.
     */
    public void setPromotionRuleTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "e9979385f758dce4dbabae54fa211421", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "e9979385f758dce4dbabae54fa211421", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.ruleView != null) {
            this.ruleView.setTextColor(color);
        }
    }
}
