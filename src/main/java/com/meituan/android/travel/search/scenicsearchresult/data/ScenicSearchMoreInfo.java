/*
 * A serializable text-and-link pair that ScenicSearchCellUnit, ScenicSearchNoResult,
 * ScenicSearchPlayGuide and ScenicSearchRecommendVO use for titles, tails and more entries.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class ScenicSearchMoreInfo implements Serializable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	public String text;
	public String uri;

	public ScenicSearchMoreInfo()
	{
		// No defaults are set, so text and uri stay null until filled.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5479ad09db923d743bf7b7d3aa2d1c69", 6917529027641081856L, new Class[0], Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5479ad09db923d743bf7b7d3aa2d1c69", new Class[0], Void.TYPE);
			return;
		}
	}
}
