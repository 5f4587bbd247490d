/*
 * A serializable block of related projects for one POI, with a title and a tail link.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import com.meituan.android.travel.poidetail.block.bee.bean.RelationProjectCellBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class ScenicSearchPlayGuide implements Serializable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	public String title;
	/**
	 * Stored as an int here, while ScenicSearchRecommendVO stores its poiId as a long.
	 */
	public int poiId;
	public ScenicSearchMoreInfo tail;
	public List<RelationProjectCellBean> projectList;

	public ScenicSearchPlayGuide()
	{
		// No defaults are set, so projectList and tail stay null until filled.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb4bf5f2066834ac997a5526a6ebbea5", 6917529027641081856L, new Class[0], Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb4bf5f2066834ac997a5526a6ebbea5", new Class[0], Void.TYPE);
			return;
		}
	}
}
