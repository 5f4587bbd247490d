// Stand-in for the hotel compat library's tagged text watcher: a text watcher named by business and
// tag, whose afterTextChanged goes to onAfterTextChanged.
package com.meituan.hotel.android.compat.util;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TaggedTextWatcher implements TextWatcher {

    private final String business;
    private final String tag;

    public TaggedTextWatcher(String business, String tag) {
        this.business = business;
        this.tag = tag;
    }

    public String getBusiness() {
        return business;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        onAfterTextChanged(editable);
    }

    public abstract void onAfterTextChanged(Editable editable);
}
