// Stand-in for the hplus "tendon" list framework: the list of a list page, hosted by a fragment that
// is the page's TendonListHub. Its adapter (createBlock) shows the page model's "list_data"; a pull
// sends "/list/pull_to_refresh", reaching the end of the list sends "/list/load_more" while the
// page model's "list_has_next" allows it; the list's scrolling goes to onScrollStateChanged and
// onScrolled.
package com.meituan.android.hplus.tendon.list.recycler;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.hplus.ripper2.model.DataObserver;
import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.list.dispatcher.ListDispatcher;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.hotel.android.compat.template.base.PullToRefreshPagedRecyclerViewFragment;
import com.meituan.hotel.android.compat.util.CompatRequest;

import java.util.List;

public abstract class RipperPullToRefreshPagedFragment extends PullToRefreshPagedRecyclerViewFragment<PagedData, Object, Void> {

    private PageModel pageModel;
    private ListRecyclerAdapter listAdapter;
    private boolean hasNext;
    private boolean loadingMore;
    private boolean viewReady;
    private CompatRequest refreshRequest;

    /** The adapter of the list's rows. */
    public abstract ListRecyclerAdapter createBlock(PageModel pageModel);

    /** The hosting list page: the parent fragment, or the activity. */
    public TendonListHub getTendonListHub() {
        Fragment parent = getParentFragment();
        if (parent instanceof TendonListHub) {
            return (TendonListHub) parent;
        }
        return getActivity() instanceof TendonListHub ? (TendonListHub) getActivity() : null;
    }

    /** The page model of the hosting list page. */
    public PageModel getPageModel() {
        if (pageModel == null && getTendonListHub() != null) {
            pageModel = getTendonListHub().getDataHub();
        }
        return pageModel;
    }

    /** The dispatcher of the hosting list page. */
    public ListDispatcher getDispatcher() {
        TendonListHub hub = getTendonListHub();
        return hub == null ? null : hub.getDispatcher();
    }

    /** The request whose timing a pull-to-refresh is reported under. */
    public void setRefreshRequest(CompatRequest request) {
        this.refreshRequest = request;
    }

    public CompatRequest getRefreshRequest() {
        return refreshRequest;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewReady = false;
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        final RecyclerView recyclerView = getRecyclerView();
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        PageModel model = getPageModel();
        if (model == null) {
            return;
        }
        listAdapter = createBlock(model);
        recyclerView.setAdapter(listAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                RipperPullToRefreshPagedFragment.this.onScrollStateChanged(newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RipperPullToRefreshPagedFragment.this.onScrolled(dx, dy);
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                if (hasNext && !loadingMore && manager instanceof LinearLayoutManager && manager.getItemCount() > 0
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    loadingMore = true;
                    getPageModel().sendSignal(new TaskSignal("/list/load_more"));
                }
            }
        });
        model.observe(ListDataCenterInterface.KEY_LIST_DATA, List.class, new DataObserver<List>() {
            @Override
            public void onChanged(List items) {
                loadingMore = false;
                if (isAdded()) {
                    setRefreshing(false);
                    listAdapter.setItems(items);
                    setState(items == null || items.isEmpty() ? STATE_EMPTY : STATE_NORMAL);
                }
            }
        });
        model.observe(RecyclerListTask.KEY_HAS_NEXT, Boolean.class, new DataObserver<Boolean>() {
            @Override
            public void onChanged(Boolean next) {
                hasNext = next != null && next;
            }
        });
    }

    /** A pull loads the list again from its first page (the page loads the first one itself). */
    @Override
    public void reload() {
        if (viewReady && pageModel != null) {
            pageModel.sendSignal(new TaskSignal("/list/pull_to_refresh"));
        }
    }

    /** The list's scroll state changed (RecyclerView's states); subclasses pass it on. */
    public void onScrollStateChanged(int newState) {
    }

    /** The list scrolled; subclasses pass it on. */
    public void onScrolled(int dx, int dy) {
    }
}
