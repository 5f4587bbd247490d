/*
 * LinearLayout base whose subclasses return the item they display, typed PoiData, from getData.
 */
package com.meituan.android.travel.widgets;

import android.widget.LinearLayout;

public abstract class AbstractPoiView<PoiData> extends LinearLayout {

    protected AbstractPoiView() {
        super(null);
    }

    public abstract PoiData getData();

}
