/*
 * Base for detail pages built from ripper blocks inside a pull-to-refresh scroll view. The
 * constructor builds a RipperPresenter from the subclass's RipperConfig and keeps the presenter's
 * block helper as the shared RipperModel. Fragment lifecycle callbacks are forwarded to the
 * presenter, while registerModel and subscribeEvent route models and event subscriptions through
 * that model. createContentView inflates the layout and registers this fragment for refresh and
 * scroll callbacks. On each scroll, filters that accept the offset are dropped, which makes each
 * filter a one-shot trigger, and then onScrollYChanged runs.
 */
package com.meituan.android.travel.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.RipperConfig;
import com.meituan.android.ripperweaver.base.RipperPresenter;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class TravelPullToRefreshScrollRipperFragment extends TravelBaseRxDetailFragment implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ScrollView>, RipperBlock, TripPullToRefreshScrollView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Scratch list reused by onScroll to collect the filters that fired. It is cleared at the
     * start of each scroll, so its contents between calls are stale.
     */
    private List<ScrollFilter> matchedListeners;
    protected RipperPresenter presenter;
    /**
     * The presenter's block helper, cached here. The constructor sets its id to 100.
     */
    protected RipperModel ripperModel;
    /**
     * Filters still waiting for an offset they accept. It is protected so subclasses can add
     * filters; nothing in this class adds any.
     */
    protected List<ScrollFilter> scrollListeners;
    /**
     * Null until createContentView runs. onScroll reads the inner ScrollView from it.
     */
    protected TripPullToRefreshScrollView pullToRefreshView;

    /**
     * Returning true drops the filter from scrollListeners after the current scroll. scrollView is
     * the inner ScrollView, and offset is the reported scroll position.
     */
    public interface ScrollFilter {
        boolean accept(final ScrollView scrollView, final int offset);
    }

    public TravelPullToRefreshScrollRipperFragment() {
        // On the patched path the constructor returns early and none of the fields below are
        // assigned, so they stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36089778b879fee53f158960b12b3356", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36089778b879fee53f158960b12b3356", new Class[0], Void.TYPE);
            return;
        }
        // createRipperConfig is abstract and called during construction, so a subclass implementation
        // runs before that subclass's own field initializers and must not rely on them.
        this.matchedListeners = new ArrayList<ScrollFilter>();
        // The presenter must exist before the next line, which reads its block helper.
        this.presenter = new RipperPresenter(this.createRipperConfig());
        (this.ripperModel = this.presenter.getBlockHelper()).setId(100);
        // Created last, so a subclass createRipperConfig that touches scrollListeners would see
        // null.
        this.scrollListeners = new ArrayList<ScrollFilter>();
    }

    public abstract RipperConfig createRipperConfig();

    /**
     * Final, so subclasses react through onScrollYChanged and scroll filters rather than by
     * overriding this method.
     */
    @Override
    public final void onScroll(final int offset) {
        if (PatchProxy.isSupport(new Object[] { offset }, this, changeQuickRedirect, false, "0ca5842f977c12fc1362e214e3126b36", 4611686018427387904L, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { offset }, this, changeQuickRedirect, false, "0ca5842f977c12fc1362e214e3126b36", new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        // Matches are collected first and removed afterwards, because removing from
        // scrollListeners inside the for-each loop would throw ConcurrentModificationException.
        this.matchedListeners.clear();
        for (final ScrollFilter scrollFilter : this.scrollListeners) {
            // Example: with filters A and B where only A accepts offset 300, A is collected here
            // and removed below, while B stays for later scrolls.
            if (scrollFilter.accept(this.pullToRefreshView.getScrollView(), offset)) {
                this.matchedListeners.add(scrollFilter);
            }
        }
        // removeAll compares with equals, so every entry equal to a matched filter is removed,
        // including duplicates added more than once.
        if (!this.matchedListeners.isEmpty()) {
            this.scrollListeners.removeAll(this.matchedListeners);
        }
        // Runs on every scroll, whether or not a filter fired, and after removal, so subclass code
        // already sees the updated list.
        this.onScrollYChanged(offset);
    }

    /**
     * Told the scroll view's scrollY after each scroll. Nothing here; pages that follow the scroll
     * (a title bar fading in) override it.
     */
    public void onScrollYChanged(final int scrollY) {
    }

    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49afe50ff9ba7536e4ae34ba9762a2d1", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49afe50ff9ba7536e4ae34ba9762a2d1", new Class[0], View.class);
        }
        // Inflated with a null parent, so the inflater applies no layout params from the XML root.
        this.pullToRefreshView = (TripPullToRefreshScrollView) LayoutInflater.from(this.getContext()).inflate(R.layout.trip_flavor_fragment_pull_to_refresh, null);
        View content = null;
        if (content != null) {
            this.pullToRefreshView.getScrollView().addView(content);
        }
        // fillViewport makes the inner ScrollView stretch its child to the viewport height when
        // the content is shorter.
        this.pullToRefreshView.getScrollView().setFillViewport(true);
        // This fragment receives both refresh and scroll callbacks from the same view.
        this.pullToRefreshView.setOnRefreshListener(this);
        this.pullToRefreshView.setOnScrollListener(this);
        return this.pullToRefreshView;
    }

    public void onCreate(@Nullable final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "af5aedaceed0ddd92575ba1cc2c74435", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "af5aedaceed0ddd92575ba1cc2c74435", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
    }

    /**
     * Empty here, so a pull gesture does nothing unless a subclass overrides this method.
     */
    public void onRefresh(final com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
    }

    public void onViewCreated(final View view, @Nullable final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "1016b642b98b532b8feddab0e0d9d357", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "1016b642b98b532b8feddab0e0d9d357", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // The root view is cast to ViewGroup for the presenter, so a root that is not a ViewGroup
        // throws ClassCastException.
        this.presenter.onCreate((ViewGroup)view, bundle);
    }

    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ae3f58093f8fbfd4d1af433a6e02484", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ae3f58093f8fbfd4d1af433a6e02484", new Class[0], Void.TYPE);
            return;
        }
        // On start and resume, super runs before the presenter. On pause, stop and destroy, the
        // presenter runs first, so the presenter's active period nests inside the fragment's.
        super.onStart();
        this.presenter.onStart();
    }

    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6aca27ddbd0219249c9bd411c628dbd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6aca27ddbd0219249c9bd411c628dbd", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.presenter.onResume();
    }

    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52d0bad767ccc4ed81ba0b16d384c12e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52d0bad767ccc4ed81ba0b16d384c12e", new Class[0], Void.TYPE);
            return;
        }
        // The presenter pauses before the fragment does, which mirrors the order used in onResume.
        this.presenter.onPause();
        super.onPause();
    }

    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "719fc94507b3646dd1d2e206ecde001b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "719fc94507b3646dd1d2e206ecde001b", new Class[0], Void.TYPE);
            return;
        }
        this.presenter.onStop();
        super.onStop();
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fef125961358cf4a103aba1410260429", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fef125961358cf4a103aba1410260429", new Class[0], Void.TYPE);
            return;
        }
        // The presenter is torn down while the fragment is still intact, before the superclass
        // destroy runs.
        this.presenter.onDestroy();
        super.onDestroy();
    }

    public final void registerModel(final BaseModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "3ebe622f1b4eadf4f55d01706d938495", 4611686018427387904L, new Class[]{BaseModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "3ebe622f1b4eadf4f55d01706d938495", new Class[]{BaseModel.class}, Void.TYPE);
            return;
        }
        // Adds the model to the shared RipperModel, the same object the presenter returned as its
        // block helper.
        this.ripperModel.putModel(model);
    }

    public final <T> void subscribeEvent(final Class<T> clazz, final rx.functions.Action1<T> action) {
        if (PatchProxy.isSupport(new Object[]{clazz, action}, this, changeQuickRedirect, false, "3e0c98b63c8b142fbd9d080c97b8bdc3", 4611686018427387904L, new Class[]{Class.class, rx.functions.Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clazz, action}, this, changeQuickRedirect, false, "3e0c98b63c8b142fbd9d080c97b8bdc3", new Class[]{Class.class, rx.functions.Action1.class}, Void.TYPE);
            return;
        }
        // Delegates using the key that Event.getKey derives from clazz. A call to
        // subscribeEventByKey with that same key behaves identically.
        this.subscribeEventByKey(Event.getKey(clazz), clazz, action);
    }

    public final <T> void subscribeEventByKey(final String s, final Class<T> clazz, final rx.functions.Action1<T> action) {
        if (PatchProxy.isSupport(new Object[]{s, clazz, action}, this, changeQuickRedirect, false, "2fceec9d17f74e885b7e7d406ab0f854", 4611686018427387904L, new Class[]{String.class, Class.class, rx.functions.Action1.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s, clazz, action}, this, changeQuickRedirect, false, "2fceec9d17f74e885b7e7d406ab0f854", new Class[]{String.class, Class.class, rx.functions.Action1.class}, Void.TYPE);
            return;
        }
        // The Subscription returned by subscribe is discarded, so this class holds no handle to
        // cancel it. No error action is given, so an error on the observable surfaces through
        // RxJava's OnErrorNotImplementedException.
        this.ripperModel.getObservable(s, clazz).subscribe(action);
    }
}
