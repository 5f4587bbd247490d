// Stand-in for the larger app's page load task: loads the next page of its page iterator off the
// main thread, for a key and location.
package com.sankuai.android.spawn.task;

import android.content.Context;
import android.location.Location;

import com.sankuai.model.pager.PageIterator;

public class PageLoadTask<D> extends PageLoader<D> {

    private final Location location;

    public PageLoadTask(Context context, String key, Location location, boolean refresh, PageIterator<D> pageIterator) {
        super(context, key, location, refresh, pageIterator, null);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
