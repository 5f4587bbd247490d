/*
 * Renders one selectable insurance row as a horizontal layout inflated from a resource, holding
 * title, description, tag and checkbox views. setData copies an InsuranceData's title, description
 * and checked state into those views, shows or hides the row, and keeps the object for later
 * clicks. A tap on the row runs through ItemClickListener into dispatchClick, which reports the
 * row and its current data to the listener given to setClickListener. Most methods first let
 * PatchProxy run a registered redirect in place of their body.
 */
package com.meituan.android.travel.buy.ticket.block.insurance.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelTicketInsuranceItemView extends LinearLayout {
    private CheckBox checkBox;
    /**
     * Receives row clicks; it is null until setClickListener is called, and clicks are dropped
     * while it is null.
     */
    private OnInsuranceClickListener clickListener;
    /**
     * The last object passed to setData, compared by reference to skip repeat calls and handed to
     * the click listener.
     */
    private InsuranceData data;
    private TextView descView;
    private TextView tagView;
    private TextView titleView;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelTicketInsuranceItemView(Context context) {
        // The whole constructor chain runs before this redirect check, so the three-argument
        // constructor's work has already happened by then.
        this(context, null);
        if (PatchProxy.isSupport(new Object[] {context}, this, changeQuickRedirect, false, "03750a7a5170113ac46e12de82268a2b", 6917529027641081856L, new Class[] {Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context}, this, changeQuickRedirect, false, "03750a7a5170113ac46e12de82268a2b", new Class[] {Context.class}, Void.TYPE);
        }
    }

    public TravelTicketInsuranceItemView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[] {context, null}, this, changeQuickRedirect, false, "0e98795f33a6651b113f8cd93d361e74", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context, null}, this, changeQuickRedirect, false, "0e98795f33a6651b113f8cd93d361e74", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelTicketInsuranceItemView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "4b54b43e5a074cce7a27e3b14320bfec", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "4b54b43e5a074cce7a27e3b14320bfec", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb8cc4d88d368b332168983095095f8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb8cc4d88d368b332168983095095f8f", new Class[0], Void.TYPE);
        } else {
            setOrientation(HORIZONTAL);
            // Padding is 20 dp on the left and right and 18 dp on the top and bottom, each
            // converted with DisplayUtils.dp2px.
            int b = DisplayUtils.dp2px(getContext(), 20.0f);
            int b2 = DisplayUtils.dp2px(getContext(), 18.0f);
            setPadding(b, b2, b, b2);
            // Full width and height wrapping content.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflating with this as the root attaches the layout's views to the row, and the four
            // lookups below need that layout to contain their ids.
            inflate(getContext(), R.layout.trip_travel__new_ticket_insurance_item_view, this);
            this.tagView = (TextView) findViewById(R.id.insurance_tag);
            this.titleView = (TextView) findViewById(R.id.insurance_title);
            this.descView = (TextView) findViewById(R.id.insurance_desc);
            this.checkBox = (CheckBox) findViewById(R.id.insurance_checkbox);
            // The whole row is the click target; the listener reads data only at click time, so
            // whatever setData last stored is what gets reported.
            setOnClickListener(ItemClickListener.create(this));
        }
    }

    /**
     * Replaces any earlier listener; passing null silences clicks.
     */
    public void setClickListener(OnInsuranceClickListener onInsuranceClickListener) {
        this.clickListener = onInsuranceClickListener;
    }

    /**
     * Static so that ItemClickListener can call it with the row; the view argument reaches only
     * the redirect, and data is null if setData was never called or was given null.
     */
    public static void dispatchClick(TravelTicketInsuranceItemView travelTicketInsuranceItemView, View view) {
        if (PatchProxy.isSupport(new Object[]{travelTicketInsuranceItemView, view}, null, changeQuickRedirect, true, "a3c5b76ecd4863c32e2000e4b2699b76", 4611686018427387904L, new Class[]{TravelTicketInsuranceItemView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelTicketInsuranceItemView, view}, null, changeQuickRedirect, true, "a3c5b76ecd4863c32e2000e4b2699b76", new Class[]{TravelTicketInsuranceItemView.class, View.class}, Void.TYPE);
        } else if (travelTicketInsuranceItemView.clickListener != null) {
            travelTicketInsuranceItemView.clickListener.onInsuranceClick(travelTicketInsuranceItemView, travelTicketInsuranceItemView.data);
        }
    }

    public void setData(InsuranceData insuranceData) {
        if (PatchProxy.isSupport(new Object[]{insuranceData}, this, changeQuickRedirect, false, "1919be61fc5b61a9741147056ac43a69", 4611686018427387904L, new Class[]{InsuranceData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceData}, this, changeQuickRedirect, false, "1919be61fc5b61a9741147056ac43a69", new Class[]{InsuranceData.class}, Void.TYPE);
        } else if (this.data != insuranceData) {
            this.data = insuranceData;
            if (insuranceData != null) {
                this.titleView.setText(insuranceData.getTitle());
                CharSequence description = insuranceData.getDescription();
                this.descView.setText(description);
                // A null or empty description hides the line instead of leaving a
                // blank gap.
                this.descView.setVisibility(!TextUtils.isEmpty(description) ? View.VISIBLE : View.GONE);
                this.checkBox.setChecked(insuranceData.isChecked());
                // A non-null object makes the row visible again after an earlier null had hidden
                // it.
                setVisibility(View.VISIBLE);
                return;
            }
            // Null hides the whole row but leaves the views holding their previous text and
            // checked state.
            setVisibility(View.GONE);
        }
    }

    /**
     * The three values setData reads; any model can back a row by implementing them.
     */
    public interface InsuranceData {
        CharSequence getDescription();

        CharSequence getTitle();

        boolean isChecked();
    }

    /**
     * Receives the clicked row and the data it last got through setData.
     */
    public interface OnInsuranceClickListener {
        void onInsuranceClick(TravelTicketInsuranceItemView travelTicketInsuranceItemView, InsuranceData insuranceData);
    }
}
