// Stand-in for the larger app's fragment holder: a fragment, the view that holds it, and its saved
// state text; reported once when it first shows.
package com.sankuai.android.spawn.base;

import android.support.v4.app.Fragment;
import android.view.View;

public class FragmentHolder implements ExposureItem {

    private final View view;
    private final Fragment fragment;
    private final String state;
    private boolean exposed;

    public FragmentHolder(View view, Fragment fragment, String state) {
        this.view = view;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public View getView() {
        return view;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getState() {
        return state;
    }

    @Override
    public boolean isExposed() {
        return exposed;
    }

    @Override
    public void markExposed() {
        exposed = true;
    }

    /** The fragment's class: what was shown. */
    @Override
    public String getEventKey() {
        return fragment == null ? null : fragment.getClass().getSimpleName();
    }

    @Override
    public String getEventInfo() {
        return state;
    }
}
