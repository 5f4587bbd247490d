/*
 * Shows one scene card in scenic search results and reports its clicks and impressions to the
 * presenter. createView builds a hidden full-width card, turns any URI click into a
 * SceneClickAction, and attaches a VisibilityTracker whose SceneCardCallback calls back into
 * handleState. onViewReady reads the model only when its dirty flag is set, clears the flag,
 * stores the scene, and then either hides the card and its container or shows and fills them. The
 * scene field is shared by the click handler and handleState, so both send whatever scene
 * onViewReady last stored, which is null before then.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.scenecard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchScene;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SceneCardBlock2 extends BaseRipperView
{
	// ------------------------ static fields ------------------------
	public static ChangeQuickRedirect changeQuickRedirect;

	// ------------------------ constructors ------------------------
	public SceneCardBlock2(final Context context)
	{
		super(context);
		// Every method here opens with the same guard: when PatchProxy.isSupport reports a
		// redirect, the arguments go to PatchProxy.accessDispatch and the method returns without
		// running its own body.
		if (PatchProxy.isSupport(new Object[] {context}, this, changeQuickRedirect, false, "1749b7efffec8d3aa965e18eb8c607c8", 6917529027641081856L, new Class[] {Context.class}, Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[] {context}, this, changeQuickRedirect, false, "1749b7efffec8d3aa965e18eb8c607c8", new Class[] {Context.class}, Void.TYPE);
			return;
		}
	}

	// ------------------------ other fields ------------------------
	private SearchResultSceneCardView sceneCardView;
	/**
	 * Set only in onViewReady, and null until then or when the model holds no scene.
	 */
	private ScenicSearchScene scene;
	/**
	 * Built in createView to watch sceneCardView and report each state change through
	 * SceneCardCallback.
	 */
	private VisibilityTracker sceneCardHelper;

	// ------------------------ ripper view abstract method implementations ------------------------
	@Override
	public final ValueHolder createModel()
	{
		// The casts to SceneCardModel in onViewReady and isCacheable depend on the model having
		// this type.
		return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4eb2dff3f8f7e412c9a236e723fe61e", 4611686018427387904L, new Class[0], SceneCardModel.class) ? (SceneCardModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4eb2dff3f8f7e412c9a236e723fe61e", new Class[0], SceneCardModel.class) : new SceneCardModel();
	}

	@Override
	public final View createView(final Bundle savedInstanceState, final ViewGroup rootView)
	{
		if (PatchProxy.isSupport(new Object[] {savedInstanceState, rootView}, this, changeQuickRedirect, false, "39f913529177f359993bd96c092b48df", 4611686018427387904L, new Class[] {Bundle.class, ViewGroup.class}, View.class))
		{
			return (View) PatchProxy.accessDispatch(new Object[] {savedInstanceState, rootView}, this, changeQuickRedirect, false, "39f913529177f359993bd96c092b48df", new Class[] {Bundle.class, ViewGroup.class}, View.class);
		}
		//初始化第一个卡片(场景卡片), 这个卡片服务器有可能不返回
		sceneCardView = new SearchResultSceneCardView(this.getContext2());
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		sceneCardView.setLayoutParams(layoutParams);
		//刚开始加载时, 因为卡片数据没有返回, 所以隐藏起来, 不占用空间
		sceneCardView.setVisibility(View.GONE);
		// A click on any URI is reported as a SceneClickAction carrying the current scene; the uri
		// argument itself is not passed on.
		sceneCardView.setOnSceneCardClickListener(new SearchResultSceneCardView.OnSceneCardClickListener()
		{
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void onUriClick(final String uri)
			{
				if (PatchProxy.isSupport(new Object[] {uri}, this, changeQuickRedirect, false, "e950a0ce2951c37e3a1fc7a800a0e685", 4611686018427387904L, new Class[] {String.class}, Void.TYPE))
				{
					PatchProxy.accessDispatch(new Object[] {uri}, this, changeQuickRedirect, false, "e950a0ce2951c37e3a1fc7a800a0e685", new Class[] {String.class}, Void.TYPE);
					return;
				}
				((SceneCardPresenter) getPresenter()).onEvent(new SceneClickAction(scene));
			}
		});
		// The listener is bound to this block, so every visibility change ends in handleState.
		this.sceneCardHelper = new VisibilityTracker(sceneCardView, SceneCardCallback.create(this));
		return sceneCardView;
	}

	@Override
	public final void onViewReady(final View view, final Bundle savedInstanceState, final ViewGroup rootView)
	{
		if (PatchProxy.isSupport(new Object[] {view, savedInstanceState, rootView}, this, changeQuickRedirect, false, "a004ef787f080553283444af3bd13548", 4611686018427387904L, new Class[] {View.class, Bundle.class, ViewGroup.class}, Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[] {view, savedInstanceState, rootView}, this, changeQuickRedirect, false, "a004ef787f080553283444af3bd13548", new Class[] {View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
			return;
		}
		super.onViewReady(view, savedInstanceState, rootView);
		// Views are rebound only while dirty is true, and clearing the flag first means a later
		// call with no new data leaves the card as it is.
		if (((SceneCardModel) getModel()).dirty)
		{
			((SceneCardModel) getModel()).dirty = false;
			scene = ((SceneCardModel) getModel()).getValue();
			// A null scene hides both the card and rootView, so the block takes no space. rootView
			// may be null, and it is then skipped.
			if (scene == null)
			{
				sceneCardView.setVisibility(View.GONE);
				if (rootView != null)
				{
					rootView.setVisibility(View.GONE);
				}
			}
			else
			{
				// This undoes the GONE set in createView or by an earlier null scene, and only
				// then is the card filled.
				sceneCardView.setVisibility(View.VISIBLE);
				if (rootView != null)
				{
					rootView.setVisibility(View.VISIBLE);
				}
				sceneCardView.setData(scene);
			}
		}
	}

	@Override
	public final boolean isCacheable()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87c0725cf7174e869d001e518d6f6fe6", 4611686018427387904L, new Class[0], Boolean.TYPE))
		{
			return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87c0725cf7174e869d001e518d6f6fe6", new Class[0], Boolean.TYPE);
		}
		// A second redirect check runs on the model's own field, so a redirect there also decides
		// the answer.
		final SceneCardModel model = (SceneCardModel) getModel();
		if (PatchProxy.isSupport(new Object[0], model, SceneCardModel.changeQuickRedirect, false, "29f89fd56326e3e8d28e38d3e5e2d822", 4611686018427387904L, new Class[0], Boolean.TYPE))
		{
			return (Boolean) PatchProxy.accessDispatch(new Object[0], model, SceneCardModel.changeQuickRedirect, false, "29f89fd56326e3e8d28e38d3e5e2d822", new Class[0], Boolean.TYPE);
		}
		// If the model holds no scene, this returns false and the block is not cached.
		return model.getValue() != null;
	}

	// ------------------------ other methods ------------------------
	public static void handleState(final SceneCardBlock2 sceneCardBlock2, final VisibilityTracker.VisibilityState visibilityState)
	{
		// Static so that SceneCardCallback can pass in the block it holds, and it reads that
		// block's private scene.
		if (PatchProxy.isSupport(new Object[] {sceneCardBlock2, visibilityState}, null, changeQuickRedirect, true, "0203114a15d5c3e6b78635c5863e9a2f", 4611686018427387904L, new Class[] {SceneCardBlock2.class, VisibilityTracker.VisibilityState.class}, Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[] {sceneCardBlock2, visibilityState}, null, changeQuickRedirect, true, "0203114a15d5c3e6b78635c5863e9a2f", new Class[] {SceneCardBlock2.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
			return;
		}
		// Only Show produces a SceneShowAction; every other state is ignored.
		if (visibilityState == VisibilityTracker.VisibilityState.Show)
		{
			((SceneCardPresenter) sceneCardBlock2.getPresenter()).onEvent(new SceneShowAction(sceneCardBlock2.scene));
		}
	}
}
