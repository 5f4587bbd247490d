package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.reflect.TypeToken;

/**
 * A TypeToken subclass that carries PoiFilterData as the Gson target type.
 */
public final class ToolBarPoiFilterRetrofit$1$1 extends TypeToken<ToolBarPoiFilterRetrofit.PoiFilterData> {
    public final ToolBarPoiFilterRetrofit$1 this$0;

    public ToolBarPoiFilterRetrofit$1$1(ToolBarPoiFilterRetrofit$1 toolBarPoiFilterRetrofit$1) {
        this.this$0 = toolBarPoiFilterRetrofit$1;
    }
}
