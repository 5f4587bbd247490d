/*
 * Extends BouncyRecyclerView with a jump footer. The constructor reads the footer's background
 * color, layout, jump threshold and footer-change threshold from XML attributes. setAdapter then
 * wraps the caller's adapter in a BeeFooterAdapter, passing this view and the inherited
 * adapterConfig to it. The footer view, the jump listener and the footer state listener are plain
 * state, stored and returned through accessors for code that holds this view. Because reBoundable
 * decides whether setAdapter wraps at all, setReBoundable(true) must be called before setAdapter
 * for an unwrapped adapter to be installed.
 */
package com.meituan.android.travel.poidetail.block.bee;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.bouncy.BouncyRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BeeJumpBouncyRecyclerView extends BouncyRecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BeeFooterAdapter.FooterStateListener changeFooterStateListener;
    private int footerBgColor;
    /**
     * Pixel offset from tripBouncyFooterChangeThreshold. It is 30 when that attribute is absent,
     * and 0 when the view is built with no AttributeSet at all.
     */
    private int footerChangeThreshold;
    /**
     * Layout resource id from tripBouncyFooterLayout. It is -1 when the attribute is missing from
     * a given AttributeSet, but 0 when there is no AttributeSet.
     */
    private int footerLayout;
    /**
     * This class never creates the footer view; it is only assigned through setFooterView and may
     * stay null.
     */
    @Nullable
    private ViewGroup footerView;
    private BeeFooterAdapter.JumpListener jumpListener;
    /**
     * Pixel distance read from tripBouncyJumpThreshold. When the attribute is absent, the default
     * of 60 is used as raw pixels with no density conversion.
     */
    private int jumpThreshold;
    /**
     * Starts false, so adapters are wrapped unless setReBoundable(true) is called before
     * setAdapter.
     */
    private boolean reBoundable;

    public BeeJumpBouncyRecyclerView(Context context) {
        // Passes a null AttributeSet, so every attribute-driven field keeps its code default:
        // footerBgColor 0, jumpThreshold 60, footerLayout 0 and footerChangeThreshold 0.
        this(context, null);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bdc8797a3564883b2887501a49a2d36d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bdc8797a3564883b2887501a49a2d36d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public BeeJumpBouncyRecyclerView(Context context, @Nullable AttributeSet attributeSet) {
        // A defStyle of 0 means no default style attribute is applied by the three-argument
        // constructor.
        this(context, attributeSet, 0);
        Object[] args = {context, attributeSet};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c70f75e65b727e3b2587cea4cf2e8b96", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c70f75e65b727e3b2587cea4cf2e8b96", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public BeeJumpBouncyRecyclerView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Object[] args = {context, attributeSet, new Integer(defStyle)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9bbc33c5c81b307fe891548cbdca569a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyle)}, this, changeQuickRedirect, false, "9bbc33c5c81b307fe891548cbdca569a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.reBoundable = false;
        Object[] initArgs = {context, attributeSet};
        // A second patch check guards the attribute-reading step. If it redirects, even the
        // defaults below are skipped and jumpThreshold stays 0.
        if (PatchProxy.isSupport(initArgs, this, changeQuickRedirect, false, "87a3958bcc60022a702e42d1aae7507e", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "87a3958bcc60022a702e42d1aae7507e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.footerBgColor = 0;
        this.jumpThreshold = 60;
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TripJumpBouncyRecyclerView);
            // Each value below falls back to the default already set on the field when its
            // attribute is not present.
            if (typedArray != null) {
                this.footerBgColor = typedArray.getColor(R.styleable.TripJumpBouncyRecyclerView_tripBouncyFooterBgColor, this.footerBgColor);
                this.footerLayout = typedArray.getResourceId(R.styleable.TripJumpBouncyRecyclerView_tripBouncyFooterLayout, -1);
                this.jumpThreshold = typedArray.getDimensionPixelOffset(R.styleable.TripJumpBouncyRecyclerView_tripBouncyJumpThreshold, this.jumpThreshold);
                this.footerChangeThreshold = typedArray.getDimensionPixelOffset(R.styleable.TripJumpBouncyRecyclerView_tripBouncyFooterChangeThreshold, 30);
                // The TypedArray is released here and must not be read after this call.
                typedArray.recycle();
            }
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        Object[] args = {adapter};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8efcf507f69b9ba4f472bbe77c460509", 4611686018427387904L, new Class[]{RecyclerView.Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "8efcf507f69b9ba4f472bbe77c460509", new Class[]{RecyclerView.Adapter.class}, Void.TYPE);
        } else if (!this.reBoundable) {
            // Wrap the adapter so the jump footer is shown below its items
            if (this.innerAdapter != null) {
                // Removes the observer from the adapter being replaced so it stops reporting that
                // adapter's changes.
                this.innerAdapter.unregisterAdapterDataObserver(this.dataObserver);
            }
            this.innerAdapter = adapter;
            // A null adapter clears the wrapper and the underlying RecyclerView, and no observer
            // is registered.
            if (adapter == null) {
                this.wrapperAdapter = null;
                setAdapterToOrginalRecyclerView(null);
                return;
            }
            this.wrapperAdapter = new BeeFooterAdapter(getContext(), this, adapter, this.adapterConfig);
            setAdapterToOrginalRecyclerView(this.wrapperAdapter);
            // The observer goes on the caller's adapter, not the wrapper, so changes to the inner
            // items reach dataObserver.
            adapter.registerAdapterDataObserver(this.dataObserver);
        } else {
            // With reBoundable set, the adapter is installed unwrapped, and innerAdapter,
            // wrapperAdapter and the observer registration are left unchanged.
            setAdapterToOrginalRecyclerView(adapter);
        }
    }

    public int getFooterBgColor() {
        return this.footerBgColor;
    }

    public int getFooterChangeThreshold() {
        return this.footerChangeThreshold;
    }

    public int getFooterLayout() {
        return this.footerLayout;
    }

    public ViewGroup getFooterView() {
        return this.footerView;
    }

    public void setFooterView(ViewGroup viewGroup) {
        this.footerView = viewGroup;
    }

    public BeeFooterAdapter.JumpListener getJumpListener() {
        return this.jumpListener;
    }

    public int getJumpThreshold() {
        return this.jumpThreshold;
    }

    public void setChangeFooterStateListener(BeeFooterAdapter.FooterStateListener footerStateListener) {
        this.changeFooterStateListener = footerStateListener;
    }

    public void setJumpListener(BeeFooterAdapter.JumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    /**
     * Takes effect only on the next setAdapter call; an adapter that is already installed is
     * neither rewrapped nor unwrapped.
     */
    public void setReBoundable(boolean reBoundable) {
        this.reBoundable = reBoundable;
    }

    public BeeFooterAdapter.FooterStateListener getChangeFooterStateListener() {
        return this.changeFooterStateListener;
    }
}
