/*
 * Loads the tag album for a poi from the v4 photo endpoint of the VOLGA service. fetchPhotoAlbum
 * creates the PoiTagAlbumService, requests the raw JsonElement and maps it through
 * AlbumResponseMapper into a PhotoAlbumTabModel. parsePhotoAlbum turns such a response into the
 * model by reading its data member with the class's shared Gson. That Gson is taken from
 * TravelGsonHelper when the class loads.
 */
package com.meituan.android.travel.poi.poialbumtag;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.poi.poialbumtag.ripper.TravelPoiTagAlbumViewModel.PhotoAlbumTabModel;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public final class TravelPoiTagAlbumRetrofit {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static Gson gson;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "38880c60fcc8b2ecd64cc43fb67d3cdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "38880c60fcc8b2ecd64cc43fb67d3cdd", new Class[0], Void.TYPE);
        } else {
            gson = TravelGsonHelper.getGson();
        }
    }

    public TravelPoiTagAlbumRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd7470e5d72c99bd8814f0f5eaa44e82", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd7470e5d72c99bd8814f0f5eaa44e82", new Class[0], Void.TYPE);
        }
    }

    /**
     * The request is sent only when the returned Observable is subscribed to, and each call builds
     * its service from RetrofitFactory.
     */
    public static Observable<PhotoAlbumTabModel> fetchPhotoAlbum(long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "1cea52c62d8f7f61aba4765f20429113", 4611686018427387904L, new Class[]{Long.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, null, changeQuickRedirect, true, "1cea52c62d8f7f61aba4765f20429113", new Class[]{Long.TYPE}, Observable.class);
        }
        PoiTagAlbumService service;
        // A second check lets a patch supply the service itself, while the request and the mapping
        // below stay unchanged.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e678744acc8a766453ed6bbd63ec1f21", 4611686018427387904L, new Class[0], PoiTagAlbumService.class)) {
            service = (PoiTagAlbumService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e678744acc8a766453ed6bbd63ec1f21", new Class[0], PoiTagAlbumService.class);
        } else {
            service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(PoiTagAlbumService.class);
        }
        return service.getPhotoAlbumModel(poiId).map(AlbumResponseMapper.getInstance());
    }


    /**
     * 将jsonElement数据解析成数据model
     * @param jsonElement
     * @return
     */
    public static PhotoAlbumTabModel parsePhotoAlbum(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, null, changeQuickRedirect, true, "e53f0baefaa31d1040aa4ae26b43dd61", 4611686018427387904L, new Class[]{JsonElement.class}, PhotoAlbumTabModel.class)) {
            return (PhotoAlbumTabModel) PatchProxy.accessDispatch(new Object[]{jsonElement}, null, changeQuickRedirect, true, "e53f0baefaa31d1040aa4ae26b43dd61", new Class[]{JsonElement.class}, PhotoAlbumTabModel.class);
        }

        // Expects the response to be a JSON object with a data member, and a null input or an
        // object without data gives null. An input that is not an object makes getAsJsonObject
        // throw.
        if (jsonElement != null && jsonElement.getAsJsonObject().has("data")) {
            JsonElement data = jsonElement.getAsJsonObject().get("data");
            // Only the data member is parsed and the wrapper around it is dropped: for
            // {"data":{...}} the inner object becomes the PhotoAlbumTabModel.
            return gson.fromJson(data, new TypeToken<PhotoAlbumTabModel>() {
            }.getType());
        }
        return null;
    }

    public interface PoiTagAlbumService {
        /**
         * Returns the raw JSON so the caller decides how to map it, with the poi id sent as the
         * poiId query parameter.
         */
        @GET("v4/trip/poi/photo")
        Observable<JsonElement> getPhotoAlbumModel(@Query("poiId") long poiId);
    }
}
