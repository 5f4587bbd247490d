// Stand-in for the larger app's recommendation (suggestion) view: the host's recommendation service
// is not rebuilt, so the view holds nothing and stays hidden.
package com.meituan.android.pt.mtsuggestion.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class SuggestionView extends FrameLayout {

    private final Map<String, String> params;

    public SuggestionView(Context context, Map<String, String> params) {
        super(context);
        this.params = params;
        setVisibility(GONE);
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** Adds this view at the end of the parent. */
    public void attachTo(ViewGroup parent) {
        if (parent != null && getParent() == null) {
            parent.addView(this);
        }
    }

    /** Lays the view out again against the parent it is in. */
    public void layoutIn(ViewGroup parent) {
        if (parent != null && parent == getParent()) {
            requestLayout();
        }
    }

    /** Nothing shown, so nothing to report as seen. */
    public void checkExposure(Object scrollView) {
    }

    public void onParentScrolled(Object scrollView) {
    }
}
