/*
 * Plain data holder pairing a POI id with the URL of its topic recommendation entrance;
 * changeQuickRedirect is the shared Robust redirect hook.
 */
package com.meituan.android.travel;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public class PoiTopicRecommendResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long poiId;
    public String poiTopicRecommendEntranceUrl;

}
