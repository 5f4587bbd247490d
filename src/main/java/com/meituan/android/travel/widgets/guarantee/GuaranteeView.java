/*
 * A RelativeLayout that stores a Picasso loader and a click callback through setters; neither
 * field is read within this class, and the nested interface is the callback type, receiving the
 * view and its GuaranteeData.
 */
package com.meituan.android.travel.widgets.guarantee;

import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

public class GuaranteeView extends RelativeLayout {

    private OnGuaranteeViewClickListener clickListener;
    private Picasso picasso;

    public void setPicasso(Picasso picasso) {
        this.picasso = picasso;
    }

    public void setOnGuaranteeViewClickListener(OnGuaranteeViewClickListener guaranteeViewClickListener) {
        this.clickListener = guaranteeViewClickListener;
    }

    protected GuaranteeView() {
        super(null);
    }

    public static interface OnGuaranteeViewClickListener {
        void onClick(GuaranteeView guaranteeView, GuaranteeData guaranteeData);
    }
}
