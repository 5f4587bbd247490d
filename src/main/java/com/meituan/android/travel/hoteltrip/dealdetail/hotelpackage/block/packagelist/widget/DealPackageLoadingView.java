/*
 * Builds a white, horizontally laid-out placeholder that centers the content inflated from the
 * package-list loading layout. It sets its own layout parameters to the parent's full width and a
 * height of 220dp.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;

public class DealPackageLoadingView extends LinearLayout {

    /**
     * Both shorter constructors chain into the three-argument one, so every instance gets the same
     * orientation, gravity, size and background.
     */
    public DealPackageLoadingView(Context context) {
        this(context, null);
    }

    public DealPackageLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
    }

    public DealPackageLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext(), 220.0f)));
        setBackgroundColor(getResources().getColor(R.color.trip_travel__white));
        // Inflating with this as the root attaches the loading layout's children directly to this
        // LinearLayout, so the centering gravity set above applies to them.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__hoteltrip_package_list_loading_view, this);
    }

}
