/*
 * Sets up one shared GsonProvider with the travel module's custom deserializers on first use and
 * hands out its Gson. getGson goes through getGsonProvider, so the first unpatched call to either
 * one registers the adapters and calls build(). Later calls get the cached provider. Both methods
 * first defer to PatchProxy, and a patched getGsonProvider returns its own result without filling
 * the cached field.
 */
package com.meituan.android.travel;

import com.google.gson.Gson;
import com.meituan.android.travel.deal.TravelDeal;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.deallist.data.TravelDealListFilter;
import com.meituan.android.travel.gson.BuyNoteItemDeserializer;
import com.meituan.android.travel.gson.CommonListDeserializer;
import com.meituan.android.travel.gson.ImgTextContentTargetDeserializer;
import com.meituan.android.travel.gson.ImgTextContentTypeDeserializer;
import com.meituan.android.travel.gson.ListBaseDeserializer;
import com.meituan.android.travel.gson.PoiTravelDealDeserializer;
import com.meituan.android.travel.gson.TravelDealListFilterDeserializer;
import com.meituan.android.travel.gson.TravelListDealDeserializer;
import com.meituan.android.travel.gson.UnitDeserializer;
import com.meituan.android.travel.homepage.bean.NewGuessLikeDataHelper;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.android.hplus.travelscenicintro.data.TravelDescBeans;
import com.meituan.android.travel.trip.list.poilist.bean.ListBaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.GsonProvider;

public final class TravelGsonHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first unpatched getGsonProvider call; from then on it holds the configured
     * provider and nothing in this class resets it.
     */
    private static GsonProvider gsonProvider;

    public TravelGsonHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92db51cba6013563a01c347b9c035a19", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92db51cba6013563a01c347b9c035a19", new Class[0], Void.TYPE);
        }
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot both see a null field and
     * register the adapters twice.
     */
    public static synchronized GsonProvider getGsonProvider() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a3346cf1bd869c8dd8ad878ebcc935f8", 4611686018427387904L, new Class[0], GsonProvider.class)) {
            return (GsonProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a3346cf1bd869c8dd8ad878ebcc935f8", new Class[0], GsonProvider.class);
        } else {
            // Only the first unpatched call enters this block; a second call, for example, finds
            // the field set and returns the same object without adding adapters again.
            if (gsonProvider == null) {
                gsonProvider = GsonProvider.getInstance();
                gsonProvider.addGsonAdapter(TravelDeal.BuyNoteItem.class, new BuyNoteItemDeserializer());
                gsonProvider.addGsonAdapter(TravelListDeal.class, new TravelListDealDeserializer());
                gsonProvider.addGsonAdapter(PoiTravelDeal.class, new PoiTravelDealDeserializer());
                gsonProvider.addGsonAdapter(TravelDescBeans.Unit.class, new UnitDeserializer());
                gsonProvider.addGsonAdapter(TravelDescBeans.ImgTextContent.class, new ImgTextContentTypeDeserializer());
                gsonProvider.addGsonAdapter(NewGuessLikeDataHelper.CommonListBean.class, new CommonListDeserializer());
                gsonProvider.addGsonAdapter(ListBaseBean.class, new ListBaseDeserializer());
                gsonProvider.addGsonAdapter(TravelDescBeans.ImgTextContent.class, new ImgTextContentTargetDeserializer());
                gsonProvider.addGsonAdapter(TravelDealListFilter.class, new TravelDealListFilterDeserializer());
                // Runs after every addGsonAdapter call above, and only once, since later calls
                // skip this block.
                gsonProvider.build();
            }
            return gsonProvider;
        }
    }

    public static Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eddee03ce58e0526b1c0dcdf48709d27", 4611686018427387904L, new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eddee03ce58e0526b1c0dcdf48709d27", new Class[0], Gson.class);
        } else {
            // Going through getGsonProvider rather than reading the field means that, on the
            // unpatched path, the adapters are registered and build() has run before get() is
            // called.
            return getGsonProvider().get();
        }
    }
}
