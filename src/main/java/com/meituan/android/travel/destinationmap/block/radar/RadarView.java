/*
 * Builds a full-size frame holding a hidden, centred spinner. Whenever the frame's layout changes,
 * it reports the frame's bounds to the presenter as a MapRectEvent. When the view is ready, it
 * shows or hides the spinner from the model's loading flag. createView must run before onViewReady
 * for the spinner to exist; until then onViewReady changes nothing. Every event carries the same
 * bounds Rect, so a receiver holding it sees the latest layout.
 */
package com.meituan.android.travel.destinationmap.block.radar;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.destinationmap.action.MapRectEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The search area over the map. It reports its own bounds, as the part of the map the search
 * covers, each time it is laid out, and shows a spinner while a search is loading.
 */
public final class RadarView extends BaseRipperView<RadarModel, RadarPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** One Rect for the view's life: the map keeps this reference and sees later layouts. */
    private final Rect bounds = new Rect();
    /**
     * Created in createView and null before it, which is why onViewReady checks it.
     */
    private ProgressBar loadingView;

    public RadarView(Context context) {
        super(context);
    }

    @Override
    public final RadarModel createModel() {
        return new RadarModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        // When PatchProxy.isSupport reports a redirect for this method, the view from
        // PatchProxy.accessDispatch is returned and none of the setup below runs.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "3b7d0c2e9a4f6b8d1e3a5c7f9b2d4e6a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "3b7d0c2e9a4f6b8d1e3a5c7f9b2d4e6a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        FrameLayout view = new FrameLayout(getContext2());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.loadingView = new ProgressBar(getContext2());
        // Starts hidden; only onViewReady makes it visible, and only when the model's state is
        // loading.
        this.loadingView.setVisibility(View.GONE);
        view.addView(this.loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A layout pass that leaves all four edges where they were sends no event, so the
                // presenter hears only real size or position changes.
                if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
                    return;
                }
                // The map fills the same parent, so these coordinates are the map's as well.
                RadarView.this.bounds.set(left, top, right, bottom);
                // A layout before the presenter is attached still updates bounds but sends
                // nothing; the next changed layout reports them.
                if (RadarView.this.presenter != null) {
                    RadarView.this.presenter.onEvent(new MapRectEvent(RadarView.this.bounds));
                }
            }
        });
        return view;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "5d9f1e4a0b6c8d2f3a5b7c9e1f4a6b8c", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "5d9f1e4a0b6c8d2f3a5b7c9e1f4a6b8c", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // A null state leaves the spinner as it is, whatever it showed last.
        RadarState state = getModel().getValue();
        if (this.loadingView != null && state != null) {
            this.loadingView.setVisibility(state.loading ? View.VISIBLE : View.GONE);
        }
    }
}
