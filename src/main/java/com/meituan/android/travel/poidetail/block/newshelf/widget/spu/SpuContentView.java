/*
 * Stacks a DealExpandableView under a full-size background image inside a frame whose height
 * follows the deal view's natural height. The two shorter constructors chain into the
 * three-argument one, which builds the deal view and adds it as child 0, then adds the image as
 * child 1. onMeasure relies on that order: it measures child 0 first and then fixes the frame's
 * height to the result.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.spu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.newshelf.widget.deal.DealExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpuContentView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Child 0 of the frame; its measured height decides the frame's height.
     */
    public DealExpandableView dealView;
    public DealExpandableView.FooterClickListener footerClickListener;
    public DealExpandableView.DealClickListener dealClickListener;
    /**
     * Drawn above the deal view because it is added second.
     */
    private ImageView bgImage;

    public SpuContentView(@NonNull Context context) {
        // Delegates with a null attribute set, so both shorter constructors end in the
        // three-argument one that builds the children.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a205a6815c6f1f6e200327a551e5a2e0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a205a6815c6f1f6e200327a551e5a2e0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SpuContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "bbd9194523b27dec23cdb5d89a1f3ffd", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "bbd9194523b27dec23cdb5d89a1f3ffd", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SpuContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        // When a redirect is registered for the constructor, the children are not created here,
        // and getChildAt(0) in onMeasure may then return null.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "c5a42e675ae3e700940187a48ae4e6aa", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "c5a42e675ae3e700940187a48ae4e6aa", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fc33c4c63d1b0853343060a151298d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fc33c4c63d1b0853343060a151298d0", new Class[0], Void.TYPE);
        } else {
            this.dealView = new DealExpandableView(getContext());
            this.bgImage = new ImageView(getContext());
            // The image fills whatever height the deal
            // view sets.
            FrameLayout.LayoutParams lotBgImage = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
            this.bgImage.setImageResource(R.drawable.trip_travel__poi_detail_shelf_deal_bg);
            // Adding the deal view first gives it index 0, the child onMeasure measures; swapping
            // these two calls would size the frame by the image instead.
            addView(this.dealView);
            addView(this.bgImage, lotBgImage);
        }
    }

    public void setFooterClickListener(DealExpandableView.FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    public void setDealClickListener(DealExpandableView.DealClickListener dealClickListener) {
        this.dealClickListener = dealClickListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When redirected, the method returns without calling super.onMeasure, so the frame's
        // measured size is left to the dispatched code.
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "8354ae601c4fda56b0ac9953669f678d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "8354ae601c4fda56b0ac9953669f678d", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Child 0 is measured with height mode UNSPECIFIED so that it reports its natural
        // height regardless of the parent's limit.
        View child = getChildAt(0);
        // With no child the incoming height spec is passed through unchanged.
        if (child != null) {
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Pinning the frame to the deal view's height keeps
            // the MATCH_PARENT background from stretching it. For example, a deal view measured at
            // 240 px gives a frame exactly 240 px tall, and FIT_XY scales the image to that
            // height.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        }
        // super.onMeasure then measures every child under the adjusted specs and sets the frame's
        // size; the width spec reaches it unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
