/*
 * Mutable state shared by the presenter's subscribers, which write it, and
 * InOperationView.onViewReady, which applies it. poiList, selectedPoi, markerCleared,
 * hasSelectedPoi, hasFocus and showBadge are one-shot fields reset after use, while the rest
 * persist across passes.
 */
package com.meituan.android.travel.destinationmap.block.destinationmap;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.map.TravelLatLng;

import java.util.List;
import java.util.Map;

public class DestinationMapState {
  public List<TravelDestinationMapSearchData.Poi> poiList;
  public TravelDestinationMapSearchData.Poi selectedPoi;
  public double showNameMaxDistance;
  public String favoriteMarkerIconUrl;
  public String favoriteMarkerSelectedIconUrl;
  public String locMarkerIconUrl;
  public String favoriteTitleColor;
  public TravelLatLng destLatLng;
  public Map<String, Bitmap> url2BmpMap;

  public boolean markerCleared;
  public boolean hasSelectedPoi;
  public boolean hasFocus;

  public Boolean showBadge;

  public Rect visibleRect;
}
