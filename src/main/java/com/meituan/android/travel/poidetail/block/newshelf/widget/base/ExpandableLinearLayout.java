/*
 * Builds a vertical layout that shows a list of content views, some of them only while expanded,
 * next to a control view that switches between the two states and animates the height change.
 * Content goes into an inner ExpandableContainer, placed above or below the control view as the
 * subclass chooses. A toggle flips the expanded flag, updates child visibility, then runs a
 * ValueAnimator. Its frames reach onAnimationUpdate, which stores them in animatedValue and
 * requests a layout. The container's onMeasure and onLayout read that value and the shared height
 * fields to size and place the children, while subclasses decide which indices stay shown when
 * collapsed and supply the control view.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Each method first asks PatchProxy whether a replacement is registered through
 * changeQuickRedirect; when one is, the call is dispatched there and the body below is skipped.
 */
public abstract class ExpandableLinearLayout extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Length of the height animation in milliseconds; 200 unless changed, and read at each toggle.
     */
    private int animationDuration;
    protected View expandCollapseView;
    /**
     * Whether the extra children are currently shown; flipped by toggle, set by setDefaultExpanded
     * and cleared by removeAllViews.
     */
    public boolean expanded;
    /**
     * Summed height, with vertical margins, of measured children for which isShownWhenCollapsed is
     * false; this is how far the container grows on expand and the end value of the animation, and
     * it is left unchanged while the animator runs.
     */
    private int collapsedHeight;
    /**
     * Summed height, with vertical margins, of measured children for which isShownWhenCollapsed is
     * true; rebuilt on every measure pass.
     */
    private int expandedHeight;
    private ValueAnimator animator;
    /**
     * Created on the first toggle and then reused, so the same object can be removed and re-added
     * without stacking duplicates.
     */
    public Animator.AnimatorListener animatorListener;
    public ExpandAnimationListener animationListener;
    /**
     * Latest value from the animator, between 0 and collapsedHeight; onMeasure only reads it while
     * the animator is running.
     */
    public int animatedValue;
    private ExpandableContainer container;

    /**
     * 展开/收起动画结束监听
     */
    public interface ExpandAnimationListener {
        /**
         * Called when the height animation ends, for both expanding and collapsing, with the
         * layout that ran it.
         */
        void onExpandAnimationEnd(ExpandableLinearLayout layout);
    }

    public ExpandableLinearLayout(Context context) {
        // All setup lives in the two-argument constructor.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c7b0d20496a61323f683666fb3e6025c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c7b0d20496a61323f683666fb3e6025c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ExpandableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "c9ef84ae49db036036cb857203225a30", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "c9ef84ae49db036036cb857203225a30", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.expanded = false;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "376b51a7b0429977828aff9223d7e5df", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "376b51a7b0429977828aff9223d7e5df", new Class[0], Void.TYPE);
            } else {
                this.setOrientation(VERTICAL);
                // The content container is built before the control view so it exists when
                // children are added below.
                this.container = new ExpandableContainer(this.getContext());
                View view;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ff24c6fb84fdfc2a3f831ca45757e85", 4611686018427387904L, new Class[0], View.class)) {
                    view = (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ff24c6fb84fdfc2a3f831ca45757e85", new Class[0], View.class);
                } else {
                    // createExpandCollapseView is called from the base constructor, so it runs
                    // before the subclass's own field initializers; a null result means no control
                    // view and no click handling.
                    view = this.createExpandCollapseView();
                    if (view != null) {
                        view.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7d1cd988c31bea6aa1b2ee6db66406df", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7d1cd988c31bea6aa1b2ee6db66406df", new Class[]{View.class}, Void.TYPE);
                                } else {
                                    // Any click on the control view goes through toggle, which
                                    // ignores it while an animation runs.
                                    toggle(v);
                                }
                            }
                        });
                    }
                }
                this.expandCollapseView = view;
                // The content container always fills the width and wraps its height; whether it
                // sits above or below the control view depends on isContentFirst.
                if (this.isContentFirst()) {
                    this.addView(this.container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (this.expandCollapseView != null) {
                        this.addView(this.expandCollapseView);
                    }
                } else {
                    if (this.expandCollapseView != null) {
                        this.addView(this.expandCollapseView);
                    }
                    this.addView(this.container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // One animator is shared by every toggle, with this layout as its only update
                // listener.
                this.animator = new ValueAnimator();
                this.animator.addUpdateListener(this);
                this.animationDuration = 200;
            }
        }
    }

    public final void setAnimationListener(ExpandAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * 将View添加到内容容器中
     */
    public final void addExpandableView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2d666d6b8a5e12e7a8465c3c1d4eca77", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2d666d6b8a5e12e7a8465c3c1d4eca77", new Class[]{View.class}, Void.TYPE);
        } else if (!this.isAnimating()) {
            // Calls made while the animator runs are dropped, not queued. Once attached, the view
            // is appended through addViewInLayout, which skips requestLayout; before attachment
            // the normal addView is used.
            if (ViewCompat.isAttachedToWindow(this)) {
                this.container.addChildInLayout(view, -1, view.getLayoutParams(), true);
            } else {
                this.container.addView(view);
            }
        }
    }

    @Override
    public final void removeAllViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b485225c22a0bd7a87908f40f69277e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b485225c22a0bd7a87908f40f69277e4", new Class[0], Void.TYPE);
        } else {
            // Only the content container is cleared and the control view stays. Each child is
            // passed to onItemRemoved before removal, while it is still in the container.
            for(int i = 0; i < this.container.getChildCount(); ++i) {
                this.onItemRemoved(this.container.getChildAt(i));
            }
            this.container.removeAllViews();
            // Heights and the expanded flag return to their starting values, so the next measure
            // and toggle begin from an empty, collapsed state.
            this.expandedHeight = 0;
            this.collapsedHeight = 0;
            this.expanded = false;
        }
    }

    public final View getLastItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eeb90b9270ad31b69f2ce612f9875d7a", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eeb90b9270ad31b69f2ce612f9875d7a", new Class[0], View.class);
        }
        // Returns null when the container has no children.
        int childCount = this.container.getChildCount();
        return childCount > 0 ? this.container.getChildAt(childCount - 1) : null;
    }

    public void updateChildVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a7b3e23cef5896868c13b901798b287", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a7b3e23cef5896868c13b901798b287", new Class[0], Void.TYPE);
        } else {
            for(int i = 0; i < this.getExpandableContainer().getChildCount(); ++i) {
                // Hidden children are set INVISIBLE rather than GONE, so they are still measured
                // and counted in collapsedHeight. Example: with expanded false and only index 0
                // shown when collapsed, child 0 is VISIBLE and all others INVISIBLE; with expanded
                // true every child is VISIBLE.
                this.getExpandableContainer().getChildAt(i).setVisibility(this.isShownWhenCollapsed(i) || this.expanded ? VISIBLE : View.INVISIBLE);
            }
        }
    }

    public int getExpandableContainerShowCount() {
        // Upper bound on how many children onMeasure measures; the default is all of them, and
        // onMeasure takes the smaller of this and the real child count, so an override can only
        // lower it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e67a116132d778c4d3315164e6b8d18c", 4611686018427387904L, new Class[0], Integer.TYPE) ? (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e67a116132d778c4d3315164e6b8d18c", new Class[0], Integer.TYPE) : this.getExpandableContainer().getChildCount();
    }

    public final boolean isAnimating() {
        // False when no animator exists; otherwise follows ValueAnimator.isRunning.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66bdd7c74220f2e9d521140b0968d9a8", 4611686018427387904L, new Class[0], Boolean.TYPE) ? this.animator != null && this.animator.isRunning() : (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66bdd7c74220f2e9d521140b0968d9a8", new Class[0], Boolean.TYPE);
    }

    public ExpandableContainer getExpandableContainer() {
        return this.container;
    }

    public View getExpandCollapseView() {
        return this.expandCollapseView;
    }

    public void setDefaultExpanded(boolean expanded) {
        if (PatchProxy.isSupport(new Object[]{expanded ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "24375ebdcc3d01e92ef9a004355fb17e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{expanded ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "24375ebdcc3d01e92ef9a004355fb17e", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Sets the state directly, with no animation, no onItemToggled call and no end
            // listener, then brings child visibility in line.
            this.expanded = expanded;
            this.updateChildVisibility();
        }
    }

    public void setAnimationDuration(int animationDuration) {
        // Read at the start of each toggle, so a change affects the next animation, not one
        // already running.
        this.animationDuration = animationDuration;
    }

    /**
     * @return 子View是否在合并时显示
     */
    public abstract boolean isShownWhenCollapsed(int index);


    /**
     * @return 合并和展开控制view
     */
    @Nullable
    public abstract View createExpandCollapseView();

    /**
     * @return true内容在上、控制view显示在下层，false控制view显示在上层
     */
    public abstract boolean isContentFirst();

    /**
     * 点击控制view，展开和收起
     */
    public void toggle(View toggledView) {
        if (PatchProxy.isSupport(new Object[]{toggledView}, this, changeQuickRedirect, false, "7cb0fdde7da496e19e9839c77b69ab8a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{toggledView}, this, changeQuickRedirect, false, "7cb0fdde7da496e19e9839c77b69ab8a", new Class[]{View.class}, Void.TYPE);
        } else if (this.animator != null) {
            // A toggle while the animator runs is ignored, which keeps the flag and the animation
            // direction in step.
            if (!this.isAnimating()) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1bd77104537c1d5c523d02c7439c500", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1bd77104537c1d5c523d02c7439c500", new Class[0], Void.TYPE);
                } else {
                    // The flag and visibility change first, so onItemToggled already sees the new
                    // state and the children being revealed are visible while the height grows.
                    this.expanded = !this.expanded;
                    this.updateChildVisibility();
                }
                this.onItemToggled(toggledView, this.expanded);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66a22a07b3e866534ca11f556a11e2b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66a22a07b3e866534ca11f556a11e2b7", new Class[0], Void.TYPE);
                } else {
                    // The range runs from 0 to the collapsedHeight found at the last measure.
                    // Example: three children of 40 px with only index 0 shown when collapsed give
                    // collapsedHeight 80, so expanding runs 0 to 80 and the container grows from
                    // 40 to 120 px.
                    this.animator.setIntValues(0, collapsedHeight);
                    this.animator.setDuration((long) this.animationDuration);
                    if (this.animatorListener == null) {
                        this.animatorListener = new AnimatorListenerAdapter() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onAnimationEnd(Animator animation) {
                                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "011a60caf3d680363fe9ecbf6c74689f", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "011a60caf3d680363fe9ecbf6c74689f", new Class[]{Animator.class}, Void.TYPE);
                                } else if (animationListener != null) {
                                    animationListener.onExpandAnimationEnd(ExpandableLinearLayout.this);
                                }

                            }
                        };
                    }
                    // Removing before adding keeps exactly one copy of this listener on the
                    // animator across repeated toggles.
                    this.animator.removeListener(this.animatorListener);
                    this.animator.addListener(this.animatorListener);
                    // start plays from 0 up to collapsedHeight when expanding; reverse plays from
                    // collapsedHeight down to 0 when collapsing.
                    if (ExpandableLinearLayout.this.expanded) {
                        this.animator.start();
                    } else {
                        this.animator.reverse();
                    }

                }
            }
        }
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "74acce907941afecc8dd4d06ac51d264", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "74acce907941afecc8dd4d06ac51d264", new Class[]{ValueAnimator.class}, Void.TYPE);
        } else if (animation != null) {
            // Each frame stores the value and re-measures the container, whose onMeasure adds
            // animatedValue to the height of the always-shown children.
            this.animatedValue = (Integer) animation.getAnimatedValue();
            this.container.requestLayout();
        }
    }

    /**
     * Hook run on each accepted toggle after the flag and visibility change and before the
     * animation starts; empty by default.
     */
    public void onItemToggled(View toggledView, boolean expanded) {
    }

    /**
     * Hook run by removeAllViews for each content child before it is removed; empty by default.
     */
    public void onItemRemoved(View removedView) {
    }

    /**
     * Content container that sizes itself from the outer layout's height fields and stacks its
     * children vertically. It reads the outer animator and expanded flag directly, so it only
     * works as that layout's inner view.
     */
    public class ExpandableContainer extends ViewGroup {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ExpandableContainer(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{ExpandableLinearLayout.this, context}, this, changeQuickRedirect, false, "908a9543b708f59ecae3bcdcf6df7bbb", 6917529027641081856L, new Class[]{ExpandableLinearLayout.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ExpandableLinearLayout.this, context}, this, changeQuickRedirect, false, "908a9543b708f59ecae3bcdcf6df7bbb", new Class[]{ExpandableLinearLayout.class, Context.class}, Void.TYPE);
            }

        }

        /**
         * 在布局过程中将View添加到容器末尾
         */
        public final void addChildInLayout(View view, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
            if (PatchProxy.isSupport(new Object[]{view, -1, params, (byte) 1}, this, changeQuickRedirect, false, "4cbafc2b47c3a3590606cf75f0671a57", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, ViewGroup.LayoutParams.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, -1, params, (byte) 1}, this, changeQuickRedirect, false, "4cbafc2b47c3a3590606cf75f0671a57", new Class[]{View.class, Integer.TYPE, ViewGroup.LayoutParams.class, Boolean.TYPE}, Void.TYPE);
            } else {
                // Always appends at index -1 with the layout request suppressed; the index and
                // flag arguments are not used.
                this.addViewInLayout(view, -1, params, true);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "4ee1ee0a16315966489214f28d87d10b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "4ee1ee0a16315966489214f28d87d10b", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                // expandedHeight is rebuilt on every pass, but collapsedHeight is only rebuilt
                // when no animation runs, so the animation target keeps the value it started with.
                ExpandableLinearLayout.this.expandedHeight = 0;
                if (!ExpandableLinearLayout.this.animator.isRunning()) {
                    ExpandableLinearLayout.this.collapsedHeight = 0;
                }
                // Children past getExpandableContainerShowCount are not measured and add no
                // height.
                int count = Math.min(ExpandableLinearLayout.this.getExpandableContainerShowCount(), getChildCount());
                for(int i = 0; i < count; ++i) {
                    View child = this.getChildAt(i);
                    this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                    int childHeight = child.getMeasuredHeight();
                    // measureChild leaves margins out, so vertical margins are added here when the
                    // child has MarginLayoutParams.
                    if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                        childHeight += params.topMargin + params.bottomMargin;
                    }
                    if (!ExpandableLinearLayout.this.isShownWhenCollapsed(i)) {
                        if (!ExpandableLinearLayout.this.animator.isRunning()) {
                            ExpandableLinearLayout.this.collapsedHeight += childHeight;
                        }
                    } else {
                        ExpandableLinearLayout.this.expandedHeight += childHeight;
                    }
                }
                // Height is the padding plus the always-shown children, plus the animated value
                // mid-animation, or the full extra height when expanded and idle. Example: padding
                // 10 and 10, expandedHeight 40 and collapsedHeight 80 give 60 collapsed, 140
                // expanded, and 100 when animatedValue is 40.
                int finalHeight = this.getPaddingTop() + this.getPaddingBottom();
                if (ExpandableLinearLayout.this.animator.isRunning()) {
                    finalHeight += ExpandableLinearLayout.this.expandedHeight + ExpandableLinearLayout.this.animatedValue;
                } else {
                    finalHeight += ExpandableLinearLayout.this.expandedHeight + (ExpandableLinearLayout.this.expanded ? ExpandableLinearLayout.this.collapsedHeight : 0);
                }
                // Width is taken straight from the spec size, whatever its mode.
                this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), finalHeight);
            }
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            if (PatchProxy.isSupport(new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this, changeQuickRedirect, false, "2f256f3f94bc59348c2dde6f337645ee", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this, changeQuickRedirect, false, "2f256f3f94bc59348c2dde6f337645ee", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                // thisCurBottomY tracks how much measured height is left; once it reaches zero the
                // remaining children are skipped.
                int thisCurBottomY = this.getMeasuredHeight();
                int thisCurLeftX = this.getPaddingLeft();
                int thisCurTopY = this.getPaddingTop();
                for(int i = 0; thisCurBottomY > 0 && i < this.getChildCount(); ++i) {
                    View child = this.getChildAt(i);
                    // When collapsed and idle, layout stops at the first child not shown when
                    // collapsed, so no later child is laid out even if it is shown; children shown
                    // when collapsed must therefore come first.
                    if (!ExpandableLinearLayout.this.isShownWhenCollapsed(i) && !ExpandableLinearLayout.this.expanded && !ExpandableLinearLayout.this.animator.isRunning()) {
                        break;
                    }
                    int childCurLeftMargin = 0;
                    int childCurTopMargin = 0;
                    int childCurBottomMargin = 0;
                    int childCurRightMargin = 0;
                    if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                        childCurLeftMargin = params.leftMargin;
                        childCurTopMargin = params.topMargin;
                        childCurBottomMargin = params.bottomMargin;
                        childCurRightMargin = params.rightMargin;
                    }
                    // Children are placed one under another from the top padding, each offset by
                    // its left and top margins and sized to its measured width and height.
                    child.layout(thisCurLeftX + childCurLeftMargin, thisCurTopY + childCurTopMargin, thisCurLeftX + childCurLeftMargin + child.getMeasuredWidth(), thisCurTopY + childCurTopMargin + child.getMeasuredHeight());
                    int height = childCurTopMargin + child.getMeasuredHeight() + childCurBottomMargin;
                    // Both cursors move by the child's full height, including its top and bottom
                    // margins.
                    thisCurTopY += height;
                    thisCurBottomY -= height;
                }
            }
        }
    }
}
