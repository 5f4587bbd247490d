/*
 * Holds the scene for the scene card block, plus a dirty flag that tells
 * SceneCardBlock2.onViewReady to rebind.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.scenecard;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SceneCardModel extends ValueHolder<ScenicSearchScene>
{
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Starts false. onViewReady acts only when it is true and resets it after reading, so each
	 * update is drawn once.
	 */
	public boolean dirty;

	public SceneCardModel()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb6e909f717c72b2a5d4cbf8fd5b9e7f", 6917529027641081856L, new Class[0], Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb6e909f717c72b2a5d4cbf8fd5b9e7f", new Class[0], Void.TYPE);
			return;
		}
		this.dirty = false;
	}
}
