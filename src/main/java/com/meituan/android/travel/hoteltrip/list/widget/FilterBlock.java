package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.meituan.android.travel.hoteltrip.list.JJCloudTagsBlock;
import com.meituan.android.travel.hoteltrip.list.filter.TripPackageToolBarBlock;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The list's filter area: the tool bar with the cloud tags below it, moved as one view between the
 * list and the docked header.
 */
public class FilterBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripPackageToolBarBlock toolBarBlock;
    public final JJCloudTagsBlock cloudTagsBlock;

    public FilterBlock(Context context, TripPackageToolBarBlock toolBarBlock, JJCloudTagsBlock cloudTagsBlock) {
        super(context);
        this.toolBarBlock = toolBarBlock;
        this.cloudTagsBlock = cloudTagsBlock;
        setOrientation(VERTICAL);
        addView(toolBarBlock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(cloudTagsBlock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
