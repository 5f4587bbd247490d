/*
 * Forwards scrolls of the fragment's NestedScrollView to a SuggestionView.
 * PoiDetailKingSuggestionWeaver registers one through addScrollListener when it creates the view.
 */
package com.meituan.android.travel.poidetail;

import android.support.v4.widget.NestedScrollView;
import android.view.ViewGroup;

import com.meituan.android.pt.mtsuggestion.view.SuggestionView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailKingSuggestionScrollListener implements ScrollListener {
    public final PoiDetailKingSuggestionWeaver outer;
    public final SuggestionView suggestionView;
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoiDetailKingSuggestionScrollListener(PoiDetailKingSuggestionWeaver suggestionWeaver, SuggestionView suggestionView) {
        this.outer = suggestionWeaver;
        this.suggestionView = suggestionView;
    }

    @Override
    public final void onScrolled(NestedScrollView nestedScrollView, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{nestedScrollView, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "6dd2b80b88bba6cfa06e9f02d220df80", 4611686018427387904L, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nestedScrollView, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "6dd2b80b88bba6cfa06e9f02d220df80", new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The scroll offsets i and i2 are not passed on. The view instead receives its own
            // current parent, cast to ViewGroup; before the view is attached, getParent returns
            // null, and that null is what onParentScrolled receives.
            this.suggestionView.onParentScrolled((ViewGroup) this.suggestionView.getParent());
        }
    }
}
