/*
 * Builds and caches one Retrofit per travel server, so every service proxy made for a given
 * ServiceType shares the same instance. getRetrofit(ServiceType) resolves the type, looks it up in
 * a shared map and builds it on first use. The Context overload only forwards to the main server's
 * type.
 */
package com.meituan.android.travel.retrofit;

import android.content.Context;

import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.compat.retrofit.CommonParamsInterceptor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.retrofit.converter.GsonDataConverterFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.util.EnumMap;
import java.util.Map;

/**
 * The Retrofit of each travel API server. Every Retrofit adds the common query parameters and
 * logs the monitored requests, and reads answers with the travel Gson.
 */
public final class RetrofitFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The travel API servers, by the base URL their paths resolve against.
     */
    public enum ServiceType {
        VOLGA("http://apitrip.example/volga/api/"),
        VOLGA_GROUP("http://travel-api.example/volga-grouptravel/api/"),
        FREE_TOUR("http://apitrip.travel.example/freetour/api/"),
        MEILV("http://api.travel.example/meilv/"),
        MDCOMMON("http://api.travel.example/common/api/"),
        DABAO("http://api-dpack.example/dpack/"),
        HOLIDAY("http://apitrip.example/holiday/api/"),
        ADVERTISE("http://apitrip.example/advert/api/"),
        BASE_API("http://api.travel.example/"),
        COMBINE("http://apitrip.example/combine/api/"),
        ERROR_REPORT("http://apitrip.example/report/api/"),
        QA("http://apitrip.example/qa/api/"),
        GROUP("http://api.travel.example/group/");

        public final String baseUrl;
        /**
         * The constructor sets this to the same string as baseUrl; getRetrofit reads only baseUrl.
         */
        public final String url;

        ServiceType(String baseUrl) {
            this.baseUrl = baseUrl;
            this.url = baseUrl;
        }
    }

    /**
     * Shared cache keyed by type. It is touched only inside the synchronized getRetrofit, so two
     * concurrent first calls for one type cannot both build it.
     */
    private static final Map<ServiceType, Retrofit> RETROFITS = new EnumMap<>(ServiceType.class);

    private RetrofitFactory() {
    }

    public static synchronized Retrofit getRetrofit(ServiceType type) {
        // A null type falls back to VOLGA, so getRetrofit(null) and getRetrofit(VOLGA) return the
        // same cached instance.
        ServiceType serviceType = type != null ? type : ServiceType.VOLGA;
        Retrofit retrofit = RETROFITS.get(serviceType);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(serviceType.baseUrl)
                    .addInterceptor(new CommonParamsInterceptor())
                    .addInterceptor(new TravelNetLogInterceptor())
                    .addConverterFactory(GsonDataConverterFactory.create(TravelGsonHelper.getGson()))
                    .build();
            // Once stored, later calls for this type skip the builder, so the interceptors and the
            // converter chosen at first use stay fixed for the life of the process.
            RETROFITS.put(serviceType, retrofit);
        }
        return retrofit;
    }

    /**
     * The Retrofit of the main travel server.
     */
    public static Retrofit getRetrofit(Context context) {
        // The context is not read; the result is always the cached VOLGA instance.
        return getRetrofit(ServiceType.VOLGA);
    }
}
