/*
 * Pairs one item cell with its marker bitmaps, one plain and one that includes text, together with
 * the resident flag.
 */
package com.meituan.android.travel.scenicmap.data;

import android.graphics.Bitmap;
import android.support.annotation.Keep;

import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;

@Keep
public class ScenicMarkerInfo {
    public TravelScenicResponse.Data.ItemCellVOData itemCellVOData;
    public Bitmap bitmap;
    public Bitmap bitmapWithText;
    public boolean resident=false;// 是否相当于常驻显示，一般显示的text
}
