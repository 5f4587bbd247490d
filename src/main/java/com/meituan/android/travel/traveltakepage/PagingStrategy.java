/*
 * Supplies the paging decisions for the take-page list. Both hasMore and getStartIndex read the
 * view model inside the paged data bean, so whatever fills that view model's isEnd and
 * nextStartIndex decides when loading stops and where the next request starts.
 */
package com.meituan.android.travel.traveltakepage;

import com.meituan.android.travel.traveltakepage.bean.TravelTakePageDataBean;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.hotel.android.compat.template.base.PagingRule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分页策略
 * 给PagedDataSource#setPagingRule调用
 */
public final class PagingStrategy implements PagingRule<TravelTakePageDataBean> {
    /**
     * Shared by the PatchProxy.isSupport checks of this class's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds no state; when PatchProxy reports a patch for this constructor, the call is dispatched
     * to it.
     */
    public PagingStrategy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97646fb93c84c7da5e73f995dbd687ea", 6917529027641081856L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97646fb93c84c7da5e73f995dbd687ea", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean hasMore(PagedData pagedData) {
        // The cast assumes the paged data is a TravelTakePageDataBean; any other PagedData type
        // throws ClassCastException.
        TravelTakePageDataBean tempData=(TravelTakePageDataBean)pagedData;
        if (PatchProxy.isSupport(new Object[]{tempData}, this, changeQuickRedirect, false, "bc254a8866c585f776c92f9ba46f018c", 4611686018427387904L, new Class[]{TravelTakePageDataBean.class}, Boolean.TYPE)){
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{tempData}, this, changeQuickRedirect, false, "bc254a8866c585f776c92f9ba46f018c", new Class[]{TravelTakePageDataBean.class}, Boolean.TYPE));
        }else {
        // More pages remain exactly while isEnd is false, so a view model whose isEnd never turns
        // true keeps paging open.
        return !tempData.getViewModel().isEnd;
        }
}

    @Override
    public int getStartIndex(PagedData pagedData) {
        // Bridges the generic interface method to the typed overload below.
        return getStartIndex((TravelTakePageDataBean) pagedData);
    }

    public int getStartIndex(TravelTakePageDataBean pageableRecommendGroup) {
        if (PatchProxy.isSupport(new Object[]{pageableRecommendGroup}, this, changeQuickRedirect, false, "4936a94f3d18e893b19b879acf8777d4", 4611686018427387904L, new Class[]{TravelTakePageDataBean.class}, Integer.TYPE)){
            return ((Integer)PatchProxy.accessDispatch(new Object[]{pageableRecommendGroup}, this, changeQuickRedirect, false, "4936a94f3d18e893b19b879acf8777d4", new Class[]{TravelTakePageDataBean.class}, Integer.TYPE));
        }else {
        // The start offset is taken unchanged from nextStartIndex; for example, a view model
        // holding 20 yields a request starting at 20.
        return pageableRecommendGroup.getViewModel().nextStartIndex;
        }
}


}
