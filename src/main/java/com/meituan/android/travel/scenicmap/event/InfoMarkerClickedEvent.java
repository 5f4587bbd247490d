/*
 * Map action carrying the clicked info marker's coordinates, its item id and a bitmap height.
 */
package com.meituan.android.travel.scenicmap.event;

import android.support.annotation.Keep;

import com.meituan.android.travel.scenicmap.data.action.MapAction;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class InfoMarkerClickedEvent extends MapAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    public double lat;
    public double lng;
    public int itemId;
    public int bitmapHeight;
}
