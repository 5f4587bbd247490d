/*
 * Shows the refund text from ModifyRevertData as a styled text row placed under the first child of
 * an inflated layout, and hides the whole block when that text is empty. createModel supplies a
 * model whose refund starts empty. createView inflates the layout and keeps its root and
 * container. onViewCreated removes any earlier text row and builds a new one from the model.
 * onViewCreated uses both saved views, so createView must have run first.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.modifyrevert;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.packagedetail.block.modifyrevert.viewmodel.ModifyRevertData;
import com.meituan.android.travel.hoteltrip.packagedetail.block.modifyrevert.viewmodel.ModifyRevertViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModifyRevertView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout; its visibility shows or hides the whole block.
     */
    private ViewGroup rootView;

    /**
     * Its first child stays in place, and the refund row is appended after it.
     */
    private LinearLayout revertContainer;

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33d6dd39ac7dc83706448e4db0cb14f7", 4611686018427387904L, new Class[0], ModifyRevertViewModel.class)) {
            return (ModifyRevertViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33d6dd39ac7dc83706448e4db0cb14f7", new Class[0], ModifyRevertViewModel.class);
        }
        // The refund starts as an empty string, so the block stays hidden until a response fills
        // it in.
        ModifyRevertData data = new ModifyRevertData();

        return new ModifyRevertViewModel(data);
    }

    public ModifyRevertView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8918181051c9c963a5788b50d2a66a15", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8918181051c9c963a5788b50d2a66a15", new Class[]{Context.class}, void.class);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "e488b9772210131c1a18a7d33c9cf769", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "e488b9772210131c1a18a7d33c9cf769", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with a null parent, so only the container's context is used and the layout is
        // not attached here.
        rootView = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.trip_travel__hotelx_block_modify_revert, null);
        revertContainer = (LinearLayout) rootView.findViewById(R.id.modify_revert_container);
        return rootView;
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{rootView, savedInstanceState, container}, this, changeQuickRedirect, false, "81e0c6d38d80c8708359f84cc78ad6b0", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{rootView, savedInstanceState, container}, this, changeQuickRedirect, false, "81e0c6d38d80c8708359f84cc78ad6b0", new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class);
            return;
        }
        // Without a context nothing is rebuilt, because the TextView below needs one.
        if (getContext2() != null) {
            // Keep the first child (the header) and drop the previously added text
            int idx = revertContainer.getChildCount();
            // This keeps each call from stacking rows. With the first child and one old text row,
            // the count is 2 and removeViews(1, 1) drops the old row. With only the first child,
            // removeViews(1, 0) removes nothing.
            revertContainer.removeViews(1, idx - 1);

            String refund = ((ModifyRevertViewModel) getModel()).getValue().refund;
            // TextUtils.isEmpty is true for both null and "", so either value hides the block.
            if (!TextUtils.isEmpty(refund)) {

                // This must be set back to VISIBLE because an earlier empty refund may have left
                // the root GONE.
                this.rootView.setVisibility(View.VISIBLE);

                final TextView tv = new TextView(getContext2());
                tv.setText(refund);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(Color.parseColor("#202325"));
                tv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // The text gets 6 dp of extra space between lines at multiplier 1, and 15 dp of
                // bottom padding separates it from what follows.
                tv.setLineSpacing(BaseConfig.dp2px(6), 1);
                tv.setPadding(0, 0, 0, BaseConfig.dp2px(15));
                revertContainer.addView(tv);

            } else {
                this.rootView.setVisibility(View.GONE);
            }
        }
    }
}
