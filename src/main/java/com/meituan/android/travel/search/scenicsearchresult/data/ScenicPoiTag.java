/*
 * A serializable pair of a detail tag and its text, used as an entry of
 * ScenicSearchPoiCell.poiDetailTags.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class ScenicPoiTag implements Serializable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	public NewPoiTag detailTag;
	public String content;
}
