/*
 * A serializable group of search results of one type, holding POI cells or deals under a title and
 * a total count, with an entry for more items.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NoProguard
public class ScenicSearchCellUnit implements Serializable
{
	/**
	 * Known values for the type field.
	 */
	public static final String TYPE_POI = "poi";
	public static final String TYPE_DEAL = "deal";
	public static ChangeQuickRedirect changeQuickRedirect;
	public boolean isFirst;//是否是第一块
	public boolean singleType;//只有一种数据
	public String type;
	public ScenicSearchMoreInfo moreItemsTitle;
	public int totalCount;
	public String title;
	public List<ScenicSearchPoiCell> poiResults;
	public List<TravelListDeal> dealResults;
	public String dataType;

	public ScenicSearchCellUnit()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed868fa25b4f24236c38fe15c82fecb4", 6917529027641081856L, new Class[0], Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed868fa25b4f24236c38fe15c82fecb4", new Class[0], Void.TYPE);
			return;
		}
		// By default a new unit is marked as the first block, and both result lists start empty
		// rather than null, unlike the lists in the other data classes here.
		this.isFirst = true;
		this.poiResults = new ArrayList<>();
		this.dealResults = new ArrayList<>();
	}
}
