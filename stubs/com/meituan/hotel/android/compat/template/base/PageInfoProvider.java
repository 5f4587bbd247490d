// Stand-in for the hotel compat template's paging info: whether the data is at its end, and where
// the next page starts.
package com.meituan.hotel.android.compat.template.base;

public interface PageInfoProvider<T> {

    boolean isEnd(PagedData data);

    int getOffset(PagedData data);
}
