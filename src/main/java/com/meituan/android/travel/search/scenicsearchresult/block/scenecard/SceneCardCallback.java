/*
 * Adapts VisibilityTracker's listener interface to SceneCardBlock2: each state it receives is
 * passed, together with the owning block, to SceneCardBlock2.handleState. create is the factory
 * the block calls when it builds its tracker, and it returns a new callback unless a patch
 * redirect supplies one.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.scenecard;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SceneCardCallback implements VisibilityTracker.VisibilityListener
{
	// ------------------------ static fields ------------------------
	public static ChangeQuickRedirect changeQuickRedirect;

	// ------------------------ static methods ------------------------
	public static VisibilityTracker.VisibilityListener create(final SceneCardBlock2 owner)
	{
		// A new instance is made on each call, so every block gets its own listener bound to it.
		return PatchProxy.isSupport(new Object[] {owner}, null, changeQuickRedirect, true, "f9585aa30ce29abc14393176017fd630", 4611686018427387904L, new Class[] {SceneCardBlock2.class}, VisibilityTracker.VisibilityListener.class) ? (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[] {owner}, null, changeQuickRedirect, true, "f9585aa30ce29abc14393176017fd630", new Class[] {SceneCardBlock2.class}, VisibilityTracker.VisibilityListener.class) : new SceneCardCallback(owner);
	}

	// ------------------------ constructors ------------------------
	public SceneCardCallback(final SceneCardBlock2 owner)
	{
		// There is no null check, so the owner must be a block whose presenter can take events;
		// handleState calls getPresenter on it.
		this.owner = owner;
	}

	// ------------------------ other fields ------------------------
	private final SceneCardBlock2 owner;

	// ------------------------ visibility listener interface implementation ------------------------
	@Override
	public final void onVisibilityChanged(final VisibilityTracker.VisibilityState state)
	{
		if (PatchProxy.isSupport(new Object[] {state}, this, changeQuickRedirect, false, "9233d0c5eb3f5e2a875c0873f02beacc", 4611686018427387904L, new Class[] {VisibilityTracker.VisibilityState.class}, Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[] {state}, this, changeQuickRedirect, false, "9233d0c5eb3f5e2a875c0873f02beacc", new Class[] {VisibilityTracker.VisibilityState.class}, Void.TYPE);
			return;
		}
		// Forwards every state unfiltered, because the test for Show happens in handleState.
		SceneCardBlock2.handleState(owner, state);
	}
}
