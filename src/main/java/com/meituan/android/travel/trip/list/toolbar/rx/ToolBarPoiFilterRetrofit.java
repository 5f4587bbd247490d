/*
 * Turns a JSON response into a PoiFilterData inside an Rx pipeline. PoiFilterDataMapper, a Func1,
 * takes the object under the "data" key and passes it to the Gson instance from GsonProvider2,
 * with PoiFilterDataType supplying the target type. Each method first asks PatchProxy.isSupport
 * whether a redirect is installed, and if so returns the result of accessDispatch instead of
 * running its own body.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.GsonProvider2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import rx.functions.Func1;

public final class ToolBarPoiFilterRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ToolBarPoiFilterRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d93ea42d75d5f74ebd17e700333a3cd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d93ea42d75d5f74ebd17e700333a3cd", new Class[0], Void.TYPE);
        }
    }

    @NoProguard
    public static class PoiFilterData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gson fills these fields from the "data" object; any key missing from that object leaves
         * its field null.
         */
        public String name;
        public String selectkey;
        public String value;
    }

    public static final class PoiFilterDataMapper implements Func1<JsonElement, ToolBarPoiFilterRetrofit.PoiFilterData> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final ToolBarPoiFilterRetrofit.PoiFilterData call(JsonElement element) {
            if (PatchProxy.isSupport(new Object[]{element}, this, changeQuickRedirect, false, "90e0547a0a128f36a23544d07cc818e3", 4611686018427387904L, new Class[]{JsonElement.class}, ToolBarPoiFilterRetrofit.PoiFilterData.class)) {
                return (ToolBarPoiFilterRetrofit.PoiFilterData) PatchProxy.accessDispatch(new Object[]{element}, this, changeQuickRedirect, false, "90e0547a0a128f36a23544d07cc818e3", new Class[]{JsonElement.class}, ToolBarPoiFilterRetrofit.PoiFilterData.class);
            }
            // Gson's getAsJsonObject throws IllegalStateException when the root is not a JSON
            // object, so an array or primitive response fails here instead of yielding null.
            JsonObject jsonObject = element.getAsJsonObject();
            if (jsonObject.has("data")) {
                return (ToolBarPoiFilterRetrofit.PoiFilterData) GsonProvider2.getInstance().get().fromJson(jsonObject.get("data").getAsJsonObject(), new PoiFilterDataType(this).getType());
            }
            // A response with no "data" key maps to null, so downstream operators must cope with a
            // null item.
            return null;
        }
    }

    /**
     * Because TypeToken is subclassed with a concrete argument, getType() returns PoiFilterData
     * for the fromJson call.
     */
    public static final class PoiFilterDataType extends TypeToken<ToolBarPoiFilterRetrofit.PoiFilterData> {
        public final PoiFilterDataMapper this$0;

        public PoiFilterDataType(PoiFilterDataMapper toolBarPoiFilterRetrofit$1) {
            this.this$0 = toolBarPoiFilterRetrofit$1;
        }
    }
}
