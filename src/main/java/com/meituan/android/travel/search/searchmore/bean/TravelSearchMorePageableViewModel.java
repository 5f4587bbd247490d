/*
 * Paging state shared through SearchMoreBean: the list built up so far, the next start index (0 at
 * first) and an end flag (false at first). SearchMoreBean and PageableSearchMoreDisruptor read and
 * write these public fields directly. Its own PagedData methods do nothing: append returns this
 * and size is always 0, whatever the list holds, so the item count comes from SearchMoreBean.size.
 */
package com.meituan.android.travel.search.searchmore.bean;

import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TravelSearchMorePageableViewModel implements PagedData<SearchMorePageListItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isEnd;
    public List<SearchMorePageListItem> list;
    public int nextStartIndex;

    public TravelSearchMorePageableViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fad9f76b33130c85eb083dc9caf25159", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fad9f76b33130c85eb083dc9caf25159", new Class[0], Void.TYPE);
        } else {
            // Created up front so SearchMoreBean.append can add items without a null check.
            this.list = new ArrayList<>();
        }
    }

    public PagedData<SearchMorePageListItem> append(PagedData<SearchMorePageListItem> pagedData) {
        return this;
    }

    public void init() {
    }

    @Override
    public int size() {
        return 0;
    }
}
