/*
 * Nearby-scene block view made of an icon, index and total counters, an arrow, and a switcher that
 * cycles NearSceneItemView pages. The switcher builds items through createItemView and reports
 * each scroll through setIndex. A VisibilityTracker stops the switcher when the view is hidden and
 * resumes it when shown, but only while more than one scene exists. Clicks anywhere on the view
 * pass the current data to the registered listener. The view starts hidden, and pause and resume
 * let the presenter drive rotation from the fragment lifecycle.
 */
package com.meituan.android.travel.homepage.block.nearscene;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.android.travel.homepage.bean.NearSceneDataBean;
import com.meituan.android.travel.utils.TravelCommonViewSwitcher;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.widget.utils.DensityUtils;
import com.squareup.picasso.Picasso;

/**
 * 附近景点页View,主体包括图标，右箭头，数量展示，与viewswitcher
 */
public class NearSceneView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    /**
     * Current scene data; it drives both the click callback and the decision about whether
     * rotation is allowed.
     */
    NearSceneDataBean data;
    public TextView indexView;
    public TextView totalView;
    public TravelCommonViewSwitcher switcher;
    public ImageView arrowView;
    public ImageView icon;

    private NearSceneClickListener clickListener;
    //可见性检测器
    VisibilityTracker scrollHelper;
    Picasso picasso;

    public NearSceneView(Context context) {
        super(context);
        this.context=context;
        int horizontalPadding = DensityUtils.dpToPx(context, 12f);
        inflate(context, R.layout.trip_travel__travelblock_homepage_near_new, this);
        //设置左右padding
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
        icon = (ImageView) findViewById(R.id.near_scene_icon);
        indexView = (TextView) findViewById(R.id.near_scene_view_index);
        totalView = (TextView) findViewById(R.id.near_scene_view_total);
        switcher = (TravelCommonViewSwitcher) findViewById(R.id.near_scene_switcher);
        arrowView = (ImageView) findViewById(R.id.near_scene_right_arrow);

        // Every page the switcher creates is a fresh NearSceneItemView built with this view's
        // context.
        switcher.setFactory(() -> createItemView(this));
        // Scroll callbacks update the index label with the switcher's index.
        switcher.setOnViewScrollListener(index -> setIndex(this, index));

        //设置可见性监听启动停止
        scrollHelper =new VisibilityTracker(this,switcherListener,0.01f);
        picasso = Picasso.with(context);
        setOnClickListener(v -> notifyClick(this, v));
        //默认隐藏
        setVisibility(GONE);
    }

    static View createItemView(NearSceneView view){
        return new NearSceneItemView(view.context);
    }

    static boolean isSwitchable(NearSceneView view) {
        return view.hasMultipleScenes();
    }

    /**
     * True only for two or more scenes; null data, a null or empty list, or a single scene all
     * return false.
     */
    boolean hasMultipleScenes() {
        return data != null
                && !TravelCompatUtils.isCollectionEmpty(data.getSceneList())
                && data.getSceneList().size() > 1;
    }

    //设置景点变化的提示
    static void setIndex(NearSceneView view, int index) {
        if (null != view.indexView) {
            // The index is shown exactly as the switcher reports it, with no offset applied.
            view.indexView.setText(String.valueOf(index));
        }
    }

    static void notifyClick(NearSceneView view, View v) {
        if (null != view.clickListener) {
            // The listener may receive null when no data has been set; without a listener the
            // click does nothing.
            view.clickListener.onSceneClick(view.data);
        }
    }

    //可见性监听
    private VisibilityTracker.VisibilityListener switcherListener = new VisibilityTracker.VisibilityListener() {
        @Override
        public void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
            // Visibility changes are ignored while there is at most one scene, so a single item
            // never starts rotating.
            if (switcher == null || !isSwitchable(NearSceneView.this)) {
                return;
            }
            if (visibilityState == VisibilityTracker.VisibilityState.Hide) {
                switcher.stop();
            } else {
                switcher.resume();
            }
        }
    };

    //暂停
    public final void pause() {
        if (switcher != null) {
            switcher.stop();
        }
    }

    //恢复
    public final void resume() {
        if (switcher != null) {
            switcher.resume();
        }
    }

    public interface NearSceneClickListener {
        void onSceneClick(NearSceneDataBean nearSceneDataBean);
    }

    public void setOnNearSceneClickListener(NearSceneClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
