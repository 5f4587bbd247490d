// Stand-in for the model library's PageRequest: a request for one page of a list.
package com.sankuai.model.pager;

import com.sankuai.model.Request;

public interface PageRequest<T> extends Request<T> {

    void setOffset(int offset);

    void setLimit(int limit);

    /** The number of items the whole list has, -1 (or 0) when not known. */
    int getTotal();

    void setTotal(int total);
}
