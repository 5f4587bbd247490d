/*
 * A vertical white container for related-project cells that turns clicks, exposure events and
 * scroll state into calls on a ClickListener or ScrollListener set from outside. The static
 * helpers take the view as an explicit argument. Each one does nothing while the listener it needs
 * is unset. The nested View.OnClickListener and RecyclerView scroll listener read the listeners
 * through getClickListener and getScrollListener at event time. The view also builds gradient tag
 * backgrounds and switches the footer between its two arrow states. On detach it releases the
 * VisibilityTracker objects it holds.
 */
package com.meituan.android.travel.poidetail.block.bee;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.bee.bean.RelationProjectCellBean;
import com.meituan.android.travel.poidetail.block.bee.bean.TagBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PoiDetailBeeView extends LinearLayout {

    /**
     * Redirect slot checked at the top of every method and constructor here; on a match,
     * PatchProxy.accessDispatch replaces the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoiDetailBeeView(Context context) {
        // Delegates through the two-argument constructor to the three-argument one, so setup there
        // runs before this body's redirect check.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "763b7b0a7959925cb0b2fb79db7ab907", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "763b7b0a7959925cb0b2fb79db7ab907", new Class[]{Context.class}, void.class);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e58a9dc8b45acb8b3d5a943a11f56709", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e58a9dc8b45acb8b3d5a943a11f56709", new Class[0], void.class);
            return;
        }
        super.onDetachedFromWindow();
        // When the adapter holds pending trackers, each is released and the list is emptied.
        // exposureHelper is released and nulled only when that list is null or empty, so it stays
        // set if pending trackers were found.
        if (exposureRegistry != null && !TravelCompatUtils.isCollectionEmpty(exposureRegistry.pendingCallbacks)) {
            for (VisibilityTracker tracker : exposureRegistry.pendingCallbacks) {
                tracker.release();
            }
            exposureRegistry.pendingCallbacks.clear();
        } else if (exposureHelper != null) {
            exposureHelper.release();
            exposureHelper = null;
        }

    }

    public PoiDetailBeeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "599fa79f97d07db1bee3bb0f735992a1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "599fa79f97d07db1bee3bb0f735992a1", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public PoiDetailBeeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        // The first check can take over the whole constructor body. The second check can take over
        // just the setup step. Orientation, background and inflater are set only when neither
        // matches.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "987f6c89a0ab929886a5f6e4e4da038c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "987f6c89a0ab929886a5f6e4e4da038c", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "481f922e7e1e7c3af7a633ae8ca726c5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "481f922e7e1e7c3af7a633ae8ca726c5", new Class[0], void.class);
        } else {
            setOrientation(LinearLayout.VERTICAL);
            setBackgroundColor(getResources().getColor(R.color.trip_travel__white));
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // The inflater is registered with Transformer under this class's name before being
            // stored in the field.
            Transformer.collectInflater("com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeView", layoutInflater);
            inflater = layoutInflater;
        }
    }

    /**
     * Replaces any earlier listener; passing null silences every click and exposure callback sent
     * by the static helpers.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Receiver of cell clicks, bare uri clicks and the Show event from reportExposure, which
     * reuses onProjectClick.
     */
    public interface ClickListener {

        void onUriClick(String uri);

        /**
         * @param uri       uri
         * @param seq       该项目的序号
         * @param projectId 该项目的id
         */
        void onUriClickAt(String uri, int seq, int relationAreaType, int projectId);

        void onProjectClick(int projectId, int projectType, int relationAreaType);
    }

    /**
     * Receiver for the one scroll state that RecyclerScrollListener forwards.
     */
    public interface ScrollListener {
        void onScrollIdle();
    }

    LayoutInflater inflater;
    /**
     * Adapter whose pendingCallbacks list of VisibilityTracker objects is drained when the view
     * detaches.
     */
    RelationProjectAdapter exposureRegistry;
    List<RelationProjectCellBean> cells;
    private ClickListener clickListener;
    private ScrollListener scrollListener;

    /**
     * A single tracker, released on detach only when the adapter has no pending trackers. It is
     * nulled afterward, so a later detach skips it.
     */
    VisibilityTracker exposureHelper;
    boolean visible;
    boolean exposed;

    // 供同包的监听器类读取监听器
    public static ClickListener getClickListener(PoiDetailBeeView beeView) {
        return beeView.clickListener;
    }

    /**
     * Counterpart of getClickListener, read by RecyclerScrollListener at event time.
     */
    public static ScrollListener getScrollListener(PoiDetailBeeView beeView) {
        return beeView.scrollListener;
    }

    /**
     * 曝光上报
     *
     * @param beeView 内容View
     * @param state   曝光状态
     */
    public static void reportExposure(PoiDetailBeeView beeView, RelationProjectCellBean bean, VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{beeView, bean, state}, null, changeQuickRedirect, true, "b90ef203c06db894e13a6282c5c106bf", 4611686018427387904L, new Class[]{PoiDetailBeeView.class, RelationProjectCellBean.class, VisibilityTracker.VisibilityState.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{beeView, bean, state}, null, changeQuickRedirect, true, "b90ef203c06db894e13a6282c5c106bf", new Class[]{PoiDetailBeeView.class, RelationProjectCellBean.class, VisibilityTracker.VisibilityState.class}, void.class);
            return;
        }
        // Only the Show state reaches the listener. The bean's id, a literal 0 and the bean's
        // projectType fill onProjectClick's projectId, projectType and relationAreaType
        // parameters, in that order.
        if (state == VisibilityTracker.VisibilityState.Show && beeView.clickListener != null) {
            beeView.clickListener.onProjectClick(bean.id, 0, bean.projectType);
        }
    }

    public static void onCellClick(PoiDetailBeeView beeView, View view, int seq) {
        if (PatchProxy.isSupport(new Object[]{beeView, view, new Integer(seq)}, null, changeQuickRedirect, true, "877850d4b80805faf82040003e9b7b5a", 4611686018427387904L, new Class[]{PoiDetailBeeView.class, View.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{beeView, view, new Integer(seq)}, null, changeQuickRedirect, true, "877850d4b80805faf82040003e9b7b5a", new Class[]{PoiDetailBeeView.class, View.class, int.class}, void.class);
            return;
        }
        // The cell bean must be the clicked view's tag; any other tag, or none, turns the click
        // into a no-op.
        Object tag = view.getTag();
        if (tag instanceof RelationProjectCellBean && beeView.clickListener != null) {
            RelationProjectCellBean cell = (RelationProjectCellBean) tag;
            // seq passes through unchanged, projectType fills the relationAreaType slot and id
            // fills projectId.
            beeView.clickListener.onUriClickAt(cell.uri, seq, cell.projectType, cell.id);
        }
    }

    public static void onUriClick(PoiDetailBeeView beeView, String uri) {
        if (PatchProxy.isSupport(new Object[]{beeView, uri}, null, changeQuickRedirect, true, "47e7c7686786624ea3c545c02bc82a3e", 4611686018427387904L, new Class[]{PoiDetailBeeView.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{beeView, uri}, null, changeQuickRedirect, true, "47e7c7686786624ea3c545c02bc82a3e", new Class[]{PoiDetailBeeView.class, String.class}, void.class);
            return;
        }
        // A null or empty uri is dropped; otherwise onUriClickAt gets -1 for seq, relationAreaType
        // and projectId.
        if (beeView.clickListener != null && !TextUtils.isEmpty(uri)) {
            beeView.clickListener.onUriClickAt(uri, -1, -1, -1);
        }
    }


    /**
     * Same (View, boolean) shape as FooterStateListener.onFooterStateChanged. true switches the
     * footer to the release prompt with a clockwise turn; false switches it back to the view-more
     * prompt with an anticlockwise turn.
     */
    public static void updateFooterArrow(PoiDetailBeeView beeView, View footer, boolean isExpand) {
        if (PatchProxy.isSupport(new Object[]{beeView, footer, new Byte(isExpand ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "211ac250b36441c68973c7c682aca8fe", 4611686018427387904L, new Class[]{PoiDetailBeeView.class, View.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{beeView, footer, new Byte(isExpand ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "211ac250b36441c68973c7c682aca8fe", new Class[]{PoiDetailBeeView.class, View.class, boolean.class}, void.class);
            return;
        }
        // A null footer is ignored, and missing jump_text or jump_icon children are skipped one by
        // one, so a footer lacking either one still updates the other.
        if (footer != null) {
            TextView textView = (TextView) footer.findViewById(R.id.jump_text);
            ImageView imageView = (ImageView) footer.findViewById(R.id.jump_icon);
            Resources resources = beeView.getContext().getResources();
            if (isExpand) {
                if (textView != null) {
                    textView.setText(resources.getText(R.string.trip_travel__release_look));
                }
                if (imageView != null) {
                    Animation drawable = AnimationUtils.loadAnimation(beeView.getContext(), R.anim.trip_travel___bouncy_recycler_footer_clockwise_rotate);
                    // setFillAfter keeps the final rotation after the animation ends, so the icon
                    // stays turned until the opposite animation runs.
                    drawable.setFillAfter(true);
                    imageView.startAnimation(drawable);
                }
            } else {
                if (textView != null) {
                    textView.setText(resources.getText(R.string.trip_travel__view_more));
                }
                if (imageView != null) {
                    Animation drawable = AnimationUtils.loadAnimation(beeView.getContext(), R.anim.trip_travel___bouncy_recycler_footer_anticlockwise_rotate);
                    drawable.setFillAfter(true);
                    imageView.startAnimation(drawable);
                }
            }
        }
    }

    /**
     * Builds a left-to-right two-color gradient rectangle; the int arguments are corner radii in
     * dp.
     */
    public static Drawable createTagBackground(Context context, TagBean tag, int rt, int lt, int rb, int lb) {
        if (PatchProxy.isSupport(new Object[]{context, tag, new Integer(rt), new Integer(lt), new Integer(rb), new Integer(0)}, null, changeQuickRedirect, true, "255b8d6a185bcba09dad0f56943dfabb", 4611686018427387904L, new Class[]{Context.class, TagBean.class, int.class, int.class, int.class, int.class}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{context, tag, new Integer(rt), new Integer(lt), new Integer(rb), new Integer(0)}, null, changeQuickRedirect, true, "255b8d6a185bcba09dad0f56943dfabb", new Class[]{Context.class, TagBean.class, int.class, int.class, int.class, int.class}, Drawable.class);
        }

        // tag.backGroundColor is parsed, with the resource start color handed in as its default.
        int startColor = TravelCompatUtils.parseColor(
                tag.backGroundColor,
                context.getResources().getColor(R.color.trip_travel__bee_cell_tag_start));

        // endColor is given startColor as its default, so whenever that default is taken both
        // gradient stops are equal and the fill is flat.
        int endColor = TravelCompatUtils.parseColor(tag.endBackGroundColor, startColor);


        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        gd.setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable reads radii as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left. Here rt sets the first corner, lt the second and rb the third, and the
        // fourth is always 0 dp.
        gd.setCornerRadii(new float[]{DisplayUtils.dpToPx(context, rt), DisplayUtils.dpToPx(context, rt), DisplayUtils.dpToPx(context, lt), DisplayUtils.dpToPx(context, lt),
                DisplayUtils.dpToPx(context, rb), DisplayUtils.dpToPx(context, rb), DisplayUtils.dpToPx(context, 0.0F), DisplayUtils.dpToPx(context, 0.0F), });
        return gd;
    }

    /**
     * Click handler bound to one cell bean; each click sends the bean's uri, seq 0, projectType
     * and id to onUriClickAt.
     */
    public static final class ProjectClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiDetailBeeView beeView;
        public final RelationProjectCellBean bean;

        public ProjectClickListener(PoiDetailBeeView view, RelationProjectCellBean relationProjectCellBean) {
            this.beeView = view;
            this.bean = relationProjectCellBean;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "200ef00d52e097c26e7780fc57e864f3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "200ef00d52e097c26e7780fc57e864f3", new Class[]{View.class}, Void.TYPE);
            } else if (PoiDetailBeeView.getClickListener(this.beeView) != null) {
                PoiDetailBeeView.getClickListener(this.beeView).onUriClickAt(this.bean.uri, 0, this.bean.projectType, this.bean.id);
            }
        }
    }

    /**
     * Bridges RecyclerView scroll-state changes to the view's ScrollListener.
     */
    public static final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiDetailBeeView beeView;

        public RecyclerScrollListener(PoiDetailBeeView beeView) {
            this.beeView = beeView;
        }

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.isSupport(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, "d4e38d927f4b1405ccd24d4286bf17ef", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, "d4e38d927f4b1405ccd24d4286bf17ef", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // super runs first. Only state 1, RecyclerView.SCROLL_STATE_DRAGGING, is forwarded,
            // and only while a ScrollListener is set; the listener is read again before the call.
            if (newState == 1 && PoiDetailBeeView.getScrollListener(this.beeView) != null) {
                PoiDetailBeeView.getScrollListener(this.beeView).onScrollIdle();
            }
        }
    }
}
