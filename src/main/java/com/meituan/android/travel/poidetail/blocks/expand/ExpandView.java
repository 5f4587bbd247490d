/*
 * Shows the expand list inside a FrameLayout and reports user interactions to ExpandPresenter.
 * createView builds the frame, the ExpandList and a VisibilityTracker, and later calls return the
 * same frame. Item clicks become DataAction events. The first visibility change becomes a
 * NullDataAction, after which the tracker is released and cleared. onViewReady binds the
 * ExpandState value only when it is marked for refresh, and isReady reports whether the frame is
 * currently visible.
 */
package com.meituan.android.travel.poidetail.blocks.expand;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.base.action.DataAction;
import com.meituan.android.travel.base.action.NullDataAction;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.picasso.ExpandList;
import com.meituan.android.travel.widgets.picasso.ExpandListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpandView extends BaseRipperView implements Gate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until createView runs, and still null if constructing ExpandList throws.
     */
    private ExpandList expandList;
    private FrameLayout frameLayout;
    /**
     * Package-visible so ExpandBlock.onDestroy can release it. It becomes null once the visibility
     * callback has fired.
     */
    VisibilityTracker listHelper;

    /**
     * Callback handed to ExpandList; it receives the clicked item's id string.
     */
    public interface ClickActionListener {
        void onItemClick(String str);
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        View view;
        if (!PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "962f9303fbf47364c14a0f940f16b719", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            // Everything is built only while expandList is null, so a failed ExpandList
            // construction is tried again on the next call with a new frame.
            if (this.expandList == null) {
                this.frameLayout = new FrameLayout(getContext2());
                try {
                    this.expandList = new ExpandList(getContext2());
                    this.expandList.setClickActionListenr(new ClickActionListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onItemClick(String str) {
                            if (!PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "75d7f363c6e65ef309c82dc5050e1980", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                ((ExpandPresenter) ExpandView.getPresenterForClick(ExpandView.this)).onEvent(new DataAction(str));
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "75d7f363c6e65ef309c82dc5050e1980", new Class[]{String.class}, Void.TYPE);
                        }
                    });
                    this.frameLayout.addView(this.expandList);
                } catch (Exception e) {
                    // A failed list leaves the frame empty and expandList null.
                    e.printStackTrace();
                    this.expandList = null;
                }
                // The callback ignores the reported state. The first change of any kind sends one
                // NullDataAction, then releases and drops the tracker, so no further view events
                // are sent.
                this.listHelper = new VisibilityTracker(this.expandList, new VisibilityTracker.VisibilityListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                        if (!PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "a0d7b9d53961b249b9dacd76e2e5fca6", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                            ((ExpandPresenter) ExpandView.getPresenterForAction(ExpandView.this)).onEvent(new NullDataAction());
                            ExpandView.getListHelper(ExpandView.this).release();
                            ExpandView.clearListHelper(ExpandView.this, null);
                            return;
                        }
                        PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "a0d7b9d53961b249b9dacd76e2e5fca6", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                    }
                });
            }
            // Later calls return the frame built on the first successful pass.
            view = this.frameLayout;
        } else {
            view = (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "962f9303fbf47364c14a0f940f16b719", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        return view;
    }

    public ExpandView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "545bae76a73219a82b3527d200f7f27d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "545bae76a73219a82b3527d200f7f27d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // Each call makes a fresh ExpandState, whose needsRefresh starts true.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dea6932d292b73a006cd44aa1fea55a5", 4611686018427387904L, new Class[0], ExpandState.class) ? new ExpandState() : (ExpandState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dea6932d292b73a006cd44aa1fea55a5", new Class[0], ExpandState.class);
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (!PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "e609d12460517630a975d142a9a6404c", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            super.onViewReady(view, bundle, viewGroup);
            ExpandState expandState = (ExpandState) getModel();
            // Without a pending refresh the current binding stays. The flag is cleared before
            // binding so the same value is not applied twice.
            if (expandState.needsRefresh) {
                expandState.needsRefresh = false;
                ExpandListBean expandListBean = expandState.getValue();
                // With no bean or no picasso data, the frame is hidden. Otherwise
                // the data is bound and the frame shown.
                if (expandListBean == null || expandListBean.getPicassoData() == null) {
                    this.frameLayout.setVisibility(View.GONE);
                } else {
                    this.expandList.setData(expandListBean);
                    this.frameLayout.setVisibility(View.VISIBLE);
                }
                // When expanded, the parent container takes the frame's visibility. For example, a
                // null bean makes the frame GONE, which then hides the whole container.
                if (((ExpandPresenter) getPresenter()).expanded) {
                    viewGroup.setVisibility(this.frameLayout.getVisibility());
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "e609d12460517630a975d142a9a6404c", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
    }

    @Override
    public final boolean isReady() {
        // True only after createView has run and while the frame is VISIBLE, which means a bean
        // with picasso data has been bound.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "326686591eabe470200145598022c873", 4611686018427387904L, new Class[0], Boolean.TYPE) ? this.frameLayout != null && this.frameLayout.getVisibility() == View.VISIBLE : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "326686591eabe470200145598022c873", new Class[0], Boolean.TYPE)).booleanValue();
    }

    public static BasePresenter getPresenterForClick(ExpandView expandView) {
        return expandView.getPresenter();
    }

    /**
     * Always nulls the field and returns null, whatever tracker is passed in.
     */
    public static VisibilityTracker clearListHelper(ExpandView expandView, VisibilityTracker visibilityTracker) {
        expandView.listHelper = null;
        return null;
    }

    public static BasePresenter getPresenterForAction(ExpandView expandView) {
        return expandView.getPresenter();
    }

    public static VisibilityTracker getListHelper(ExpandView expandView) {
        return expandView.listHelper;
    }
}
