// Stand-in for the hplus "tendon" list framework: one or more pages of a list as the server sent
// them; a later page is appended to the earlier ones.
package com.meituan.android.hplus.tendon.list.data.base;

import java.util.List;

public interface ListOriginData<T> {

    List<T> getItems();

    int getPageIndex();

    void setPageIndex(int pageIndex);

    /** Adds the items of a later page; the merged data is returned. */
    ListOriginData<T> append(ListOriginData<T> more);

    /** The offset the next page starts at. */
    default int getNextOffset() {
        List<T> items = getItems();
        return items == null ? 0 : items.size();
    }

    /** Keeps the count the server gave; a list that does not keep one ignores it. */
    default void setCount(int count) {
    }
}
