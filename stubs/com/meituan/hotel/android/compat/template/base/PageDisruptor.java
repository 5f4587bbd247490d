// Stand-in for the hotel compat template's paging rule over a bean.
package com.meituan.hotel.android.compat.template.base;

public interface PageDisruptor<T> {

    boolean hasMore(T data);

    int getStartIndex(T data);
}
