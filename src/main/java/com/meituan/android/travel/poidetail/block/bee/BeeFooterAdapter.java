/*
 * Wraps a RecyclerView adapter with a bouncy footer and turns the footer's pull distance into two
 * callbacks: a jump once the drag reaches one threshold, and a footer state flip when it crosses
 * another. The constructor copies both thresholds from the BeeJumpBouncyRecyclerView once.
 * createFooterView sizes the footer container, styles it and can inflate a layout that the view
 * supplies. checkJump and checkFooterState override superclass hooks. Each fetches its listener
 * from the recycler view the first time it is needed, then compares getScrollDistance against the
 * cached threshold.
 */
package com.meituan.android.travel.poidetail.block.bee;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.travel.widgets.bouncy.BouncyCallback;
import com.meituan.android.travel.widgets.bouncy.BouncyRecyclerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.travelskeleton.util.DensityUtils;

/**
 * 自定义Adapter，适配底部jump视图
 */
public final class BeeFooterAdapter extends BouncyRecyclerAdapter {
    /**
     * Redirect slot checked at the top of every method: when PatchProxy.isSupport matches, the
     * call goes to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private JumpListener jumpListener;
    private FooterStateListener footerStateListener;
    /**
     * Copied once in the constructor, so later threshold changes on the recycler view are not seen
     * by this adapter.
     */
    private int jumpThreshold;
    private int footerChangeThreshold;
    private BeeJumpBouncyRecyclerView recyclerView;
    private Context context;
    /**
     * Latch for checkFooterState: true while the last reported state was at or past
     * footerChangeThreshold, so the listener hears only crossings and not every scroll step.
     */
    private boolean atThreshold = false;

    public interface JumpListener {
        void onJumpReached();
    }

    public interface FooterStateListener {
        void onFooterStateChanged(View footer, boolean loose);
    }

    public BeeFooterAdapter(Context context, BeeJumpBouncyRecyclerView recyclerView, RecyclerView.Adapter adapter, BouncyCallback callback) {
        super(context, recyclerView, adapter, callback);
        if (PatchProxy.isSupport(new Object[]{context, recyclerView, adapter, callback}, this, changeQuickRedirect, false, "14d4813bdb10388abd377aeb4866c774", 6917529027641081856L, new Class[]{Context.class, BeeJumpBouncyRecyclerView.class, RecyclerView.Adapter.class, BouncyCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, recyclerView, adapter, callback}, this, changeQuickRedirect, false, "14d4813bdb10388abd377aeb4866c774", new Class[]{Context.class, BeeJumpBouncyRecyclerView.class, RecyclerView.Adapter.class, BouncyCallback.class}, Void.TYPE);
        } else {
            this.recyclerView = recyclerView;
            // Both thresholds are read here before any scroll check can run, and they stay fixed
            // for the adapter's lifetime.
            jumpThreshold = recyclerView.getJumpThreshold();
            footerChangeThreshold = recyclerView.getFooterChangeThreshold();
            this.context = context;
        }
    }

    @Override
    public final View createFooterView(Context context, RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{context, recyclerView}, this, changeQuickRedirect, false, "c7dc9e4aaa5ba1692334ff66995222ef", 4611686018427387904L, new Class[]{Context.class, RecyclerView.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, recyclerView}, this, changeQuickRedirect, false, "c7dc9e4aaa5ba1692334ff66995222ef", new Class[]{Context.class, RecyclerView.class}, View.class);
        }
        FrameLayout frameLayout = new FrameLayout(context);
        int i = -1;
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT. A horizontal list gets a footer 1000 dp wide
        // and full height; a vertical list gets a full-width footer whose height is
        // toPixels(1000.0).
        int i2 = isHorizontal() ? -1 : (int) toPixels(1000.0);
        if (isHorizontal()) {
            i = DensityUtils.dipToPx(context, 1000.0f);
        }
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(i, i2));
        // The rounded 6 dp background and the inner layout are applied only when the host is a
        // BeeJumpBouncyRecyclerView; any other RecyclerView gets a bare, sized FrameLayout.
        if (recyclerView instanceof BeeJumpBouncyRecyclerView) {
            BeeJumpBouncyRecyclerView beeJumpBouncyRecyclerView = (BeeJumpBouncyRecyclerView) recyclerView;
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(beeJumpBouncyRecyclerView.getFooterBgColor());
            gradientDrawable.setCornerRadius(DensityUtils.dipToPx(context, 6.0f));
            frameLayout.setBackground(gradientDrawable);
            // -1 means no footer layout. With attachToRoot true, inflate returns the root, so
            // setFooterView receives this FrameLayout rather than the inflated child.
            if (beeJumpBouncyRecyclerView.getFooterLayout() != -1) {
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(beeJumpBouncyRecyclerView.getFooterLayout(), frameLayout, true);
                beeJumpBouncyRecyclerView.setFooterView(viewGroup);
            }
        }
        return frameLayout;
    }

    @Override
    public final void checkJump() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c11d0773859eca429d15bda83b9371b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c11d0773859eca429d15bda83b9371b", new Class[0], Void.TYPE);
            return;
        }
        // The listener is fetched lazily and kept once it is non-null; a null result is fetched
        // again on the next call.
        if (this.jumpListener == null) {
            this.jumpListener = this.recyclerView.getJumpListener();
        }
        // No latch here, so onJumpReached fires on every call while the distance stays at or past
        // the threshold. For example, with a threshold of 100, distances 120 and then 130 give two
        // calls.
        if (this.jumpListener != null && getScrollDistance() >= this.jumpThreshold) {
            this.jumpListener.onJumpReached();
        }
    }

    @Override
    public final void onScrollStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1391f944e626edda52a1cd4fdfebb2e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1391f944e626edda52a1cd4fdfebb2e1", new Class[0], Void.TYPE);
        } else {
            // Only forwards to the superclass when the call is not redirected.
            super.onScrollStart();
        }
    }

    @Override
    public final void checkFooterState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "649236cfb6135711a9492ba41dc64ed1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "649236cfb6135711a9492ba41dc64ed1", new Class[0], Void.TYPE);
            return;
        }
        if (this.footerStateListener == null) {
            this.footerStateListener = this.recyclerView.getChangeFooterStateListener();
        }
        if (this.footerStateListener != null) {
            // Worked trace with a threshold of 80 and the latch at false: 50 does nothing, 90 sets
            // the latch and reports true, 100 does nothing, and 70 clears the latch and reports
            // false. The second argument is the inherited footerView.
            if (getScrollDistance() >= this.footerChangeThreshold && !this.atThreshold) {
                this.atThreshold = true;
                this.footerStateListener.onFooterStateChanged(this.footerView, this.atThreshold);
            } else if (getScrollDistance() < this.footerChangeThreshold && this.atThreshold) {
                this.atThreshold = false;
                this.footerStateListener.onFooterStateChanged(this.footerView, this.atThreshold);
            }
        }
    }
}
