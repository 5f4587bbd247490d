// Stand-in for the hplus "tendon" list framework: the parser of a paged list. A first page (load
// status 1) replaces the list, a later one is appended; the merged pages go under "all_page_data"
// (the data center's list origin data) and the page itself under "one_page_data".
package com.meituan.android.hplus.tendon.list.data.datacenter;

import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;

import java.util.HashMap;
import java.util.Map;

public class ListDataCenter implements DataParser {

    public static final String ALL_PAGE_DATA = "all_page_data";
    public static final String ONE_PAGE_DATA = "one_page_data";

    protected ListDataCenterInterface dataCenter;
    protected PageStatus pageStatus = new PageStatus();

    /** Paging state of the list. */
    public static class PageStatus {
        private int loadStatus;
        private boolean hasNext;

        public int getLoadStatus() {
            return loadStatus;
        }

        public void setLoadStatus(int loadStatus) {
            this.loadStatus = loadStatus;
        }

        public boolean hasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }
    }

    @Override
    public void attach(ListDataCenterInterface dataCenter) {
        this.dataCenter = dataCenter;
        if (dataCenter != null) {
            this.pageStatus = dataCenter.getPageStatus();
        }
    }

    /** The pages merged so far, or null. */
    public ListOriginData getAllPageData() {
        return dataCenter == null ? null : dataCenter.getListOriginData();
    }

    /** Whether another page follows, from the merged pages and the last page. */
    public boolean hasMorePages(ListOriginData allPages, ListOriginData lastPage) {
        return false;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> packAllPageData(String key, ListOriginData page) {
        Map<String, Object> map = new HashMap<>();
        ListOriginData current = getAllPageData();
        ListOriginData all = current == null || pageStatus.getLoadStatus() == 1 || page == null ? page : current.append(page);
        if (page != null) {
            pageStatus.setHasNext(hasMorePages(all, page));
        }
        map.put(ALL_PAGE_DATA, all);
        map.put(ONE_PAGE_DATA, page);
        return map;
    }

    @Override
    public Map<String, Object> parse(String key, Object data) {
        return packAllPageData(key, data instanceof ListOriginData ? (ListOriginData) data : null);
    }
}
