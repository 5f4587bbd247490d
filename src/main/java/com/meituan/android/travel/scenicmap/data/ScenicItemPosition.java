/*
 * Map action locating one item by list position and id, both set at construction; bitmap height,
 * latitude and longitude start at zero as public fields.
 */
package com.meituan.android.travel.scenicmap.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.scenicmap.data.action.MapAction;

@Keep
public class ScenicItemPosition extends MapAction {
    public int position;
    public int bitmapHeight;
    public int itemId;

    public double lat;
    public double lng;

    public ScenicItemPosition(int position, int itemId){
        this.position = position;
        this.itemId = itemId;
    }
}
