// Stand-in for the larger app's page loader: loads the next page of its page iterator off the main
// thread. The key and owner name the load for the caller; they do not change it.
package com.sankuai.android.spawn.task;

import android.content.Context;

import com.sankuai.model.pager.PageIterator;

public class PageLoader<D> extends BaseLoader<D> {

    private final PageIterator<D> pageIterator;
    private final Object owner;

    public PageLoader(Context context, String key, Object extra, boolean refresh, PageIterator<D> pageIterator, Object owner) {
        super(context);
        this.pageIterator = pageIterator;
        this.owner = owner;
    }

    public PageIterator<D> getPageIterator() {
        return pageIterator;
    }

    public Object getOwner() {
        return owner;
    }

    @Override
    protected D load() throws Exception {
        return pageIterator == null ? null : pageIterator.next();
    }
}
