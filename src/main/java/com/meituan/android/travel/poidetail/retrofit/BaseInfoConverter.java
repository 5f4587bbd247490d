/*
 * Turns the JSON handed over for the poi base info into a BaseInfoBean and copies the favorite
 * flag from the POI stored in the local greenDAO database. As an RxJava Func1 it is mapped over
 * the service's Observable by PoiDetailRequests.getBaseInfoBean, so it runs once for each emitted
 * answer.
 */
package com.meituan.android.travel.poidetail.retrofit;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.poidetail.rx.RxResourcePatch;
import com.meituan.android.travel.poidetail.utils.UtilsPatch;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.DaoSession;
import com.sankuai.meituan.model.dao.Poi;
import com.sankuai.model.DefaultRequestFactory;

import de.greenrobot.dao.AbstractDaoSession;

import rx.functions.Func1;

public final class BaseInfoConverter implements Func1<JsonElement, BaseInfoBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final BaseInfoBean call(JsonElement jsonElement) {
        BaseInfoBean baseInfoBean;
        // Three Robust redirects are tried in order: this class's own, then UtilsPatch's, then
        // RxResourcePatch's. The first one that PatchProxy.isSupport accepts supplies the bean
        // through accessDispatch, and the parse below is skipped.
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c79775b46408abafaaff66b6a00374c3", 4611686018427387904L, new Class[]{JsonElement.class}, BaseInfoBean.class)) {
            baseInfoBean = (BaseInfoBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "c79775b46408abafaaff66b6a00374c3", new Class[]{JsonElement.class}, BaseInfoBean.class);
        } else if (PatchProxy.isSupport(new Object[]{jsonElement}, null, UtilsPatch.changeQuickRedirect, true, "96d4e65874130b3a5f1a56919e7409ce", 4611686018427387904L, new Class[]{JsonElement.class}, BaseInfoBean.class)) {
            baseInfoBean = (BaseInfoBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, null, UtilsPatch.changeQuickRedirect, true, "96d4e65874130b3a5f1a56919e7409ce", new Class[]{JsonElement.class}, BaseInfoBean.class);
        } else if (PatchProxy.isSupport(new Object[]{jsonElement}, null, RxResourcePatch.changeQuickRedirect, true, "c5757721b1a18e6b97940e7b1c39d9e7", 4611686018427387904L, new Class[]{JsonElement.class}, BaseInfoBean.class)) {
            baseInfoBean = (BaseInfoBean) PatchProxy.accessDispatch(new Object[]{jsonElement}, null, RxResourcePatch.changeQuickRedirect, true, "c5757721b1a18e6b97940e7b1c39d9e7", new Class[]{JsonElement.class}, BaseInfoBean.class);
        } else {
            // Gson returns null for a null or JSON-null element, so the bean can be null here and
            // is then returned as null.
            baseInfoBean = TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement, BaseInfoBean.class);
            if (baseInfoBean != null) {
                AbstractDaoSession daoSession = DefaultRequestFactory.getInstance().getDaoSession();
                // -1 marks a poiId that gave no number. For "123", the POI with key 123 is loaded;
                // for the default, the database is not touched.
                long poiId = PriceUtils.parseLongOrDefault(baseInfoBean.poiId, -1L);
                if (poiId != -1L) {
                    // the favorite state comes from the locally stored POI
                    Poi load = ((DaoSession) daoSession).getPoiDao().load(poiId);
                    // A POI that is absent from the local table leaves the favorite value that
                    // came with the JSON.
                    if (load != null) {
                        baseInfoBean.setFavorite(load.isFavorite());
                    }
                }
            }
        }
        return baseInfoBean;
    }

    public BaseInfoConverter() {
    }
}
