package com.meituan.android.travel.city;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.hplus.cityselect.CitySearchView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Drives the search box. The clear button follows whether text is present. Each finished edit
 * either filters locally, restores the full list or requests suggestions.
 */
public final class CitySelectFragment$6 implements CitySearchView.OnSearchTextListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CitySelectFragment fragment;

    public CitySelectFragment$6(CitySelectFragment citySelectFragment) {
        this.fragment = citySelectFragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "c660226a062f27287c63f2f446a2d7c0", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "c660226a062f27287c63f2f446a2d7c0", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (TextUtils.isEmpty(charSequence)) {
            // The clear button depends only on whether the current text is empty, not on what
            // changed.
            CitySelectFragment.setClearVisible(this.fragment, false);
        } else {
            CitySelectFragment.setClearVisible(this.fragment, true);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "41f93e0c0cf2cd6830d11389fe7205f0", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "41f93e0c0cf2cd6830d11389fe7205f0", new Class[]{Editable.class}, Void.TYPE);
        } else {
            // Empty text leaves search mode and brings back the hint.
            if (TextUtils.isEmpty(editable)) {
                CitySelectFragment.setSearchActive(this.fragment, false);
                if (this.fragment.hintView != null) {
                    this.fragment.hintView.setVisibility(View.VISIBLE);
                }
            } else {
                CitySelectFragment.setSearchActive(this.fragment, true);
                if (this.fragment.hintView != null) {
                    this.fragment.hintView.setVisibility(View.GONE);
                }
            }
            String text = editable.toString();
            // In filterMode, the adapter's own filter handles the text and no request is made.
            if (this.fragment.filterMode) {
                if (this.fragment.adapter != null && this.fragment.adapter.filter != null) {
                    this.fragment.adapter.filter.filter(editable);
                }
            } else if (TextUtils.isEmpty(text)) {
                // Clearing the text restores listItems, the sectioned list built by setupCityList.
                if (this.fragment.adapter != null) {
                    this.fragment.adapter.setData(this.fragment.listItems);
                }
            } else {
                CitySelectFragment citySelectFragment = this.fragment;
                String query = editable.toString();
                if (PatchProxy.isSupport(new Object[]{query}, citySelectFragment, CitySelectFragment.changeQuickRedirect, false, "3f5fbd747903caf876e309484758a1f5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{query}, citySelectFragment, CitySelectFragment.changeQuickRedirect, false, "3f5fbd747903caf876e309484758a1f5", new Class[]{String.class}, Void.TYPE);
                } else if (citySelectFragment.adapter != null) {
                    // Every non-empty edit outside filterMode starts a new background suggestion
                    // request.
                    new CitySelectFragment$7(citySelectFragment, query).exe();
                }
            }
        }
    }
}
