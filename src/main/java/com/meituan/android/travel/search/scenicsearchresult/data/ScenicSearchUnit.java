/*
 * A serializable wrapper for one section of a scenic search response. dataType labels the section,
 * and separate nullable fields hold a scene, a recommendation, a single POI, a district, a play
 * guide, a no-result list or a cell unit.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class ScenicSearchUnit implements Serializable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	public String dataType;
	public ScenicSearchScene scene;
	public ScenicSearchRecommendVO recommendData;
	public ScenicSearchPoiCell singlePoi;
	public ScenicSearchDistrict districtResult;
	public ScenicSearchPlayGuide playGuideResult;
	public ScenicSearchNoResult noResultDataList;
	public ScenicSearchCellUnit dataList;

	public ScenicSearchUnit()
	{
		// No payload is created by default, so every field is null until filled.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e1ae5c336343bb4c54eb229468de95a", 6917529027641081856L, new Class[0], Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e1ae5c336343bb4c54eb229468de95a", new Class[0], Void.TYPE);
			return;
		}
	}
}
