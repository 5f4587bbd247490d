/*
 * Shows a home-page block built around a NearSceneView: createView builds the view and installs a
 * click handler, and onViewReady binds the model's NearSceneDataBean into it. Binding happens only
 * when the model's needsRefresh flag is true, and the flag is cleared as it is consumed. The bound
 * data sets the icon width, the arrow, the tracking tags, the index and total labels and the
 * switcher's item list, and then starts the switcher. A scene click records jump monitoring and
 * then sends a NearSceneAction to the presenter. RecyclerView scroll state pauses the switcher
 * while the list moves and resumes it when the list is idle.
 */
package com.meituan.android.travel.homepage.block.nearscene;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.generalinterface.OnRecyclerScrollListener;
import com.meituan.android.travel.homepage.action.NearSceneAction;
import com.meituan.android.travel.homepage.bean.NearSceneDataBean;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class NearSceneBlock extends BaseRipperView implements OnRecyclerScrollListener {
    /**
     * Assigned only in createView and null before that, so onViewReady must run after createView;
     * onScrollStateChanged checks for null instead.
     */
    NearSceneView nearSceneView;
    /**
     * Optional; when it is null, clicks skip jump monitoring and still reach the presenter, and
     * nothing in this class assigns it.
     */
    public JumpMonitorHelper.JumpInfo jumpTracker;
    /**
     * When a patch is registered here, each method's PatchProxy.isSupport check succeeds and
     * accessDispatch runs the patch in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final ValueHolder createModel() {
      // A fresh model starts with needsRefresh false, so onViewReady binds nothing until that flag
      // is set to true.
      return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40e6d0f3ba3a4483c0bce3eba86b6239", 4611686018427387904L, new Class[0], NearSceneModel.class) ? (NearSceneModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40e6d0f3ba3a4483c0bce3eba86b6239", new Class[0], NearSceneModel.class) : new NearSceneModel();
    }

    public NearSceneBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "235e8b8b79719232d41cf1fa7d347b95", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "235e8b8b79719232d41cf1fa7d347b95", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup parent) {

        if (PatchProxy.isSupport(new Object[]{bundle, parent}, this, changeQuickRedirect, false, "f78469fb1814eb3d179845b03fede0ee", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, parent}, this, changeQuickRedirect, false, "f78469fb1814eb3d179845b03fede0ee", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }

        nearSceneView = new NearSceneView(getContext2());

        // Scene clicks from the view come back into this block through the inner handler, which
        // can reach jumpTracker and the presenter.
        nearSceneView.setOnNearSceneClickListener(new SceneClickHandler());
        return nearSceneView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup root) {

        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, root}, this, changeQuickRedirect, false, "2ca6a2155bb7278208e322274f9464bf", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, root}, this, changeQuickRedirect, false, "2ca6a2155bb7278208e322274f9464bf", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The flag is cleared before binding, so repeated onViewReady calls do not rebind the view
        // or restart the switcher until new data sets it again.
        if (!((NearSceneModel) getModel()).needsRefresh) {
            return;
        }
        ((NearSceneModel) getModel()).needsRefresh = false;
        // With no bean, or an empty scene list, the whole view is hidden; the inner check below
        // repeats this test for the bound bean.
        if (((NearSceneModel) getModel()).getValue() != null && !TravelCompatUtils.isCollectionEmpty(((NearSceneModel) getModel()).getValue().getSceneList())) {
            nearSceneView.setVisibility(View.VISIBLE);
            // Bind the scene data to the view
            NearSceneView sceneView = nearSceneView;
            NearSceneDataBean dataBean = ((NearSceneModel) getModel()).getValue();
            // A patch on the view's class replaces this inline binding as a whole, including the
            // visibility change in its else branch.
            if (PatchProxy.isSupport(new Object[]{dataBean}, sceneView, NearSceneView.changeQuickRedirect, false, "35c3647c9082f7a1d771d198b929f495", 4611686018427387904L, new Class[]{NearSceneDataBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dataBean}, sceneView, NearSceneView.changeQuickRedirect, false, "35c3647c9082f7a1d771d198b929f495", new Class[]{NearSceneDataBean.class}, Void.TYPE);
            } else if (dataBean != null && !TravelCompatUtils.isCollectionEmpty(dataBean.getSceneList())) {
                sceneView.data = dataBean;
                // Type 2 is a play scene, the others are nearby scenes
                if (dataBean.getSceneType() == 2) {
                    // Play scenes get a narrower 39dp icon and show the arrow, while other scenes
                    // get 54dp and hide it; the width is converted from dp to pixels for the
                    // view's context.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(sceneView.context, 39.0F), RelativeLayout.LayoutParams.MATCH_PARENT);
                    sceneView.icon.setLayoutParams(params);
                    sceneView.arrowView.setVisibility(View.VISIBLE);
                    IcebergTracker.clickEvent(sceneView).bid("b_f2eue1ks");
                    IcebergTracker.viewEvent(sceneView).bid("b_upkj8ncl");
                    IcebergTracker.bindTag(sceneView, "trip_homepage_new_play_scene_tag");
                    // Only the play-scene branch attaches the booth resource id to the tracking
                    // extras.
                    IcebergTracker.extras(sceneView).setResourceId(String.valueOf(dataBean.getBoothResourceId()));
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(sceneView.context, 54.0F), RelativeLayout.LayoutParams.MATCH_PARENT);
                    sceneView.icon.setLayoutParams(params);
                    sceneView.arrowView.setVisibility(View.GONE);
                    IcebergTracker.clickEvent(sceneView).bid("b_wesrer3y");
                    IcebergTracker.viewEvent(sceneView).bid("b_fefr60jp");
                    IcebergTracker.bindTag(sceneView, "trip_homepage_new_near_by_scene_tag");
                }
                ImageUrlUtils.loadImage(sceneView.context, sceneView.picasso, dataBean.getIcon(), R.color.trip_travel__homepage_placeholder, sceneView.icon);
                // The index and total labels appear only for multiple scenes; for example, three
                // scenes format the total from the size 3, and the index text starts from the
                // switcher's current index.
                if (sceneView.hasMultipleScenes()) {
                    sceneView.totalView.setText(sceneView.getResources().getString(R.string.trip_travel__format_post_num, Integer.valueOf(dataBean.getSceneList().size())));
                    sceneView.indexView.setText(String.valueOf(sceneView.switcher.getIndex()));
                    sceneView.totalView.setVisibility(View.VISIBLE);
                    sceneView.indexView.setVisibility(View.VISIBLE);
                } else {
                    sceneView.totalView.setVisibility(View.GONE);
                    sceneView.indexView.setVisibility(View.GONE);
                }
                // A new List<Object> is built for the switcher, so later changes to it do not
                // touch the bean's scene list.
                List<Object> list = new ArrayList<>();
                list.addAll(dataBean.getSceneList());
                sceneView.switcher.setModelList(list);
                // The model list must be set before start so the switcher has items to cycle
                // through.
                sceneView.switcher.start();
                sceneView.setVisibility(View.VISIBLE);
            } else {
                sceneView.setVisibility(View.GONE);
            }

        } else {
            nearSceneView.setVisibility(View.GONE);
        }

    }

    /**
     * An inner (non-static) class, so it can read the block's jumpTracker and call getPresenter.
     */
    public class SceneClickHandler implements NearSceneView.NearSceneClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onSceneClick(NearSceneDataBean dataBean) {
            if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, "8a1d9f2f3db5753452a2d84edd4a41ed", 4611686018427387904L, new Class[]{NearSceneDataBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dataBean}, this, changeQuickRedirect, false, "8a1d9f2f3db5753452a2d84edd4a41ed", new Class[]{NearSceneDataBean.class}, Void.TYPE);
            } else {
                // Jump monitoring is recorded with the scene's URL before the action goes to the
                // presenter.
                if (jumpTracker != null) {
                    JumpMonitor.setClickJumpMonitor(jumpTracker, dataBean.getUrl());
                }
                ((NearScenePresenter) getPresenter()).onEvent(new NearSceneAction(dataBean));
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce9e1650037249ce01111249225f82a1", 4611686018427387904L, new Class[0], Integer.TYPE) ? (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce9e1650037249ce01111249225f82a1", new Class[0], Integer.TYPE) : !((NearSceneModel) getModel()).hasScenes() ? View.GONE :View.VISIBLE;
    }



    @Override
    public final boolean isCacheable() {
        // The block is cacheable only while its model holds a bean with at least one scene.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8b07b65e672a3ea6cd749cf4f044485", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8b07b65e672a3ea6cd749cf4f044485", new Class[0], Boolean.TYPE)).booleanValue() : ((NearSceneModel) getModel()).hasScenes();
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "7e85c56f2eccfb8a4586140696faac9e", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "7e85c56f2eccfb8a4586140696faac9e", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Scroll callbacks may arrive before createView has built the view.
        if(nearSceneView != null) {
            // Only the idle state resumes the switcher; dragging and settling both pause it, so
            // items do not change while the list moves.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                nearSceneView.resume();
            } else {
                nearSceneView.pause();
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
