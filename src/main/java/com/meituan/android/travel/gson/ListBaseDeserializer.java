/*
 * Picks the concrete list-item class for a ListBaseBean from its numeric type member. The element
 * is parsed once as the requested type to read type. For 0, 1 or 2 it is then parsed again as
 * ListPoiBean, ListPoiScene or ListTopicBean.ListTopic respectively.
 */
package com.meituan.android.travel.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meituan.android.travel.trip.list.poilist.bean.ListBaseBean;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiBean;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiScene;
import com.meituan.android.travel.trip.list.poilist.bean.ListTopicBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class ListBaseDeserializer implements JsonDeserializer<ListBaseBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ListBaseDeserializer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c3bfc2c542c845e270977c1f5bf2f79", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c3bfc2c542c845e270977c1f5bf2f79", new Class[0], Void.TYPE);
        }
    }

    @Override // com.google.gson.JsonDeserializer
    public final ListBaseBean deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "0a5dab7211a1a94c377a83df9e07f1d1", 4611686018427387904L, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, ListBaseBean.class)) {
            return (ListBaseBean) PatchProxy.accessDispatch(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "0a5dab7211a1a94c377a83df9e07f1d1", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, ListBaseBean.class);
        }
        // A plain Gson with no custom adapters is created per call, so the second parse does not
        // reenter this deserializer.
        Gson gson = new Gson();
        ListBaseBean listBaseBean = (ListBaseBean) gson.fromJson(jsonElement, type);
        // For example, an element with "type":1 becomes a ListPoiScene. Any value outside 0 to 2
        // returns the first parse as is, and when a subclass matches, that first object is
        // discarded.
        return listBaseBean.type == 0 ? (ListBaseBean) gson.fromJson(jsonElement, ListPoiBean.class) : 1 == listBaseBean.type ? (ListBaseBean) gson.fromJson(jsonElement, ListPoiScene.class) : 2 == listBaseBean.type ? (ListBaseBean) gson.fromJson(jsonElement, ListTopicBean.ListTopic.class) : listBaseBean;
    }
}
