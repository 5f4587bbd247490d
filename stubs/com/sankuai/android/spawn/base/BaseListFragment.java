// Stand-in for the larger app's list fragment: a support list fragment with a loading switch and a
// refresh hook.
package com.sankuai.android.spawn.base;

import android.support.v4.app.ListFragment;

public class BaseListFragment extends ListFragment {

    /** Shows the loading indicator (true) or the list (false). */
    public void setLoadingShown(boolean loading) {
        setListShown(!loading);
    }

    /** Loads the list again; subclasses load here. */
    public void refresh() {
    }
}
