/*
 * Pull-to-refresh paged list fragment for trip items, built on a ripper list base class. onCreate
 * sets the refresh request and onViewCreated may switch the pull view's mode. Rows come from a
 * TripListAdapter bound to the page model and dispatcher, and an empty list shows a
 * TripEmptyViewWithDest made by the inner factory. Scroll callbacks feed the Metrics scroll trace,
 * the FpsAnalyser and the page model's "scroll_state" service, which receives both state changes
 * and the vertical scroll offset.
 */
package com.meituan.android.travel.trip.newlist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.recycler.RipperPullToRefreshPagedFragment;
import com.meituan.android.travel.trip.newlist.block.TripEmptyViewWithDest;
import com.meituan.android.travel.trip.newlist.block.TripListAdapter;
import com.meituan.android.travel.utils.TravelRequestFactory;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedRecyclerViewFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TripListFragment extends RipperPullToRefreshPagedFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key for the Metrics scroll trace. Start and stop both use it, so the two calls pair up under
     * this class name.
     */
    private static String className;
    /**
     * True by default; only a "canRefresh" argument of false, read in onCreate, changes it.
     * onViewCreated reads it once.
     */
    private boolean refreshable;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "740d276a69791769b69d2d0426d20b92", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "740d276a69791769b69d2d0426d20b92", new Class[0], Void.TYPE);
        } else {
            className = TripListFragment.class.getName();
        }
    }

    public TripListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a13620f24a25b960b6e15c2852fb880", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a13620f24a25b960b6e15c2852fb880", new Class[0], Void.TYPE);
        } else {
            this.refreshable = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "955b484a16910c507a014b10aee87e0c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "955b484a16910c507a014b10aee87e0c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            // If the key is missing the value stays true; with no arguments at all, the field
            // keeps the true set by the constructor.
            this.refreshable = getArguments().getBoolean("canRefresh", true);
        }
        // The refresh request is set on every create, whatever refreshable holds. refreshable only
        // decides the view mode in onViewCreated.
        setRefreshRequest(TravelRequestFactory.createRequest("TripPoiListRefresh"));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "704c49655def848ebebc87f00f9f7e8f", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "704c49655def848ebebc87f00f9f7e8f", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // The decoration is added after super.onViewCreated, when the recycler view already
        // exists; a null decoration is skipped.
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            getRecyclerView().addItemDecoration(itemDecoration);
        }
        // A refreshable list keeps the mode the parent set up; only a false canRefresh switches
        // the view to Mode.a.
        if (this.refreshable) {
            return;
        }
        this.pullToRefreshRecyclerView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.a);
    }

    /**
     * Overridable hook; returning null means this class adds no decoration.
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public final com.meituan.android.hplus.tendon.list.recycler.ListRecyclerAdapter createBlock(PageModel pageModel) {
        // Each call builds a new TripListAdapter bound to the given page model and this fragment's
        // dispatcher.
        return PatchProxy.isSupport(new Object[]{pageModel}, this, changeQuickRedirect, false, "9f80f9406f476af790444f4f83dd7bd2", 4611686018427387904L, new Class[]{PageModel.class}, com.meituan.android.hplus.tendon.list.recycler.ListRecyclerAdapter.class) ? (com.meituan.android.hplus.tendon.list.recycler.ListRecyclerAdapter) PatchProxy.accessDispatch(new Object[]{pageModel}, this, changeQuickRedirect, false, "9f80f9406f476af790444f4f83dd7bd2", new Class[]{PageModel.class}, com.meituan.android.hplus.tendon.list.recycler.ListRecyclerAdapter.class) : new TripListAdapter(getContext(), pageModel, getDispatcher());
    }

    @Override
    public final View createEmptyView() {
        // The factory gets the list hub and passes it to the TripEmptyViewWithDest it creates,
        // making a new view on each call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77cfd6bf2161d2da60493369a5b70a0e", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77cfd6bf2161d2da60493369a5b70a0e", new Class[0], View.class) : new EmptyViewFactory(getTendonListHub()).createView(getContext());
    }

    @Override
    public final void onScrollStateChanged(int newState) {
        if (PatchProxy.isSupport(new Object[]{new Integer(newState)}, this, changeQuickRedirect, false, "5e053def4c66804676c6f4bcc1d21b02", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(newState)}, this, changeQuickRedirect, false, "5e053def4c66804676c6f4bcc1d21b02", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // In RecyclerView, 0, 1 and 2 are the idle, dragging and settling scroll states.
        super.onScrollStateChanged(newState);
        // Idle stops the metrics scroll trace and calls c on the fps recorder. Any other state calls
        // b on the fps analyser, and only 1 or 2 also start the metrics scroll trace. Every state is
        // then passed on to the "scroll_state" service.
        if (newState == 0) {
            com.meituan.metrics.Metrics.getInstance().stopScrollTrace(className);
            // The idle branch calls onScrollStop on the FpsAnalyser singleton; the non-idle branch
            // below calls onScrollStart.
            com.meituan.hplatform.fpsanalyser.FpsAnalyser.getInstance().onScrollStop();
        } else {
            if (newState == 1 || newState == 2) {
                com.meituan.metrics.Metrics.getInstance().startScrollTrace(className);
            }
            com.meituan.hplatform.fpsanalyser.FpsAnalyser.getInstance().onScrollStart();
        }
        // The service is fetched from the page model by name on every call rather than cached.
        getPageModel().getService("scroll_state", com.meituan.android.hplus.ripper2.service.ScrollStateService.class).onScrollStateChanged(getRecyclerView(), newState);
    }

    @Override
    public final void onScrolled(int dx, int dy) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "471f56a1f32954846a8bb654724eae84", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "471f56a1f32954846a8bb654724eae84", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrolled(dx, dy);
        // The service gets the total vertical offset from computeVerticalScrollOffset, not the dy
        // delta; dx and dy go only to super.
        getPageModel().getService("scroll_state", com.meituan.android.hplus.ripper2.service.ScrollStateService.class).onScrolled(getRecyclerView(), getRecyclerView().computeVerticalScrollOffset());
    }

    /**
     * Inner, non-static class, so each instance is tied to the fragment that made it. It keeps the
     * list hub it was given at construction.
     */
    final class EmptyViewFactory {
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.meituan.android.hplus.tendon.list.TendonListHub tendonList;

        public EmptyViewFactory(com.meituan.android.hplus.tendon.list.TendonListHub tendonListHub) {
            if (PatchProxy.isSupport(new Object[]{TripListFragment.this, tendonListHub}, this, changeQuickRedirect, false, "eaae9ab029498390c25e5c9311cd159f", 6917529027641081856L, new Class[]{TripListFragment.class, com.meituan.android.hplus.tendon.list.TendonListHub.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TripListFragment.this, tendonListHub}, this, changeQuickRedirect, false, "eaae9ab029498390c25e5c9311cd159f", new Class[]{TripListFragment.class, com.meituan.android.hplus.tendon.list.TendonListHub.class}, Void.TYPE);
            } else {
                this.tendonList = tendonListHub;
            }
        }

        @NonNull
        public final View createView(Context context) {
            // Builds a new TripEmptyViewWithDest from the given context and the stored hub on each
            // call.
            return PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "edf18a4e09709c57f6845bfeec58e479", 4611686018427387904L, new Class[]{Context.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "edf18a4e09709c57f6845bfeec58e479", new Class[]{Context.class}, View.class) : new TripEmptyViewWithDest(context, this.tendonList);
        }
    }
}
