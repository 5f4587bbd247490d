/*
 * Change-tracking model holding the nearby data that ScenicNearbyView renders.
 */
package com.meituan.android.travel.poidetail.blocks.nearby;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;

public class ScenicNearbyModel extends ChangeTrackingModel<TravelPoiDetailNearViewData> {
}
