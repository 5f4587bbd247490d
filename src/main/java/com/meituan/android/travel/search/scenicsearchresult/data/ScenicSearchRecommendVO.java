/*
 * A serializable recommendation block for one POI: a title, an entry for more, and a list of deal
 * cells.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class ScenicSearchRecommendVO implements Serializable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	public String title;
	/**
	 * A long here, unlike the int poiId in ScenicSearchPlayGuide and ScenicSearchPoiCell.
	 */
	public long poiId;
	public ScenicSearchMoreInfo more;
	public List<PoiDealCellBean> dealResults;

	public ScenicSearchRecommendVO()
	{
		// No defaults are set, so dealResults and more stay null until filled.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc40df57d445168b5da0ae22f03d53fb", 6917529027641081856L, new Class[0], Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc40df57d445168b5da0ae22f03d53fb", new Class[0], Void.TYPE);
			return;
		}
	}
}
