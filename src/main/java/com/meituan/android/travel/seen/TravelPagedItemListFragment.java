/*
 * Shows a paged list that loads one page at a time through a PageIterator wrapped in a PageLoader,
 * and shows a PointsLoopView as a loading and retry row. Scroll callbacks record how far the user
 * has scrolled. When the end (mode 0) or the top (mode 1) comes into view, more pages exist and no
 * load is running, they call loadMore, which restarts loader 100 with the current iterator.
 * refresh restarts the same loader with a refresh flag, which makes onCreateLoader build a new
 * iterator. onLoadFinished clears the loading flag, creates the adapter once, hands each result's
 * list to setItems and then updates the footer row.
 */
package com.meituan.android.travel.seen;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.PointsLoopView;
import com.sankuai.android.spawn.base.PullToRefreshListFragment;
import com.sankuai.android.spawn.task.PageLoader;
import com.sankuai.android.spawn.utils.FragmentUtils;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.pager.PageIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TravelPagedItemListFragment<D, I> extends PullToRefreshListFragment<D, I>
        implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateLoader when null or on refresh, and read by onScroll and updateFooter
     * through hasNext. Its page index decides in onLoadResult whether an error goes to the base
     * class or to the footer row.
     */
    protected PageIterator<D> pageIterator;

    /**
     * lastVisibleIndex is one past the last visible row (mode 0) and firstVisibleIndex is the
     * first visible row (mode 1), both from the previous onScroll. A load check runs only when the
     * edge for the current mode has moved.
     */
    protected int lastVisibleIndex;
    protected int firstVisibleIndex;

    /**
     * Adapter count saved by loadMore just before the next page is requested, and reset to 0 by
     * refresh. In mode 1 it positions the selection after new rows are inserted above.
     */
    protected int previousItemCount;
    /**
     * True from onCreateLoader until onLoadFinished, so onScroll cannot start a second loadMore
     * while a page is still in flight.
     */
    boolean loading;
    /**
     * Set to true in each onCreateView and changed through setAutoLoad. While it is false,
     * onScroll never loads and updateFooter detaches the footer.
     */
    private boolean autoLoad;
    /**
     * Whether footerView is attached to the list. It stops the row from being added twice, and in
     * mode 1 it moves onScroll's top threshold from row 0 to row 1, because the header takes row
     * 0.
     */
    private boolean footerAdded;
    private PointsLoopView footerView;
    /**
     * When non-null, receives every scroll event before this class handles it.
     */
    private AbsListView.OnScrollListener scrollListener;
    // 0: new pages go below with a footer, 1: new pages go above with a header
    private int mode;
    /**
     * Furthest and current number of content rows scrolled into view, with header and footer rows
     * left out. -1 means nothing has been measured since construction or the last refresh.
     */
    protected int maxPosition;
    protected int currentPosition;

    public TravelPagedItemListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6adde247862a5d4aa85c93e8d4b10ed0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6adde247862a5d4aa85c93e8d4b10ed0", new Class[0], Void.TYPE);
            return;
        }
        // Starts in append-at-bottom mode with no positions recorded.
        this.mode = 0;
        this.maxPosition = -1;
        this.currentPosition = -1;
    }

    @Override
    public View createPullToRefreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e0f1a2157fbb1e27c2a4372e201a6f8", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e0f1a2157fbb1e27c2a4372e201a6f8", new Class[0], View.class);
        }
        // In mode 1 the pull direction is switched to PullToRefreshBase.Mode.c; in other modes the
        // superclass's setting stays.
        PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) super.createPullToRefreshView();
        if (this.mode == 1) {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.c);
        }
        return pullToRefreshListView;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "d7398454a5efc67776c90eb3e0cb66bc", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "d7398454a5efc67776c90eb3e0cb66bc", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        ListView listView = (ListView) view.findViewById(android.R.id.list);
        // Inflated against the list so it gets list layout parameters, but not attached yet;
        // updateFooter attaches it once there are items and more pages.
        this.footerView = (PointsLoopView) layoutInflater.inflate(R.layout.trip_travel__seen_list_footer_more, listView, false);
        // Stays disabled while loading. onLoadResult enables it after a later page fails, so a tap
        // calls loadMore again.
        this.footerView.setEnabled(false);
        this.footerView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "163f6b5b2c378ad9b33646cf3210dc82", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "163f6b5b2c378ad9b33646cf3210dc82", new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelPagedItemListFragment.this.loadMore();
                }
            }
        });
        // A new view hierarchy has a new list with no footer in it, so the flag must start false,
        // and auto-loading is switched back on.
        this.footerAdded = false;
        this.autoLoad = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "c102a8259849fc17dee70d3a97afaa8f", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "c102a8259849fc17dee70d3a97afaa8f", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Scroll events from the refresh list drive position tracking and auto-loading.
        // onDestroyView removes this listener again.
        getRefreshListView().setOnScrollListener(this);
    }

    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9045afcc21fda2806d124f7f4db3f81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9045afcc21fda2806d124f7f4db3f81", new Class[0], Void.TYPE);
            return;
        }
        // Counters are reset so that position tracking and the mode 1 repositioning start over
        // with the new first page.
        this.previousItemCount = 0;
        this.maxPosition = -1;
        this.currentPosition = -1;
        // Only when the fragment is added is the loader restarted; otherwise the counter reset is
        // all that happens.
        if (isAdded()) {
            Bundle bundle = new Bundle();
            // This flag is what makes onCreateLoader build a new iterator instead of continuing
            // the current one.
            bundle.putBoolean("refresh", true);
            getLoaderManager().restartLoader(100, bundle, this);
        }
    }

    public Loader<D> onCreateLoader(int id, Bundle bundle) {
        boolean refresh;
        if (PatchProxy.isSupport(new Object[]{new Integer(id), bundle}, this, changeQuickRedirect, false, "c057dc5b140730c40ba304c5d9a3d263", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), bundle}, this, changeQuickRedirect, false, "c057dc5b140730c40ba304c5d9a3d263", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // Set before the loader exists, so scroll events that arrive in the meantime cannot
        // request another page.
        this.loading = true;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1dbe46a87db0fd02a9934e5757d46643", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dbe46a87db0fd02a9934e5757d46643", new Class[0], Void.TYPE);
        } else {
            setProgressBarIndeterminateVisibility(true);
        }
        // A null bundle, which is what loadMore passes, means keep paging with the current
        // iterator.
        if (bundle == null || !bundle.getBoolean("refresh")) {
            refresh = false;
        } else {
            refresh = true;
        }
        // A new iterator is built only for the first load or a refresh; loadMore restarts keep the
        // existing one.
        if (this.pageIterator == null || refresh) {
            this.pageIterator = createPageIterator(refresh);
        }
        PageIterator<D> pageIterator = this.pageIterator;
        if (PatchProxy.isSupport(new Object[]{pageIterator}, this, changeQuickRedirect, false, "f9fa2c36a46ba4cdbc33b70ca7e7bd41", 4611686018427387904L, new Class[]{PageIterator.class}, PageLoader.class)) {
            return (PageLoader) PatchProxy.accessDispatch(new Object[]{pageIterator}, this, changeQuickRedirect, false, "f9fa2c36a46ba4cdbc33b70ca7e7bd41", new Class[]{PageIterator.class}, PageLoader.class);
        }
        return new PageLoader(getActivity(), null, null, false, pageIterator, FragmentUtils.forFragment(this));
    }

    @Override
    public final void onLoadFinished(Loader<D> loader, D data, Exception exception) {
        if (PatchProxy.isSupport(new Object[]{loader, data, exception}, this, changeQuickRedirect, false, "a4748fa5dad82adc935ec6bef70f5727", 4611686018427387904L, new Class[]{Loader.class, Object.class, Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, data, exception}, this, changeQuickRedirect, false, "a4748fa5dad82adc935ec6bef70f5727", new Class[]{Loader.class, Object.class, Exception.class}, Void.TYPE);
            return;
        }
        super.onLoadFinished(loader, data, exception);
        PageLoader pageLoader = (PageLoader) loader;
        if (PatchProxy.isSupport(new Object[]{pageLoader, data, exception}, this, changeQuickRedirect, false, "3b994dacf5dda79a3806e4843b488f62", 4611686018427387904L, new Class[]{PageLoader.class, Object.class, Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageLoader, data, exception}, this, changeQuickRedirect, false, "3b994dacf5dda79a3806e4843b488f62", new Class[]{PageLoader.class, Object.class, Exception.class}, Void.TYPE);
            return;
        }
        // Errors are only logged here; what the user sees is decided in onLoadResult.
        if (exception != null) {
            exception.printStackTrace();
        }
        // Takes the loader's iterator if none is held, because updateFooter calls hasNext on it
        // without a null check.
        if (this.pageIterator == null) {
            this.pageIterator = pageLoader.getPageIterator();
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce6e6c3d9b65090d75ba70aa0d274270", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce6e6c3d9b65090d75ba70aa0d274270", new Class[0], Void.TYPE);
        } else {
            setProgressBarIndeterminateVisibility(false);
        }
        // Cleared before the items change, so scroll events caused by the new rows can trigger the
        // next page.
        this.loading = false;
        setupAdapter();
        // Copied into a new list so that reversing in mode 1 does not reorder the result's own
        // list; a null list becomes an empty one.
        List list = new ArrayList();
        if (getList(data) != null) {
            list.addAll(getList(data));
        }
        // in mode 1 the items are shown in reverse order, growing upwards
        if (this.mode == 1 && !CollectionUtils.isEmpty(list)) {
            Collections.reverse(list);
        }
        setItems(list);
        // Must run after setItems, because it checks the adapter count and hasNext to decide
        // whether the row stays.
        updateFooter();
        if (this.mode == 1) {
            // Keeps the rows that were on screen in place after older rows are added above. For
            // example, with 41 rows (one of them the header) and 20 earlier items, the selection
            // moves to row 20.
            getRefreshListView().setSelection(getRefreshListView().getCount() - this.previousItemCount - 1);
        }
    }

    /**
     * Creates the adapter only when none is set, so later pages reuse the same adapter.
     */
    public void setupAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a3555efe4723a6128f673e9dde30928", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a3555efe4723a6128f673e9dde30928", new Class[0], Void.TYPE);
        } else if (getAdapter() == null) {
            setAdapter(createAdapter());
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (PatchProxy.isSupport(new Object[]{absListView, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, "d05f0d11295afe9ed0be302ba98e4cca", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{absListView, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, "d05f0d11295afe9ed0be302ba98e4cca", new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Events are forwarded first, then positions are updated, then a load is considered.
        if (this.scrollListener != null) {
            this.scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        ListView listView = getRefreshListView();
        if (listView != null) {
            int visibleEnd = firstVisibleItem + visibleItemCount;
            // Once the visible end passes the last content row and reaches the footer, both
            // positions become the full content count. For example, 30 rows including 1 footer and
            // no header, with first item 25 and 6 visible: the end is 31, which is more than 29,
            // so both become 29.
            if (visibleEnd > totalItemCount - listView.getFooterViewsCount()) {
                this.maxPosition = (totalItemCount - listView.getFooterViewsCount()) - listView.getHeaderViewsCount();
                this.currentPosition = this.maxPosition;
            } else {
                // Otherwise maxPosition only grows, while currentPosition follows the visible end;
                // both leave out header rows. For example, a visible end of 12 with one header
                // gives 11.
                if (visibleEnd - listView.getHeaderViewsCount() > this.maxPosition) {
                    this.maxPosition = visibleEnd - listView.getHeaderViewsCount();
                }
                this.currentPosition = visibleEnd - listView.getHeaderViewsCount();
            }
        }
        // Skips the check when the tracked edge for the current mode has not moved, so repeated
        // callbacks at the same position do not trigger loads again.
        if ((this.mode != 0 || this.lastVisibleIndex != firstVisibleItem + visibleItemCount) && (this.mode != 1 || this.firstVisibleIndex != firstVisibleItem)) {
            this.lastVisibleIndex = firstVisibleItem + visibleItemCount;
            this.firstVisibleIndex = firstVisibleItem;
            if (this.pageIterator != null && this.pageIterator.hasNext() && this.autoLoad) {
                // Mode 0 loads once the last visible index reaches totalItemCount, which counts
                // the footer row. That means the footer is on screen. visibleItemCount > 0 ignores
                // layout passes where nothing is shown.
                boolean reachedEnd = this.mode == 0 && visibleItemCount > 0 && this.lastVisibleIndex >= totalItemCount && !this.loading;
                // Mode 1 loads when the first visible row is 0, or 1 when the header occupies row
                // 0.
                boolean reachedStart = this.mode == 1 && visibleItemCount > 0 && this.firstVisibleIndex <= (!this.footerAdded ? 0 : 1) && !this.loading;
                if (reachedEnd || reachedStart) {
                    loadMore();
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97a732e7681ced04a6fd173ab18f3fa2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97a732e7681ced04a6fd173ab18f3fa2", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // On resume while visible, the furthest position drops back to the current one, so later
        // growth counts only progress made after this resume.
        if (isVisible()) {
            this.maxPosition = this.currentPosition;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f688b6a9027daab7b7eb599419f4c0d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f688b6a9027daab7b7eb599419f4c0d", new Class[0], Void.TYPE);
            return;
        }
        // Detached before the views are torn down, so no scroll callback reaches the footer after
        // it has been cleared.
        getRefreshListView().setOnScrollListener(null);
        super.onDestroyView();
        // After this, footerView is null until the next onCreateView, so loadMore, updateFooter
        // and setAutoLoad must not run in between.
        this.footerView.stopAnimation();
        this.footerView = null;
    }

    public void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17a2ef34f3a0cb865f760cbd2da99213", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17a2ef34f3a0cb865f760cbd2da99213", new Class[0], Void.TYPE);
            return;
        }
        // Saves the row count before the new page arrives, for the mode 1 repositioning. The
        // adapter must already exist here.
        this.previousItemCount = getAdapter().getCount();
        this.footerView.setText(R.string.trip_travel__seen_page_footer_loading);
        this.footerView.start();
        this.footerView.setEnabled(false);
        // No bundle is passed, so onCreateLoader continues with the current iterator.
        getLoaderManager().restartLoader(100, null, this);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (PatchProxy.isSupport(new Object[]{absListView, new Integer(scrollState)}, this, changeQuickRedirect, false, "643e5699aa030bdc191f93325e7e7c63", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{absListView, new Integer(scrollState)}, this, changeQuickRedirect, false, "643e5699aa030bdc191f93325e7e7c63", new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
        } else if (this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }

    @Override
    public final void onLoadResult(Exception exception, D data) {
        String string;
        if (PatchProxy.isSupport(new Object[]{exception, data}, this, changeQuickRedirect, false, "0af1588358814bd1fe291c885ff01761", 4611686018427387904L, new Class[]{Exception.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exception, data}, this, changeQuickRedirect, false, "0af1588358814bd1fe291c885ff01761", new Class[]{Exception.class, Object.class}, Void.TYPE);
        } else if (this.pageIterator == null || this.pageIterator.getPageIndex() == 0) {
            super.onLoadResult(exception, data);
        } else if (exception != null) {
            // a later page failed: show the error in the loading view so it can be tapped to retry
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c858c645aec40ca863d43fc5323a448b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c858c645aec40ca863d43fc5323a448b", new Class[0], Void.TYPE);
                return;
            }
            string = getString(R.string.trip_travel__seen_page_footer_failed);
            if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, false, "347a1efa72e2d5413470118c1aeb414c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, false, "347a1efa72e2d5413470118c1aeb414c", new Class[]{String.class}, Void.TYPE);
                return;
            }
            // Falls back to the resource id when the looked-up string is empty.
            if (TextUtils.isEmpty(string)) {
                this.footerView.setText(R.string.trip_travel__seen_page_footer_failed);
            } else {
                this.footerView.setText(string);
            }
            this.footerView.stopAnimation();
            this.footerView.setEnabled(true);
        }
    }

    private void updateFooter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e641a5651469f9318424bdecb4f5d94", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e641a5651469f9318424bdecb4f5d94", new Class[0], Void.TYPE);
        } else if (this.pageIterator.hasNext() && getAdapter() != null && getAdapter().getCount() > 0 && this.autoLoad) {
            if (!this.footerAdded) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32fdbb3a4d8c00cefa345aa54c218a96", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32fdbb3a4d8c00cefa345aa54c218a96", new Class[0], Void.TYPE);
                    return;
                }
                this.footerView.setText(R.string.trip_travel__seen_page_footer_loading);
                this.footerAdded = true;
                this.footerView.resetAnimation();
                // The row goes where new pages arrive: below the items in mode 0, as a header
                // above them in mode 1.
                if (this.mode == 0) {
                    getRefreshListView().addFooterView(this.footerView, null, false);
                }
                if (this.mode == 1) {
                    getRefreshListView().addHeaderView(this.footerView, null, false);
                }
            }
        } else {
            this.footerAdded = false;
            this.footerView.stopAnimation();
            if (this.mode == 0) {
                getRefreshListView().removeFooterView(this.footerView);
            }
            if (this.mode == 1) {
                getRefreshListView().removeHeaderView(this.footerView);
            }
        }
    }

    public final void setAutoLoad(boolean autoLoad) {
        if (PatchProxy.isSupport(new Object[]{new Byte(autoLoad ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "3a1d61e025d81c539ac247b970c211ab", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(autoLoad ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "3a1d61e025d81c539ac247b970c211ab", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.autoLoad = autoLoad;
        // Updated at once, so turning auto-load off removes the footer straight away.
        updateFooter();
    }

    /**
     * Called by onCreateLoader with true after refresh and false for the first load.
     */
    public abstract PageIterator<D> createPageIterator(boolean refresh);

    /**
     * Called once, by setupAdapter, when no adapter is set yet.
     */
    public abstract ListAdapter createAdapter();

    /**
     * Receives each result's list, reversed in mode 1. updateFooter reads the adapter count right
     * after this call.
     */
    public abstract void setItems(List<I> list);
}
