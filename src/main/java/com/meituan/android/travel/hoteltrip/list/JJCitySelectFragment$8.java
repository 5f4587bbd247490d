/*
 * Reacts to typing in the city search box of one JJCitySelectFragment. On each text change the
 * list headers collapse while there is text and expand when it is empty. After the change, scroll
 * sync and the alphabet bar are toggled the same way, and when alphabet mode is on and the adapter
 * has a filter, the list is filtered by the current text.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.city.BaseCitySelectFragment;
import com.meituan.hplus.cityselect.callback.SearchTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JJCitySelectFragment$8 implements SearchTextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strong reference to the fragment, read on every callback.
     */
    public final JJCitySelectFragment fragment;

    public JJCitySelectFragment$8(JJCitySelectFragment this$0) {
        this.fragment = this$0;
    }

    /**
     * Only charSequence is used; start, before and count are ignored. The patch branch needs no
     * return because the else-if chain ends after it.
     */
    @Override // com.meituan.hplus.cityselect.callback.SearchTextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "d62db79fd1e827d9302c7cd1539f4610", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "d62db79fd1e827d9302c7cd1539f4610", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(charSequence)) {
            JJCitySelectFragment.setHeadersCollapsed(this.fragment, true);
        } else {
            JJCitySelectFragment.setHeadersCollapsed(this.fragment, false);
        }
    }

    @Override // com.meituan.hplus.cityselect.callback.SearchTextWatcher
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "eb49b3bb4c898f1252a04b8c1bfd97fb", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "eb49b3bb4c898f1252a04b8c1bfd97fb", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // While there is search text, scroll sync is suppressed and the alphabet index bar is
        // hidden. Empty text restores both.
        if (TextUtils.isEmpty(editable)) {
            JJCitySelectFragment.setSuppressScrollSync(this.fragment, false);
            if (this.fragment.alphaBar != null) {
                this.fragment.alphaBar.setVisibility(View.VISIBLE);
            }
        } else {
            JJCitySelectFragment.setSuppressScrollSync(this.fragment, true);
            if (this.fragment.alphaBar != null) {
                this.fragment.alphaBar.setVisibility(View.GONE);
            }
        }
        editable.toString();
        // All three checks must pass before filtering; if alphaEnabled is false, or there is no
        // adapter or filter, typing changes only the headers, scroll sync and alphabet bar.
        if (this.fragment.alphaEnabled && ((BaseCitySelectFragment) this.fragment).adapter != null && ((BaseCitySelectFragment) this.fragment).adapter.filter != null) {
            ((BaseCitySelectFragment) this.fragment).adapter.filter.filter(editable);
        }
    }
}
