/*
 * Tells a paging component whether another page of search-more results exists and at which index
 * it starts, reading both from the view model held by a SearchMoreBean. hasMore is the negation of
 * the view model's isEnd flag; getStartIndex delegates to getNextStartIndex, which returns
 * nextStartIndex; SearchMoreBean.append advances both values. Each method first asks PatchProxy
 * whether a patch redirect applies and, if so, returns the dispatched result instead of running
 * its own body.
 */
package com.meituan.android.travel.search.searchmore.bean;

import com.meituan.hotel.android.compat.template.base.PageDisruptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PageableSearchMoreDisruptor implements PageDisruptor<SearchMoreBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PageableSearchMoreDisruptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "faaa5c1ea3f3903c10b8a488d8ffeef0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "faaa5c1ea3f3903c10b8a488d8ffeef0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final boolean hasMore(SearchMoreBean searchMoreBean) {
        Object[] objArr = {searchMoreBean};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0dc8ed298c69baf6a07a542fe2f94325", 4611686018427387904L, new Class[]{SearchMoreBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0dc8ed298c69baf6a07a542fe2f94325", new Class[]{SearchMoreBean.class}, Boolean.TYPE)).booleanValue();
        } else {
            // The bean and its view model must be non-null here; the flag is only set by
            // SearchMoreBean.append.
            return !searchMoreBean.getViewModel().isEnd;
        }
    }

    @Override
    public final int getStartIndex(SearchMoreBean searchMoreBean) {
        // A fresh view model starts nextStartIndex at 0, so the first request starts at 0 and the
        // one after a single append starts at 20.
        return getNextStartIndex(searchMoreBean);
    }

    public final int getNextStartIndex(SearchMoreBean searchMoreBean) {
        Object[] objArr = {searchMoreBean};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "877972c13ea63242837af6605692624d", 4611686018427387904L, new Class[]{SearchMoreBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "877972c13ea63242837af6605692624d", new Class[]{SearchMoreBean.class}, Integer.TYPE)).intValue();
        }
        return searchMoreBean.getViewModel().nextStartIndex;
    }
}
