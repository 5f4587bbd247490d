// Stand-in for the hotel compat template's list adapter (see BaseListAdapter).
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;

import java.util.List;

public abstract class TemplateListAdapter<T> extends BaseListAdapter<T> {

    public TemplateListAdapter() {
    }

    public TemplateListAdapter(Context context) {
        super(context);
    }

    public void setItems(List<T> items) {
        setData(items);
    }
}
