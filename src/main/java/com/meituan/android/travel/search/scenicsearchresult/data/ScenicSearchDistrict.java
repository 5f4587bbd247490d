/*
 * A serializable district search result with an id, image, city name, link and recommended tags.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class ScenicSearchDistrict implements Serializable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	public long districtId;
	private String type;
	public String image;
	public String cityName;
	public String uri;
	public List<NewPoiTag> recommendTags;

	public ScenicSearchDistrict()
	{
		// The constructor runs only the patch guard and sets no defaults, so every field starts as
		// null or zero until filled.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b96f345d4c9acf4e63f5a4abee12a460", 6917529027641081856L, new Class[0], Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b96f345d4c9acf4e63f5a4abee12a460", new Class[0], Void.TYPE);
			return;
		}
	}
}
