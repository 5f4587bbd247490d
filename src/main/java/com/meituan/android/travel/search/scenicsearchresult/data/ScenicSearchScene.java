/*
 * Serializable scene data for the scene card: id, tag, name, image, recommendation reason, review
 * count, list tags, scene count and link.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import com.meituan.android.travel.trip.list.poilist.bean.ListPoiScene;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class ScenicSearchScene implements Serializable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private int type;
	public String uri;
	public int sceneId;
	public NewPoiTag sceneTag;
	public String name;
	public String frontImg;
	public String recommendReason;
	public String reviewCount;
	private String consumers;
	public List<NewPoiTag> listTags;
	public ListPoiScene.SceneCountVO sceneCount;

	public ScenicSearchScene()
	{
		// No defaults are set; SceneCardBlock2 hands the whole object to the card view, so any
		// field left unfilled reaches the view as null.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3b7a6166a43d1795eecb811f2f1348d", 6917529027641081856L, new Class[0], Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3b7a6166a43d1795eecb811f2f1348d", new Class[0], Void.TYPE);
			return;
		}
	}
}
