/*
 * Extends the order item row for a cash-back promotion by showing a checkbox, allowing the title
 * two lines and drawing the promotion description as a text badge used as the icon. All
 * construction runs through the three-argument constructor, which installs a row click listener.
 * That listener hands the stored CashBackPromotionData to a CashBackItemClickListener. setData
 * passes the data to the base row first, then keeps its own typed copy and applies the checked
 * state and the badge.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;

public class TravelOrderCashBackPromotionItemView extends TravelOrderItemView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CashBackItemClickListener clickListener;
    /**
     * Typed copy of the data last given to setData; the row click passes it on as is, null
     * included.
     */
    private CashBackPromotionData data3;

    public interface CashBackItemClickListener {
        void onItemClick(CashBackPromotionData cashBackPromotionData);
    }

    /**
     * Adds the promotion, its checked state and the badge text to the base row data.
     */
    public interface CashBackPromotionData extends OrderItemData {
        String getDescription();

        PromotionResponseData.Promotion getPromotion();

        boolean isChecked();
    }

    public TravelOrderCashBackPromotionItemView(Context context) {
        // this(...) runs the whole three-argument setup first, and only then is the PatchProxy
        // check made, so a redirect here cannot skip that setup.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2cec93689ccf72eca84d3a9771e10566", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2cec93689ccf72eca84d3a9771e10566", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelOrderCashBackPromotionItemView(Context context, @Nullable AttributeSet attributeSet) {
        // The attribute set is passed on, so XML attributes reach the base view.
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "7fb8701f84d47fc0451cb2fada94a4b2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "7fb8701f84d47fc0451cb2fada94a4b2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * The third argument is not used; 0 is passed to the base constructor whatever value arrives.
     */
    public TravelOrderCashBackPromotionItemView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        // When a redirect is reported, the constructor returns before the checkbox, the title line
        // limit and the click listener are set up.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "209d72f6016a0066a565eea18d9d90b4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "209d72f6016a0066a565eea18d9d90b4", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        setCheckBoxVisible(true);
        setTitleMaxLines(2);
        // A tap anywhere on the row forwards data3 to the listener if one is set; with no listener
        // the tap is ignored.
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "924b1c078441b581d53554e3f45bfbd5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "924b1c078441b581d53554e3f45bfbd5", new Class[]{View.class}, Void.TYPE);
                } else if (TravelOrderCashBackPromotionItemView.this.clickListener != null) {
                    TravelOrderCashBackPromotionItemView.this.clickListener.onItemClick(TravelOrderCashBackPromotionItemView.this.data3);
                }
            }
        });
    }

    /**
     * Replaces the previous listener; passing null turns row taps into no-ops.
     */
    public void setOnOrderItemClickListener(CashBackItemClickListener cashBackItemClickListener) {
        this.clickListener = cashBackItemClickListener;
    }

    public void setData(CashBackPromotionData cashBackPromotionData) {
        if (PatchProxy.isSupport(new Object[]{cashBackPromotionData}, this, changeQuickRedirect, false, "bf42de8cac3c94212a369ed32f940eec", 4611686018427387904L, new Class[]{CashBackPromotionData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cashBackPromotionData}, this, changeQuickRedirect, false, "bf42de8cac3c94212a369ed32f940eec", new Class[]{CashBackPromotionData.class}, Void.TYPE);
            return;
        }
        // The base row is bound first, even with null, and only then is the typed copy kept for
        // clicks.
        super.setData((OrderItemData) cashBackPromotionData);
        this.data3 = cashBackPromotionData;
        if (cashBackPromotionData != null) {
            // checkBox is inherited from the base row and is set from isChecked on every non-null
            // bind.
            this.checkBox.setChecked(cashBackPromotionData.isChecked());
            // The badge is built from two fixed colours and the description text, with a size of
            // 11dp converted to pixels; TextDrawable decides which colour is used for what.
            Drawable textDrawable = new TextDrawable(Color.parseColor("#ff5b21"), Color.parseColor("#ffffff"), cashBackPromotionData.getDescription(), DensityUtils.dpToPx(getContext(), 11.0f));
            // The bounds make the badge an 18dp by 18dp square anchored at the origin.
            textDrawable.setBounds(0, 0, DensityUtils.dpToPx(getContext(), 18.0f), DensityUtils.dpToPx(getContext(), 18.0f));
            setIconDrawable(textDrawable);
        }
    }
}
