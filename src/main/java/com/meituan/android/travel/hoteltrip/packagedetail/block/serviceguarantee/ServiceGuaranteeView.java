/*
 * Inflates a fixed layout into a horizontal, vertically centered row with 15 dp padding on all
 * four sides, and keeps the ItemLayout it finds there. setItems rebuilds that ItemLayout's labels
 * from a list of strings and hides it when the list is empty. The one- and two-argument
 * constructors chain into the three-argument one, so all setup happens there, before their own
 * PatchProxy checks.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.travelskeleton.util.DensityUtils;

import java.util.Collection;
import java.util.List;

public class ServiceGuaranteeView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once during construction from R.id.item_container; setItems uses it without a null
     * check.
     */
    private ItemLayout container;

    public ServiceGuaranteeView(Context context) {
        // This PatchProxy check runs only after this(...) has finished the full setup, so it
        // cannot skip the inflation.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "27922b2868b975241be40072858442e6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "27922b2868b975241be40072858442e6", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ServiceGuaranteeView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "3fc1de94e11e918c003794c8907ed239", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "3fc1de94e11e918c003794c8907ed239", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ServiceGuaranteeView(Context context, @Nullable AttributeSet attributeSet, int i) {
        // The style argument i is not used: the superclass and the patch check both receive 0
        // whatever the caller passes.
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "e6927e4e8d96b69edcd7e9d4acca964c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "e6927e4e8d96b69edcd7e9d4acca964c", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d746ab444c949d6d8c855461ace7804", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d746ab444c949d6d8c855461ace7804", new Class[0], Void.TYPE);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__hotelx_block_service_guarantee, this);
            // One pixel value converted from 15 dp serves all four paddings.
            int dipToPx = DensityUtils.dipToPx(getContext(), 15.0f);
            setPadding(dipToPx, dipToPx, dipToPx, dipToPx);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            // The layout params are applied even when the view
            // is created from code.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The layout must hold a view with this id that is an ItemLayout; a wrong type throws
            // ClassCastException, and a missing id leaves container null, so setItems then throws.
            this.container = (ItemLayout) findViewById(R.id.item_container);
        }
    }

    public final void setItems(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9f7c3d181f621682baca36cad29f70f4", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9f7c3d181f621682baca36cad29f70f4", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Old labels go first in every case, so an empty list leaves the container both childless
        // and hidden.
        this.container.removeAllViews();
        if (TravelCompatUtils.isCollectionEmpty((Collection) list)) {
            this.container.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored before adding because an earlier empty call may have set GONE:
        // setItems(empty) followed by setItems of two strings shows two labels.
        this.container.setVisibility(View.VISIBLE);
        this.container.addViews(list);
    }
}
