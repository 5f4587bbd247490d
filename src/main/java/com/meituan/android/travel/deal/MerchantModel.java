/*
 * Holds one page of merchant results for a pager: data carries the POI rows and paging carries the
 * total merchant count. size reports the rows on this page, append merges a following page's rows
 * into this one, and getCount reports the total; size and getCount return 0 when the field they
 * read is null.
 */
package com.meituan.android.travel.deal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Poi;
import com.sankuai.meituan.page.CountedPage;
import com.sankuai.model.NoProguard;
import com.sankuai.model.pager.Pageable;

import java.util.List;

/**
 * 商户列表 model
 */
@NoProguard
public class MerchantModel implements CountedPage, Pageable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public MerchantCount paging;
    public List<Poi> data;

    public MerchantModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd9a344922826290b48a07d8869c9954", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd9a344922826290b48a07d8869c9954", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int size() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c82cdfd71b15aa7a171f1f7b7d7d729", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c82cdfd71b15aa7a171f1f7b7d7d729", new Class[0], Integer.TYPE)).intValue();
        }
        // A page with no data list counts as empty rather than throwing.
        return data != null ? data.size() : 0;
    }

    @Override
    public Pageable append(Pageable pageable) {
        if (PatchProxy.isSupport(new Object[]{pageable}, this, changeQuickRedirect, false, "6a03eb81f80f98837aece68e479c10ea", 4611686018427387904L, new Class[]{Pageable.class}, Pageable.class)) {
            return (Pageable) PatchProxy.accessDispatch(new Object[]{pageable}, this, changeQuickRedirect, false, "6a03eb81f80f98837aece68e479c10ea", new Class[]{Pageable.class}, Pageable.class);
        }
        // Rows are merged only if this page has a list and the other page is a MerchantModel with
        // a list; anything else, including null, leaves this page unchanged. The list grows in
        // place and this same object is returned, so one model accumulates page after page.
        if (data != null && pageable != null && (pageable instanceof MerchantModel) &&
                ((MerchantModel) pageable).data != null) {
            data.addAll(((MerchantModel) pageable).data);
        }
        return this;
    }

    /**
     * Total count from the paging block, not the number of loaded rows; 0 when paging is absent.
     */
    public final int getCount() {
        return paging != null ? paging.count : 0;
    }

    /**
     * 商户总数
     */
    @NoProguard
    public static class MerchantCount {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int count;
    }

}
