/*
 * Carries the options for the hot-scene list filter bar as the response of the filter request:
 * sort and region are single-level entries, and category is two-level.
 */
package com.meituan.android.travel.hotscenepoilist.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.TravelPoiListFilterData;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class HotSceneFilterData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TravelPoiListFilterData.SingleDirectoryItemEntity> sort;
    public List<TravelPoiListFilterData.DoubleDirectoryItemEntity> category;
    public List<TravelPoiListFilterData.SingleDirectoryItemEntity> region;
}
