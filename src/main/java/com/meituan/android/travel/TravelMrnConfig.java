/*
 * Keeps two process-wide feature switches, hpxOpen and destCityList, fed by the Horn remote config
 * key poi_scenic_mrn, and builds the base URI for opening MRN pages. init must be called with the
 * Application to start Horn and register the callback. Until a callback applies a config, both
 * switches read false from the static initializer. Each callback first clears hpxOpen. Then, only
 * for a non-empty cached result, it parses the JSON into Config with the shared Gson and copies
 * both flags. The getters just read the static fields.
 */
package com.meituan.android.travel;

import android.app.Application;
import android.net.Uri;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.metrics.ExceptionReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelMrnConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single Gson instance, created in the static initializer and reused for every parse.
     */
    private static Gson gson;
    private static boolean destCityList;
    private static boolean hpxOpen;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "153a316da3ebd4609a6330c92f8f3796", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "153a316da3ebd4609a6330c92f8f3796", new Class[0], Void.TYPE);
        } else {
            // Sets the starting state: one Gson instance, with both switches off.
            gson = new Gson();
            hpxOpen = false;
            destCityList = false;
        }
    }

    public TravelMrnConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "433db281f88d2c58309f56655dba6497", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "433db281f88d2c58309f56655dba6497", new Class[0], Void.TYPE);
        }
    }

    public static void init(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, changeQuickRedirect, true, "d171f17f5d71fcbac241bb6403fb3477", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, changeQuickRedirect, true, "d171f17f5d71fcbac241bb6403fb3477", new Class[]{Application.class}, Void.TYPE);
        } else {
            Horn.init(application);
            // The anonymous callback writes the static switches whenever Horn reports a value for
            // poi_scenic_mrn. init returns without waiting for it.
            Horn.register("poi_scenic_mrn", new HornCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onChanged(boolean isFromCache, String result) {
                    // The boolean is boxed as a Byte of 1 or 0 so it fits the Object[] argument
                    // array used by the redirect check.
                    if (PatchProxy.isSupport(new Object[]{new Byte(isFromCache ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, "128632d3f3812e9057720260345b4aa5", 4611686018427387904L, new Class[]{boolean.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(isFromCache ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, "128632d3f3812e9057720260345b4aa5", new Class[]{boolean.class, String.class}, Void.TYPE);
                        return;
                    }
                    // hpxOpen is reset on every callback, so a non-cached or empty result, or a
                    // parse failure, leaves it false, while destCityList keeps its last value in
                    // those cases. For example, a cached {"isHPXOpen":true} sets hpxOpen true and
                    // destCityList false, because Gson leaves the missing boolean at its default.
                    setHpxOpen(false);
                    if (isFromCache && !TextUtils.isEmpty(result)) {
                        try {
                            Config config = getGson().fromJson(result, Config.class);
                            // fromJson can return null, for example for the JSON literal null, so
                            // the flags are copied only from a real object.
                            if (config != null) {
                                setHpxOpen(config.isHPXOpen());
                                setDestCityList(config.isDestCityList());
                            }
                        } catch (Throwable e) {
                            // Any parse or type failure is reported here rather than thrown back
                            // to Horn, and hpxOpen stays false.
                            ExceptionReporter.report(e, 1, "Trip_TravelMrnConfigInit", true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Both setters store the value and return it unchanged, so a call can also serve as an
     * expression.
     */
    public static boolean setDestCityList(boolean destCityList) {
        TravelMrnConfig.destCityList = destCityList;
        return destCityList;
    }

    public static boolean setHpxOpen(boolean hpxOpen) {
        TravelMrnConfig.hpxOpen = hpxOpen;
        return hpxOpen;
    }

    /**
     * Returns the current destCityList switch, or the dispatched value while a redirect is active.
     */
    public static boolean isDestCityList2() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a3a96febbda702ebd2a05a53b310c74f", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a3a96febbda702ebd2a05a53b310c74f", new Class[0], Boolean.TYPE)).booleanValue() : destCityList;
    }

    public static boolean isHPXOpen2() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aa76f3fb25902db50546b9899db8268f", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aa76f3fb25902db50546b9899db8268f", new Class[0], Boolean.TYPE)).booleanValue() : hpxOpen;
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Each call returns a fresh builder with the fixed scheme, host and path plus mrn_biz=hotel
     * and mrn_entry=travelmrn. Callers can append further query parameters without affecting one
     * another.
     */
    public static Uri.Builder buildMrnUri() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7419dd5a9cfcac39369d153dc09f0229", 4611686018427387904L, new Class[0], Uri.Builder.class)) {
            return (Uri.Builder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7419dd5a9cfcac39369d153dc09f0229", new Class[0], Uri.Builder.class);
        }
        Uri.Builder builder = Uri.parse("appscheme://www.company.example/mrn").buildUpon();
        builder.appendQueryParameter("mrn_biz", "hotel");
        builder.appendQueryParameter("mrn_entry", "travelmrn");
        return builder;
    }

    @Keep
    private static class Config {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean isDestCityList;
        private boolean isHPXOpen;

        public Config() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "237ed2326567232beb75cc583888d68f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "237ed2326567232beb75cc583888d68f", new Class[0], Void.TYPE);
            }
        }

        public boolean isHPXOpen() {
            return this.isHPXOpen;
        }

        public boolean isDestCityList() {
            return this.isDestCityList;
        }
    }
}
