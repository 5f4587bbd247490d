/*
 * Carries an arrow-title entry and a bitmap icon for a map item view, and hands each back
 * unchanged through the accessors that TravelDestinationMapItemView.MapItemData requires.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.graphics.Bitmap;

import com.meituan.android.travel.data.AnchorItemData;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.android.travel.widgets.TravelDestinationMapItemView;

public final class MapItemData extends AnchorItemData implements TravelDestinationMapItemView.MapItemData {
    public IconTitleArrowView.ArrowViewData arrowTitle;
    /**
     * getBitmap returns this as is, so it stays null until a caller assigns an icon.
     */
    public Bitmap icon;

    @Override
    public final IconTitleArrowView.ArrowViewData getArrowData() {
        return this.arrowTitle;
    }

    @Override
    public final Bitmap getBitmap() {
        return this.icon;
    }
}
