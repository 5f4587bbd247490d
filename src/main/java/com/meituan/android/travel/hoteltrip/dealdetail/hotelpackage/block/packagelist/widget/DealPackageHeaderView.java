/*
 * Creates a header view that starts hidden and has a white background. It keeps a layout inflater
 * and the shared Picasso instance from PicassoHolder in public fields, and the constructor adds no
 * children.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.squareup.picasso.Picasso;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 套餐列表头
 */
public class DealPackageHeaderView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LayoutInflater inflater;
    public Picasso picasso;

    public DealPackageHeaderView(Context context) {
        super(context);

        inflater = LayoutInflater.from(getContext());
        picasso = PicassoHolder.getInstance();

        setVisibility(GONE);
        setBackgroundColor(getResources().getColor(R.color.trip_travel__white));
    }
}
