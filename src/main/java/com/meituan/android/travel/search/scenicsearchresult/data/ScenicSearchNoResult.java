/*
 * Serializable content for the no-result case: title information with an optional link, plus a
 * list of POI cells.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class ScenicSearchNoResult implements Serializable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	public ScenicSearchMoreInfo titleInfo;

	/**
	 * Unlike the list in ScenicSearchCellUnit, this one is not initialized and stays null unless
	 * it is filled.
	 */
	public List<ScenicSearchPoiCell> poiResults;

	public ScenicSearchNoResult()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61f2fc1d8f5a3414e55d6f0ddb9f6a33", 6917529027641081856L, new Class[0], Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61f2fc1d8f5a3414e55d6f0ddb9f6a33", new Class[0], Void.TYPE);
			return;
		}
	}
}
