/*
 * Turns one JSON list item into the most specific bean that its "type" field names. Each call
 * parses the element twice with a plain Gson. The first parse makes a base CommonListBean so that
 * type can be read. For a known type, a second parse builds a PoiDealDataBean, PoiCardDataBean or
 * ArticleDataBean, returned as a CommonListBean. Any other type keeps the first result.
 */
package com.meituan.android.travel.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meituan.android.travel.homepage.bean.NewGuessLikeDataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class CommonListDeserializer implements JsonDeserializer<NewGuessLikeDataHelper.CommonListBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonListDeserializer() {
        // When PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch
        // and its result replaces the body below; the same guard opens every constructor and
        // method of these classes.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f545b94d81ba87ee8a75b5a2d786d506", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f545b94d81ba87ee8a75b5a2d786d506", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final NewGuessLikeDataHelper.CommonListBean deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "400009dd6068a033ce4682bf257a26e1", 4611686018427387904L, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, NewGuessLikeDataHelper.CommonListBean.class)) {
            return (NewGuessLikeDataHelper.CommonListBean) PatchProxy.accessDispatch(new Object[]{jsonElement, type, jsonDeserializationContext}, this, changeQuickRedirect, false, "400009dd6068a033ce4682bf257a26e1", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, NewGuessLikeDataHelper.CommonListBean.class);
        }
        // A fresh Gson has no registered adapters, so both parses use Gson's default reflection
        // and never call back into this deserializer.
        Gson gson = new Gson();
        // Matching ignores case, so "POI" or "Deal" picks PoiDealDataBean just as "poi" does; a
        // null or unlisted type matches nothing, and this base bean is returned unchanged.
        NewGuessLikeDataHelper.CommonListBean commonListBean = (NewGuessLikeDataHelper.CommonListBean) gson.fromJson(jsonElement, type);
        // Parse again into the concrete bean that matches the item's type
        return ("poi".equalsIgnoreCase(commonListBean.type) || "deal".equalsIgnoreCase(commonListBean.type) || "wsc".equalsIgnoreCase(commonListBean.type)) ? (NewGuessLikeDataHelper.CommonListBean) gson.fromJson(jsonElement, NewGuessLikeDataHelper.PoiDealDataBean.class) : "poiCard".equalsIgnoreCase(commonListBean.type) ? (NewGuessLikeDataHelper.CommonListBean) gson.fromJson(jsonElement, NewGuessLikeDataHelper.PoiCardDataBean.class) : ("article".equalsIgnoreCase(commonListBean.type) || "article_weixin".equalsIgnoreCase(commonListBean.type) || "poilist".equalsIgnoreCase(commonListBean.type)) ? (NewGuessLikeDataHelper.CommonListBean) gson.fromJson(jsonElement, NewGuessLikeDataHelper.ArticleDataBean.class) : commonListBean;
    }
}
