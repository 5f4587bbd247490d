// Stand-in for the hotel compat template's paging judge.
package com.meituan.hotel.android.compat.template.base;

public interface PagingJudge {

    boolean hasMore(PagedData data);

    /** Where the next page starts after the data loaded so far. */
    int getOffset(PagedData data);
}
