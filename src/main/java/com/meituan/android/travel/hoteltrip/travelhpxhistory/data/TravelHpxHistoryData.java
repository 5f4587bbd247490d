/*
 * Holds pages of recent-deal history, parsed by Gson from a reply's data member, and merges them
 * into one flat list for a paged view. Each page arrives as named groups in itemList. append
 * copies a page's groups into historyList, putting each group header before its deals and tagging
 * each deal with its stid from stidMap. append also keeps that page's offset and isEnd, which
 * TravelHpxHistoryPageHelper reads to request the next page.
 */
package com.meituan.android.travel.hoteltrip.travelhpxhistory.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Keep
public class TravelHpxHistoryData implements PagedData<AnchorItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int currentCount;
    /**
     * Accumulated flat items: each ItemListBean header followed by its deals, so size() counts
     * headers too. Example: groups with 3 and 0 deals give 4 + 1 = 5 items.
     */
    public List<AnchorItem> historyList;
    /**
     * Overwritten by each appended page, so it always reflects the latest page only.
     */
    public boolean isEnd;
    /**
     * Raw groups of one parsed page; append reads this from the incoming page, not from the
     * receiver.
     */
    public List<ItemListBean> itemList;
    /**
     * Overwritten by each appended page and read back through
     * TravelHpxHistoryPageHelper.getOffset.
     */
    public int offset;
    /**
     * Deal id to stid lookup; an id missing from the map leaves that deal's stid set to null by
     * append.
     */
    public HashMap<Long, String> stidMap;
    public int totalCount;

    @Keep
    public static class ItemListBean implements AnchorItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<TravelListDeal> list;
        public String name;

        public ItemListBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e344f4ec7e1dc0896d60bc3b66994f5f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e344f4ec7e1dc0896d60bc3b66994f5f", new Class[0], Void.TYPE);
            }
        }

        @Override
        public boolean isAnchor(final String section) {
            return false;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    public TravelHpxHistoryData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a91a974d3aa3699f7bdba08636cfa085", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a91a974d3aa3699f7bdba08636cfa085", new Class[0], Void.TYPE);
        } else {
            init();
        }
    }

    /**
     * Must run before size() or append(), since both use historyList; the constructor runs it (Gson
     * builds its pages through the constructor too).
     */
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9763401b8e5de238780f868b4261542f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9763401b8e5de238780f868b4261542f", new Class[0], Void.TYPE);
        } else {
            this.historyList = new ArrayList<>();
        }
    }

    @Override // com.meituan.hotel.android.compat.template.base.PagedData
    public int size() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5cf7ed321fdba8912486704d29a416f", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5cf7ed321fdba8912486704d29a416f", new Class[0], Integer.TYPE)).intValue() : this.historyList.size();
    }

    @Override // com.meituan.hotel.android.compat.template.base.PagedData
    public PagedData<AnchorItem> append(PagedData<AnchorItem> other) {
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, "4232bd5b54d75e1ddc9e455c0f929423", 4611686018427387904L, new Class[]{PagedData.class}, PagedData.class)) {
            return (PagedData) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, "4232bd5b54d75e1ddc9e455c0f929423", new Class[]{PagedData.class}, PagedData.class);
        } else if (other == null) {
            return null;
        } else {
            if (other instanceof TravelHpxHistoryData) {
                TravelHpxHistoryData data = (TravelHpxHistoryData) other;
                if (CollectionUtils2.isEmpty(data.itemList)) {
                    return null;
                }
                // Flatten each group into its header item followed by its deals
                for (ItemListBean item : data.itemList) {
                    // The header goes in before its deals so the list reads group by group.
                    this.historyList.add(item);
                    List<TravelListDeal> deals = item.list;
                    if (!CollectionUtils2.isEmpty(deals)) {
                        for (int i = 0; i < deals.size(); i++) {
                            TravelListDeal deal = deals.get(i);
                            // The stid is written into the incoming deal objects themselves, which
                            // then enter historyList.
                            deal.stid = data.stidMap.get(Long.valueOf(deal.id));
                        }
                        this.historyList.addAll(deals);
                    }
                }
                // Only the latest page's offset and end flag are kept; earlier values are
                // replaced.
                this.offset = data.offset;
                this.isEnd = data.isEnd;
            }
            return this;
        }
    }
}
