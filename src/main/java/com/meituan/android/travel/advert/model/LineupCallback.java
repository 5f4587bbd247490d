/*
 * Receives the lineup data that LineupLoader delivers on the main thread when its request emits a
 * result.
 */
package com.meituan.android.travel.advert.model;

import com.meituan.android.travel.poidetail.blocks.lineup.PoiDetailLineupData;

public interface LineupCallback {
    public void onLineupLoaded(PoiDetailLineupData poiDetailLineupData);
}
