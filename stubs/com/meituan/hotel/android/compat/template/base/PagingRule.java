// Stand-in for the hotel compat template's paging rule.
package com.meituan.hotel.android.compat.template.base;

public interface PagingRule<T> {

    boolean hasMore(PagedData data);

    int getStartIndex(PagedData data);
}
