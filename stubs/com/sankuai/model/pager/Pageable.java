// Stand-in for the model library's Pageable: a page of a list that later pages are appended to.
package com.sankuai.model.pager;

public interface Pageable<T> {

    /** The number of items on this page (or pages so far). */
    int size();

    /** Adds the items of next, returning the result. */
    Pageable<T> append(Pageable<T> next);
}
