/*
 * Holds one page of scenic search results as received and, in its view model, the list built up so
 * far together with the paging state. append takes the next page, wraps each poi result as a "poi"
 * SearchMorePageListItem, adds it to this bean's list, advances nextStartIndex by 20 and sets
 * isEnd once the index reaches the page's totalCount or the page is empty. size reports how many
 * items have built up, and PageableSearchMoreDisruptor reads the same view model to decide whether
 * to load more.
 */
package com.meituan.android.travel.search.searchmore.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchCellUnit;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Iterator;

@Keep
public class SearchMoreBean implements PagedData<SearchMorePageListItem>, Serializable {
    /**
     * Created in the constructor and never replaced, so the list and paging state persist across
     * appends.
     */
    private TravelSearchMorePageableViewModel viewModel;
    /**
     * Raw page payload; append reads it from the incoming bean, not from this one.
     */
    public ScenicSearchCellUnit scenicSearchCellUnit;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchMoreBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c86b7aecaee42f26cce76330069f5505", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c86b7aecaee42f26cce76330069f5505", new Class[0], Void.TYPE);
        } else {
            this.viewModel = new TravelSearchMorePageableViewModel();
        }
    }

    public void init() {
    }

    @Override
    public int size() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9d3e73e607f2c59a3cddc6a696681330", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9d3e73e607f2c59a3cddc6a696681330", new Class[0], Integer.TYPE)).intValue();
        } else if (this.viewModel == null || this.viewModel.list == null) {
            return 0;
        } else {
            return this.viewModel.list.size();
        }
    }

    public PagedData<SearchMorePageListItem> append(PagedData<SearchMorePageListItem> pagedData) {
        Object[] objArr = {pagedData};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9889fd982e4c4895b941db991fe44fc7", 4611686018427387904L, new Class[]{PagedData.class}, PagedData.class)) {
            return (PagedData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9889fd982e4c4895b941db991fe44fc7", new Class[]{PagedData.class}, PagedData.class);
        }
        // A null page returns null and leaves the paging state untouched.
        if (pagedData == null) {
            return null;
        }
        // Any other PagedData type is ignored and the current bean is returned unchanged.
        if (!(pagedData instanceof SearchMoreBean)) {
            return this;
        }
        SearchMoreBean searchMoreBean = (SearchMoreBean) pagedData;
        // A page without a cell unit or poi results ends paging and returns null instead of this
        // bean.
        if (searchMoreBean == null || searchMoreBean.scenicSearchCellUnit == null || searchMoreBean.scenicSearchCellUnit.poiResults == null) {
            this.viewModel.isEnd = true;
            return null;
        }
        Iterator<ScenicSearchPoiCell> it = searchMoreBean.scenicSearchCellUnit.poiResults.iterator();
        while (it.hasNext()) {
            this.viewModel.list.add(new SearchMorePageListItem("poi", it.next()));
        }
        // The index steps by a fixed 20 however many items this page held.
        this.viewModel.nextStartIndex += 20;
        // With totalCount 45 the index goes 20, 40, 60 over three appends; only the third reaches
        // 45 and sets isEnd.
        if (this.viewModel.nextStartIndex < searchMoreBean.scenicSearchCellUnit.totalCount) {
            return this;
        }
        this.viewModel.isEnd = true;
        return this;
    }

    public TravelSearchMorePageableViewModel getViewModel() {
        return this.viewModel;
    }
}
