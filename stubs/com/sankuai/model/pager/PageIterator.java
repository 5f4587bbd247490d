// Stand-in for the model library's PageIterator: loads a list page by page through its
// PageRequest, and keeps the items loaded so far (lists are joined, Pageables appended).
package com.sankuai.model.pager;

import com.sankuai.model.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PageIterator<D> {
    private final PageRequest<D> request;
    private final Request.Origin origin;
    private int limit;
    private int start;
    private int pageIndex;
    private boolean hasMore = true;
    private D data;

    /** Pages of limit items, the first from origin, the others from the network. */
    public PageIterator(PageRequest<D> request, Request.Origin origin, int limit) {
        this.request = request;
        this.origin = origin;
        this.limit = limit;
    }

    public PageRequest<D> getRequest() {
        return request;
    }

    /** The number of pages loaded. */
    public int getPageIndex() {
        return pageIndex;
    }

    public boolean hasNext() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** The offset of the next page. */
    public void setStart(int start) {
        this.start = start;
    }

    /** The items loaded so far (null before the first page). */
    public D getData() {
        return data;
    }

    /** Replaces the items loaded so far, as after rows were removed. */
    public void setData(D data) {
        this.data = data;
    }

    /** Loads the next page and returns all items loaded so far. */
    @SuppressWarnings("unchecked")
    public D next() throws IOException {
        request.setOffset(start);
        request.setLimit(limit);
        D page = request.execute(pageIndex == 0 ? origin : Request.Origin.NET);
        int size = size(page);
        pageIndex++;
        start += size;
        int total = request.getTotal();
        hasMore = total > 0 ? start < total : size >= limit && size > 0;
        if (data == null || pageIndex == 1) {
            data = page;
        } else if (data instanceof Collection && page instanceof Collection) {
            List<Object> joined = new ArrayList<>((Collection<Object>) data);
            joined.addAll((Collection<Object>) page);
            data = (D) joined;
        } else if (data instanceof Pageable && page instanceof Pageable) {
            data = (D) ((Pageable<Object>) data).append((Pageable<Object>) page);
        } else if (page != null) {
            data = page;
        }
        return data;
    }

    private static int size(Object page) {
        if (page instanceof Collection) return ((Collection<?>) page).size();
        if (page instanceof Pageable) return ((Pageable<?>) page).size();
        return 0;
    }
}
