/*
 * Marker map data: source item cells, the clicked item id, a bubble-shown flag defaulting to
 * false, and a status defaulting to zero.
 */
package com.meituan.android.travel.scenicmap.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;

import java.util.List;

@Keep
public class MarkerInfoData extends MapData {
    public List<TravelScenicResponse.Data.ItemCellVOData> originData;
    public int clickedItemId;
    public boolean isBubbleDisplay = false;
    public int status  = 0;
}
